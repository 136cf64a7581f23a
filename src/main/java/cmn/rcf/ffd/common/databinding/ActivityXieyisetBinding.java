// View binding for R.layout.activity_xieyiset, in the shape the view-binding generator gives (that generator is not part of this build).
package cmn.rcf.ffd.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.common.R;

/**
 * Binds no child views: only the FrameLayout root is reachable through it.
 */
public final class ActivityXieyisetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityXieyisetBinding(@NonNull View root) {
        // The cast fixes the layout's root as a FrameLayout; another root type throws
        // ClassCastException on bind.
        rootView = (FrameLayout) root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXieyisetBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXieyisetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached. When attachToParent is true it is added to parent next, so
        // parent must not be null then.
        View root = inflater.inflate(R.layout.activity_xieyiset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXieyisetBinding bind(@NonNull View rootView) {
        // Wraps a view inflated elsewhere and does no inflating of its own.
        return new ActivityXieyisetBinding(rootView);
    }
}
