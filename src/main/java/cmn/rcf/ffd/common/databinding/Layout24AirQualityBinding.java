// View binding for R.layout.layout_24_air_quality, in the shape the view-binding generator gives (that generator is not part of this build).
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

public final class Layout24AirQualityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv24AirQuality;

    /**
     * The root cast and the lookup of rv24AirQuality both depend on
     * R.layout.layout_24_air_quality. The RecyclerView is handed back as found, with no adapter or
     * layout manager set here.
     */
    private Layout24AirQualityBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        rv24AirQuality = root.findViewById(R.id.rv24AirQuality);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Layout24AirQualityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Layout24AirQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view afterwards gives the same tree as attaching
        // during inflation. This return value is always the inflated root, which is what bind
        // needs.
        View root = inflater.inflate(R.layout.layout_24_air_quality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Layout24AirQualityBinding bind(@NonNull View rootView) {
        // A new binding object is made on each call, but all of them share the views under the
        // same root.
        return new Layout24AirQualityBinding(rootView);
    }
}
