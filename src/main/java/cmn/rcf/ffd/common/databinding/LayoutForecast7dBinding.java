// View binding for R.layout.layout_forecast_7d, in the shape the view-binding generator gives (that generator is not part of this build).
package cmn.rcf.ffd.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.common.R;

public final class LayoutForecast7dBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout7day;

    @NonNull
    public final RecyclerView rvForecast7;

    private LayoutForecast7dBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        // layout7day points to the same LinearLayout as rootView, not to a child found by id.
        layout7day = rootView;
        // The RecyclerView has no adapter or layout manager set here, so the caller must configure
        // it before rows appear.
        rvForecast7 = root.findViewById(R.id.rvForecast7);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutForecast7dBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutForecast7dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout_forecast_7d root rather than parent. When attachToParent is true,
        // parent must be given, otherwise addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_forecast_7d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutForecast7dBinding bind(@NonNull View rootView) {
        // A binding made by bind holds the same views as one made by inflate for the same root.
        return new LayoutForecast7dBinding(rootView);
    }
}
