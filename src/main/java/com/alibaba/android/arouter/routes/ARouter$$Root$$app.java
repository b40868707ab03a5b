/*
 * Maps each route group name to the class whose loadInto fills that group's table. The values are
 * classes, not instances, so a group's routes are only put into a map once a group object is
 * created and loadInto is called on it. Each key must equal the first segment of the paths in that
 * group, as "user" does for "/user/medal".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the app's route groups, in the form arouter-compiler gives it: each key is the
 * group as written in the paths (the first segment), which is what ARouter looks up. It names the
 * group tables that are in the build; the others join it as their screens and services compile.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  /**
   * Keys are compared as exact strings, case included, so "userPage" and "userpage" are different
   * groups here.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("ap", ARouter$$Group$$ap.class);
    routes.put("appPage", ARouter$$Group$$appPage.class);
    routes.put("ble", ARouter$$Group$$ble.class);
    routes.put("chatGpt", ARouter$$Group$$chatGpt.class);
    routes.put("course", ARouter$$Group$$course.class);
    routes.put("aliiot", ARouter$$Group$$aliiot.class);
    routes.put("data", ARouter$$Group$$data.class);
    routes.put("device", ARouter$$Group$$device.class);
    routes.put("gpt", ARouter$$Group$$gpt.class);
    routes.put("devicePage", ARouter$$Group$$devicePage.class);
    routes.put("h5", ARouter$$Group$$h5.class);
    routes.put("health", ARouter$$Group$$health.class);
    routes.put("music", ARouter$$Group$$music.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("sportPage", ARouter$$Group$$sportPage.class);
    routes.put("translate", ARouter$$Group$$translate.class);
    routes.put("tts", ARouter$$Group$$tts.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("userPage", ARouter$$Group$$userPage.class);
    routes.put("weilife", ARouter$$Group$$weilife.class);
  }
}
