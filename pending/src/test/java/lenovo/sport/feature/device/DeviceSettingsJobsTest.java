package lenovo.sport.feature.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.feature.device.setting.NotDisturbActivity;
import lenovo.sport.feature.device.setting.PhyOnOffActivity;
import lenovo.sport.feature.device.setting.QrListActivity;
import lenovo.sport.feature.device.setting.SetQrActivity;

/** Watch details (G4), settings screens (H9) and the QR code list (H10), opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceSettingsJobsTest {

    @Before
    public void connectWatch() throws Exception {
        WatchRecorder.install();
    }

    private static Intent settingIntent(Class<?> screen) {
        DeviceSettingModel model = new DeviceSettingModel();
        model.setMac(WatchRecorder.MAC);
        DeviceSettingDao.save(model);
        // DeviceOtherSettingActivity hands the stored settings on under "deviceSettingModel".
        return new Intent(BaseApplication.getContext(), screen)
                .putExtra("deviceSettingModel", DeviceSettingDao.getDeviceSettingModel(WatchRecorder.MAC));
    }

    @Test
    public void trainingAndDoNotDisturbSwitchesAreSavedAndSentToTheWatch() {
        PhyOnOffActivity training = Robolectric.buildActivity(PhyOnOffActivity.class, settingIntent(PhyOnOffActivity.class)).setup().get();
        training.findViewById(R.id.mSwitch2).performClick();
        assertEquals(1, DeviceSettingDao.getDeviceSettingModel(WatchRecorder.MAC).getStartPrompt());
        assertEquals("setPhysicalTraining[0, 1, 0, 0]", WatchRecorder.sentOrders().get(0));

        WatchRecorder.SENT.clear();
        NotDisturbActivity disturb = Robolectric.buildActivity(NotDisturbActivity.class, settingIntent(NotDisturbActivity.class)).setup().get();
        disturb.findViewById(R.id.mSwitchtv1).performClick();
        assertEquals(1, DeviceSettingDao.getDeviceSettingModel(WatchRecorder.MAC).getDisturbanceModelOpen());
        assertEquals("notDisturbMode[1, 0]", WatchRecorder.sentOrders().get(0));
        assertTrue(WatchRecorder.sentOrders().get(1).startsWith("setDisturbanceModel[0,"));
    }

    @Test
    public void walletListOpensTheQrScreenOfTheTappedPayment() {
        // DeviceFeatureHelper.openWallet: type 0 is the wallet.
        Intent intent = new Intent(BaseApplication.getContext(), QrListActivity.class).putExtra("type", 0);
        QrListActivity list = Robolectric.buildActivity(QrListActivity.class, intent).setup().get();
        RecyclerView recyclerView = list.findViewById(R.id.mRecyclerView);
        recyclerView.measure(1080, 1920);
        recyclerView.layout(0, 0, 1080, 1920);
        assertEquals(3, recyclerView.getAdapter().getItemCount());

        recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_main).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(SetQrActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("AliPay", started.getStringExtra("type"));
    }

    @Test
    public void everyFifthTapOnTheMacAsksTheWatchForItsLog() {
        DeviceModel device = new DeviceModel();
        device.setMac(WatchRecorder.MAC);
        device.setName("Watch");
        DeviceDao.addDevice(device);
        // DeviceHomeClickListener opens the details with the device's "mac".
        Intent intent = new Intent(BaseApplication.getContext(), DeviceInfoActivity.class).putExtra("mac", WatchRecorder.MAC);
        DeviceInfoActivity info = Robolectric.buildActivity(DeviceInfoActivity.class, intent).setup().get();
        for (int i = 0; i < 4; i++) info.findViewById(R.id.ll_mac).performClick();
        assertTrue(WatchRecorder.SENT.isEmpty());
        info.findViewById(R.id.ll_mac).performClick();
        assertEquals(java.util.Collections.singletonList("getDeviceLog[]"), WatchRecorder.sentOrders());
    }
}
