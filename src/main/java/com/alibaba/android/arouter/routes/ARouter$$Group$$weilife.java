/*
 * Registers "/weilife/myintegral" in the "weilife" group as an activity route to
 * IntegrationActivity; the group matches the path's first segment and the root index's "weilife"
 * key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.watch.android.view.user.IntegrationActivity;

/** Route group "weilife": the points page ("my integral"). */
public class ARouter$$Group$$weilife implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/weilife/myintegral", RouteMeta.build(RouteType.ACTIVITY, IntegrationActivity.class, "/weilife/myintegral", "weilife", null, -1, -2147483648));
  }
}
