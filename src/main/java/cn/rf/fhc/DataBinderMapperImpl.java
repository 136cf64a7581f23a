/*
 * Resolves binding lookups for one layout by checking the layout id first and the root tag second,
 * and lists the base-adapters mapper as its one dependency.
 */
package cn.rf.fhc;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rf.fhc.databinding.LayoutWelcomFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's one binding layout, layout_welcom_fragment, and its root-view tag to its
 * binding class. Other layouts give null from getDataBinder and 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_WELCOM_FRAGMENT = "layout/layout_welcom_fragment_0";

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives null before the view is looked at.
    if (layoutId != R.layout.layout_welcom_fragment) {
      return null;
    }
    final Object tag = view.getTag();
    // For this layout an untagged root is an error, not a null result.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (TAG_WELCOM_FRAGMENT.equals(tag)) {
      return new LayoutWelcomFragmentBindingImpl(component, view);
    }
    // A tag that differs, such as "layout/layout_welcom_fragment_1", also throws.
    throw new IllegalArgumentException("The tag for layout_welcom_fragment is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Gives null for every layout id and set of views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return TAG_WELCOM_FRAGMENT.equals(tag) ? R.layout.layout_welcom_fragment : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; every other id gives null.
    return localId == 0 ? "_all" : null;
  }
}
