/*
 * Links the module_bookstore group name to its four-route table. The key is the first segment of
 * those paths, which differs from the module_shop in this class's name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/** module_shop's route table, written in arouter-compiler's form. */
public class ARouter$$Root$$module_shop implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_bookstore", ARouter$$Group$$module_bookstore.class);
  }
}
