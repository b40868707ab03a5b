package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.module.gpt.activity.CollectActivity;
import lenovo.sport.module.gpt.activity.SingGptActivity;

public class ARouter$$Group$$chatGpt implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The keys use "chatGpt", while the stored path and group are the lower-cased "chatgpt".
    atlas.put("/chatGpt/home", RouteMeta.build(RouteType.ACTIVITY, SingGptActivity.class, "/chatgpt/home", "chatgpt", null, -1, -2147483648));
    atlas.put("/chatGpt/todo", RouteMeta.build(RouteType.ACTIVITY, CollectActivity.class, "/chatgpt/todo", "chatgpt", null, -1, -2147483648));
  }
}
