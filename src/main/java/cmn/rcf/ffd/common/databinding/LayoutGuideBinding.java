// View binding for R.layout.layout_guide, in the shape the view-binding generator gives (that generator is not part of this build).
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

public final class LayoutGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutGuide;

    @NonNull
    public final TextView windBrief;

    @NonNull
    public final TextView humidityBrief;

    @NonNull
    public final TextView waterVolumeBrief;

    @NonNull
    public final TextView bodyTemBrief;

    @NonNull
    public final TextView uvBrief;

    @NonNull
    public final TextView dressingBrief;

    @NonNull
    public final TextView exerciseBrief;

    @NonNull
    public final TextView carWashBrief;

    private LayoutGuideBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        // layoutGuide is not found by id. It is an alias for the root LinearLayout, so hiding
        // layoutGuide hides the whole inflated layout.
        layoutGuide = rootView;
        // Eight brief TextViews are looked up in R.layout.layout_guide, each within root's tree
        // only. A missing id gives a null field, and a view of another type under one of these ids
        // throws ClassCastException.
        windBrief = root.findViewById(R.id.windBrief);
        humidityBrief = root.findViewById(R.id.humidityBrief);
        waterVolumeBrief = root.findViewById(R.id.waterVolumeBrief);
        bodyTemBrief = root.findViewById(R.id.bodyTemBrief);
        uvBrief = root.findViewById(R.id.uvBrief);
        dressingBrief = root.findViewById(R.id.dressingBrief);
        exerciseBrief = root.findViewById(R.id.exerciseBrief);
        carWashBrief = root.findViewById(R.id.carWashBrief);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, giving a free-standing tree for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the guide's own root and parent only lends
        // LayoutParams. The explicit addView below then attaches it when asked.
        View root = inflater.inflate(R.layout.layout_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGuideBinding bind(@NonNull View rootView) {
        // The view passed in must be the LinearLayout root of R.layout.layout_guide, or the
        // constructor's cast throws.
        return new LayoutGuideBinding(rootView);
    }
}
