/*
 * Registers the bimo group's single route. It maps the /bimo/MainActivity path to MainActivity as
 * an activity route, so ARouter can find the route once this group is loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.app.bimo.ui.MainActivity;
import java.util.Map;

public class ARouter$$Group$$bimo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map gives ARouter a type code for each injectable extra: ChapterId, NovelId and tabIndex
    // share one code, and read_from has another.
    atlas.put("/bimo/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/bimo/MainActivity", "bimo", new java.util.HashMap<String, Integer>(){{put("ChapterId", 8); put("NovelId", 8); put("read_from", 3); put("tabIndex", 8); }}, -1, -2147483648));
  }
}
