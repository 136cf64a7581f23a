// View binding for R.layout.activity_weather_setting, in the shape the view-binding generator gives (that generator is not part of this build).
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

/**
 * Wraps the inflated layout's LinearLayout root and a single RecyclerView field, both fixed at
 * bind time.
 */
public final class ActivityWeatherSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityWeatherSettingBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        // The RecyclerView is found once here and never looked up again, so a view swapped in
        // later is not seen through this field.
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params during inflation; the root is not attached at this step.
        View root = inflater.inflate(R.layout.activity_weather_setting, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this call throws. The one-argument
            // inflate always passes false, so it never reaches here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherSettingBinding bind(@NonNull View rootView) {
        // Any view passed in must be the root of this layout, since the constructor casts it to
        // LinearLayout.
        return new ActivityWeatherSettingBinding(rootView);
    }
}
