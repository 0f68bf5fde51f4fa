/*
 * Turns a layout id and an inflated view into one of this module's six binding classes, and maps
 * tags and variable ids back to layout ids and names. getDataBinder first maps the resource id to
 * a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It builds the binding only when the root
 * view's tag is that layout's "layout/<name>_0" string. getLayoutId reads the same tag strings
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup, whose entries match
 * BR. The tag strings, the two layout tables and BR have to stay in step.
 */
package com.app.bimo.module_charge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.module_charge.databinding.ActivityBookChargeBindingImpl;
import com.app.bimo.module_charge.databinding.DialogPayAfterBindingImpl;
import com.app.bimo.module_charge.databinding.DialogRechargeBindingImpl;
import com.app.bimo.module_charge.databinding.ItemComboBindingImpl;
import com.app.bimo.module_charge.databinding.ItemPayBindingImpl;
import com.app.bimo.module_charge.databinding.ItemPayWayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Creates module_charge's bindings: a layout id is accepted only when the view carries that
 * layout's root tag. Layouts of other modules return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as a layout outside this module.
   */
  private static final int LAYOUT_ACTIVITYBOOKCHARGE = 1;
  private static final int LAYOUT_DIALOGPAYAFTER = 2;
  private static final int LAYOUT_DIALOGRECHARGE = 3;
  private static final int LAYOUT_ITEMCOMBO = 4;
  private static final int LAYOUT_ITEMPAY = 5;
  private static final int LAYOUT_ITEMPAYWAY = 6;
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_charge.R.layout.activity_book_charge, LAYOUT_ACTIVITYBOOKCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_charge.R.layout.dialog_pay_after, LAYOUT_DIALOGPAYAFTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_charge.R.layout.dialog_recharge, LAYOUT_DIALOGRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_charge.R.layout.item_combo, LAYOUT_ITEMCOMBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_charge.R.layout.item_pay, LAYOUT_ITEMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_charge.R.layout.item_pay_way, LAYOUT_ITEMPAYWAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout on an untagged view is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A tag that names another layout throws: item_pay's id with the tag "layout/item_combo_0"
      // ends in an IllegalArgumentException carrying that tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOKCHARGE: {
          if ("layout/activity_book_charge_0".equals(tag)) {
            return new ActivityBookChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYAFTER: {
          if ("layout/dialog_pay_after_0".equals(tag)) {
            return new DialogPayAfterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_after is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGE: {
          if ("layout/dialog_recharge_0".equals(tag)) {
            return new DialogRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMBO: {
          if ("layout/item_combo_0".equals(tag)) {
            return new ItemComboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_combo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAY: {
          if ("layout/item_pay_0".equals(tag)) {
            return new ItemPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYWAY: {
          if ("layout/item_pay_way_0".equals(tag)) {
            return new ItemPayWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_way is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts binds from several root views, so this form returns null for any id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id not in InnerBrLookup gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is empty, so no other mappers are named as dependencies.
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Holds the names for BR's six ids, 0 to 5; a new BR id needs its name here too.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "isNight");
      sKeys.put(3, "item");
      sKeys.put(4, "resource");
      sKeys.put(5, "vm");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder checks, each mapped to its R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);
    static {
      sKeys.put("layout/activity_book_charge_0", com.app.bimo.module_charge.R.layout.activity_book_charge);
      sKeys.put("layout/dialog_pay_after_0", com.app.bimo.module_charge.R.layout.dialog_pay_after);
      sKeys.put("layout/dialog_recharge_0", com.app.bimo.module_charge.R.layout.dialog_recharge);
      sKeys.put("layout/item_combo_0", com.app.bimo.module_charge.R.layout.item_combo);
      sKeys.put("layout/item_pay_0", com.app.bimo.module_charge.R.layout.item_pay);
      sKeys.put("layout/item_pay_way_0", com.app.bimo.module_charge.R.layout.item_pay_way);
    }
  }
}
