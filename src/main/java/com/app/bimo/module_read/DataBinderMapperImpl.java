/*
 * Finds the binding class for each of the reader module's three data-bound layouts. getDataBinder
 * turns the layout resource id into a private constant and checks that the root view's tag is the
 * expected "layout/…_0" string. When both match, it builds the matching Impl class. getLayoutId
 * goes the other way, from tag to resource id, and convertBrIdToString names binding-resource ids;
 * both use the lazily filled Inner lookups.
 */
package com.app.bimo.module_read;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.module_read.databinding.ActivityReadBindingImpl;
import com.app.bimo.module_read.databinding.DialogFooterBindingImpl;
import com.app.bimo.module_read.databinding.ViewReadOtherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYREAD = 1;

  private static final int LAYOUT_DIALOGFOOTER = 2;

  private static final int LAYOUT_VIEWREADOTHER = 3;

  /**
   * Sized for exactly the three layouts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_read.R.layout.activity_read, LAYOUT_ACTIVITYREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_read.R.layout.dialog_footer, LAYOUT_DIALOGFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_read.R.layout.view_read_other, LAYOUT_VIEWREADOTHER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module maps to 0, skips the block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag tells which layout variant was inflated, so a view without one cannot be bound at
      // all.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREAD: {
          // Only the _0 variant is accepted; any other tag throws rather than building the wrong
          // binding.
          if ("layout/activity_read_0".equals(tag)) {
            return new ActivityReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFOOTER: {
          if ("layout/dialog_footer_0".equals(tag)) {
            return new DialogFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREADOTHER: {
          if ("layout/view_read_other_0".equals(tag)) {
            return new ViewReadOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_read_other is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller this mapper does not know the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Bindings over several root views are not built here, so every such request returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    // Returns null for any id but 0, the only one registered.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new empty list is returned each time: this mapper pulls in no others.
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * The nested holder is loaded only on first use, so its map is filled only when an id is first
   * looked up.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Sized for the three tags, each the reverse of a pair in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_read_0", com.app.bimo.module_read.R.layout.activity_read);
      sKeys.put("layout/dialog_footer_0", com.app.bimo.module_read.R.layout.dialog_footer);
      sKeys.put("layout/view_read_other_0", com.app.bimo.module_read.R.layout.view_read_other);
    }
  }
}
