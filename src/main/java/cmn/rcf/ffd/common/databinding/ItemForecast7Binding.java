// View binding for R.layout.item_forecast_7, in the shape the view-binding generator gives (that generator is not part of this build).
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
import app.util.NamedImageView;
import app.util.TemperatureChartView;

public final class ItemForecast7Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDayDesc;

    @NonNull
    public final NamedImageView ivDay;

    @NonNull
    public final TemperatureChartView tempChart;

    /**
     * Each findViewById result is cast to the declared field type when it is assigned. A view of
     * another class under R.id.tempChart or R.id.ivDay therefore throws ClassCastException here,
     * not at a later use.
     */
    private ItemForecast7Binding(@NonNull View root) {
        rootView = (LinearLayout) root;
        tvWeek = root.findViewById(R.id.tvWeek);
        tvDate = root.findViewById(R.id.tvDate);
        tvDayDesc = root.findViewById(R.id.tvDayDesc);
        ivDay = root.findViewById(R.id.ivDay);
        tempChart = root.findViewById(R.id.tempChart);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemForecast7Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflater has no container to build LayoutParams from. The
        // layout_ attributes on the XML root are dropped until the view is added to a container
        // that supplies its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemForecast7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_forecast_7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemForecast7Binding bind(@NonNull View rootView) {
        // Does no inflation of its own. The view must have come from R.layout.item_forecast_7 for
        // the cast and the five id lookups in the constructor to line up.
        return new ItemForecast7Binding(rootView);
    }
}
