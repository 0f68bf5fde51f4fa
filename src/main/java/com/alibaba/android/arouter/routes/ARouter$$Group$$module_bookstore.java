/*
 * Fills the module_bookstore group with four routes: one activity and three fragments, all classes
 * from module_shop. The group name is the first segment of every path here, not the module's name.
 * ARouter calls loadInto when a path in this group is first needed, and from then on it looks
 * paths up in the filled map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.app.bimo.module_shop.activity.RankActivity;
import com.app.bimo.module_shop.fragment.RankListFragment;
import com.app.bimo.module_shop.fragment.RecommendFragment;
import com.app.bimo.module_shop.fragment.ShopFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/** module_shop's route table, written in arouter-compiler's form. */
public class ARouter$$Group$$module_bookstore implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RankActivity declares one extra, BundleRankChildTab, with its type code.
    atlas.put("/module_bookstore/RankActivity", RouteMeta.build(RouteType.ACTIVITY, RankActivity.class, "/module_bookstore/RankActivity", "module_bookstore", new java.util.HashMap<String, Integer>(){{put("BundleRankChildTab", 3); }}, -1, -2147483648));
    // RankListFragment takes two extras whose type codes differ.
    atlas.put("/module_bookstore/RankListFragment", RouteMeta.build(RouteType.FRAGMENT, RankListFragment.class, "/module_bookstore/RankListFragment", "module_bookstore", new java.util.HashMap<String, Integer>(){{put("BundleRankTab", 3); put("BundleRankType", 8); }}, -1, -2147483648));
    atlas.put("/module_bookstore/RecommendFragment", RouteMeta.build(RouteType.FRAGMENT, RecommendFragment.class, "/module_bookstore/RecommendFragment", "module_bookstore", new java.util.HashMap<String, Integer>(){{put("BundleShopTabType", 3); }}, -1, -2147483648));
    // The path says StoreFragment, but the class built is ShopFragment. Callers must use this
    // path, because lookup goes by path and not by class name.
    atlas.put("/module_bookstore/StoreFragment", RouteMeta.build(RouteType.FRAGMENT, ShopFragment.class, "/module_bookstore/StoreFragment", "module_bookstore", null, -1, -2147483648));
  }
}
