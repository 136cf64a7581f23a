/*
 * Binds the activity_card_scan layout: a LinearLayout root with three text views and an image
 * view. bind checks card_scan_title, return_card_info, start_scan and to_get_pic in that order and
 * throws on the first one that is missing; otherwise it wraps all four together with the root.
 */
package cn.rf.fhh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rf.fhh.R;

public final class ActivityCardScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardScanTitle;

  @NonNull
  public final TextView returnCardInfo;

  @NonNull
  public final TextView startScan;

  @NonNull
  public final ImageView toGetPic;

  /**
   * Private and reached only through bind, so every field is known to be non-null once assigned.
   */
  private ActivityCardScanBinding(@NonNull LinearLayout rootView, @NonNull TextView cardScanTitle,
      @NonNull TextView returnCardInfo, @NonNull TextView startScan, @NonNull ImageView toGetPic) {
    this.rootView = rootView;
    this.cardScanTitle = cardScanTitle;
    this.returnCardInfo = returnCardInfo;
    this.startScan = startScan;
    this.toGetPic = toGetPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_scan, parent, false);
    // parent is dereferenced only on this branch, so a null parent is acceptable exactly when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardScanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // For example, with card_scan_title and return_card_info present but start_scan missing, the
    // break leaves id at R.id.start_scan and to_get_pic is never looked up.
    missingId: {
      id = R.id.card_scan_title;
      TextView cardScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardScanTitle == null) {
        break missingId;
      }

      id = R.id.return_card_info;
      TextView returnCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (returnCardInfo == null) {
        break missingId;
      }

      id = R.id.start_scan;
      TextView startScan = ViewBindings.findChildViewById(rootView, id);
      if (startScan == null) {
        break missingId;
      }

      id = R.id.to_get_pic;
      ImageView toGetPic = ViewBindings.findChildViewById(rootView, id);
      if (toGetPic == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityCardScanBinding((LinearLayout) rootView, cardScanTitle, returnCardInfo,
          startScan, toGetPic);
    }
    // getResourceName supplies the id's full name for the NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
