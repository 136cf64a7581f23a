package cn.rf.fhh.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Built by the module mapper for a root tagged "layout/fragment_image_source_0". */
public class FragmentImageSourceBindingImpl extends FragmentImageSourceBinding {

  public FragmentImageSourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
  }
}
