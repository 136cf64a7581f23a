// View binding for R.layout.layout_forecast_24h, in the shape the view-binding generator gives (that generator is not part of this build).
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

public final class LayoutForecast24hBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout24hour;

    @NonNull
    public final RecyclerView rvForecastHour;

    private LayoutForecast24hBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        // layout24hour is an alias of rootView and is not a separate lookup. Setting visibility or
        // padding on it changes the root returned by getRoot().
        layout24hour = rootView;
        // rvForecastHour is returned without an adapter or layout manager, so the caller has to
        // set both before any rows show.
        rvForecastHour = root.findViewById(R.id.rvForecastHour);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutForecast24hBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutForecast24hBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout root. The manual addView that
        // follows is what honours attachToParent, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_forecast_24h, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutForecast24hBinding bind(@NonNull View rootView) {
        // Every call builds a new binding over the given root, and nothing is cached between
        // calls.
        return new LayoutForecast24hBinding(rootView);
    }
}
