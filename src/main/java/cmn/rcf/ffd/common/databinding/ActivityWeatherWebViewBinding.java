// View binding for R.layout.activity_weather_web_view, in the shape the view-binding generator gives (that generator is not part of this build).
package cmn.rcf.ffd.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.common.R;

/**
 * Besides the LinearLayout root, it exposes the WebView and, through a nested binding, the views
 * of the included title layout.
 */
public final class ActivityWeatherWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final LayoutWeatherTitleBinding layoutTitle;

    private ActivityWeatherWebViewBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        webView = root.findViewById(R.id.webView);
        // The include is found by its own id and handed to LayoutWeatherTitleBinding.bind, so the
        // title's views are reached as fields of layoutTitle.
        layoutTitle = LayoutWeatherTitleBinding.bind(root.findViewById(R.id.layoutTitle));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the container supplies no layout params during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned binding's root is the layout itself,
        // whatever parent is.
        View root = inflater.inflate(R.layout.activity_weather_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherWebViewBinding bind(@NonNull View rootView) {
        return new ActivityWeatherWebViewBinding(rootView);
    }
}
