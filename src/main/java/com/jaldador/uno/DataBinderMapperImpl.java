/*
 * Maps layout resource ids to the generated data binding classes for this module's two bound
 * layouts. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local
 * constant. The root view's tag is then compared with the expected "layout/<name>_0" string before
 * the matching BindingImpl is built. getLayoutId works in the reverse direction, from tag string
 * to resource id, through InnerLayoutIdLookup. convertBrIdToString turns binding variable ids into
 * names through InnerBrLookup. collectDependencies adds the base adapters mapper so that its
 * layouts are resolved too.
 */
package com.jaldador.uno;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for unknown keys, so 0 can
   * mean "not one of ours".
   */
  private static final int LAYOUT_BGAADAPTERITEMDATABINDINGDUMMY = 1;

  private static final int LAYOUT_MMACTIVITYFEEDBACK = 2;

  /**
   * Maps a layout resource id to a local constant; it is filled once in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrono.app.ticking.R.layout.bga_adapter_item_databinding_dummy, LAYOUT_BGAADAPTERITEMDATABINDINGDUMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.selrono.app.ticking.R.layout.mm_activity_feedback, LAYOUT_MMACTIVITYFEEDBACK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing the mm_activity_feedback resource id yields 2 and reaches the feedback
    // case, while any other id yields 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout variant inflated the view, so a bound layout without a tag
      // cannot be matched and fails loudly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BGAADAPTERITEMDATABINDINGDUMMY: {
          // Only the "_0" variant is known, so a view of the right layout carrying any other tag
          // throws rather than returning null.
          if ("layout/bga_adapter_item_databinding_dummy_0".equals(tag)) {
            return new com.jaldador.uno.databinding.BgaAdapterItemDatabindingDummyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bga_adapter_item_databinding_dummy is invalid. Received: " + tag);
        }
        case  LAYOUT_MMACTIVITYFEEDBACK: {
          if ("layout/mm_activity_feedback_0".equals(tag)) {
            return new com.jaldador.uno.databinding.MmActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mm_activity_feedback is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is checked for presence only; every path that does not throw ends at the null below.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0, the same "no layout" value the other lookups use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that has no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets layouts bound through the base adapters library be resolved by that library's own
    // mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Entry 0 is the data binding id _all; the remaining entries are binding variable names.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewHolder");
      sKeys.put(2, "itemEventHandler");
      sKeys.put(3, "model");
      sKeys.put(4, "feedBackHandler");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps a tag string to its layout resource id, the reverse of the tag check in getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/bga_adapter_item_databinding_dummy_0", com.selrono.app.ticking.R.layout.bga_adapter_item_databinding_dummy);
      sKeys.put("layout/mm_activity_feedback_0", com.selrono.app.ticking.R.layout.mm_activity_feedback);
    }
  }
}
