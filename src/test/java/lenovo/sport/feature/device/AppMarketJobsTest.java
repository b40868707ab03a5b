/*
 * Follows one app install from the market list to the push of its file onto the watch.
 * WatchRecorder records the orders sent to the watch and emits the watch's answers, while
 * StandInServer answers the market endpoints and serves the file. connectWatch stores a connected
 * device with its info and local supports and grants file permissions before each test.
 * disconnectWatch uninstalls WatchRecorder and stops the server. The test moves in the order the
 * flow needs: list, detail, installed-apps answer, memory answer, download and push, then the
 * push's state broadcast.
 */
package lenovo.sport.feature.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordanix.watchfacelibrary.LordanixWatchfaceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.permissions.PermissionGroup;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceInfoDao;
import lenovo.sport.common.storage.DeviceLocalSupports;
import lenovo.sport.common.storage.model.DeviceLocal;
import lenovo.sport.common.storage.model.DeviceInfoModel;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.feature.device.appmarket.activity.AppMarketActivity;
import lenovo.sport.feature.device.appmarket.activity.AppMarketInfoActivity;
import lenovo.sport.module.device.DeviceTransServiceImpl;

/**
 * The watch app market: an app the watch lacks is installed once the watch has room; its file is
 * downloaded from the server and pushed to the watch. Apart from DialMarketJobsTest because the download
 * library keeps its service connection in static state, which one JVM per class starts afresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppMarketJobsTest {

    private StandInServer server;

    @Before
    public void connectWatch() throws Exception {
        server = new StandInServer().start();
        WatchRecorder.install();
        // Registers DeviceTransServiceImpl under the transfer route, so pages that look up that
        // route reach this implementation.
        WatchRecorder.provide("/device/transfer/api", new DeviceTransServiceImpl());
        DeviceModel device = new DeviceModel();
        device.setMac(WatchRecorder.MAC);
        device.setCode("W1");
        device.setBluetoothName("W1");
        // The watch has the new market (159).
        device.setSupports("159");
        // The device is stored and marked as the last used MAC, so the pages find it.
        DeviceDao.addDevice(device);
        DeviceDao.saveLastDeviceMac(WatchRecorder.MAC);
        // CONNECTED holds a BleDevice for the same MAC, so the pages see this watch as the
        // connected one.
        WatchRecorder.CONNECTED = new lenovo.sport.commponent.module.device.BleDevice(
                android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WatchRecorder.MAC));
        DeviceInfoModel info = new DeviceInfoModel();
        info.setMac(WatchRecorder.MAC);
        info.setOtaVersionCode("1.02");
        // The device info is saved under the same MAC as the device and the local supports, so
        // every lookup matches.
        DeviceInfoDao.save(info);
        WatchRecorder.devicePageRoutes();
        DeviceLocal local = new DeviceLocal();
        local.setByte6(9);
        DeviceLocalSupports.save(WatchRecorder.MAC, local);
        Application app = RuntimeEnvironment.getApplication();
        // As MyApp's start does; the request headers read the app's language through it.
        com.blankj.utilcode.util.Utils.init(app);
        // Grants the file permission group to the application before any page starts.
        shadowOf(app).grantPermissions(PermissionGroup.getFilePermissions());
    }

    @After
    public void disconnectWatch() throws Exception {
        WatchRecorder.uninstall();
        // WatchRecorder is uninstalled before the server stops, so that both are gone before the
        // next test's connectWatch runs.
        server.stop();
    }

    @Test
    public void anAppNotOnTheWatchIsDownloadedOnceTheWatchHasRoomAndPushedToIt() throws Exception {
        String fileUrl = Host.at("https://files.alpha.example/apps/clock.zip");
        // The detail's id 7 matches the list entry. Its packageName later names the pushed file,
        // and its fileSize of 1 is what the 1024 free units are checked against.
        server.answer(Host.INSTANCE.getMainHost() + "applicationSuperMarket/getDetail", "{\"id\":7,\"name\":\"Clock\","
                + "\"packageName\":\"com.example.clock\",\"fileUrl\":\"" + fileUrl + "\",\"fileSize\":1,\"version\":\"1.0\","
                + "\"viewImageList\":[],\"virtualNum\":3}");
        byte[] file = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        server.serve("https://files.alpha.example/apps/clock.zip", file);
        // Called after the file is registered with serve and before any page starts, so the
        // download started later is answered.
        WatchRecorder.answerDownloads();
        // One label holding one app, so each of the two nested lists has exactly one row.
        server.answer(Host.INSTANCE.getMainHost() + "applicationSuperMarket/listApplication",
                "[{\"labelId\":1,\"labelName\":\"Tools\",\"apps\":[{\"id\":7,\"name\":\"Clock\",\"version\":\"1.0\"}]}]");
        // The device tab's market tile (45) opens the market; its app tab lists the server's apps by label.
        AppMarketActivity market = Robolectric.buildActivity(AppMarketActivity.class, DeviceFeatureJobsTest.tapTabTile(45)).setup().get();
        RecyclerView labels = market.findViewById(R.id.rv_app);
        // waitForClock polls until the label list has its single row.
        WatchRecorder.waitForClock(() -> labels.getAdapter().getItemCount() == 1);
        // Measured and laid out at 1080 wide so the rows get view holders; before layout,
        // findViewHolderForAdapterPosition finds none.
        labels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        labels.layout(0, 0, 1080, 1920);
        // The label row holds its own nested list, which has the same id rv_app and lists that
        // label's apps.
        RecyclerView apps = labels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_app);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tapped app's detail opens by its route with the app's "appId".
        Intent intent = DeviceFeatureJobsTest.opened(shadowOf(market).getNextStartedActivity());
        assertEquals(AppMarketInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7L, intent.getLongExtra("appId", 0L));
        // SENT is cleared so the orders checked next are the ones the detail sends.
        WatchRecorder.SENT.clear();
        AppMarketInfoActivity detail = Robolectric.buildActivity(AppMarketInfoActivity.class, intent).setup().get();
        // The game tab's own list may ask for the installed apps too: the detail's ask follows its answer (the app's name).
        WatchRecorder.waitForClock(() -> "Clock".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_app_name)).getText())
                && WatchRecorder.sentOrders().contains("获取已安装应用列表"));
        // The watch has only another app installed.
        WatchRecorder.emit(EventType.TYPE_APP_PACKAGE_NAME, 0, Collections.singletonList("com.example.other|1.0"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_install).getVisibility());
        detail.findViewById(R.id.btn_install).performClick();
        // Tapping install first asks the watch for its free memory and does not yet download.
        assertTrue(WatchRecorder.sentOrders().contains("getAvailableMemory[1]"));

        // The watch has 1024 units free (the app needs 1): the file is downloaded and handed to the push as a JS app (5).
        WatchRecorder.emit(EventType.TYPE_AVAILABLE_MEMORY, 1, 1024);
        Intent[] started = new Intent[1];
        // A one-element array carries the found intent out of the lambda, which cannot assign to a
        // local variable.
        WatchRecorder.waitForClock(() -> (started[0] = WatchRecorder.watchfaceServiceStarted()) != null);
        assertEquals(WatchRecorder.MAC, started[0].getStringExtra("com.lordanix.watchfacelibrary.extra.MAC"));
        assertEquals(5, started[0].getIntExtra("com.lordanix.watchfacelibrary.extra.TYPE", -1));
        File pushed = new File(started[0].getStringExtra("com.lordanix.watchfacelibrary.extra.PATH"));
        // The pushed file is named after the package name with .zip added, and it holds the served
        // bytes unchanged.
        assertEquals("com.example.clock.zip", pushed.getName());
        assertArrayEquals(file, Files.readAllBytes(pushed.toPath()));

        // The watch took the file: the phone asks for its app list again and clears the download.
        WatchRecorder.SENT.clear();
        // The push's state is broadcast through LocalBroadcastManager with state 0. The next line
        // runs the main looper so the receiver handles it before the checks.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(
                new Intent(LordanixWatchfaceService.BROADCAST_WATCHFACE_STATE).putExtra(LordanixWatchfaceService.EXTRA_WATCHFACE_STATE, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one order follows the state broadcast: the installed-app list query, and nothing
        // else.
        assertEquals(Collections.singletonList("获取已安装应用列表"), WatchRecorder.sentOrders());
        // The transfer service no longer reports an install in progress.
        assertTrue(!lenovo.sport.commponent.ServiceManager.getTransferService().isInstalling());
        // The downloaded file is deleted once the watch has taken it.
        assertTrue(!pushed.exists());
    }
}
