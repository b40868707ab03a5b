/*
 * Drives the app's entry points from outside: QRHandler.analysis fed with scanner results, the
 * full device-tab scan flow using a gallery picture, a view link resolved through the manifest,
 * and a TransferPageActivity jump that ends in the health report. Each test checks which activity
 * is started next and what it carries, reading started intents from Robolectric's shadows. Setup
 * starts the local server, saves user 7, and builds a plain Activity that acts as QRHandler's
 * caller. waitFor pumps the main looper while background work finishes.
 */
package lenovo.sport.watch.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.permissions.PermissionGroup;
import lenovo.sport.commonui.dialog.HomeTopDialog;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commponent.module.h5.H5Config;
import lenovo.sport.common.network.entity.opts.OptsJumpModel;
import lenovo.sport.feature.health.report.HealthReportDialog;
import lenovo.sport.commponent.module.temp.QRHandler;
import lenovo.sport.module.h5.H5ContainerActivity;
import lenovo.sport.watch.android.view.DeeplinkActivity;
import lenovo.sport.watch.android.view.MainActivity;
import lenovo.sport.watch.android.view.MyCaptureActivity;
import lenovo.sport.watch.android.view.TransferPageActivity;
import lenovo.sport.watch.android.view.device.home.DeviceHomeFragment;
import lenovo.sport.watch.android.view.healthmgr.HealthMgrSysActivity;
import lenovo.sport.watch.android.view.user.login.ui.ScanQrLoginActivity;

