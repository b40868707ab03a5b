package lenovo.sport.feature.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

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
import lenovo.sport.feature.device.book.EBookDetailActivity;
import lenovo.sport.feature.device.book.EBookListActivity;
import lenovo.sport.feature.device.book.EBookListAdapter;
import lenovo.sport.feature.device.dial.DialInfoDetailActivity;
import lenovo.sport.feature.device.dial.DialMarketActivity;
import lenovo.sport.feature.device.dial.DialMarketHomeFragment;
import lenovo.sport.feature.device.dial.MyDialsFragment;
import lenovo.sport.feature.device.dial.MyThemeFragment;
import lenovo.sport.feature.device.dial.ring.RingCategoryListActivity;
import lenovo.sport.module.device.DeviceTransServiceImpl;

/**
 * The dial market lists the server's dials and opens a dial's detail from the server, whose install
 * downloads the dial and pushes it to the watch (the watch app market is in AppMarketJobsTest); the e-book
 * store sends a book to the watch; a dial exchanged for bonus is paid, then the watch is asked for room;
 * the module dial sends the chosen modules; the legacy app market sends its install mask; the mine tab lists the
 * bought dials; a ring category's list survives its screen being made anew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DialMarketJobsTest {

    StandInServer server;

    @Before
    public void connectWatch() throws Exception {
        server = new StandInServer().start();
        WatchRecorder.install();
        WatchRecorder.provide("/device/transfer/api", new DeviceTransServiceImpl());
        WatchRecorder.provide("/device/ota/api", new lenovo.sport.module.device.DeviceOtaServiceImpl());
        DeviceModel device = new DeviceModel();
        device.setMac(WatchRecorder.MAC);
        device.setCode("W1");
        device.setBluetoothName("W1");
        DeviceDao.addDevice(device);
        DeviceDao.saveLastDeviceMac(WatchRecorder.MAC);
        DeviceInfoModel info = new DeviceInfoModel();
        info.setMac(WatchRecorder.MAC);
        info.setOtaVersionCode("1.02");
        DeviceInfoDao.save(info);
        // A watch of platform 9 with its own file transfer (byte 8, bit 0x20).
        DeviceLocal local = new DeviceLocal();
        local.setByte6(9);
        local.setByte8(0x20);
        DeviceLocalSupports.save(WatchRecorder.MAC, local);
        WatchRecorder.CONNECTED = new lenovo.sport.commponent.module.device.BleDevice(
                android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WatchRecorder.MAC));
        WatchRecorder.devicePageRoutes();
        Application app = RuntimeEnvironment.getApplication();
        // As MyApp's start does; the request headers read the app's language through it.
        com.blankj.utilcode.util.Utils.init(app);
        shadowOf(app).grantPermissions(PermissionGroup.getFilePermissions());
        // No transfer left running by an earlier test of this run (a push the watch never finished).
        lenovo.sport.module.device.trans.SicheTransferMgr.INSTANCE.setInstalling(false);
    }

    @After
    public void disconnectWatch() throws Exception {
        WatchRecorder.uninstall();
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView laidOut(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The dial market as the device tab's dial row opens it (by its route). */
    private static DialMarketActivity marketFromDeviceTab() {
        lenovo.sport.watch.android.view.device.home.DeviceHomeFragment tab = DeviceFeatureJobsTest.deviceTab();
        tab.mBinding.totalDialLayout.performClick();
        return Robolectric.buildActivity(DialMarketActivity.class,
                DeviceFeatureJobsTest.opened(shadowOf(tab.requireActivity()).getNextStartedActivity())).setup().get();
    }

    /** The market's tab of the given class. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(DialMarketActivity market, Class<T> type) {
        for (Fragment f : market.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The detail of the one dial (named Ocean) that the server lists, tapped in the market's store tab. */
    DialInfoDetailActivity detailFromMarket(String dial) throws Exception {
        server.answer(Host.INSTANCE.getMainHost() + "auth/dialMarketScreen/getDialMarketShowListV2",
                "[{\"id\":3,\"name\":\"Hot\",\"sort\":1,\"dialList\":[" + dial + "]}]");
        server.answer(Host.INSTANCE.getMainHost() + "dialTypeScreen/listEquipmentType", "[]");
        server.answer(Host.INSTANCE.getMainHost() + "auth/dialMarketScreen/getdialdescbyids", dial);
        // The device tab's dial row opens the market by its route; the store tab comes first.
        DialMarketActivity market = marketFromDeviceTab();
        RecyclerView groups = page(market, DialMarketHomeFragment.class).requireView().findViewById(R.id.rv_dial);
        waitFor(() -> groups.getAdapter() != null);
        laidOut(groups);
        RecyclerView dials = laidOut(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_dial));
        assertEquals(1, dials.getAdapter().getItemCount());
        dials.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = shadowOf(market).getNextStartedActivityForResult().intent;
        assertEquals(DialInfoDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        DialInfoDetailActivity detail = Robolectric.buildActivity(DialInfoDetailActivity.class, detailIntent).setup().get();
        waitFor(() -> "Ocean".contentEquals(((TextView) detail.findViewById(R.id.tv_dial_name)).getText()));
        return detail;
    }

    @Test
    public void aDialListedByTheServerOpensItsDetailWhoseInstallDownloadsTheFileAndPushesItToTheWatch() throws Exception {
        String fileUrl = Host.at("https://files.alpha.example/dials/12.zip");
        server.answer(Host.INSTANCE.getMainHost() + "auth/dialMarketScreen/dialCheck", "\"" + fileUrl + "\"");
        DialInfoDetailActivity detail = detailFromMarket("{\"id\":12,\"name\":\"Ocean\",\"packageType\":1,\"fileSize\":1,\"type\":1}");
        assertEquals("12", detail.getIntent().getStringExtra("id"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_install).getVisibility());

        // Install: the server grants the file, which is downloaded and pushed over the watch's file transfer.
        byte[] file = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        server.serve("https://files.alpha.example/dials/12.zip", file);
        WatchRecorder.answerDownloads();
        detail.findViewById(R.id.btn_install).performClick();
        WatchRecorder.waitForClock(() -> WatchRecorder.sentOrders().contains("文件传输文件头"));
        String head = new String(WatchRecorder.SENT.get(WatchRecorder.sentOrders().indexOf("文件传输文件头")).getBytes(),
                StandardCharsets.ISO_8859_1);
        assertTrue(head.contains("12_1_dial.zip") && head.contains("watchface"));
        // The watch accepts the head: the file goes out in one block (its first packet: block length and CRC, then data).
        lenovo.sport.module.device.work.fileTrans.FileTransferMgr.INSTANCE.parseDeviceData(new byte[]{(byte) 0xB0, 0, 0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        byte[] data = WatchRecorder.SENT.get(WatchRecorder.sentOrders().indexOf("文件传输文件数据")).getBytes();
        assertEquals(java.util.Arrays.toString(file), java.util.Arrays.toString(java.util.Arrays.copyOfRange(data, 9, 19)));
        // The watch closes the transfer: the install is over.
        lenovo.sport.module.device.work.fileTrans.FileTransferMgr.INSTANCE.parseDeviceData(new byte[]{(byte) 0xB1, 0, 0, 3});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!lenovo.sport.commponent.ServiceManager.getTransferService().isInstalling());
    }

    @Test
    public void theMineTabListsTheDialsTheUserBought() throws Exception {
        server.answer(Host.INSTANCE.getMainHost() + "auth/dialMarketScreen/getDialMarketShowListV2", "[]");
        server.answer(Host.INSTANCE.getMainHost() + "dialTypeScreen/listEquipmentType", "[]");
        server.answer(Host.INSTANCE.getMainHost() + "auth/dialMarketScreen/getDownloadDial", "[]");
        server.answer(Host.INSTANCE.getMainHost() + "auth/dialMarketScreen/getDialPurchasedByUseid",
                "[{\"id\":12,\"name\":\"Ocean\",\"packageType\":1,\"fileSize\":1,\"type\":2}]");
        DialMarketActivity market = marketFromDeviceTab();
        Fragment dials = null;
        for (Fragment f : page(market, MyThemeFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof MyDialsFragment) dials = f;
        }
        RecyclerView bought = dials.requireView().findViewById(R.id.rv_buys);
        waitFor(() -> bought.getAdapter().getItemCount() > 0);

        assertEquals(1, bought.getAdapter().getItemCount());
    }

    @Test
    public void aRingCategoryListAsksForItsCategoryAgainWhenItsScreenIsRecreated() throws Exception {
        String list = Host.INSTANCE.getBreathHost() + "music/api/music/pageList";
        // A category of the ring tab opens its list with the category's name, type and id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RingCategoryListActivity.class)
                .putExtra("param_1", "Pop").putExtra("param_2", 4).putExtra("param_3", 2);
        ActivityController<RingCategoryListActivity> screen = Robolectric.buildActivity(RingCategoryListActivity.class, intent).setup();
        waitFor(() -> server.paths(list).size() > 0);
        // Turning the phone makes the screen anew, its fragments restored.
        screen.recreate();
        waitFor(() -> server.paths(list).stream().filter(p -> p.contains("musicTypeId=4")).count() > 1);

        assertEquals(2, server.paths(list).stream().filter(p -> p.contains("musicTypeId=4&musicCategoryId=2")).count());
    }

    @Test
    public void fullPagesOfBooksLetTheStoreLoadPageAfterPage() throws Exception {
        StringBuilder page = new StringBuilder("[");
        for (int i = 1; i <= 20; i++) page.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"Book ").append(i).append("\"}");
        String list = Host.INSTANCE.getClusterHost() + "music/ebook/pageList";
        server.answer(list, page.append("]").toString());
        EBookListActivity store = Robolectric.buildActivity(EBookListActivity.class).setup().get();
        RecyclerView books = store.findViewById(R.id.mRecyclerView);
        // Each page is full: scrolled to its end, the list asks the server for the next page, twice.
        for (int n = 1; n <= 2; n++) {
            int shown = n;
            waitFor(() -> ((EBookListAdapter) books.getAdapter()).getData().size() >= 20 * shown);
            // The adapter's full-page check runs 50 ms after a page is shown.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            laidOut(books).scrollToPosition(books.getAdapter().getItemCount() - 1);
            laidOut(books);
            waitFor(() -> server.paths(list).size() > shown);
        }
        assertTrue(server.paths(list).size() > 2 && server.paths(list).get(2).contains("pageNum=3"));
    }

    @Test
    public void aBookFromTheStoreIsDownloadedAndZippedUnderTheWatchsEBookFolder() throws Exception {
        String fileUrl = Host.at("https://files.alpha.example/books/9.txt");
        String book = "{\"id\":9,\"name\":\"Fables\",\"author\":\"Aesop\",\"filePath\":\"" + fileUrl + "\",\"fileSize\":1}";
        server.answer(Host.INSTANCE.getClusterHost() + "music/ebook/pageList", "[" + book + "]");
        server.answer(Host.INSTANCE.getClusterHost() + "music/ebook/getDetail", book);
        // The book was downloaded before: it is pushed again without downloading.
        Files.write(new File(lenovo.sport.common.utils.AppPath.getEBookDownloadDir() + "Fables.txt").toPath(),
                "The fox and the grapes".getBytes(StandardCharsets.UTF_8));
        // The store's route is /devicePage/eBook.
        EBookListActivity store = Robolectric.buildActivity(EBookListActivity.class).setup().get();
        RecyclerView books = store.findViewById(R.id.mRecyclerView);
        waitFor(() -> !((EBookListAdapter) books.getAdapter()).getData().isEmpty());
        laidOut(books).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = shadowOf(store).getNextStartedActivity();
        assertEquals(9L, detailIntent.getLongExtra("param_1", 0));

        EBookDetailActivity detail = Robolectric.buildActivity(EBookDetailActivity.class, detailIntent).setup().get();
        waitFor(() -> "Fables".contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()));
        detail.findViewById(R.id.add_tv).performClick();
        assertTrue(WatchRecorder.sentOrders().contains("getAvailableMemory[3]"));
        WatchRecorder.emit(EventType.TYPE_AVAILABLE_MEMORY, 3, 1024);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = WatchRecorder.watchfaceServiceStarted()) != null);

        assertEquals(3, started[0].getIntExtra("com.lordanix.watchfacelibrary.extra.TYPE", -1));
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(started[0].getStringExtra("com.lordanix.watchfacelibrary.extra.PATH"))) {
            assertTrue(new String(zip.getInputStream(zip.getEntry("ex/ebook/Fables.txt")).readAllBytes(), StandardCharsets.UTF_8)
                    .contains("The fox and the grapes"));
        }
    }
    @Test
    public void aDialExchangedForBonusIsPaidAtTheServerThenTheWatchIsAskedForRoom() throws Exception {
        DeviceModel device = DeviceDao.getDevice(WatchRecorder.MAC);
        device.setSupports("161");
        DeviceDao.addDevice(device);
        String dial = "{\"id\":12,\"name\":\"Ocean\",\"packageType\":1,\"fileSize\":1,\"type\":3,\"bonusPrice\":5}";
        server.answer(Host.INSTANCE.getMainHost() + "auth/dialMarketScreen/getAllDialList", "[" + dial + "]");
        server.answer(Host.INSTANCE.getMainHost() + "auth/dialMarketScreen/getdialdescbyids", dial);
        String pay = Host.INSTANCE.getMainHost() + "auth/bonusDialMarket/bonusPay";
        server.answer(pay, "{\"code\":0,\"bonus\":0,\"message\":\"\"}");
        server.answer(Host.INSTANCE.getMainHost() + "auth/dialMarketScreen/getDialMarketShowListV2", "[]");
        server.answer(Host.INSTANCE.getMainHost() + "dialTypeScreen/listEquipmentType", "[{\"id\":5,\"typeId\":14,\"name\":\"Bonus\","
                + "\"topicName\":\"\",\"locale\":\"\",\"icon\":\"\",\"iconLocal\":0,\"sort\":1,\"trackId\":\"\",\"delStatus\":0,\"type\":0}]");
        // The store tab's category bar: the exchange category (14) opens the exchange list.
        DialMarketActivity market = marketFromDeviceTab();
        RecyclerView categories = page(market, DialMarketHomeFragment.class).requireView().findViewById(R.id.rv_category);
        waitFor(() -> categories.getAdapter() != null);
        laidOut(categories).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = DeviceFeatureJobsTest.opened(shadowOf(market).getNextStartedActivity());
        assertEquals("14", intent.getStringExtra("type"));
        lenovo.sport.feature.device.dial.DialExchangeActivity list =
                Robolectric.buildActivity(lenovo.sport.feature.device.dial.DialExchangeActivity.class, intent).setup().get();
        RecyclerView dials = list.findViewById(R.id.mRecyclerView);
        waitFor(() -> dials.getAdapter().getItemCount() > 0);
        laidOut(dials).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("12", detailIntent.getStringExtra("id"));

        lenovo.sport.feature.device.dial.DialExchangeDetailActivity detail =
                Robolectric.buildActivity(lenovo.sport.feature.device.dial.DialExchangeDetailActivity.class, detailIntent).setup().get();
        waitFor(() -> "Ocean".contentEquals(((TextView) detail.findViewById(R.id.tv_dial_name)).getText()));
        detail.findViewById(R.id.btn_install).performClick();
        waitFor(() -> WatchRecorder.sentOrders().contains("getAvailableMemory[0]"));

        assertTrue(server.bodies(pay).get(0).contains("\"dialId\":12"));
        assertTrue(WatchRecorder.sentOrders().contains("getAvailableMemory[0]"));
    }

    @Test
    public void aModuleDialWithTheServersDefaultsAndAPickedThirdSlotIsSentToTheWatch() throws Exception {
        String module = "{\"id\":%d,\"name\":\"M%d\",\"firmwareId\":%d,\"icon\":\"\",\"type\":%d}";
        String big = String.format(module, 1, 1, 21, 2);
        String small = String.format(module, 2, 2, 31, 1) + "," + String.format(module, 3, 3, 32, 1) + "," + String.format(module, 4, 4, 33, 1);
        // The server's defaults fill the big slot and two small ones; its list offers three small modules.
        server.answer(Host.INSTANCE.getMainHost() + "customDial/getDefaultModule", "{\"bigModule\":" + big
                + ",\"equipmentId\":3,\"smallModule\":[" + String.format(module, 2, 2, 31, 1) + "," + String.format(module, 3, 3, 32, 1) + "]}");
        server.answer(Host.INSTANCE.getMainHost() + "customDial/listFunction", "{\"bigModuleList\":[" + big + "],\"smallModuleList\":[" + small + "]}");
        // The features list's dial creation tile (163) opens the market's creation tab; a watch with module dials (137)
        // shows its module card, which opens the screen with the watch's "mac".
        DeviceModel device = DeviceDao.getDevice(WatchRecorder.MAC);
        device.setSupports("163,137");
        DeviceDao.addDevice(device);
        // The features list is a signed-in user's.
        lenovo.sport.common.storage.model.UserModel user = new lenovo.sport.common.storage.model.UserModel();
        user.setToken("t1");
        lenovo.sport.common.storage.UserDao.saveUser(user);
        DialMarketActivity market = Robolectric.buildActivity(DialMarketActivity.class, DeviceFeatureJobsTest.tapFeature(163)).setup().get();
        page(market, lenovo.sport.feature.device.dial.CustomizeDialFragment.class).requireView().findViewById(R.id.cl_module).performClick();
        Intent intent = DeviceFeatureJobsTest.opened(shadowOf(market).getNextStartedActivity());
        lenovo.sport.feature.device.dial.module.ModuleDialActivity screen =
                Robolectric.buildActivity(lenovo.sport.feature.device.dial.module.ModuleDialActivity.class, intent).setup().get();
        waitFor(() -> screen.getSelectModel2() != null && screen.mViewModel.getModuleListData().getValue() != null);

        // Without a third module nothing goes out; the third slot's list offers the server's modules.
        screen.findViewById(R.id.tv_install).performClick();
        assertTrue(WatchRecorder.SENT.isEmpty());
        screen.findViewById(R.id.fl_model3).performClick();
        // The picker fills its list once it is attached to the window.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView modules = laidOut(picker.findViewById(R.id.rv_model));
        assertEquals(3, modules.getAdapter().getItemCount());
        modules.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        screen.findViewById(R.id.tv_install).performClick();

        assertEquals(Collections.singletonList("发送模块表盘"), WatchRecorder.sentOrders());
        byte[] order = WatchRecorder.SENT.get(0).getBytes();
        assertEquals(java.util.Arrays.toString(new byte[]{0x0A, 0x01, 21, 31, 32, 33}),
                java.util.Arrays.toString(java.util.Arrays.copyOfRange(order, 4, 10)));
    }

    @Test
    public void anAppSwitchedOnInTheLegacyMarketIsSentInTheWatchsInstallMask() throws Exception {
        // The device tab asks the server for the apps of a watch without flags 123 and 159; once it has them it shows
        // the app market tile (45), which hands the list on.
        server.answer(Host.INSTANCE.getMainHost() + "sys/getApplicationMarketList", "[{\"id\":1},{\"id\":11}]");
        lenovo.sport.watch.android.view.device.home.DeviceHomeFragment tab = DeviceFeatureJobsTest.deviceTab();
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) tab.mBinding.rvFeatures.getAdapter()).getData().stream()
                .anyMatch(t -> ((lenovo.sport.watch.android.view.device.home.DeviceFeatureModel) t).getType() == 45));
        Intent intent = DeviceFeatureJobsTest.opened(DeviceFeatureJobsTest.tapTile(tab.requireActivity(), tab.mBinding.rvFeatures, 45));
        lenovo.sport.feature.device.appmarket.old.ApplicationMarketActivity market =
                Robolectric.buildActivity(lenovo.sport.feature.device.appmarket.old.ApplicationMarketActivity.class, intent).setup().get();
        RecyclerView apps = laidOut(market.findViewById(R.id.mRecyclerView));
        // App 11 counts as installed until the phone has stored otherwise; app 1 is offered.
        assertTrue(!apps.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_install).isEnabled());
        apps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_install).performClick();

        // App 1 is bit 0 of the first mask; app 11 sets bits 1 and 2 of the second.
        assertEquals(Collections.singletonList("marketInstall[2, 1, 6]"), WatchRecorder.sentOrders());
        assertEquals(1, lenovo.sport.common.PreferencesUtils.getInt("market_application1"));
    }
}
