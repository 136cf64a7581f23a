package cn.rf.fhh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Built by the module mapper for a root tagged "layout/item_uninstall_layout_0". */
public class ItemUninstallLayoutBindingImpl extends ItemUninstallLayoutBinding {

  public ItemUninstallLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
  }
}
