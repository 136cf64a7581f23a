package cn.rf.fhh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Data binding for item_img_select_layout. The layout declares no variables and no views with ids. */
public abstract class ItemImgSelectLayoutBinding extends ViewDataBinding {
  protected ItemImgSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
