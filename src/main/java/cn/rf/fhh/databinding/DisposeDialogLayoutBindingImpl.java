package cn.rf.fhh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewbinding.ViewBindings;

import cn.rf.fhh.R;

/** Built by the module mapper for a root tagged "layout/dispose_dialog_layout_0". */
public class DisposeDialogLayoutBindingImpl extends DisposeDialogLayoutBinding {

  public DisposeDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0, required(root, R.id.text_delete),
        required(root, R.id.text_save), required(root, R.id.txt_msg));
  }

  // Every view is required, as in the view bindings: a missing one is named in the exception.
  private static <T extends View> T required(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
