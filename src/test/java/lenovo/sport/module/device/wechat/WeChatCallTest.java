package lenovo.sport.module.device.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import lenovo.sport.common.base.BaseCallback;
import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.entity.wechat.WechatBean;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.storage.model.UserModel;

/**
 * H19: WeChat calls on the watch. A watch the WeChat-call server does not know yet is created
 * there under its serial number and name, then the signed-in user's WeChat account comes back
 * (the server stand-in, StandInServer, answers the WeChat-call host).
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallTest {

    private static final String MAC = "C0:11:22:33:44:55";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void anInactiveWatchIsCreatedThenTheWeChatUserComesBack() throws Exception {
        String host = Host.INSTANCE.getWechatCallsHost();
        server.answer(host + "wxDevice/v1/getDeviceInfo", "{\"deviceStatus\":0}")
                .answer(host + "wxDevice/v1/createDevice", "{\"deviceStatus\":1}")
                .answer(host + "wxUser/v1/getWxUser", "{\"userId\":7,\"openId\":\"o-7\",\"unionId\":\"u\",\"deviceSn\":\"SN1\",\"wxNickname\":\"Ann\",\"wxAvatar\":\"\"}");
        UserModel user = new UserModel();
        user.setUid(7);
        user.setToken("token-7");
        UserDao.saveUser(user);
        DeviceModel device = new DeviceModel();
        device.setMac(MAC);
        device.setBluetoothName("W1");
        DeviceDao.addDevice(device);
        CacheManager.INSTANCE.saveString("device_sn" + MAC, "SN1");

        AtomicInteger code = new AtomicInteger();
        AtomicReference<WechatBean> bean = new AtomicReference<>();
        CallsUtils.goWechat(MAC, new BaseCallback<WechatBean>() {
            @Override
            public void callback(int status, WechatBean data) {
                code.set(status);
                bean.set(data);
            }
        });
        for (int i = 0; i < 500 && code.get() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(1, code.get());
        assertEquals("o-7", bean.get().getOpenId());
        String created = server.bodies(host + "wxDevice/v1/createDevice").get(0);
        assertTrue(created, created.contains("\"deviceSn\":\"SN1\"") && created.contains("\"deviceName\":\"W1\""));
    }
}
