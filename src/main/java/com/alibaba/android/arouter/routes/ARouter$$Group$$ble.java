package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.module.ble.BleWatchServiceImpl;

public class ARouter$$Group$$ble implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Registers "/ble/watch/api" as a PROVIDER route in the "ble" group, bound to
    // BleWatchServiceImpl, so the path yields a service object rather than a screen.
    atlas.put("/ble/watch/api", RouteMeta.build(RouteType.PROVIDER, BleWatchServiceImpl.class, "/ble/watch/api", "ble", null, -1, -2147483648));
  }
}
