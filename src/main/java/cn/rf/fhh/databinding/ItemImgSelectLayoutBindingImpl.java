package cn.rf.fhh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Built by the module mapper for a root tagged "layout/item_img_select_layout_0". */
public class ItemImgSelectLayoutBindingImpl extends ItemImgSelectLayoutBinding {

  public ItemImgSelectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
  }
}
