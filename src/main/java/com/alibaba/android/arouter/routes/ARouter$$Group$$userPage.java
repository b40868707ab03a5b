/*
 * Registers three activity routes of the "userPage" group, keyed by paths under "/userPage/",
 * pointing at DialExchangeActivity, MedalShareActivity and MyOrderActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.feature.user.exchangeCode.DialExchangeActivity;
import lenovo.sport.feature.user.medal.MedalShareActivity;
import lenovo.sport.feature.user.order.MyOrderActivity;

/** Route group "userPage": the user pages that the code opens by these paths. */
public class ARouter$$Group$$userPage implements IRouteGroup {
  /**
   * Each put overwrites any entry already stored under the same key, so a path repeated in another
   * table is replaced by whichever loads last.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/userPage/dialExchange", RouteMeta.build(RouteType.ACTIVITY, DialExchangeActivity.class, "/userpage/dialexchange", "userpage", null, -1, -2147483648));
    atlas.put("/userPage/medalShare", RouteMeta.build(RouteType.ACTIVITY, MedalShareActivity.class, "/userpage/medalshare", "userpage", null, -1, -2147483648));
    atlas.put("/userPage/order", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/userpage/order", "userpage", null, -1, -2147483648));
  }
}
