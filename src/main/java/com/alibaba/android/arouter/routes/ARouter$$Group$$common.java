/*
 * Registers the common group's only route, which is the ForegroundADActivity activity reached at
 * /common/ForegroundADActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.app.bimo.library_common.view.activity.ForegroundADActivity;
import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map declares no extras for injection into this activity.
    atlas.put("/common/ForegroundADActivity", RouteMeta.build(RouteType.ACTIVITY, ForegroundADActivity.class, "/common/ForegroundADActivity", "common", null, -1, -2147483648));
  }
}
