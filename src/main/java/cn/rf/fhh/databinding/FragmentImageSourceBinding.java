package cn.rf.fhh.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Data binding for fragment_image_source. The layout declares no variables and no views with ids. */
public abstract class FragmentImageSourceBinding extends ViewDataBinding {
  protected FragmentImageSourceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
