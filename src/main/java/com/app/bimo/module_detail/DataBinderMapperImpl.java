/*
 * Turns a view tagged with one of this module's layout names into the matching binding class, and
 * turns binding variable ids back into names. getDataBinder first resolves the tag through
 * getLayoutId and goes on only when that result equals the requested layout id; the switch then
 * picks the binding implementation by the same tag string. Both lookup tables are static and are
 * filled once, when their holder class is first used, so after that no mutable state is shared
 * between calls.
 */
package com.app.bimo.module_detail;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bimo.module_detail.databinding.*;

import java.util.HashMap;

/**
 * Creates module_detail's bindings: a layout id is accepted only when the view carries that
 * layout's root tag. Layouts of other modules return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    final Object tag = view.getTag();
    // An untagged view, a tag missing from the table (which resolves to 0), or a tag for another
    // layout all end here; for example, a view tagged "layout/item_comment_0" requested as
    // R.layout.item_detail_ad returns null.
    if (tag == null || getLayoutId(tag.toString()) != layoutId) {
      return null;
    }
    // The case labels are the same 15 keys as InnerLayoutIdLookup, so any tag that passed the
    // check above with a real layout id matches one case.
    switch (tag.toString()) {
      case "layout/activity_chapter_0": return new ActivityChapterBindingImpl(component, view);
      case "layout/activity_comment_0": return new ActivityCommentBindingImpl(component, view);
      case "layout/activity_detail_0": return new ActivityDetailBindingImpl(component, view);
      case "layout/dialog_recommend_ticket_0": return new DialogRecommendTicketBindingImpl(component, view);
      case "layout/item_comment_0": return new ItemCommentBindingImpl(component, view);
      case "layout/item_detail_ad_0": return new ItemDetailAdBindingImpl(component, view);
      case "layout/item_detail_more_comment_0": return new ItemDetailMoreCommentBindingImpl(component, view);
      case "layout/item_find_more_comment_0": return new ItemFindMoreCommentBindingImpl(component, view);
      case "layout/item_secondary_comment_0": return new ItemSecondaryCommentBindingImpl(component, view);
      case "layout/item_type_bottom_0": return new ItemTypeBottomBindingImpl(component, view);
      case "layout/item_type_detail_0": return new ItemTypeDetailBindingImpl(component, view);
      case "layout/item_type_detail_comment_0": return new ItemTypeDetailCommentBindingImpl(component, view);
      case "layout/item_type_other_novel_0": return new ItemTypeOtherNovelBindingImpl(component, view);
      case "layout/item_type_recommend_0": return new ItemTypeRecommendBindingImpl(component, view);
      case "layout/item_write_book_0": return new ItemWriteBookBindingImpl(component, view);
    }
    // Also reached when the caller passes layout id 0 with an unknown tag: getLayoutId returns 0
    // for that tag, so the check above lets it through and no case matches.
    return null;
  }

  /**
   * Every array of root views yields null here, whatever the layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or a tag absent from the table gives 0, which never equals a real R.layout id
    // because Android resource ids are non-zero.
    Integer tmpVal = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 10, since SparseArray.get gives null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Index-to-name table read by convertBrIdToString; it holds the same eleven pairs as BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "UserHelper");
      sKeys.put(2, "avatar");
      sKeys.put(3, "callback");
      sKeys.put(4, "comment");
      sKeys.put(5, "isVote");
      sKeys.put(6, "novel");
      sKeys.put(7, "resource");
      sKeys.put(8, "ticket");
      sKeys.put(9, "view");
      sKeys.put(10, "vm");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId and, through it, by the check in getDataBinder; each
   * key carries the "_0" suffix that the switch also uses.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_chapter_0", R.layout.activity_chapter);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
      sKeys.put("layout/dialog_recommend_ticket_0", R.layout.dialog_recommend_ticket);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_detail_ad_0", R.layout.item_detail_ad);
      sKeys.put("layout/item_detail_more_comment_0", R.layout.item_detail_more_comment);
      sKeys.put("layout/item_find_more_comment_0", R.layout.item_find_more_comment);
      sKeys.put("layout/item_secondary_comment_0", R.layout.item_secondary_comment);
      sKeys.put("layout/item_type_bottom_0", R.layout.item_type_bottom);
      sKeys.put("layout/item_type_detail_0", R.layout.item_type_detail);
      sKeys.put("layout/item_type_detail_comment_0", R.layout.item_type_detail_comment);
      sKeys.put("layout/item_type_other_novel_0", R.layout.item_type_other_novel);
      sKeys.put("layout/item_type_recommend_0", R.layout.item_type_recommend);
      sKeys.put("layout/item_write_book_0", R.layout.item_write_book);
    }
  }
}
