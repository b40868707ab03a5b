/*
 * Registers three PROVIDER routes of the "device" group in the caller's atlas, each binding an
 * "/device/.../api" path to a service class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.module.device.DeviceOtaServiceImpl;
import lenovo.sport.module.device.DeviceServiceImpl;
import lenovo.sport.module.device.DeviceTransServiceImpl;

public class ARouter$$Group$$device implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The "manager" segment of the key resolves to DeviceServiceImpl; the key is what callers use,
    // not the class name.
    atlas.put("/device/manager/api", RouteMeta.build(RouteType.PROVIDER, DeviceServiceImpl.class, "/device/manager/api", "device", null, -1, -2147483648));
    atlas.put("/device/ota/api", RouteMeta.build(RouteType.PROVIDER, DeviceOtaServiceImpl.class, "/device/ota/api", "device", null, -1, -2147483648));
    atlas.put("/device/transfer/api", RouteMeta.build(RouteType.PROVIDER, DeviceTransServiceImpl.class, "/device/transfer/api", "device", null, -1, -2147483648));
  }
}
