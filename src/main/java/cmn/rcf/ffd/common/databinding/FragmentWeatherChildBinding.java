// View binding for R.layout.fragment_weather_child, in the shape the view-binding generator gives (that generator is not part of this build).
package cmn.rcf.ffd.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.common.R;
import app.util.NamedImageView;

/**
 * Binds the weather child page: a ScrollView root, five texts, the flAdv1 to flAdv3 FrameLayouts,
 * the NamedImageView ivIcon, and six nested bindings from layoutArticle to layoutCalendar.
 */
public final class FragmentWeatherChildBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvWarning;

    /**
     * flAdv1, flAdv2 and flAdv3 are plain FrameLayouts, so other code can add child views into
     * them.
     */
    @NonNull
    public final FrameLayout flAdv1;

    @NonNull
    public final FrameLayout flAdv2;

    @NonNull
    public final FrameLayout flAdv3;

    /**
     * ivIcon must be a NamedImageView in the layout, because the lookup result is cast to that
     * class on assignment.
     */
    @NonNull
    public final NamedImageView ivIcon;

    @NonNull
    public final LayoutArticleBinding layoutArticle;

    @NonNull
    public final LayoutForecast24hBinding layoutForecast24h;

    @NonNull
    public final LayoutForecast7dBinding layoutForecast7d;

    @NonNull
    public final LayoutForecast2dBinding layoutForecast2d;

    @NonNull
    public final LayoutGuideBinding layoutGuide;

    @NonNull
    public final LayoutCalendarBinding layoutCalendar;

    private FragmentWeatherChildBinding(@NonNull View root) {
        // The root must be a ScrollView; a different root type throws ClassCastException at bind.
        rootView = (ScrollView) root;
        tvTemperature = root.findViewById(R.id.tvTemperature);
        tvText = root.findViewById(R.id.tvText);
        tvDate = root.findViewById(R.id.tvDate);
        tvUnit = root.findViewById(R.id.tvUnit);
        tvWarning = root.findViewById(R.id.tvWarning);
        flAdv1 = root.findViewById(R.id.flAdv1);
        flAdv2 = root.findViewById(R.id.flAdv2);
        flAdv3 = root.findViewById(R.id.flAdv3);
        ivIcon = root.findViewById(R.id.ivIcon);
        // Includes are bound after the direct views. Each nested bind is given the view found
        // under that include's id, so its fields come from inside that section only.
        layoutArticle = LayoutArticleBinding.bind(root.findViewById(R.id.layoutArticle));
        layoutForecast24h = LayoutForecast24hBinding.bind(root.findViewById(R.id.layoutForecast24h));
        layoutForecast7d = LayoutForecast7dBinding.bind(root.findViewById(R.id.layoutForecast7d));
        layoutForecast2d = LayoutForecast2dBinding.bind(root.findViewById(R.id.layoutForecast2d));
        layoutGuide = LayoutGuideBinding.bind(root.findViewById(R.id.layoutGuide));
        layoutCalendar = LayoutCalendarBinding.bind(root.findViewById(R.id.layoutCalendar));
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeatherChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeatherChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here; the root is added to it afterwards when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_weather_child, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWeatherChildBinding bind(@NonNull View rootView) {
        // Wraps an existing view of this layout; every lookup and nested bind in the constructor
        // runs against it.
        return new FragmentWeatherChildBinding(rootView);
    }
}
