/*
 * Binds the activity_body_scan layout to typed fields for its RelativeLayout root, two image views
 * and a text view. Lookups run in the fixed order body_back, body_img, body_scan_text and stop at
 * the first miss, so a binding is returned only when all three views are present.
 */
package cn.rf.fhh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rf.fhh.R;

public final class ActivityBodyScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bodyBack;

  @NonNull
  public final ImageView bodyImg;

  @NonNull
  public final TextView bodyScanText;

  /**
   * Private, so instances come only from bind after every view has been found, which is what lets
   * each final field be non-null.
   */
  private ActivityBodyScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bodyBack,
      @NonNull ImageView bodyImg, @NonNull TextView bodyScanText) {
    this.rootView = rootView;
    this.bodyBack = bodyBack;
    this.bodyImg = bodyImg;
    this.bodyScanText = bodyScanText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_body_scan, parent, false);
    // With attachToParent true, parent must not be null; inflation itself never attaches, because
    // false is passed above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyScanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.body_back;
      ImageView bodyBack = ViewBindings.findChildViewById(rootView, id);
      if (bodyBack == null) {
        break missingId;
      }

      id = R.id.body_img;
      ImageView bodyImg = ViewBindings.findChildViewById(rootView, id);
      if (bodyImg == null) {
        break missingId;
      }

      id = R.id.body_scan_text;
      TextView bodyScanText = ViewBindings.findChildViewById(rootView, id);
      if (bodyScanText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBodyScanBinding((RelativeLayout) rootView, bodyBack, bodyImg,
          bodyScanText);
    }
    // Resolves the numeric id to its full resource name, so a missing body_scan_text is reported
    // by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
