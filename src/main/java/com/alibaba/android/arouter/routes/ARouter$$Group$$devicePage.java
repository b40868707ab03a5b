/*
 * Registers the "devicePage" group's routes in the caller's atlas: one PROVIDER entry for a
 * service class and thirteen ACTIVITY entries for screens. Because they share one group, loading
 * this group makes the service and the screens available together. As in the other camel-case
 * groups, keys keep their casing while the stored path and group are lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lenovo.sport.feature.device.DevicePageServiceImpl;
import lenovo.sport.feature.device.appmarket.activity.AppMarketActivity;
import lenovo.sport.feature.device.appmarket.activity.AppMarketInfoActivity;
import lenovo.sport.feature.device.book.EBookListActivity;
import lenovo.sport.feature.device.book.LocalEBookActivity;
import lenovo.sport.feature.device.connect.DeviceConnectActivity;
import lenovo.sport.feature.device.dial.DialMarketActivity;
import lenovo.sport.feature.device.memorandum.MemorandumTransActivity;
import lenovo.sport.feature.device.music.LocalMusicActivity;
import lenovo.sport.feature.device.music.library.MusicLibraryActivity;
import lenovo.sport.feature.device.navi.BMapNavigationActivity;
import lenovo.sport.feature.device.setting.ContactActivity;
import lenovo.sport.feature.device.setting.QrListActivity;
import lenovo.sport.feature.device.update.DeviceUpdateActivity;

/**
 * Holds no state; each loadInto call writes the same fourteen entries and, by Map.put, replaces
 * any value already stored under the same key.
 */
public class ARouter$$Group$$devicePage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The only PROVIDER entry here: "/devicePage/api" resolves to DevicePageServiceImpl, so under
    // ARouter it yields a service object instead of launching a screen; changing the RouteType
    // changes how the route is handled, not just a label.
    atlas.put("/devicePage/api", RouteMeta.build(RouteType.PROVIDER, DevicePageServiceImpl.class, "/devicepage/api", "devicepage", null, -1, -2147483648));
    // "/devicePage/appMarket" and "/devicePage/appMarketInfo" are separate whole keys opening
    // different classes; one being a prefix of the other has no effect on lookup.
    atlas.put("/devicePage/appMarket", RouteMeta.build(RouteType.ACTIVITY, AppMarketActivity.class, "/devicepage/appmarket", "devicepage", null, -1, -2147483648));
    atlas.put("/devicePage/appMarketInfo", RouteMeta.build(RouteType.ACTIVITY, AppMarketInfoActivity.class, "/devicepage/appmarketinfo", "devicepage", null, -1, -2147483648));
    atlas.put("/devicePage/connect", RouteMeta.build(RouteType.ACTIVITY, DeviceConnectActivity.class, "/devicepage/connect", "devicepage", null, -1, -2147483648));
    atlas.put("/devicePage/contact", RouteMeta.build(RouteType.ACTIVITY, ContactActivity.class, "/devicepage/contact", "devicepage", null, -1, -2147483648));
    atlas.put("/devicePage/dialMarket", RouteMeta.build(RouteType.ACTIVITY, DialMarketActivity.class, "/devicepage/dialmarket", "devicepage", null, -1, -2147483648));
    atlas.put("/devicePage/eBook", RouteMeta.build(RouteType.ACTIVITY, EBookListActivity.class, "/devicepage/ebook", "devicepage", null, -1, -2147483648));
    // Key "/devicePage/localEBook" is stored as path "/devicepage/localebook", so only the key
    // keeps the capital letters.
    atlas.put("/devicePage/localEBook", RouteMeta.build(RouteType.ACTIVITY, LocalEBookActivity.class, "/devicepage/localebook", "devicepage", null, -1, -2147483648));
    atlas.put("/devicePage/localMusic", RouteMeta.build(RouteType.ACTIVITY, LocalMusicActivity.class, "/devicepage/localmusic", "devicepage", null, -1, -2147483648));
    atlas.put("/devicePage/musicLibrary", RouteMeta.build(RouteType.ACTIVITY, MusicLibraryActivity.class, "/devicepage/musiclibrary", "devicepage", null, -1, -2147483648));
    // The only key here with three segments; the group is still "devicepage", and the stored path
    // is lowered whole to "/devicepage/navi/home".
    atlas.put("/devicePage/navi/home", RouteMeta.build(RouteType.ACTIVITY, BMapNavigationActivity.class, "/devicepage/navi/home", "devicepage", null, -1, -2147483648));
    atlas.put("/devicePage/qrList", RouteMeta.build(RouteType.ACTIVITY, QrListActivity.class, "/devicepage/qrlist", "devicepage", null, -1, -2147483648));
    atlas.put("/devicePage/receiveMemorandum", RouteMeta.build(RouteType.ACTIVITY, MemorandumTransActivity.class, "/devicepage/receivememorandum", "devicepage", null, -1, -2147483648));
    atlas.put("/devicePage/update", RouteMeta.build(RouteType.ACTIVITY, DeviceUpdateActivity.class, "/devicepage/update", "devicepage", null, -1, -2147483648));
  }
}
