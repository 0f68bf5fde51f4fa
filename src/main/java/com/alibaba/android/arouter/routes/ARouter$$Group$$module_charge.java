/*
 * Registers the module_charge group's two routes: an activity for charging and RechargeDialog,
 * which is registered as a fragment route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.app.bimo.module_charge.ui.activity.BookChargeActivity;
import com.app.bimo.module_charge.ui.dialog.RechargeDialog;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/** module_charge's route table, written in arouter-compiler's form. */
public class ARouter$$Group$$module_charge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The charge screen declares two injectable extras, report_referer and report_relation_id,
    // each with its own type code.
    atlas.put("/module_charge/book_charge", RouteMeta.build(RouteType.ACTIVITY, BookChargeActivity.class, "/module_charge/book_charge", "module_charge", new java.util.HashMap<String, Integer>(){{put("report_referer", 3); put("report_relation_id", 8); }}, -1, -2147483648));
    // Because RechargeDialog is registered as a fragment route, navigating to
    // /module_charge/recharge returns an instance and does not start a screen.
    atlas.put("/module_charge/recharge", RouteMeta.build(RouteType.FRAGMENT, RechargeDialog.class, "/module_charge/recharge", "module_charge", null, -1, -2147483648));
  }
}
