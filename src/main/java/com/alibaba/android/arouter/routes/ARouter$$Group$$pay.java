/*
 * Registers "/pay/api" in the "pay" group as a provider route to PayServiceImpl; the provider
 * index lists the same class, path and group under PayService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.commponent.module.pay.PayServiceImpl;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/api", RouteMeta.build(RouteType.PROVIDER, PayServiceImpl.class, "/pay/api", "pay", null, -1, -2147483648));
  }
}
