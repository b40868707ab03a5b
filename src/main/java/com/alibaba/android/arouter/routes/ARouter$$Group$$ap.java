/*
 * Registers the "/ap/api" path in the "ap" group as a provider route to ApServiceImpl, filling the
 * map the router passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.commponent.module.ap.ApServiceImpl;

public class ARouter$$Group$$ap implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ap/api", RouteMeta.build(RouteType.PROVIDER, ApServiceImpl.class, "/ap/api", "ap", null, -1, -2147483648));
  }
}
