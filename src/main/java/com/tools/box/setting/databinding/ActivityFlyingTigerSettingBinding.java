/*
 * Wraps an inflated settings layout whose root is a ConstraintLayout and exposes its FrameLayout
 * child "container"; inflate builds the view tree and then calls bind, which looks up the child
 * and fails if it is absent.
 */
package com.tools.box.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.box.setting.R;

public final class ActivityFlyingTigerSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    private ActivityFlyingTigerSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlyingTigerSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlyingTigerSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent still supplies layout params, then
        // attaches by hand below.
        View view = inflater.inflate(R.layout.activity_flying_tiger_setting, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityFlyingTigerSettingBinding bind(@NonNull View view) {
        int id = R.id.container;
        // Searches the descendants of view for the id; a null result means the layout lacks it.
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new ActivityFlyingTigerSettingBinding((ConstraintLayout) view, container);
        }
        // Reports the resource name of the missing id rather than its number.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
