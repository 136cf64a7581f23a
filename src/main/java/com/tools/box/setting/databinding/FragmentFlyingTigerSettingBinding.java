/*
 * View binding for a settings screen with nine child views found by id under a LinearLayout root.
 * inflate creates the view tree, and bind looks up each id in turn; the first one not found stops
 * the lookup and is named in a NullPointerException. A binding therefore exists only when every
 * view is present, and its public final fields are never null.
 */
package com.tools.box.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.box.setting.R;

public final class FragmentFlyingTigerSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView aboutTv;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final TextView feedbackTv;

    @NonNull
    public final LinearLayout llpushSwitch;

    @NonNull
    public final TextView provcyTv;

    @NonNull
    public final SwitchCompat pushSwitch;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView userTv;

    @NonNull
    public final TextView versionTv;

    private FragmentFlyingTigerSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView aboutTv, @NonNull AppCompatImageView backIv,
            @NonNull TextView feedbackTv, @NonNull LinearLayout llpushSwitch,
            @NonNull TextView provcyTv, @NonNull SwitchCompat pushSwitch,
            @NonNull TextView titleTv, @NonNull TextView userTv, @NonNull TextView versionTv) {
        this.rootView = rootView;
        this.aboutTv = aboutTv;
        this.backIv = backIv;
        this.feedbackTv = feedbackTv;
        this.llpushSwitch = llpushSwitch;
        this.provcyTv = provcyTv;
        this.pushSwitch = pushSwitch;
        this.titleTv = titleTv;
        this.userTv = userTv;
        this.versionTv = versionTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFlyingTigerSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach, so the root's layout params from a
        // parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlyingTigerSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; when attachToParent is true the view is added afterwards
        // with addView, which needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_flying_tiger_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentFlyingTigerSettingBinding bind(@NonNull View view) {
        // Reassigned before every lookup, so when a lookup breaks out it still holds the id that
        // failed.
        int id;
        // One labelled block stands in for nine nested checks: each null result breaks out to the
        // single throw.
        missingId:
        {
            // Lookups run in this order, about_tv first and version_tv last; if feedback_tv and
            // user_tv are both absent, feedback_tv is the one reported.
            id = R.id.about_tv;
            TextView aboutTv = ViewBindings.findChildViewById(view, id);
            if (aboutTv == null) break missingId;
            id = R.id.backIv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(view, id);
            if (backIv == null) break missingId;
            id = R.id.feedback_tv;
            TextView feedbackTv = ViewBindings.findChildViewById(view, id);
            if (feedbackTv == null) break missingId;
            id = R.id.llpush_switch;
            LinearLayout llpushSwitch = ViewBindings.findChildViewById(view, id);
            if (llpushSwitch == null) break missingId;
            id = R.id.provcy_tv;
            TextView provcyTv = ViewBindings.findChildViewById(view, id);
            if (provcyTv == null) break missingId;
            // findChildViewById is generic, so the SwitchCompat type is checked only at this
            // assignment; another view type with this id throws ClassCastException.
            id = R.id.push_switch;
            SwitchCompat pushSwitch = ViewBindings.findChildViewById(view, id);
            if (pushSwitch == null) break missingId;
            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(view, id);
            if (titleTv == null) break missingId;
            id = R.id.user_tv;
            TextView userTv = ViewBindings.findChildViewById(view, id);
            if (userTv == null) break missingId;
            id = R.id.version_tv;
            TextView versionTv = ViewBindings.findChildViewById(view, id);
            if (versionTv == null) break missingId;
            // The root is cast to LinearLayout only after all nine children are found, so a root
            // of another type fails at this step.
            return new FragmentFlyingTigerSettingBinding((LinearLayout) view, aboutTv, backIv,
                    feedbackTv, llpushSwitch, provcyTv, pushSwitch, titleTv, userTv, versionTv);
        }
        // The message carries the resource name rather than the number, for example one ending in
        // "id/user_tv".
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
