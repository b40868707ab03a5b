/*
 * Replaces the two ARouter services that the device code looks up with dynamic proxies that record
 * calls instead of talking to a watch. It does this by writing straight into ARouter's static
 * Warehouse tables through reflection. A test calls install before the code under test looks the
 * services up, and calls uninstall afterwards. Orders built through the watch proxy land in BUILT
 * and, once handed to the device proxy's sendData, in SENT; listeners registered with the device
 * proxy receive whatever emit delivers. The remaining helpers give Robolectric what the app's
 * start would otherwise set up: route groups, the download service's binder, and a main-looper
 * clock driven in steps.
 */
package lenovo.sport.feature.device;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lenovo.sport.commponent.module.ble.BleOrderModel;
import lenovo.sport.commponent.module.ble.BleWatchService;
import lenovo.sport.commponent.module.device.DeviceManagerService;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;

/**
 * Test stand-in for the connected watch until the protocol's own stand-in is in the build: the
 * watch order builder (/ble/watch/api) answers each order with a model named after the order and
 * its arguments, and the device service (/device/manager/api) keeps every model handed to sendData
 * every registered listener and every added analyzer, connected to MAC.
 */
public final class WatchRecorder {

    /**
     * Returned by both the current-device and the connecting-device calls, and used by tests as
     * the watch's address.
     */
    public static final String MAC = "AA:BB:CC:DD:EE:FF";
    /**
     * Filled only by the device proxy's sendData and emptied by install; being static, it is
     * shared by every test in the same JVM.
     */
    public static final List<BleOrderModel> SENT = new ArrayList<>();
    /**
     * Listeners the app registered through the device proxy; emit walks over these.
     */
    public static final List<OnEventListener> LISTENERS = new ArrayList<>();
    /**
     * Whatever the app passed to addAnalyzer, kept untyped because the recorder never calls into
     * it.
     */
    public static final List<Object> ANALYZERS = new ArrayList<>();
    /** What the device service answers for the connected watch (none unless a test sets it). */
    public static lenovo.sport.commponent.module.device.BleDevice CONNECTED;
    /** The arguments of the last order built under each name (e.g. the weather bundle of "sendWeatherInfo"). */
    public static final Map<String, Object[]> BUILT = new java.util.concurrent.ConcurrentHashMap<>();
    /** Device-service calls by these names go on to the app's own service, which does them (e.g. "sendWeather"). */
    public static final java.util.Set<String> HANDED_ON = new java.util.HashSet<>();

    private WatchRecorder() {
    }

