/*
 * Turns a module_shop layout id and its inflated root view into the matching binding class,
 * checking the root's tag first. Each R.layout id is mapped through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local constant that selects a switch case, and that case compares the tag with its layout's
 * expected string. getLayoutId runs the other way, from tag to R.layout id, and
 * convertBrIdToString turns a BR id back into a variable name. All lookups are static tables
 * filled once in static blocks, and this mapper pulls in no other mappers.
 */
package com.app.bimo.module_shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.module_shop.databinding.ActivityRankBindingImpl;
import com.app.bimo.module_shop.databinding.FragmentRankListBindingImpl;
import com.app.bimo.module_shop.databinding.FragmentRecommendBindingImpl;
import com.app.bimo.module_shop.databinding.FragmentShopBindingImpl;
import com.app.bimo.module_shop.databinding.ItemBookListBindingImpl;
import com.app.bimo.module_shop.databinding.ItemNx1BindingImpl;
import com.app.bimo.module_shop.databinding.ItemNx2BindingImpl;
import com.app.bimo.module_shop.databinding.ItemNx2ClassifyBindingImpl;
import com.app.bimo.module_shop.databinding.ItemNx2HotBindingImpl;
import com.app.bimo.module_shop.databinding.ItemNx3BindingImpl;
import com.app.bimo.module_shop.databinding.ItemNx4BindingImpl;
import com.app.bimo.module_shop.databinding.ItemNx4ScoreBindingImpl;
import com.app.bimo.module_shop.databinding.ItemTypeBannerBindingImpl;
import com.app.bimo.module_shop.databinding.ItemTypeCombinationBindingImpl;
import com.app.bimo.module_shop.databinding.ItemTypeFunctionBindingImpl;
import com.app.bimo.module_shop.databinding.ItemTypeSingleBindingImpl;
import com.app.bimo.module_shop.databinding.ViewRankHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Creates module_shop's bindings: a layout id is accepted only when the view carries that
 * layout's root tag. Layouts of other modules return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYRANK = 1;
  private static final int LAYOUT_FRAGMENTRANKLIST = 2;
  private static final int LAYOUT_FRAGMENTRECOMMEND = 3;
  private static final int LAYOUT_FRAGMENTSHOP = 4;
  private static final int LAYOUT_ITEMBOOKLIST = 5;
  private static final int LAYOUT_ITEMNX1 = 6;
  private static final int LAYOUT_ITEMNX2 = 7;
  private static final int LAYOUT_ITEMNX2CLASSIFY = 8;
  private static final int LAYOUT_ITEMNX2HOT = 9;
  private static final int LAYOUT_ITEMNX3 = 10;
  private static final int LAYOUT_ITEMNX4 = 11;
  private static final int LAYOUT_ITEMNX4SCORE = 12;
  private static final int LAYOUT_ITEMTYPEBANNER = 13;
  /**
   * No layout uses 14; the ids only need to be positive and distinct, not contiguous.
   */
  private static final int LAYOUT_ITEMTYPECOMBINATION = 15;
  private static final int LAYOUT_ITEMTYPEFUNCTION = 16;
  private static final int LAYOUT_ITEMTYPESINGLE = 17;
  /**
   * Each of these 17 constants has a matching case in getDataBinder's switch.
   */
  private static final int LAYOUT_VIEWRANKHEAD = 18;

  /**
   * Keyed by R.layout id, with the local constant above as the value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Example: R.layout.item_nx3 is stored with 10, so lookups of it land on LAYOUT_ITEMNX3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.fragment_rank_list, LAYOUT_FRAGMENTRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.item_book_list, LAYOUT_ITEMBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.item_nx1, LAYOUT_ITEMNX1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.item_nx2, LAYOUT_ITEMNX2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.item_nx2_classify, LAYOUT_ITEMNX2CLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.item_nx2_hot, LAYOUT_ITEMNX2HOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.item_nx3, LAYOUT_ITEMNX3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.item_nx4, LAYOUT_ITEMNX4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.item_nx4_score, LAYOUT_ITEMNX4SCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.item_type_banner, LAYOUT_ITEMTYPEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.item_type_combination, LAYOUT_ITEMTYPECOMBINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.item_type_function, LAYOUT_ITEMTYPEFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.item_type_single, LAYOUT_ITEMTYPESINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bimo.module_shop.R.layout.view_rank_head, LAYOUT_VIEWRANKHEAD);
  }

  /**
   * For this module's layouts it either binds the view or throws, and for any other layout id it
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids give 0 and skip straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for this module's layouts, so views from other layouts are never
      // required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout on an untagged view is an error rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag; a view tagged for another layout throws and
      // reports the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRANK: {
          // The expected tag is "layout/" plus the layout name plus "_0", so a view from
          // activity_rank must carry "layout/activity_rank_0".
          if ("layout/activity_rank_0".equals(tag)) {
            return new ActivityRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKLIST: {
          if ("layout/fragment_rank_list_0".equals(tag)) {
            return new FragmentRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKLIST: {
          if ("layout/item_book_list_0".equals(tag)) {
            return new ItemBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNX1: {
          // Traced: an item_nx1 view looks up 6, reaches case LAYOUT_ITEMNX1, matches
          // "layout/item_nx1_0" and gets an ItemNx1BindingImpl over that same view.
          if ("layout/item_nx1_0".equals(tag)) {
            return new ItemNx1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nx1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNX2: {
          if ("layout/item_nx2_0".equals(tag)) {
            return new ItemNx2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nx2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNX2CLASSIFY: {
          if ("layout/item_nx2_classify_0".equals(tag)) {
            return new ItemNx2ClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nx2_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNX2HOT: {
          if ("layout/item_nx2_hot_0".equals(tag)) {
            return new ItemNx2HotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nx2_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNX3: {
          if ("layout/item_nx3_0".equals(tag)) {
            return new ItemNx3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nx3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNX4: {
          if ("layout/item_nx4_0".equals(tag)) {
            return new ItemNx4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nx4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNX4SCORE: {
          if ("layout/item_nx4_score_0".equals(tag)) {
            return new ItemNx4ScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nx4_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPEBANNER: {
          if ("layout/item_type_banner_0".equals(tag)) {
            return new ItemTypeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type_banner is invalid. Received: " + tag);
        }
        // Case 15 directly follows 13; the constants, both lookup tables and these cases must stay
        // in step when layouts are added.
        case  LAYOUT_ITEMTYPECOMBINATION: {
          if ("layout/item_type_combination_0".equals(tag)) {
            return new ItemTypeCombinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type_combination is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPEFUNCTION: {
          if ("layout/item_type_function_0".equals(tag)) {
            return new ItemTypeFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPESINGLE: {
          if ("layout/item_type_single_0".equals(tag)) {
            return new ItemTypeSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type_single is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRANKHEAD: {
          if ("layout/view_rank_head_0".equals(tag)) {
            return new ViewRankHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rank_head is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every listed id
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Views with several roots are never bound here, whatever the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_nx2_hot_0" gives R.layout.item_nx2_hot, while a tag that is not listed
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 6 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new empty list on each call, so this mapper adds no dependency mappers.
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Holder classes are initialised on first use, so each table is filled when its lookup method
   * first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Uses the same ids as the BR class, and the two must stay in step.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "novel");
      sKeys.put(3, "resource");
      sKeys.put(4, "title");
      sKeys.put(5, "view");
      sKeys.put(6, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag string to R.layout id for the same 17 layouts, the reverse of the tag check in
     * getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key is exactly the tag that getDataBinder accepts for that layout.
      sKeys.put("layout/activity_rank_0", com.app.bimo.module_shop.R.layout.activity_rank);
      sKeys.put("layout/fragment_rank_list_0", com.app.bimo.module_shop.R.layout.fragment_rank_list);
      sKeys.put("layout/fragment_recommend_0", com.app.bimo.module_shop.R.layout.fragment_recommend);
      sKeys.put("layout/fragment_shop_0", com.app.bimo.module_shop.R.layout.fragment_shop);
      sKeys.put("layout/item_book_list_0", com.app.bimo.module_shop.R.layout.item_book_list);
      sKeys.put("layout/item_nx1_0", com.app.bimo.module_shop.R.layout.item_nx1);
      sKeys.put("layout/item_nx2_0", com.app.bimo.module_shop.R.layout.item_nx2);
      sKeys.put("layout/item_nx2_classify_0", com.app.bimo.module_shop.R.layout.item_nx2_classify);
      sKeys.put("layout/item_nx2_hot_0", com.app.bimo.module_shop.R.layout.item_nx2_hot);
      sKeys.put("layout/item_nx3_0", com.app.bimo.module_shop.R.layout.item_nx3);
      sKeys.put("layout/item_nx4_0", com.app.bimo.module_shop.R.layout.item_nx4);
      sKeys.put("layout/item_nx4_score_0", com.app.bimo.module_shop.R.layout.item_nx4_score);
      sKeys.put("layout/item_type_banner_0", com.app.bimo.module_shop.R.layout.item_type_banner);
      sKeys.put("layout/item_type_combination_0", com.app.bimo.module_shop.R.layout.item_type_combination);
      sKeys.put("layout/item_type_function_0", com.app.bimo.module_shop.R.layout.item_type_function);
      sKeys.put("layout/item_type_single_0", com.app.bimo.module_shop.R.layout.item_type_single);
      sKeys.put("layout/view_rank_head_0", com.app.bimo.module_shop.R.layout.view_rank_head);
    }
  }
}
