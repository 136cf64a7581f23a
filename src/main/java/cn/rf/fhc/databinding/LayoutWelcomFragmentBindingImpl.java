/*
 * Binds a welcome-fragment root by finding its ad container, failing at once when the layout lacks
 * it; zero local fields are passed because the layout has no variables.
 */
package cn.rf.fhc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.rf.fhc.R;

/** Built by the module mapper for a root tagged "layout/layout_welcom_fragment_0". */
public class LayoutWelcomFragmentBindingImpl extends LayoutWelcomFragmentBinding {

  public LayoutWelcomFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0, (FrameLayout) root.findViewById(R.id.ad_contenaer));
    // The FrameLayout cast runs before this check, so a view of another type with this id throws
    // ClassCastException instead.
    if (adContenaer == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(R.id.ad_contenaer));
    }
  }
}
