/*
 * Registers one route, "/aliiot/api", into the caller's atlas map, binding that path to
 * AliIotServiceImpl as a PROVIDER entry in the "aliiot" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.aliiot.AliIotServiceImpl;

public class ARouter$$Group$$aliiot implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/aliiot/api", RouteMeta.build(RouteType.PROVIDER, AliIotServiceImpl.class, "/aliiot/api", "aliiot", null, -1, -2147483648));
  }
}