    /** Registers both services with ARouter (routes pointing at the given activity classes too). */
    @SuppressWarnings("unchecked")
    public static void install(Object... activityRoutes) throws Exception {
        // Clearing first drops routes left by an earlier test or by an application start, so the
        // tables hold only what this call adds.
        uninstall();
        SENT.clear();
        LISTENERS.clear();
        ANALYZERS.clear();
        BUILT.clear();
        // HANDED_ON is emptied here, so a test adds names after calling install. CONNECTED is not
        // reset, so a value one test sets stays until another test sets it.
        HANDED_ON.clear();
        // Marks both ARouter front classes as initialised without running their real init.
        setInit(true);
        Field routerLogger = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("logger");
        routerLogger.setAccessible(true);
        // The public logger is copied from _ARouter's, so ARouter code that logs through it has a
        // logger to call.
        ARouter.logger = (com.alibaba.android.arouter.facade.template.ILogger) routerLogger.get(null);
        // Providers found in the tables get the application as their context, as after ARouter.init.
        for (String name : new String[]{"com.alibaba.android.arouter.core.LogisticsCenter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            // Both classes keep their own static context, so each one is set.
            Field context = Class.forName(name).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        }
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        Field routesField = warehouse.getDeclaredField("routes");
        routesField.setAccessible(true);
        // These are the static maps ARouter itself reads, not copies, so entries put into them
        // take effect at once.
        Map<String, RouteMeta> routes = (Map<String, RouteMeta>) routesField.get(null);
        Field providersField = warehouse.getDeclaredField("providers");
        providersField.setAccessible(true);
        Map<Class, IProvider> providers = (Map<Class, IProvider>) providersField.get(null);

        // Every watch order call returns a model instead of bytes, so sent orders can be checked
        // by name and arguments.
        Object watch = Proxy.newProxyInstance(WatchRecorder.class.getClassLoader(),
                new Class[]{BleWatchService.class}, (proxy, method, args) -> {
                    // Object's own methods run on the WatchRecorder class object, so the proxy
                    // hashes, compares and prints as that class does.
                    if (method.getDeclaringClass() == Object.class) return method.invoke(WatchRecorder.class, args);
                    if (method.getReturnType() == void.class) return null;
                    // ConcurrentHashMap accepts no null values, which is why a call without
                    // arguments stores an empty array. A later order of the same name replaces the
                    // earlier one.
                    BUILT.put(method.getName(), args == null ? new Object[0] : args);
                    // For example, sendDialReq(10, 0, 5, 1, 10) gives the type "sendDialReq[10, 0,
                    // 5, 1, 10]", and the same text as UTF-8 bytes.
                    BleOrderModel order = order(method.getName() + Arrays.toString(args == null ? new Object[0] : args));
                    // Calls that return arrays get a one-element array holding the same model.
                    if (method.getReturnType().isArray()) return new BleOrderModel[]{order};
                    return order;
                });
        Object device = Proxy.newProxyInstance(WatchRecorder.class.getClassLoader(),
                new Class[]{DeviceManagerService.class}, (proxy, method, args) -> {
                    // Each handed-on call runs on a new DeviceServiceImpl made for that call, so
                    // instance fields don't carry over from one handed-on call to the next.
                    if (HANDED_ON.contains(method.getName())) {
                        return method.invoke(new lenovo.sport.module.device.DeviceServiceImpl(), args);
                    }
                    switch (method.getName()) {
                        case "sendData":
                            // Single models and arrays of them are both recorded, in any argument
                            // position, in the order of the calls.
                            for (Object arg : args) {
                                if (arg instanceof BleOrderModel) SENT.add((BleOrderModel) arg);
                                if (arg instanceof BleOrderModel[]) SENT.addAll(Arrays.asList((BleOrderModel[]) arg));
                            }
                            return null;
                        case "registerListener":
                            LISTENERS.add((OnEventListener) args[0]);
                            return null;
                        case "addAnalyzer":
                            ANALYZERS.add(args[0]);
                            return null;
                        case "getConnectingMac":
                        case "getCurrentDeviceMac":
                            return MAC;
                        case "isConnected":
                            return true;
                        case "getConnectedDevice":
                            return CONNECTED;
                        // hashCode and equals reach the proxy under these names; answering by
                        // identity keeps the proxy usable as a map key.
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                    }
                    // Unlisted calls get false, 0 or 0L for primitive return types, because a null
                    // returned there would fail on unboxing; object types get null.
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == long.class) return 0L;
                    return null;
                });
        put(routes, providers, "/ble/watch/api", watch);
        put(routes, providers, "/device/manager/api", device);
        // The arguments come in pairs, a path and then an activity class; the i + 1 bound skips a
        // trailing path that has no class.
        for (int i = 0; i + 1 < activityRoutes.length; i += 2) {
            String path = (String) activityRoutes[i];
            // The group is the path's first segment: "/health/sleep" splits into "", "health" and
            // "sleep", giving "health". Priority -1 and Integer.MIN_VALUE are passed as they
            // stand.
            routes.put(path, RouteMeta.build(RouteType.ACTIVITY, (Class<?>) activityRoutes[i + 1], path,
                    path.split("/")[1], null, -1, Integer.MIN_VALUE));
        }
    }

    /** Answers path with the given provider as well (e.g. the app's own transfer service). */
    @SuppressWarnings("unchecked")
    public static void provide(String path, Object service) throws Exception {
        // Adds to the current tables without clearing them, so it belongs after install. The
        // service must implement IProvider, or the cast in put throws.
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        Field routes = warehouse.getDeclaredField("routes");
        Field providers = warehouse.getDeclaredField("providers");
        routes.setAccessible(true);
        providers.setAccessible(true);
        put((Map<String, RouteMeta>) routes.get(null), (Map<Class, IProvider>) providers.get(null), path, service);
    }

    /** Empties ARouter's tables again, so that a later application start registers its own routes. */
    public static void uninstall() throws Exception {
        // Calls Warehouse.clear reflectively and then lowers the init flags, the reverse of
        // install.
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        setInit(false);
    }

