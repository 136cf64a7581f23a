// View binding for R.layout.layout_air_quality_details, in the shape the view-binding generator gives (that generator is not part of this build).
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

public final class LayoutAirQualityDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView pm25;

    @NonNull
    public final TextView pm10;

    @NonNull
    public final TextView no2;

    @NonNull
    public final TextView so2;

    @NonNull
    public final TextView co2;

    @NonNull
    public final TextView o3;

    /**
     * Six independent lookups in R.layout.layout_air_quality_details, so their order does not
     * matter. Each id has to resolve to a TextView or the assignment throws ClassCastException.
     */
    private LayoutAirQualityDetailsBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        pm25 = root.findViewById(R.id.pm25);
        pm10 = root.findViewById(R.id.pm10);
        no2 = root.findViewById(R.id.no2);
        so2 = root.findViewById(R.id.so2);
        co2 = root.findViewById(R.id.co2);
        o3 = root.findViewById(R.id.o3);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAirQualityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflater gets a null parent and attach=false, so the inflated tree stands alone
        // until the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAirQualityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added to parent only on request, so parent's
        // LayoutParams still apply to the root even when it is not attached.
        View root = inflater.inflate(R.layout.layout_air_quality_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAirQualityDetailsBinding bind(@NonNull View rootView) {
        // All six pollutant fields are resolved once in the constructor. The binding does not
        // track later changes to the tree.
        return new LayoutAirQualityDetailsBinding(rootView);
    }
}
