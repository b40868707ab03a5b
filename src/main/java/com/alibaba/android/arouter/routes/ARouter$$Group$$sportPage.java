/*
 * Registers three ACTIVITY routes of the "sportPage" group into the caller's atlas, lowering each
 * stored path and the group name, e.g. key "/sportPage/sportGo" is stored as "/sportpage/sportgo".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.feature.sport.activity.SportActivity;
import lenovo.sport.feature.sport.activity.SportGoActivity;
import lenovo.sport.feature.sport.activity.SportListActivity;

public class ARouter$$Group$$sportPage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sportPage/list", RouteMeta.build(RouteType.ACTIVITY, SportListActivity.class, "/sportpage/list", "sportpage", null, -1, -2147483648));
    // "/sportPage/sport" and "/sportPage/sportGo" are distinct whole keys opening SportActivity
    // and SportGoActivity.
    atlas.put("/sportPage/sport", RouteMeta.build(RouteType.ACTIVITY, SportActivity.class, "/sportpage/sport", "sportpage", null, -1, -2147483648));
    atlas.put("/sportPage/sportGo", RouteMeta.build(RouteType.ACTIVITY, SportGoActivity.class, "/sportpage/sportgo", "sportpage", null, -1, -2147483648));
  }
}
