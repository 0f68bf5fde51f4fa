/*
 * Registers the reader group's single route, /reader/page, which opens ReadActivity.
 * BookShelfFragment navigates here with a NovelId extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.app.bimo.module_read.ui.activity.ReadActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

public class ARouter$$Group$$reader implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The three extras match those of /bimo/MainActivity in name and type code.
    atlas.put("/reader/page", RouteMeta.build(RouteType.ACTIVITY, ReadActivity.class, "/reader/page", "reader", new java.util.HashMap<String, Integer>(){{put("ChapterId", 8); put("NovelId", 8); put("read_from", 3); }}, -1, -2147483648));
  }
}
