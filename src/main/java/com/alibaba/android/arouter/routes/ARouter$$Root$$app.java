/*
 * Maps three group names to their route-table classes. ARouter can then load a group's routes
 * lazily, when a path in that group is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/** The app module's route groups (generated style). */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("bimo", ARouter$$Group$$bimo.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("module_bookshelf", ARouter$$Group$$module_bookshelf.class);
  }
}
