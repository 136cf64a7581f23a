// View binding for R.layout.layout_7_air_quality, in the shape the view-binding generator gives (that generator is not part of this build).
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

public final class Layout7AirQualityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final RecyclerView rv7DayQuality;

    private Layout7AirQualityBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        // Unlike rootView, llLayout is located by id. findViewById also matches root itself, so
        // llLayout is the root only when the root carries R.id.llLayout.
        llLayout = root.findViewById(R.id.llLayout);
        rv7DayQuality = root.findViewById(R.id.rv7DayQuality);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Layout7AirQualityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Layout7AirQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null, because the addView call below
        // dereferences it.
        View root = inflater.inflate(R.layout.layout_7_air_quality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Layout7AirQualityBinding bind(@NonNull View rootView) {
        // Each call builds a new binding, so two bind calls on the same root give two objects over
        // identical views.
        return new Layout7AirQualityBinding(rootView);
    }
}
