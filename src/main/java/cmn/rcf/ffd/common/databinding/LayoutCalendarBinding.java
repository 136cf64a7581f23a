// View binding for R.layout.layout_calendar, in the shape the view-binding generator gives (that generator is not part of this build).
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

public final class LayoutCalendarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutCalendar;

    @NonNull
    public final TextView tvLunarCalendar;

    @NonNull
    public final TextView tvLunarYear;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final TextView tvFitting;

    @NonNull
    public final TextView tvTaboo;

    @NonNull
    public final TextView tvSolarTerm;

    @NonNull
    public final TextView tvPzTaboo;

    private LayoutCalendarBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        // layoutCalendar is not looked up by id. It is the same object as rootView, so
        // layoutCalendar and getRoot() always refer to one view.
        layoutCalendar = rootView;
        // The other eight text fields are found within root's tree. R.id.tvDate and R.id.tvWeek
        // also occur in item_forecast_7, but each binding searches only its own root, so the two
        // never cross.
        tvLunarCalendar = root.findViewById(R.id.tvLunarCalendar);
        tvLunarYear = root.findViewById(R.id.tvLunarYear);
        tvDate = root.findViewById(R.id.tvDate);
        tvWeek = root.findViewById(R.id.tvWeek);
        tvFitting = root.findViewById(R.id.tvFitting);
        tvTaboo = root.findViewById(R.id.tvTaboo);
        tvSolarTerm = root.findViewById(R.id.tvSolarTerm);
        tvPzTaboo = root.findViewById(R.id.tvPzTaboo);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and no attach, which leaves the root
        // without LayoutParams until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false passed here makes inflate return the calendar root itself. When attachToParent
        // is true, the view is added to parent afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCalendarBinding bind(@NonNull View rootView) {
        // The view passed in must be a LinearLayout from R.layout.layout_calendar, as the
        // constructor casts it and reads nine fields from it.
        return new LayoutCalendarBinding(rootView);
    }
}
