// View binding for R.layout.fragment_air_quality_child, in the shape the view-binding generator gives (that generator is not part of this build).
package cmn.rcf.ffd.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.common.R;
import app.weather.CustomProgressBar;

/**
 * Collects the air-quality child page's views: a ScrollView root, the airQualityNum and
 * airQualityStatus texts, two CustomProgressBar rings, and three nested bindings for included
 * sections.
 */
public final class FragmentAirQualityChildBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView airQualityNum;

    @NonNull
    public final TextView airQualityStatus;

    /**
     * The view with this id must be a CustomProgressBar, since the generic findViewById result is
     * cast on assignment and throws ClassCastException otherwise.
     */
    @NonNull
    public final CustomProgressBar myCpb;

    /**
     * A second CustomProgressBar found under its own id; the two are separate views, each with its
     * own progress and colours.
     */
    @NonNull
    public final CustomProgressBar myCpbShadowHide;

    @NonNull
    public final Layout24AirQualityBinding layout24AirQuality;

    @NonNull
    public final Layout7AirQualityBinding layout7AirQuality;

    @NonNull
    public final LayoutAirQualityDetailsBinding layoutAirQualityDetails;

    private FragmentAirQualityChildBinding(@NonNull View root) {
        // The root must be a ScrollView; the cast throws for any other root type.
        rootView = (ScrollView) root;
        airQualityNum = root.findViewById(R.id.airQualityNum);
        airQualityStatus = root.findViewById(R.id.airQualityStatus);
        myCpb = root.findViewById(R.id.myCpb);
        myCpbShadowHide = root.findViewById(R.id.myCpbShadowHide);
        // Each include is found by its id and handed to its own binding's bind. Nested views are
        // then reached as fields of layout24AirQuality, layout7AirQuality and
        // layoutAirQualityDetails.
        layout24AirQuality = Layout24AirQualityBinding.bind(root.findViewById(R.id.layout24AirQuality));
        layout7AirQuality = Layout7AirQualityBinding.bind(root.findViewById(R.id.layout7AirQuality));
        layoutAirQualityDetails = LayoutAirQualityDetailsBinding.bind(root.findViewById(R.id.layoutAirQualityDetails));
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAirQualityChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAirQualityChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Built detached, so parent only supplies layout params; attaching, if asked for, comes
        // next.
        View root = inflater.inflate(R.layout.fragment_air_quality_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAirQualityChildBinding bind(@NonNull View rootView) {
        // No inflation happens here; the view must be this layout's ScrollView root, with all the
        // ids above inside it.
        return new FragmentAirQualityChildBinding(rootView);
    }
}
