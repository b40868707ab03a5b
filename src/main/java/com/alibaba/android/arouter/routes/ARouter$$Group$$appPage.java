/*
 * Fills the caller's route table with eighteen ACTIVITY routes of the "appPage" group, each
 * mapping a path key to the screen class that path opens. loadInto only adds entries to the map it
 * is handed and never reads or clears it, so the caller owns the map and decides when this group
 * gets loaded. Every entry follows one pattern: key, RouteType, target class, stored path, group,
 * then the same three trailing arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.watch.android.login.LoginActivity;
import lenovo.sport.watch.android.login.OneKeyLoginActivity;
import lenovo.sport.watch.android.view.DevLogReceiveActivity;
import lenovo.sport.watch.android.view.LenovoAuthLinkActivity;
import lenovo.sport.watch.android.view.MainActivity;
import lenovo.sport.watch.android.view.MyCaptureActivity;
import lenovo.sport.watch.android.view.TransferPageActivity;
import lenovo.sport.watch.android.view.app.help.EditHelpActivity;
import lenovo.sport.watch.android.view.app.setting.AboutActivity;
import lenovo.sport.watch.android.view.app.setting.PrivacyActivity;
import lenovo.sport.watch.android.view.app.setting.ProtocolActivity;
import lenovo.sport.watch.android.view.app.setting.TemperatureUnitActivity;
import lenovo.sport.watch.android.view.app.setting.UnitActivity;
import lenovo.sport.watch.android.view.healthmgr.HealthMgrSysActivity;
import lenovo.sport.watch.android.view.user.login.ui.ScanQrLoginActivity;
import lenovo.sport.watch.android.view.user.login.uverify.QQLoginActivity;
import lenovo.sport.watch.android.view.user.user.BecomeVIPActivity;
import lenovo.sport.watch.android.view.user.user.SafeActivity;

/**
 * Holds no state, so every call writes the same eighteen entries; calling loadInto twice on one
 * map just replaces each value under its existing key, per Map.put.
 */
public class ARouter$$Group$$appPage implements IRouteGroup {
  /**
   * Keys are inserted in ascending string order, but lookup by key does not depend on that order.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its camel case while the path and group stored in RouteMeta are lower
    // case: "/appPage/about" becomes path "/apppage/about" in group "apppage". The trailing null,
    // -1 and -2147483648 (Integer.MIN_VALUE) fill the parameter-type map, priority and extra
    // arguments and are the same for every entry here.
    atlas.put("/appPage/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/apppage/about", "apppage", null, -1, -2147483648));
    atlas.put("/appPage/help", RouteMeta.build(RouteType.ACTIVITY, EditHelpActivity.class, "/apppage/help", "apppage", null, -1, -2147483648));
    atlas.put("/appPage/lenovoAuth", RouteMeta.build(RouteType.ACTIVITY, LenovoAuthLinkActivity.class, "/apppage/lenovoauth", "apppage", null, -1, -2147483648));
    atlas.put("/appPage/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/apppage/login", "apppage", null, -1, -2147483648));
    atlas.put("/appPage/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/apppage/main", "apppage", null, -1, -2147483648));
    // The case split shows up mid-word too: key "/appPage/oneKeyLogin" carries stored path
    // "/apppage/onekeylogin", so code that compares against RouteMeta's path must use the
    // lower-case form.
    atlas.put("/appPage/oneKeyLogin", RouteMeta.build(RouteType.ACTIVITY, OneKeyLoginActivity.class, "/apppage/onekeylogin", "apppage", null, -1, -2147483648));
    atlas.put("/appPage/privacy", RouteMeta.build(RouteType.ACTIVITY, PrivacyActivity.class, "/apppage/privacy", "apppage", null, -1, -2147483648));
    atlas.put("/appPage/protocol", RouteMeta.build(RouteType.ACTIVITY, ProtocolActivity.class, "/apppage/protocol", "apppage", null, -1, -2147483648));
    // The keys "/appPage/qqLogin" and "/appPage/qrLogin" differ by one character and open
    // different classes, so a mistyped key would target the other screen.
    atlas.put("/appPage/qqLogin", RouteMeta.build(RouteType.ACTIVITY, QQLoginActivity.class, "/apppage/qqlogin", "apppage", null, -1, -2147483648));
    atlas.put("/appPage/qrLogin", RouteMeta.build(RouteType.ACTIVITY, ScanQrLoginActivity.class, "/apppage/qrlogin", "apppage", null, -1, -2147483648));
    atlas.put("/appPage/receiveDevLog", RouteMeta.build(RouteType.ACTIVITY, DevLogReceiveActivity.class, "/apppage/receivedevlog", "apppage", null, -1, -2147483648));
    atlas.put("/appPage/safe", RouteMeta.build(RouteType.ACTIVITY, SafeActivity.class, "/apppage/safe", "apppage", null, -1, -2147483648));
    atlas.put("/appPage/scan", RouteMeta.build(RouteType.ACTIVITY, MyCaptureActivity.class, "/apppage/scan", "apppage", null, -1, -2147483648));
    atlas.put("/appPage/temperatureUnit", RouteMeta.build(RouteType.ACTIVITY, TemperatureUnitActivity.class, "/apppage/temperatureunit", "apppage", null, -1, -2147483648));
    atlas.put("/appPage/transfer", RouteMeta.build(RouteType.ACTIVITY, TransferPageActivity.class, "/apppage/transfer", "apppage", null, -1, -2147483648));
    // "/appPage/transfer" being a prefix of this key does not matter, because a map lookup matches
    // whole keys only.
    atlas.put("/appPage/transferHealthManagerSys", RouteMeta.build(RouteType.ACTIVITY, HealthMgrSysActivity.class, "/apppage/transferhealthmanagersys", "apppage", null, -1, -2147483648));
    atlas.put("/appPage/unit", RouteMeta.build(RouteType.ACTIVITY, UnitActivity.class, "/apppage/unit", "apppage", null, -1, -2147483648));
    atlas.put("/appPage/vip", RouteMeta.build(RouteType.ACTIVITY, BecomeVIPActivity.class, "/apppage/vip", "apppage", null, -1, -2147483648));
  }
}
