package lenovo.sport.watch.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.module.data.UserDataServiceImpl;
import lenovo.sport.module.tts.TtsServiceImpl;

/**
 * MyApp hands ARouter the route indexes itself, since no dex scan finds them here: the app's
 * providers resolve by their paths, and ARouter's own interceptor service, which every page route
 * passes through, is there.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRoutesTest {

    @Test
    public void routeTablesResolveWithoutADexScan() {
        assertTrue(ServiceManager.getTtsService() instanceof TtsServiceImpl);
        assertTrue(ServiceManager.<Object>getService("/data/users/api") instanceof UserDataServiceImpl);
        assertNotNull(ARouter.getInstance().navigation(InterceptorService.class));
    }
}
