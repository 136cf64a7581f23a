// View binding for R.layout.layout_weather_title, in the shape the view-binding generator gives (that generator is not part of this build).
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
import app.common.R;

public final class LayoutWeatherTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivBack;

    private LayoutWeatherTitleBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        // tvTitle is searched only under this root. The same id appears in layout_article, and
        // since the lookup is scoped per root the two layouts stay apart.
        tvTitle = root.findViewById(R.id.tvTitle);
        // ivBack is typed as a plain ImageView, so any ImageView subclass under R.id.ivBack
        // satisfies the cast.
        ivBack = root.findViewById(R.id.ivBack);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWeatherTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWeatherTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the title root rather than parent. A true attachToParent with a null parent
        // makes addView throw.
        View root = inflater.inflate(R.layout.layout_weather_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWeatherTitleBinding bind(@NonNull View rootView) {
        // Requires a LinearLayout root from R.layout.layout_weather_title, as the constructor
        // casts it before the two lookups.
        return new LayoutWeatherTitleBinding(rootView);
    }
}
