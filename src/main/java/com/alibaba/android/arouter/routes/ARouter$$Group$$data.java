/*
 * Registers four PROVIDER routes of the "data" group, each binding an "/data/.../api" path to a
 * service implementation class. These keys are already all lower case, so each key matches its
 * stored path character for character, unlike the camel-case groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.module.data.EventDataServiceImpl;
import lenovo.sport.module.data.HealthDataServiceImpl;
import lenovo.sport.module.data.SportDataServiceImpl;
import lenovo.sport.module.data.UserDataServiceImpl;

public class ARouter$$Group$$data implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/data/event/api", RouteMeta.build(RouteType.PROVIDER, EventDataServiceImpl.class, "/data/event/api", "data", null, -1, -2147483648));
    atlas.put("/data/health/api", RouteMeta.build(RouteType.PROVIDER, HealthDataServiceImpl.class, "/data/health/api", "data", null, -1, -2147483648));
    atlas.put("/data/sport/api", RouteMeta.build(RouteType.PROVIDER, SportDataServiceImpl.class, "/data/sport/api", "data", null, -1, -2147483648));
    // The key uses "users" in the plural; callers must match that spelling exactly to reach
    // UserDataServiceImpl.
    atlas.put("/data/users/api", RouteMeta.build(RouteType.PROVIDER, UserDataServiceImpl.class, "/data/users/api", "data", null, -1, -2147483648));
  }
}
