package cn.rf.fhh.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for dispose_dialog_layout. The layout declares no variables, so the binding only
 * holds its views; DisposeDialogLayoutBindingImpl looks them up.
 */
public abstract class DisposeDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textSave;

  @NonNull
  public final TextView txtMsg;

  protected DisposeDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDelete, TextView textSave, TextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDelete = textDelete;
    this.textSave = textSave;
    this.txtMsg = txtMsg;
  }
}
