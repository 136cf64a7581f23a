// View binding for R.layout.fragment_air_quality, in the shape the view-binding generator gives (that generator is not part of this build).
package cmn.rcf.ffd.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import app.common.R;

/**
 * Holds the LinearLayout root and four views of the air-quality fragment layout: llRound,
 * tvLocation, ivLoc and a ViewPager.
 */
public final class FragmentAirQualityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRound;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final ImageView ivLoc;

    @NonNull
    public final ViewPager viewPager;

    private FragmentAirQualityBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        // llRound is typed LinearLayout, so the view with that id must be one, or bind throws
        // ClassCastException.
        llRound = root.findViewById(R.id.llRound);
        tvLocation = root.findViewById(R.id.tvLocation);
        ivLoc = root.findViewById(R.id.ivLoc);
        // A ViewPager that holds fragments relies on this id being set in the layout, since its
        // pages are placed by container id.
        viewPager = root.findViewById(R.id.viewPager);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAirQualityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAirQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // For a fragment's view, pass its container with attachToParent false. The fragment
        // manager adds the returned root itself, and attaching here would add it twice.
        View root = inflater.inflate(R.layout.fragment_air_quality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAirQualityBinding bind(@NonNull View rootView) {
        // bind does no inflating; the view passed must be this layout's LinearLayout root.
        return new FragmentAirQualityBinding(rootView);
    }
}
