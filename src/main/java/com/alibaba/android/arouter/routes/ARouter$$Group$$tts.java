/*
 * Registers "/tts/api" in the "tts" group as a provider route to TtsServiceImpl; the TtsService
 * entry of the provider index matches it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.module.tts.TtsServiceImpl;

public class ARouter$$Group$$tts implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tts/api", RouteMeta.build(RouteType.PROVIDER, TtsServiceImpl.class, "/tts/api", "tts", null, -1, -2147483648));
  }
}
