// View binding for R.layout.adapter_hot_city_item, in the shape the view-binding generator gives (that generator is not part of this build).
package cmn.rcf.ffd.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.common.R;

/**
 * Holds one hot-city item's FrameLayout root and its tvCityName text, both fixed when bound.
 */
public final class AdapterHotCityItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvCityName;

    private AdapterHotCityItemBinding(@NonNull View root) {
        rootView = (FrameLayout) root;
        // tvCityName is looked up once per binding, so each inflated item carries its own TextView
        // reference.
        tvCityName = root.findViewById(R.id.tvCityName);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHotCityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHotCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a RecyclerView as parent with attachToParent false gives the item that list's
        // layout params. RecyclerView then adds the item itself.
        View root = inflater.inflate(R.layout.adapter_hot_city_item, parent, false);
        if (attachToParent) {
            // This gives the view a parent; adding a view that already has a parent throws
            // IllegalStateException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHotCityItemBinding bind(@NonNull View rootView) {
        return new AdapterHotCityItemBinding(rootView);
    }
}
