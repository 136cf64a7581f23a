// View binding for R.layout.layout_forecast_2d, in the shape the view-binding generator gives (that generator is not part of this build).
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

public final class LayoutForecast2dBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTodayStatus;

    @NonNull
    public final TextView tvTodayMaxAndMin;

    @NonNull
    public final TextView tvTomorrowStatus;

    @NonNull
    public final TextView tvTomorrowMaxAndMin;

    @NonNull
    public final NamedImageView ivTodayStatus;

    @NonNull
    public final NamedImageView ivTomorrowStatus;

    /**
     * The root must be a LinearLayout from R.layout.layout_forecast_2d. The fields fall into
     * today/tomorrow pairs: a status text, a max-and-min text and a NamedImageView per day.
     */
    private LayoutForecast2dBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        tvTodayStatus = root.findViewById(R.id.tvTodayStatus);
        tvTodayMaxAndMin = root.findViewById(R.id.tvTodayMaxAndMin);
        tvTomorrowStatus = root.findViewById(R.id.tvTomorrowStatus);
        tvTomorrowMaxAndMin = root.findViewById(R.id.tvTomorrowMaxAndMin);
        // The two image fields are assigned from generic findViewById, so each is cast to
        // NamedImageView here. A plain ImageView under these ids throws ClassCastException at
        // construction.
        ivTodayStatus = root.findViewById(R.id.ivTodayStatus);
        ivTomorrowStatus = root.findViewById(R.id.ivTomorrowStatus);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutForecast2dBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes create no LayoutParams. They are
        // applied only once the caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutForecast2dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent shape the root's LayoutParams while
        // this method returns the root itself. Attaching happens only through the addView below.
        View root = inflater.inflate(R.layout.layout_forecast_2d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutForecast2dBinding bind(@NonNull View rootView) {
        // Wraps an existing view without inflating, so all six lookups in the constructor run on
        // whatever tree is passed in.
        return new LayoutForecast2dBinding(rootView);
    }
}
