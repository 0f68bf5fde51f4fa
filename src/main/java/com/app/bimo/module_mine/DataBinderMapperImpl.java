/*
 * Turns a layout resource id and an inflated view into module_mine's matching binding class, and
 * maps tags and variable ids back to layout ids and names. getDataBinder first maps the resource
 * id to a small local number, then checks the view's tag before it picks a class. getLayoutId and
 * convertBrIdToString read two lookup tables that are built on first use.
 */
package com.app.bimo.module_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.module_mine.databinding.ActivityAccountBindingImpl;
import com.app.bimo.module_mine.databinding.ActivityLoginBindingImpl;
import com.app.bimo.module_mine.databinding.ActivityMineListBindingImpl;
import com.app.bimo.module_mine.databinding.FragmentMineBindingImpl;
import com.app.bimo.module_mine.databinding.HeaderUserLikeBindingImpl;
import com.app.bimo.module_mine.databinding.ItemChargeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Creates module_mine's bindings: a layout id is accepted only when the view carries that
 * layout's root tag. Layouts of other modules return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get gives 0 for a missing key, so 0 has to
   * stay free to mean a layout of another module.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;
  private static final int LAYOUT_ACTIVITYLOGIN = 2;
  private static final int LAYOUT_ACTIVITYMINELIST = 3;
  private static final int LAYOUT_FRAGMENTMINE = 4;
  private static final int LAYOUT_HEADERUSERLIKE = 5;
  private static final int LAYOUT_ITEMCHARGE = 6;

  /**
   * Maps each R.layout id of this module to its local number, with one entry for each of the six
   * binding classes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_mine.R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_mine.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_mine.R.layout.activity_mine_list, LAYOUT_ACTIVITYMINELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_mine.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_mine.R.layout.header_user_like, LAYOUT_HEADERUSERLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_mine.R.layout.item_charge, LAYOUT_ITEMCHARGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // R.layout.item_charge gives 6; a layout of another module gives 0 and goes straight to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be checked against a layout, so this is an error and not a
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNT: {
          // A known layout with any other tag throws instead of returning null, so a mismatched
          // view fails at once.
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINELIST: {
          if ("layout/activity_mine_list_0".equals(tag)) {
            return new ActivityMineListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERUSERLIKE: {
          if ("layout/header_user_like_0".equals(tag)) {
            return new HeaderUserLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_user_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARGE: {
          if ("layout/item_charge_0".equals(tag)) {
            return new ItemChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charge is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so every id gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag strings checked in getDataBinder; "layout/item_charge_0"
    // gives R.layout.item_charge.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 give the names in BR; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This mapper depends on no other mapper.
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Maps each index to its name and is kept equal to the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "vm");
    }
  }

  /**
   * This nested holder builds its table only when getLayoutId first runs, since Java initialises a
   * class on its first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_account_0", com.app.bimo.module_mine.R.layout.activity_account);
      sKeys.put("layout/activity_login_0", com.app.bimo.module_mine.R.layout.activity_login);
      sKeys.put("layout/activity_mine_list_0", com.app.bimo.module_mine.R.layout.activity_mine_list);
      sKeys.put("layout/fragment_mine_0", com.app.bimo.module_mine.R.layout.fragment_mine);
      sKeys.put("layout/header_user_like_0", com.app.bimo.module_mine.R.layout.header_user_like);
      sKeys.put("layout/item_charge_0", com.app.bimo.module_mine.R.layout.item_charge);
    }
  }
}
