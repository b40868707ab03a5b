/*
 * Fills the router's provider table, which maps the fully qualified name of each service interface
 * to a provider route: the implementing class, its path and its group. Lookup by interface and
 * lookup by path reach the same class, since each entry's path and group are the ones its group
 * table uses, as the pay, ap, course and tts tables in this package show. Several interfaces share
 * a group: four sit under "data" and three under "device", told apart by their paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import lenovo.sport.commponent.module.ap.ApServiceImpl;
import lenovo.sport.commponent.module.course.CourseServiceImpl;
import lenovo.sport.commponent.module.pay.PayServiceImpl;
import lenovo.sport.aliiot.AliIotServiceImpl;
import lenovo.sport.feature.device.DevicePageServiceImpl;
import lenovo.sport.feature.device.music.MusicLibraryModuleServiceImpl;
import lenovo.sport.feature.translate.TranslateModuleServiceImpl;
import lenovo.sport.module.ble.BleWatchServiceImpl;
import lenovo.sport.module.data.EventDataServiceImpl;
import lenovo.sport.module.data.HealthDataServiceImpl;
import lenovo.sport.module.data.SportDataServiceImpl;
import lenovo.sport.module.data.UserDataServiceImpl;
import lenovo.sport.module.device.DeviceOtaServiceImpl;
import lenovo.sport.module.device.DeviceServiceImpl;
import lenovo.sport.module.device.DeviceTransServiceImpl;
import lenovo.sport.module.gpt.GptServiceImpl;
import lenovo.sport.module.h5.H5ServiceImpl;
import lenovo.sport.module.tts.TtsServiceImpl;

/**
 * Provider index of the app, in the form arouter-compiler gives it: the provider interface's name
 * to the route of its implementation, for navigation(Class). It names the providers that are in
 * the build; the others join it as they compile.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  /**
   * Keys are plain strings, so a renamed or moved interface no longer matches its entry; a
   * repeated key keeps only the last put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("lenovo.sport.commponent.api.AliIotService", RouteMeta.build(RouteType.PROVIDER, AliIotServiceImpl.class, "/aliiot/api", "aliiot", null, -1, -2147483648));
    providers.put("lenovo.sport.commponent.api.DevicePageService", RouteMeta.build(RouteType.PROVIDER, DevicePageServiceImpl.class, "/devicePage/api", "devicePage", null, -1, -2147483648));
    providers.put("lenovo.sport.commponent.module.ble.BleWatchService", RouteMeta.build(RouteType.PROVIDER, BleWatchServiceImpl.class, "/ble/watch/api", "ble", null, -1, -2147483648));
    // The four data services share the "data" group; their paths differ in the second segment
    // (event, health, sport, users).
    providers.put("lenovo.sport.commponent.module.data.service.EventDataService", RouteMeta.build(RouteType.PROVIDER, EventDataServiceImpl.class, "/data/event/api", "data", null, -1, -2147483648));
    providers.put("lenovo.sport.commponent.module.data.service.HealthDataService", RouteMeta.build(RouteType.PROVIDER, HealthDataServiceImpl.class, "/data/health/api", "data", null, -1, -2147483648));
    providers.put("lenovo.sport.commponent.module.data.service.SportDataService", RouteMeta.build(RouteType.PROVIDER, SportDataServiceImpl.class, "/data/sport/api", "data", null, -1, -2147483648));
    providers.put("lenovo.sport.commponent.module.data.service.UserDataService", RouteMeta.build(RouteType.PROVIDER, UserDataServiceImpl.class, "/data/users/api", "data", null, -1, -2147483648));
    // The three device services share the "device" group, split by manager, ota and transfer
    // paths.
    providers.put("lenovo.sport.commponent.module.device.DeviceManagerService", RouteMeta.build(RouteType.PROVIDER, DeviceServiceImpl.class, "/device/manager/api", "device", null, -1, -2147483648));
    providers.put("lenovo.sport.commponent.module.device.DeviceOtaService", RouteMeta.build(RouteType.PROVIDER, DeviceOtaServiceImpl.class, "/device/ota/api", "device", null, -1, -2147483648));
    providers.put("lenovo.sport.commponent.module.device.DeviceTransferService", RouteMeta.build(RouteType.PROVIDER, DeviceTransServiceImpl.class, "/device/transfer/api", "device", null, -1, -2147483648));
    providers.put("lenovo.sport.commponent.module.h5.H5Service", RouteMeta.build(RouteType.PROVIDER, H5ServiceImpl.class, "/h5/api", "h5", null, -1, -2147483648));
    // Group "music" comes from the path's first segment, not from the interface's package.
    providers.put("lenovo.sport.commponent.module.device.music.MusicLibraryModuleService", RouteMeta.build(RouteType.PROVIDER, MusicLibraryModuleServiceImpl.class, "/music/library/api", "music", null, -1, -2147483648));
    // Same class, path and group as the entry in ARouter$$Group$$pay, so path and interface
    // lookups end at one implementation.
    providers.put("lenovo.sport.commponent.api.PayService", RouteMeta.build(RouteType.PROVIDER, PayServiceImpl.class, "/pay/api", "pay", null, -1, -2147483648));
    providers.put("lenovo.sport.commponent.api.ApService", RouteMeta.build(RouteType.PROVIDER, ApServiceImpl.class, "/ap/api", "ap", null, -1, -2147483648));
    providers.put("lenovo.sport.commponent.api.CourseService", RouteMeta.build(RouteType.PROVIDER, CourseServiceImpl.class, "/course/api", "course", null, -1, -2147483648));
    providers.put("lenovo.sport.commponent.api.GptService", RouteMeta.build(RouteType.PROVIDER, GptServiceImpl.class, "/gpt/api", "gpt", null, -1, -2147483648));
    // Group "translate" follows the path, although the interface lives under the device package.
    providers.put("lenovo.sport.commponent.module.device.translate.TranslateModuleService", RouteMeta.build(RouteType.PROVIDER, TranslateModuleServiceImpl.class, "/translate/api", "translate", null, -1, -2147483648));
    providers.put("lenovo.sport.commponent.api.TtsService", RouteMeta.build(RouteType.PROVIDER, TtsServiceImpl.class, "/tts/api", "tts", null, -1, -2147483648));
  }
}
