/*
 * Checks that looking up the device-page provider at start registers the device pages' watch
 * analyzers on WatchRecorder, in a fixed order, and that one frame listener comes with them. The
 * routing group is put into ARouter's index by hand before ServiceManager.analyzerInit runs the
 * lookup.
 */
package lenovo.sport.feature.device;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.routes.ARouter$$Group$$devicePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.feature.device.aiAlbum.order.AigcAlbumAnalyzer;
import lenovo.sport.feature.device.aigc.order.AigcDialAnalyzer;
import lenovo.sport.feature.device.dial.ring.order.RingAnalyzer;
import lenovo.sport.feature.device.music.order.AiAudioAnalyzer;

/** The device-page provider, looked up at start as the application does, registers its analyzers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevicePageServiceTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theProviderLookedUpAtStartRegistersItsAnalyzers() throws Exception {
        WatchRecorder.install();
        // Warehouse.groupsIndex maps a group name to its generated route class; putting devicePage
        // there lets the provider's path resolve without ARouter's usual start-up scan.
        Field groups = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex");
        groups.setAccessible(true);
        ((Map<String, Class<?>>) groups.get(null)).put("devicePage", ARouter$$Group$$devicePage.class);

        ServiceManager.analyzerInit();

        List<Class<?>> types = new ArrayList<>();
        for (Object analyzer : WatchRecorder.ANALYZERS) types.add(analyzer.getClass());
        // The list order is the order in which the provider registered the analyzers.
        assertEquals(Arrays.asList(AigcDialAnalyzer.class, AiAudioAnalyzer.class, AigcAlbumAnalyzer.class, RingAnalyzer.class), types);
        // The AI-audio manager started after them listens for the watch's recording frames.
        assertEquals(1, WatchRecorder.LISTENERS.size());
        WatchRecorder.uninstall();
    }
}
