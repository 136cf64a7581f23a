// View binding for R.layout.item_forecase_24h, in the shape the view-binding generator gives (that generator is not part of this build).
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

public final class ItemForecase24hBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final NamedImageView ivHourStatus;

    /**
     * Expects a view inflated from R.layout.item_forecase_24h. The cast throws ClassCastException
     * unless root is a LinearLayout, and each findViewById searches only root's own tree,
     * including root itself.
     */
    private ItemForecase24hBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        tvHour = root.findViewById(R.id.tvHour);
        tvTemp = root.findViewById(R.id.tvTemp);
        ivHourStatus = root.findViewById(R.id.ivHourStatus);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemForecase24hBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemForecase24hBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // while parent still supplies the layout params. When attachToParent is true, parent must
        // be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_forecase_24h, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemForecase24hBinding bind(@NonNull View rootView) {
        // Wraps a view that is already inflated without inflating it again, so
        // bind(view.getRoot()) on an existing row gives a binding over the same views.
        return new ItemForecase24hBinding(rootView);
    }
}
