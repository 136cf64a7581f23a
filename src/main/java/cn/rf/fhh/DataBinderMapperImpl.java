/*
 * Resolves four layouts to their binding classes in both directions. getDataBinder turns an
 * app-wide R.layout id into a local constant from INTERNAL_LAYOUT_ID_LOOKUP, requires the root
 * view's tag to equal "layout/<name>_0", and only then constructs the matching binding.
 * getLayoutId goes from such a tag back to the R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. collectDependencies lists the androidx base adapters
 * mapper alongside this one.
 */
package cn.rf.fhh;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rf.fhh.databinding.DisposeDialogLayoutBindingImpl;
import cn.rf.fhh.databinding.FragmentImageSourceBindingImpl;
import cn.rf.fhh.databinding.ItemImgSelectLayoutBindingImpl;
import cn.rf.fhh.databinding.ItemUninstallLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DISPOSEDIALOGLAYOUT = 1;

  private static final int LAYOUT_FRAGMENTIMAGESOURCE = 2;

  private static final int LAYOUT_ITEMIMGSELECTLAYOUT = 3;

  private static final int LAYOUT_ITEMUNINSTALLLAYOUT = 4;

  /**
   * SparseIntArray.get returns 0 for a key it does not hold, so the local constants start at 1 and
   * callers test for a result above 0 to tell one of these layouts from any other id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dispose_dialog_layout, LAYOUT_DISPOSEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_source, LAYOUT_FRAGMENTIMAGESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img_select_layout, LAYOUT_ITEMIMGSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uninstall_layout, LAYOUT_ITEMUNINSTALLLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id outside the four entries this yields 0, so the switch is skipped and the
    // method returns null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not as "no binding".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DISPOSEDIALOGLAYOUT: {
          // The tag must match exactly, suffix included; a root tagged
          // "layout/dispose_dialog_layout_1", for example, reaches the IllegalArgumentException
          // below, which reports the received tag.
          if("layout/dispose_dialog_layout_0".equals(tag)) {
            return new DisposeDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dispose_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGESOURCE: {
          if("layout/fragment_image_source_0".equals(tag)) {
            return new FragmentImageSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_source is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMGSELECTLAYOUT: {
          if("layout/item_img_select_layout_0".equals(tag)) {
            return new ItemImgSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_img_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNINSTALLLAYOUT: {
          if("layout/item_uninstall_layout_0".equals(tag)) {
            return new ItemUninstallLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_uninstall_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag, and that null is mapped to 0 before unboxing,
    // so an unrecognised tag and a null tag both give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and no branch here builds a binding from several
    // views, so even a known layout with a tagged first view ends at the null return.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only key 0 is stored, so localId 0 gives "_all" while localId 7, for example, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder classes are initialised on first access, so each table is filled only when its
   * lookup method first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dispose_dialog_layout_0", R.layout.dispose_dialog_layout);
      sKeys.put("layout/fragment_image_source_0", R.layout.fragment_image_source);
      sKeys.put("layout/item_img_select_layout_0", R.layout.item_img_select_layout);
      sKeys.put("layout/item_uninstall_layout_0", R.layout.item_uninstall_layout);
    }
  }
}
