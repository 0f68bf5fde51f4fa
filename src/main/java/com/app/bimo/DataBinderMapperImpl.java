/*
 * Resolves the three layouts owned by this module. getDataBinder narrows a resource id to a small
 * local code and checks the view's tag before it constructs a binding. getLayoutId and
 * convertBrIdToString answer the reverse lookups from two nested tables, and each table is filled
 * once when its class is first loaded.
 */
package com.app.bimo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.bimo.databinding.ActivityMainBindingImpl;
import com.app.bimo.databinding.DialogAgreeProtocolBindingImpl;
import com.app.bimo.databinding.FragmentBookshelfBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Creates the app's bindings: a layout id is accepted only when the view carries that layout's
 * root tag. Layouts of other modules return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and the test in
   * getDataBinder reads 0 as a foreign layout.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_DIALOGAGREEPROTOCOL = 2;
  private static final int LAYOUT_FRAGMENTBOOKSHELF = 3;
  /**
   * Capacity 3 is only the starting size, with one entry for each layout put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // The switch in getDataBinder relies on each resource id being paired with its own local code
    // here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.R.layout.dialog_agree_protocol, LAYOUT_DIALOGAGREEPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.R.layout.fragment_bookshelf, LAYOUT_FRAGMENTBOOKSHELF);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so this yields 0 and the method falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A found id is always 1, 2 or 3, and each case either returns or throws, so control never
      // leaves the switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must equal this exact string, because equals is used; a non-String tag also
          // fails the test.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEPROTOCOL: {
          if ("layout/dialog_agree_protocol_0".equals(tag)) {
            return new DialogAgreeProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agree_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSHELF: {
          if ("layout/fragment_bookshelf_0".equals(tag)) {
            return new FragmentBookshelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_bookshelf_0" yields R.layout.fragment_bookshelf. The null check
    // guards the unboxing of a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0 to 2 returns null, since SparseArray.get has no default here.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No dependency is declared, because the app-level merged mapper registers each module's
    // mapper itself.
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Being nested, this table is built only when convertBrIdToString first touches it. Its entries
   * mirror BR's constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "controller");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Each key is exactly the tag string that getDataBinder accepts for the same layout, so the two
   * stay in step.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_main_0", com.app.bimo.R.layout.activity_main);
      sKeys.put("layout/dialog_agree_protocol_0", com.app.bimo.R.layout.dialog_agree_protocol);
      sKeys.put("layout/fragment_bookshelf_0", com.app.bimo.R.layout.fragment_bookshelf);
    }
  }
}
