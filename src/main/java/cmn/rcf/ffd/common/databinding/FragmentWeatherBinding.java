// View binding for R.layout.fragment_weather, in the shape the view-binding generator gives (that generator is not part of this build).
package cmn.rcf.ffd.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import app.common.R;

/**
 * Gathers the weather fragment layout's FrameLayout root and eight views, from the tvGps and
 * tvLocation texts to the ViewPager and the ivBg image.
 */
public final class FragmentWeatherBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvGps;

    /**
     * ivAddCity is typed TextView, so the view with this id must be a TextView or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivAddCity;

    /**
     * settIv is likewise a TextView, not an ImageView, and the same cast rule applies.
     */
    @NonNull
    public final TextView settIv;

    @NonNull
    public final ImageView ivLoc;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final LinearLayout llRound;

    @NonNull
    public final ImageView ivBg;

    /**
     * All eight lookups happen once, when bind runs; views added to the hierarchy later are not
     * picked up.
     */
    private FragmentWeatherBinding(@NonNull View root) {
        rootView = (FrameLayout) root;
        tvGps = root.findViewById(R.id.tvGps);
        ivAddCity = root.findViewById(R.id.ivAddCity);
        settIv = root.findViewById(R.id.settIv);
        ivLoc = root.findViewById(R.id.ivLoc);
        viewPager = root.findViewById(R.id.viewPager);
        tvLocation = root.findViewById(R.id.tvLocation);
        llRound = root.findViewById(R.id.llRound);
        ivBg = root.findViewById(R.id.ivBg);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then attached by hand only if asked, so the binding always wraps this
        // layout's own root.
        View root = inflater.inflate(R.layout.fragment_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWeatherBinding bind(@NonNull View rootView) {
        // bind can also wrap a view inflated by other code, as long as its root is a FrameLayout
        // holding these ids.
        return new FragmentWeatherBinding(rootView);
    }
}
