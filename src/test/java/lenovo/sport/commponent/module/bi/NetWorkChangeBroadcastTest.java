/*
 * Follows one page event from PageEventManager into EventDataService's cache, and then, on a
 * connectivity broadcast, to the save endpoint of StandInServer. The cached and waitFor helpers
 * poll the cache and the server while running the main looper, because both recording and upload
 * finish asynchronously. Consent is stored before the event is recorded, and the network is given
 * internet capability before the broadcast is delivered.
 */
package lenovo.sport.commponent.module.bi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.util.List;
import java.util.function.Supplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.storage.AppConfigManager;
import lenovo.sport.common.storage.model.AppConfig;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.data.EventData;
import lenovo.sport.commponent.module.data.service.EventDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * A page event recorded after consent waits in the event cache; when the network comes back
 * (the connectivity broadcast MainActivity registers the receiver for), the cache is uploaded to the
 * tracking server and emptied.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWorkChangeBroadcastTest {

    /**
     * Reads the cache through the event service's suspend query. runBlocking lets the Java test
     * wait for the coroutine's result.
     */
    private static List<EventData> cached() throws Exception {
        EventDataService events = ServiceManager.getService("/data/event/api");
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> events.queryEventData(0, c));
    }

    /**
     * Polls up to 300 times, 10 ms apart, for about three seconds. Each round runs pending
     * main-looper tasks so posted work can finish, and the final assert fails the test if the
     * condition never came true.
     */
    private static void waitFor(Supplier<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.get());
    }

    @Test
    public void connectivityBroadcastUploadsTheCachedEvents() throws Exception {
        StandInServer server = new StandInServer().start();
        // The save endpoint answers with a JSON string, which the upload takes as a reply.
        server.answer("tracking.bravo.example/appdata/save", "\"ok\"");
        Context context = RuntimeEnvironment.getApplication();
        AppConfig config = AppConfigManager.getConfig();
        // Privacy consent is saved through AppConfigManager.edit before the event, and the test
        // relies on it for the event to be cached.
        config.setAgreePrivacy(true);
        AppConfigManager.edit(config);

        PageEventManager.get().onEventMessage(PageEventConstants.MSG_CENTER_01, "from-test");
        waitFor(() -> {
            try {
                return cached().size() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Nothing has been uploaded yet, so any later upload can only come from the broadcast.
        assertTrue(server.bodies("appdata/save").isEmpty());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Gives the active network the internet capability, so the receiver finds a usable network
        // when it runs.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        intent.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, cm.getActiveNetworkInfo());
        // onReceive is called directly with a connectivity intent, so the receiver does not need
        // to be registered.
        new NetWorkChangeBroadcast().onReceive(context, intent);

        waitFor(() -> !server.bodies("appdata/save").isEmpty());
        String body = server.bodies("appdata/save").get(0);
        // The body must carry the event's key under "optKey" together with the text recorded with
        // it. The body itself is the failure message.
        assertTrue(body, body.contains("\"optKey\":\"" + PageEventConstants.MSG_CENTER_01 + "\"") && body.contains("from-test"));
        // After the upload succeeds the cache is emptied.
        waitFor(() -> {
            try {
                return cached().isEmpty();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Exactly one request arrived, so emptying the cache did not trigger another send.
        assertEquals(1, server.bodies("appdata/save").size());
        server.stop();
    }
}
