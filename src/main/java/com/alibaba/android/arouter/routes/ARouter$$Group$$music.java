/*
 * Registers "/music/library/api" as a PROVIDER route bound to MusicLibraryModuleServiceImpl; the
 * group "music" comes from the path, not from the class's package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.feature.device.music.MusicLibraryModuleServiceImpl;

public class ARouter$$Group$$music implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/music/library/api", RouteMeta.build(RouteType.PROVIDER, MusicLibraryModuleServiceImpl.class, "/music/library/api", "music", null, -1, -2147483648));
  }
}
