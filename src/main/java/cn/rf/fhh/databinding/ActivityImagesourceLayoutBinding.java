/*
 * Binds the activity_imagesource_layout layout to a LinearLayout root, an image view, a
 * FrameLayout and a text view. bind resolves back_left, source_content_layout and source_title in
 * that order. It returns a binding only when all three exist and otherwise throws with the name of
 * the first id it could not find.
 */
package cn.rf.fhh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rf.fhh.R;

public final class ActivityImagesourceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backLeft;

  /**
   * Typed as FrameLayout, so the view at source_content_layout must be a FrameLayout or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout sourceContentLayout;

  @NonNull
  public final TextView sourceTitle;

  private ActivityImagesourceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backLeft, @NonNull FrameLayout sourceContentLayout,
      @NonNull TextView sourceTitle) {
    this.rootView = rootView;
    this.backLeft = backLeft;
    this.sourceContentLayout = sourceContentLayout;
    this.sourceTitle = sourceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagesourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below means the returned root is the layout's own root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.activity_imagesource_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagesourceLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // If only source_title is missing, id still holds R.id.source_title when the block is left, so
    // that is the name reported.
    missingId: {
      id = R.id.back_left;
      ImageView backLeft = ViewBindings.findChildViewById(rootView, id);
      if (backLeft == null) {
        break missingId;
      }

      id = R.id.source_content_layout;
      FrameLayout sourceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceContentLayout == null) {
        break missingId;
      }

      id = R.id.source_title;
      TextView sourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (sourceTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException.
      return new ActivityImagesourceLayoutBinding((LinearLayout) rootView, backLeft,
          sourceContentLayout, sourceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
