/*
 * Registers the module_bookshelf group's one route, so BookShelfFragment can be obtained from
 * ARouter by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.app.bimo.bookshelf.ui.BookShelfFragment;
import java.util.Map;

public class ARouter$$Group$$module_bookshelf implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As a fragment route, navigation returns a new fragment instance instead of starting an
    // activity; no extras are declared.
    atlas.put("/module_bookshelf/BookShelfFragment", RouteMeta.build(RouteType.FRAGMENT, BookShelfFragment.class, "/module_bookshelf/BookShelfFragment", "module_bookshelf", null, -1, -2147483648));
  }
}
