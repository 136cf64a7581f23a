/*
 * View binding for an about screen. inflate builds the layout, and bind checks that each of the
 * four child views with ids exists before it builds the binding. The root must be a
 * ConstraintLayout, since bind casts it; callers reach the child views through the public final
 * fields and the root through getRoot.
 */
package com.tools.box.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.box.setting.R;

public final class ActivityFlyingTigerAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView versionTv;

    private ActivityFlyingTigerAboutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backIv, @NonNull ImageView logo, @NonNull TextView titleTv,
            @NonNull TextView versionTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.logo = logo;
        this.titleTv = titleTv;
        this.versionTv = versionTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlyingTigerAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent's layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlyingTigerAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and then added by hand, so bind receives the inflated root;
        // with attachToParent true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.activity_flying_tiger_about, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityFlyingTigerAboutBinding bind(@NonNull View view) {
        // Set before each lookup, so after a break it names the view that was not found.
        int id;
        // Any null lookup breaks out to the single throw below; the lookups run backIv, logo,
        // title_tv, version_tv, and the first one missing is reported.
        missingId:
        {
            id = R.id.backIv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(view, id);
            if (backIv == null) break missingId;
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(view, id);
            if (logo == null) break missingId;
            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(view, id);
            if (titleTv == null) break missingId;
            id = R.id.version_tv;
            TextView versionTv = ViewBindings.findChildViewById(view, id);
            if (versionTv == null) break missingId;
            // Reached only when all four views were found.
            return new ActivityFlyingTigerAboutBinding((ConstraintLayout) view, backIv, logo,
                    titleTv, versionTv);
        }
        // getResourceName turns the number into a name such as "package:id/logo" for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