/**
 * Ways into the app from outside: the scan dispatcher as the main screen hands it the scanner's
 * result (the health management code, a login code of another device), an external link and an
 * operation item that opens the health report.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkJobsTest {

    private StandInServer server;
    /**
     * Bare Activity showing no screen of the app; it serves only as the context QRHandler starts
     * its pages from.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        UserModel user = new UserModel();
        user.setUid(7);
        user.setToken("t7");
        UserDao.saveUser(user);
        main = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Polls at most 500 times, idling the main looper and sleeping 10 ms each round, so about 5 s
     * at worst. It never fails on timeout and leaves that to the assertions that follow. The final
     * idle runs anything posted by the last step.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityResult scanned(String text) {
        // Builds a RESULT_OK result with the text in SCAN_RESULT, the shape QRHandler.analysis
        // reads.
        return new ActivityResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    @Test
    public void aHealthManagementCodeOpensThePageThatHandsTheReadingsToTheWeb() throws Exception {
        QRHandler.analysis(main, scanned("https://code.example/?version=v2.0&app_id=HealthManagement&type=main"));
        // QRHandler starts the page directly, so the intent is there without waiting.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HealthMgrSysActivity.class.getName(), open.getComponent().getClassName());

        HealthMgrSysActivity page = Robolectric.buildActivity(HealthMgrSysActivity.class, open).setup().get();
        // The page hands off to the web container and finishes itself. Waiting on isFinishing
        // covers any work it does off the main thread.
        waitFor(page::isFinishing);

        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(H5ContainerActivity.class.getName(), web.getComponent().getClassName());
        String url = ((H5Config) web.getSerializableExtra("config")).getUrl();
        // Nothing is stored for user 7 in this test, so each reading is expected in the URL as 0.
        // The URL doubles as the failure message.
        assertTrue(url, url.contains("&intensity=0") && url.contains("&heartbeat=0") && url.contains("&sleep=0"));
    }

    @Test
    public void anotherDevicesLoginCodeIsConfirmedOnThePhone() throws Exception {
        String scanLogin = Host.INSTANCE.getScanLoginHost() + "healthMonitor/home/scanQrcode";
        // Both the scan report and the confirmation go to this path, and both get the same answer.
        server.answer(scanLogin, "\"ok\"");
        QRHandler.analysis(main, scanned("{\"analysisVersion\":\"1\",\"type\":\"login\",\"data\":{\"uid\":\"u5\"}}"));
        // Opening the confirmation page waits on the server call, so the test polls instead of
        // reading the intent at once.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanQrLoginActivity.class.getName(), open.getComponent().getClassName());

        ScanQrLoginActivity page = Robolectric.buildActivity(ScanQrLoginActivity.class, open).setup().get();
        page.mBinding.tvSureLogin.performClick();
        waitFor(page::isFinishing);

        // Requests are kept in order. The first body, sent on scanning, carries status 2. The
        // second, sent on the confirm tap, carries status 3 and the scanned uid u5.
        assertTrue(server.bodies(scanLogin).get(0).contains("\"status\":2"));
        String confirm = server.bodies(scanLogin).get(1);
        assertTrue(confirm, confirm.contains("\"status\":3") && confirm.contains("u5"));
    }

    /** The device tab's menu → scan, a gallery picture of a login code picked there: the code in the picture reaches QRHandler. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLoginCodeInAPictureFromTheGalleryIsScanned() throws Exception {
        // The NATIVE graphics mode above makes Bitmap pixels and PNG encoding and decoding real,
        // so the code drawn into the picture can be read back.
        server.answer(Host.INSTANCE.getScanLoginHost() + "healthMonitor/home/scanQrcode", "\"ok\"");
        Application app = RuntimeEnvironment.getApplication();
        // A BLE-capable phone with Bluetooth on and camera and BLE permissions granted lets the
        // device tab's menu and the scanner open without asking.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(PermissionGroup.CAMERA_PERMISSIONS);
        shadowOf(app).grantPermissions(PermissionGroup.BLE_PERMISSIONS);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceHomeFragment) ((DeviceHomeFragment) f).mBinding.ivMenu.performClick();
        }
        // Lets the menu dialog show before it is taken from ShadowDialog; item 0 of its callback
        // is the scan entry.
        shadowOf(Looper.getMainLooper()).idle();
        ((HomeTopDialog) ShadowDialog.getLatestDialog()).cb.onItemClick(0);
        Intent scan = shadowOf(home).getNextStartedActivity();
        MyCaptureActivity capture = Robolectric.buildActivity(MyCaptureActivity.class, scan).setup().get();

        // The picture button starts a gallery pick for a result, which the test answers a few
        // lines down.
        capture.mBinding.imgBtn.performClick();
        // Draws the login code as a 300 x 300 black-on-white QR picture, one BitMatrix cell per
        // pixel, and saves it as a PNG in the app cache.
        BitMatrix code = new QRCodeWriter().encode("{\"analysisVersion\":\"2\",\"type\":\"login\",\"data\":{\"uid\":\"pc-9931\"}}", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        File file = new File(app.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Gives the capture screen the file's Uri as the picked picture. The screen decodes the
        // code and sets its own result, which is handed back to the main screen as the answer to
        // the scan intent it started.
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(home).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // The main screen reports the scan to the server before opening the login page, hence the
        // wait.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);

        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ScanQrLoginActivity.class.getName(), open.getComponent().getClassName());
        // The uid from the picture's code travels to the login page as the uid extra.
        assertEquals("pc-9931", open.getStringExtra("uid"));
    }

    @Test
    public void aWhitelistedLinkOpensTheMainScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("demoapp://app.example/main"));
        link.setPackage(main.getPackageName());
        // Resolving inside the app's own package checks the manifest: the demoapp link must land
        // on DeeplinkActivity.
        android.content.pm.ResolveInfo target = main.getPackageManager().resolveActivity(link, 0);
        assertEquals(DeeplinkActivity.class.getName(), target.activityInfo.name);

        // Makes the intent explicit so Robolectric builds exactly the resolved activity.
        link.setClassName(main, target.activityInfo.name);
        DeeplinkActivity page = Robolectric.buildActivity(DeeplinkActivity.class, link).setup().get();

        // DeeplinkActivity finishes during setup, after starting MainActivity.
        assertTrue(page.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHealthReportItemOpensTheReportCheckThenTheWebReport() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The jump model's values are passed as they are; the transfer page turns them into the
        // health report dialog.
        Intent transfer = new Intent(home, TransferPageActivity.class).putExtra("model", new OptsJumpModel(1, "28", ""));
        Robolectric.buildActivity(TransferPageActivity.class, transfer).setup();
        // The dialog appears after background work, so the test waits for it by type.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HealthReportDialog);
        HealthReportDialog report = (HealthReportDialog) ShadowDialog.getLatestDialog();

        assertEquals(home.getString(R.string.health_report_tip_01), report.mBinding.tvTips2.getText().toString());
        assertEquals(4, report.mBinding.mRecyclerView.getAdapter().getItemCount());
        report.mBinding.btGoGenerateReport.performClick();
        // The web report is started through the main activity, not the transfer page, so the main
        // activity's shadow holds the intent.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(H5ContainerActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(((H5Config) web.getSerializableExtra("config")).getUrl().contains("report.example"));
    }
}