    /**
     * ARouter and _ARouter each keep a static hasInit flag, so both are set.
     */
    private static void setInit(boolean value) throws Exception {
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, value);
        }
    }

    private static void put(Map<String, RouteMeta> routes, Map<Class, IProvider> providers, String path, Object service) {
        // The route's destination is the service's runtime class; for a proxy this is its
        // generated class, and proxies of different interfaces get different ones. The providers
        // map is keyed by that same class, so ARouter finds the instance already made.
        routes.put(path, RouteMeta.build(RouteType.PROVIDER, service.getClass(), path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
        providers.put(service.getClass(), (IProvider) service);
    }

    private static BleOrderModel order(String call) {
        // The order's type and its bytes both carry the call text; true and 0 are passed as they
        // stand.
        return new BleOrderModel(call, call.getBytes(StandardCharsets.UTF_8), true, 0);
    }

    /** The orders the watch received, as "name[args]". */
    public static List<String> sentOrders() {
        // Follows the order of SENT, which is the order in which sendData received the models.
        List<String> names = new ArrayList<>();
        for (BleOrderModel model : SENT) names.add(model.getType());
        return names;
    }

    /** Delivers an event from the watch to every registered listener. */
    public static void emit(EventType type, int code, Object data) {
        // Iterates over a copy, so a listener that registers another one during onEvent doesn't
        // cause a ConcurrentModificationException.
        for (OnEventListener listener : new ArrayList<>(LISTENERS)) listener.onEvent(type, code, data);
    }

    /**
     * The device pages' routes, as the generated table names them (ARouter finds no tables to scan under Robolectric),
     * and ARouter's interceptor service, which ARouter.init would set; a route goes through it.
     */
    @SuppressWarnings("unchecked")
    public static void devicePageRoutes() throws Exception {
        // ARouter loads a route group on first use from groupsIndex. Registering the generated
        // devicePage class lets routes in the "devicePage" group resolve.
        java.lang.reflect.Field groups = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex");
        groups.setAccessible(true);
        ((java.util.Map<String, Class<?>>) groups.get(null)).put("devicePage", com.alibaba.android.arouter.routes.ARouter$$Group$$devicePage.class);
        java.lang.reflect.Field interceptors = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("interceptorService");
        interceptors.setAccessible(true);
        interceptors.set(null, new com.alibaba.android.arouter.core.InterceptorServiceImpl());
    }

    /** The next start of the watch-face library's transfer service (the download engine starts its own too). */
    public static android.content.Intent watchfaceServiceStarted() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Each getNextStartedService call removes the intent it returns, so services started
        // before the wanted one are used up. Null means no queued start matched.
        for (android.content.Intent next; (next = org.robolectric.Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            if (next.getComponent().getClassName().equals(com.lordanix.watchfacelibrary.LordanixWatchfaceService.class.getName())) return next;
        }
        return null;
    }

    /**
     * FileDownloader as MyApp's start sets it up; its download service (the manifest's separate-process one,
     * which the library binds when the first download starts), made by Robolectric, answers the library's bind.
     */
    public static void answerDownloads() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Must run before the first download. Robolectric runs everything in one process, so the
        // manifest's separate-process service is built here in the test's own process.
        com.liulishuo.filedownloader.FileDownloader.setupOnApplicationOnCreate(app);
        android.content.Intent downloads = new android.content.Intent(app, com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class);
        com.liulishuo.filedownloader.services.FileDownloadService service = org.robolectric.Robolectric.buildService(
                com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class, downloads).create().get();
        // Whenever the library binds with this intent, Robolectric hands back the binder of the
        // service built above.
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(downloads, new android.content.ComponentName(app,
                com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class), service.onBind(downloads));
    }

    /** Runs the main looper on in steps of its clock (the download library posts its progress with delays). */
    public static void waitForClock(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 500 steps of 50 ms allow up to 25 s of looper time. No assertion follows, so a condition
        // that is still false shows up only in the caller's next check.
        waitForClock(condition, 500);
    }

    /** As waitForClock(condition), with at most the given number of 50 ms steps. */
    public static void waitForClock(java.util.function.BooleanSupplier condition, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            // Advancing the main looper's clock brings delayed posts due, and the short real sleep
            // lets background threads move on between steps.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // A final idle runs whatever is due at the time reached, also when the condition already
        // held at the start.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
