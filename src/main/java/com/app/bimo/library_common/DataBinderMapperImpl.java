/*
 * Turns a layout resource id and an inflated root view into this module's matching binding class.
 * getDataBinder first maps the resource id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then compares the view's tag with the expected "layout/<name>_0"
 * string before it constructs the binding. getLayoutId runs the reverse lookup from tag to
 * resource id, and convertBrIdToString turns a BR number into its variable name. The local
 * constants, both lookup tables and the switch all list the same nine layouts, so a new layout has
 * to be added to each of them or it resolves in one direction only.
 */
package com.app.bimo.library_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.library_common.databinding.ActivityForegroundAdBindingImpl;
import com.app.bimo.library_common.databinding.ActivityWebBindingImpl;
import com.app.bimo.library_common.databinding.DialogShareBindingImpl;
import com.app.bimo.library_common.databinding.LayoutToolbarBindingImpl;
import com.app.bimo.library_common.databinding.ViewDefaultPageBindingImpl;
import com.app.bimo.library_common.databinding.ViewEmptyPageBindingImpl;
import com.app.bimo.library_common.databinding.ViewErrorPageBindingImpl;
import com.app.bimo.library_common.databinding.ViewLoadPageBindingImpl;
import com.app.bimo.library_common.databinding.ViewLoadingDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Creates library_common's bindings: a layout id is accepted only when the view carries that
 * layout's root tag. Layouts of other modules return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout that belongs to another module.
   */
  private static final int LAYOUT_VIEWDEFAULTPAGE = 1;

  private static final int LAYOUT_VIEWEMPTYPAGE = 2;

  private static final int LAYOUT_VIEWERRORPAGE = 3;

  private static final int LAYOUT_VIEWLOADPAGE = 4;

  private static final int LAYOUT_VIEWLOADINGDIALOG = 5;

  private static final int LAYOUT_ACTIVITYFOREGROUNDAD = 6;

  private static final int LAYOUT_ACTIVITYWEB = 7;

  private static final int LAYOUT_LAYOUTTOOLBAR = 8;

  private static final int LAYOUT_DIALOGSHARE = 9;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants; its capacity of 9 matches the nine
   * entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.library_common.R.layout.view_default_page, LAYOUT_VIEWDEFAULTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.library_common.R.layout.view_empty_page, LAYOUT_VIEWEMPTYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.library_common.R.layout.view_error_page, LAYOUT_VIEWERRORPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.library_common.R.layout.view_load_page, LAYOUT_VIEWLOADPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.library_common.R.layout.view_loading_dialog, LAYOUT_VIEWLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.library_common.R.layout.activity_foreground_ad, LAYOUT_ACTIVITYFOREGROUNDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.library_common.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.library_common.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.library_common.R.layout.dialog_share, LAYOUT_DIALOGSHARE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_web gives 7 and reaches the LAYOUT_ACTIVITYWEB case, while an id
    // from another module gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be ours, so views of other modules never
      // reach this check.
      final Object tag = view.getTag();
      // A view of a known layout without its root tag cannot be matched to a class, so this throws
      // rather than returning null, which would mean a layout of another module.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWDEFAULTPAGE: {
          // Only the exact tag is accepted; a view whose tag names any other layout throws instead
          // of being bound to the wrong class.
          if ("layout/view_default_page_0".equals(tag)) {
            return new ViewDefaultPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_default_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYPAGE: {
          if ("layout/view_empty_page_0".equals(tag)) {
            return new ViewEmptyPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWERRORPAGE: {
          if ("layout/view_error_page_0".equals(tag)) {
            return new ViewErrorPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_error_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADPAGE: {
          if ("layout/view_load_page_0".equals(tag)) {
            return new ViewLoadPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_load_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADINGDIALOG: {
          if ("layout/view_loading_dialog_0".equals(tag)) {
            return new ViewLoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOREGROUNDAD: {
          if ("layout/activity_foreground_ad_0".equals(tag)) {
            return new ActivityForegroundAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_foreground_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that INTERNAL_LAYOUT_ID_LOOKUP does not hold, because every one of the
    // nine local numbers has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same answer as an unknown tag, so the HashMap is never queried
    // with null.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_share_0" returns R.layout.dialog_share; the Integer is unboxed only
    // after the null check, so a missing key gives 0 and not a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any number outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters' mapper has no layouts here, so there is nothing to add.
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * A holder class, so the table is built on the first convertBrIdToString call and not when the
   * mapper loads; its numbers and names must stay equal to BR's constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "resource");
      sKeys.put(3, "view");
      sKeys.put(4, "webErrorDescription");
    }
  }

  /**
   * Also built on first use; its keys are the same tags that getDataBinder tests in its cases, so
   * the two directions agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/view_default_page_0", com.app.bimo.library_common.R.layout.view_default_page);
      sKeys.put("layout/view_empty_page_0", com.app.bimo.library_common.R.layout.view_empty_page);
      sKeys.put("layout/view_error_page_0", com.app.bimo.library_common.R.layout.view_error_page);
      sKeys.put("layout/view_load_page_0", com.app.bimo.library_common.R.layout.view_load_page);
      sKeys.put("layout/view_loading_dialog_0", com.app.bimo.library_common.R.layout.view_loading_dialog);
      sKeys.put("layout/activity_foreground_ad_0", com.app.bimo.library_common.R.layout.activity_foreground_ad);
      sKeys.put("layout/activity_web_0", com.app.bimo.library_common.R.layout.activity_web);
      sKeys.put("layout/layout_toolbar_0", com.app.bimo.library_common.R.layout.layout_toolbar);
      sKeys.put("layout/dialog_share_0", com.app.bimo.library_common.R.layout.dialog_share);
    }
  }
}
