/*
 * Drives the weather path end to end under Robolectric. A watch is stored as the last connected
 * one with its weather setting off, the phone gets location permissions and enabled providers, and
 * a local server answers the three weather requests. Two shadows replace the geocoder and the
 * location SDK's client, so a simulated GPS position reaches the app and turns into a city name.
 * The test taps the weather tile, flips the switch and feeds one position. It then reads what the
 * recorder captured: the switch value, the city order, the request's location parameter and the
 * weather bundle handed to each order builder.
 */
package lenovo.sport.feature.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.qweather.sdk.view.HeConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.entity.weather.WeatherAllInfo;
import lenovo.sport.common.network.entity.weather.WeatherDayModel;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.feature.device.setting.WeatherActivity;
import lenovo.sport.watch.android.AppLauncher;
import lenovo.sport.watch.android.view.device.DeviceFeaturesActivity;
import okhttp3.HttpUrl;

/** Weather pushed to the watch: the features list's weather tile, its switch, the phone's fix and city, QWeather's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, shadows = {DeviceWeatherJobsTest.PhoneGeocoder.class, DeviceWeatherJobsTest.PhoneLocationClient.class})
public class DeviceWeatherJobsTest {

    // Coordinates of the simulated position. The geocoder shadow compares against them with a 0.05
    // degree tolerance, and the request is expected to carry them longitude first.
    private static final double LAT = 46.2044;
    private static final double LON = 6.1432;
    // Prefix of the weather endpoints; answers are keyed by this prefix plus 7d, now or 24h, and
    // the same key reads back the recorded request paths.
    private static final String QWEATHER = "https://api.qweather.com/v7/weather/";

    // A fresh server per test instance, started in connectWatch and stopped in disconnectWatch, so
    // each test sees only its own answers and requests.
    private final StandInServer server = new StandInServer();

    /** The phone's geocoder: the city of a fix in Geneva, nothing elsewhere. */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as available, so code that checks isPresent before asking for an
            // address goes on to getFromLocation.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // A position more than 0.05 degrees off in either axis gets no address: 46.2044,
            // 6.1432 passes, while 46.30 (0.0956 off) does not. maxResults is ignored, so at most
            // one address comes back.
            if (Math.abs(latitude - LAT) > 0.05 || Math.abs(longitude - LON) > 0.05) return Collections.emptyList();
            Address address = new Address(Locale.FRANCE);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            // This locality is what the test later expects inside the sendCityName order.
            address.setLocality("Genève");
            return Collections.singletonList(address);
        }
    }

    /**
     * The location SDK's client without its servers (its key check needs them): it reports the phone's
     * GPS fixes to its listener while started.
     */
    @Implements(AMapLocationClient.class)
    public static class PhoneLocationClient {
        /**
         * Must be set before the first position arrives, because the GPS callback calls it
         * directly.
         */
        private AMapLocationListener listener;
        /**
         * Non-null exactly while started; both isStarted and the guard against a repeated start
         * read it.
         */
        private LocationListener gps;

        @Implementation
        protected void __constructor__(android.content.Context context) {
        }

        @Implementation
        protected void setLocationOption(AMapLocationClientOption option) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void startLocation() {
            // A second start while running keeps the existing listener, so each position is
            // reported once, not twice.
            if (gps != null) return;
            gps = fix -> {
                // Wraps the platform Location in the SDK's location type, which is what the app's
                // listener receives.
                AMapLocation location = new AMapLocation(fix);
                location.setAdCode("");
                listener.onLocationChanged(location);
            };
            // Registered on the main looper, so simulated positions are delivered only when that
            // looper is idled, which waitFor does.
            RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)
                    .requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gps, Looper.getMainLooper());
        }

        @Implementation
        protected void stopLocation() {
            if (gps == null) return;
            // Removes the same listener object that startLocation registered, then clears it so a
            // later start registers anew.
            RuntimeEnvironment.getApplication().getSystemService(LocationManager.class).removeUpdates(gps);
            gps = null;
        }

        @Implementation
        protected boolean isStarted() {
            return gps != null;
        }
    }

    @Before
    public void connectWatch() throws Exception {
        server.start();
        WatchRecorder.install();
        // The device service hands the weather calls to the weather manager, as the app's own does.
        WatchRecorder.HANDED_ON.addAll(Arrays.asList("sendWeather", "sendWeatherSwitch"));
        Application app = RuntimeEnvironment.getApplication();
        // As MyApp's start does.
        com.blankj.utilcode.util.Utils.init(app);
        HeConfig.init("YOUR_QWEATHER_PUBLIC_ID", "YOUR_QWEATHER_KEY");
        DeviceModel device = new DeviceModel();
        // The same MAC keys the device, the last-device pointer, the connected BLE device and the
        // settings below, so every lookup finds this one watch.
        device.setMac(WatchRecorder.MAC);
        device.setSupports("6");
        DeviceDao.addDevice(device);
        DeviceDao.saveLastDeviceMac(WatchRecorder.MAC);
        WatchRecorder.CONNECTED = new BleDevice(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WatchRecorder.MAC));
        // A default user record is saved so lookups of the current user find one.
        UserDao.saveUser(new UserModel());
        // Weather was switched off on this watch earlier.
        DeviceSettingModel setting = DeviceSettingDao.getDeviceSettingModel(WatchRecorder.MAC);
        setting.setWeatherControl(false);
        DeviceSettingDao.save(setting);
        // A phone with location on and granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        // Location is switched on both globally and per provider; the shadow client listens to GPS
        // only.
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @After
    public void disconnectWatch() throws Exception {
        WatchRecorder.uninstall();
        // Mirror of connectWatch: the recorder is taken down first, then the server.
        server.stop();
    }

    @Test
    public void theWeatherSwitchSendsTheForecastOfThePhonesCityToTheWatch() throws Exception {
        // Three canned answers keyed by endpoint. The first day carries the fields the test reads
        // back, such as the moonrise; the second carries only the temperatures, text and UV.
        server.answerRaw(QWEATHER + "7d", "{\"code\":\"200\",\"daily\":["
                + "{\"fxDate\":\"2026-12-14\",\"sunrise\":\"08:05\",\"sunset\":\"16:50\",\"moonrise\":\"03:10\",\"moonset\":\"14:20\","
                + "\"tempMax\":\"31\",\"tempMin\":\"19\",\"textDay\":\"多云\",\"windDirDay\":\"北风\",\"humidity\":\"60\",\"pressure\":\"1012\",\"uvIndex\":\"3\"},"
                + "{\"fxDate\":\"2026-12-15\",\"tempMax\":\"12\",\"tempMin\":\"-3\",\"textDay\":\"小雨\",\"uvIndex\":\"1\"}]}");
        server.answerRaw(QWEATHER + "now", "{\"code\":\"200\",\"now\":{\"obsTime\":\"2026-12-14T10:40+01:00\",\"temp\":\"27\","
                + "\"text\":\"晴\",\"humidity\":\"55\",\"precip\":\"0.0\",\"pressure\":\"1011\",\"windDir\":\"北风\",\"windScale\":\"2\"}}");
        // Two hours of forecast; the test finds them attached to the first day and checks the
        // later one's values.
        server.answerRaw(QWEATHER + "24h", "{\"code\":\"200\",\"hourly\":["
                + "{\"fxTime\":\"2026-12-14T11:00+01:00\",\"temp\":\"28\",\"text\":\"阴\",\"pop\":\"10\"},"
                + "{\"fxTime\":\"2026-12-14T12:00+01:00\",\"temp\":\"29\",\"text\":\"雷阵雨\",\"pop\":\"80\"}]}");

        // The features list's weather tile opens the weather screen for the connected watch; the phone's start
        // has reported the agreed privacy policy to the location SDK.
        DeviceFeaturesActivity features = Robolectric.buildActivity(DeviceFeaturesActivity.class).setup().get();
        AppLauncher.onAgreeStart(features);
        RecyclerView tiles = features.findViewById(R.id.features_rv);
        // The list is measured and laid out by hand so its view holders exist; without a layout,
        // findViewHolderForAdapterPosition returns null.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        tiles.layout(0, 0, 1080, 1920);
        // Exactly one tile is listed for this watch, so position 0 is the weather tile.
        assertEquals(1, tiles.getAdapter().getItemCount());
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(features).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the captured intent so the screen receives the extras the tile put in it.
        WeatherActivity screen = Robolectric.buildActivity(WeatherActivity.class, opened).setup().get();

        // Switched on: the switch goes to the watch, then the phone locates itself and the weather follows.
        screen.findViewById(R.id.mSwitch).performClick();
        // Once the app listens to the phone's GPS, a fix in Geneva comes in.
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Up to 200 rounds of idling plus a 50 ms sleep (about 10 s) for the app to register its
        // GPS listener. The position must not be simulated earlier, since it reaches only
        // listeners already registered.
        waitFor(() -> !shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty(), 200);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LON);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(fix);
        // The test waits for this one order and then reads the other weather orders, relying on
        // them being built no later than it.
        waitFor(() -> WatchRecorder.BUILT.containsKey("sendAirPressureAndUV"), 200);

        // The weather frames' bytes are not in the code: what the watch gets is the bundle handed to its order builder.
        assertEquals(Collections.singletonList(true), Arrays.asList(WatchRecorder.BUILT.get("sendWeatherSwitch")));
        // Of the orders recorded as sent, only the city name appears; the switch and the weather
        // are checked through their builder arguments instead.
        assertEquals(Collections.singletonList("sendCityName[Genève]"), WatchRecorder.sentOrders());
        // The recorded path carries the query string, and prefixing a scheme and host lets HttpUrl
        // parse it.
        HttpUrl asked = HttpUrl.get("http://x" + server.paths(QWEATHER + "7d").get(0));
        // Longitude comes first: 6.1432,46.2044.
        assertEquals(LON + "," + LAT, asked.queryParameter("location"));

        // All four weather orders receive the very same bundle object, which assertSame checks by
        // identity.
        WeatherAllInfo weather = (WeatherAllInfo) WatchRecorder.BUILT.get("sendWeatherInfo")[0];
        for (String order : new String[]{"sendWeatherInfo2", "sendCityWeather", "sendAirPressureAndUV"}) {
            assertSame(weather, WatchRecorder.BUILT.get(order)[0]);
        }
        WeatherDayModel today = weather.getDailyVoList().get(0);
        // The bundle turns the answer's text into numeric codes: 101, 305, 100 and 302 below, for
        // the four texts given.
        assertEquals(Arrays.asList("31", "19", 101, "03:10"), Arrays.asList(today.getTempMax(), today.getTempMin(), today.getCode(), today.getMoonrise()));
        WeatherDayModel tomorrow = weather.getDailyVoList().get(1);
        assertEquals(Arrays.asList("12", "-3", 305), Arrays.asList(tomorrow.getTempMax(), tomorrow.getTempMin(), tomorrow.getCode()));
        assertEquals(Arrays.asList("27", 100, "55"), Arrays.asList(weather.getNowWeathers().getTemp(),
                weather.getNowWeathers().getCode(), weather.getNowWeathers().getHumidity()));
        // The 24h answer's hours hang under today in answer order, so index 1 is the later hour.
        assertEquals(2, today.getHourlyVoList().size());
        assertEquals(Arrays.asList("29", 302, "80"), Arrays.asList(today.getHourlyVoList().get(1).getTemp(),
                today.getHourlyVoList().get(1).getCode(), today.getHourlyVoList().get(1).getPop()));
    }

    // Polls up to steps times, idling the main looper and sleeping 50 ms between checks, so both
    // background work and looper posts make progress. On timeout it returns silently and leaves
    // the next assertion to fail. It always idles once more so work queued by the last change
    // still runs.
    private static void waitFor(BooleanSupplier condition, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
