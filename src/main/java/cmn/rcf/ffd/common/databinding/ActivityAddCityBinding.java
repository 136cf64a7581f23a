// View binding for R.layout.activity_add_city, in the shape the view-binding generator gives (that generator is not part of this build).
package cmn.rcf.ffd.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.common.R;

/**
 * Holds the root plus rvSearch, rvHotCity, etSearch and tvClose, each looked up once when bound,
 * so callers reach them by field instead of repeated findViewById calls.
 */
public final class ActivityAddCityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final RecyclerView rvHotCity;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView tvClose;

    private ActivityAddCityBinding(@NonNull View root) {
        // The layout's root must be a LinearLayout; any other root throws ClassCastException here.
        rootView = (LinearLayout) root;
        // Each lookup expects the id in this layout; if the layout lacks it, the field holds null
        // in spite of @NonNull.
        rvSearch = root.findViewById(R.id.rvSearch);
        rvHotCity = root.findViewById(R.id.rvHotCity);
        etSearch = root.findViewById(R.id.etSearch);
        tvClose = root.findViewById(R.id.tvClose);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent for the root's layout params. The
        // root is then added by hand, so the method returns it rather than the parent.
        View root = inflater.inflate(R.layout.activity_add_city, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCityBinding bind(@NonNull View rootView) {
        // bind does no inflating: it wraps a view already built from this layout, such as one a
        // fragment or adapter inflated.
        return new ActivityAddCityBinding(rootView);
    }
}
