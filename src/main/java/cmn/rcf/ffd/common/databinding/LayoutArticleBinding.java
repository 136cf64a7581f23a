// View binding for R.layout.layout_article, in the shape the view-binding generator gives (that generator is not part of this build).
package cmn.rcf.ffd.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.common.R;

public final class LayoutArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    /**
     * tvTitle is looked up only under this root. The same R.id.tvTitle is used by the weather
     * title layout too, and that causes no mix-up between the two bindings.
     */
    private LayoutArticleBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        tvTitle = root.findViewById(R.id.tvTitle);
        tvContent = root.findViewById(R.id.tvContent);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated layout_article root and not parent, because attachToRoot is false.
        // With attachToParent true and parent null, addView throws.
        View root = inflater.inflate(R.layout.layout_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutArticleBinding bind(@NonNull View rootView) {
        // Expects a LinearLayout root from R.layout.layout_article, otherwise the constructor's
        // cast fails.
        return new LayoutArticleBinding(rootView);
    }
}
