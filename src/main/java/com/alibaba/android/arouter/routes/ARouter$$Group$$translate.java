/*
 * Registers two routes of the "translate" group: "/translate/api" as a PROVIDER bound to
 * TranslateModuleServiceImpl, and "/translate/home" as an ACTIVITY opening TranslateHomeActivity.
 * Both keys are already lower case, so each matches its stored path exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.feature.translate.TranslateHomeActivity;
import lenovo.sport.feature.translate.TranslateModuleServiceImpl;

public class ARouter$$Group$$translate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/translate/api", RouteMeta.build(RouteType.PROVIDER, TranslateModuleServiceImpl.class, "/translate/api", "translate", null, -1, -2147483648));
    atlas.put("/translate/home", RouteMeta.build(RouteType.ACTIVITY, TranslateHomeActivity.class, "/translate/home", "translate", null, -1, -2147483648));
  }
}
