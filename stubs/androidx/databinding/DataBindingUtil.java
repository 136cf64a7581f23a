// Stand-in for androidx.databinding:databinding-runtime (not served here): binds layouts through the app's mapper and the mappers it collects.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class DataBindingUtil {
    /** The app-level mapper, which collects the modules' mappers. */
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(MAPPER, root, layoutId);
    }

    /** Binds a view inflated from a binding layout, found by the "layout/..._0" tag of its root. */
    public static <T extends ViewDataBinding> T bind(View root) {
        // No existing binding is looked up here, so each call makes a new one; the library returns
        // the binding that is already attached to the root.
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? layoutIdOf(MAPPER, (String) tag) : 0;
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(MAPPER, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(DataBinderMapper mapper, View root, int layoutId) {
        ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
        if (binding == null) {
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                binding = bind(dependency, root, layoutId);
                if (binding != null) {
                    break;
                }
            }
        }
        return (T) binding;
    }

    private static int layoutIdOf(DataBinderMapper mapper, String tag) {
        int layoutId = mapper.getLayoutId(tag);
        if (layoutId == 0) {
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                layoutId = layoutIdOf(dependency, tag);
                if (layoutId != 0) {
                    break;
                }
            }
        }
        return layoutId;
    }
}
