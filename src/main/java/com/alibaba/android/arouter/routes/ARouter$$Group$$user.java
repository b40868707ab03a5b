/*
 * Registers the "/user/medal" path of the "user" group as an activity route to MedalActivity,
 * filling the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.feature.user.medal.MedalActivity;

/** Route group "user": the medal wall that the web page's bridge opens. */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, path and group all use "user", the key the root index maps to this class.
    atlas.put("/user/medal", RouteMeta.build(RouteType.ACTIVITY, MedalActivity.class, "/user/medal", "user", null, -1, -2147483648));
  }
}
