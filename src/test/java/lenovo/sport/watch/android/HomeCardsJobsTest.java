/*
 * Runs with Robolectric against the app's server and a local OSS bucket that answers every request
 * with 404, so no day files arrive from it. The setup signs in user 7 through both UserDao and
 * HiDataManager. The first test stores heart records, opens MainActivity, polls its home list
 * until a heart card is bound, then checks that card's value, its date and where a tap leads. The
 * second test checks that each watch address keeps its own saved card list in HomeCardManager.
 */
package lenovo.sport.watch.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lenovo.sport.common.base.BaseCallback;
import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.storage.HomeCardManager;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.HomeCardModel;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.commonui.viewHolder.BaseViewHolder;
import lenovo.sport.commponent.module.data.HealthData;
import lenovo.sport.commponent.module.data.HiDataManager;
import lenovo.sport.feature.health.heart.HeartActivity;
import lenovo.sport.module.data.sync.OssManager;
import lenovo.sport.watch.android.databinding.ItemHolderHeartBinding;
import lenovo.sport.watch.android.view.MainActivity;
import lenovo.sport.watch.android.view.home.HomePageFragment;

/**
 * The home tab's health cards: records stored through the app's data layer, shown on their card, opened by a tap;
 * each watch keeps its own cards.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsJobsTest {

    private final StandInServer server = new StandInServer();
    /** The OSS bucket: it holds no day files. */
    private final MockWebServer oss = new MockWebServer();
    /**
     * Keeps the static OSS_URL from before the test, so that stop can put it back for later tests.
     */
    private String ossUrl;

    @Before
    public void signedIn() throws Exception {
        server.start();
        oss.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        // Port 0 lets the system pick a free loopback port.
        oss.start(InetAddress.getLoopbackAddress(), 0);
        ossUrl = OssManager.OSS_URL;
        // Every OSS request now goes to the local bucket, whose base URL ends in a slash.
        OssManager.OSS_URL = oss.url("/").toString();
        UserModel user = new UserModel();
        user.setUid(7);
        user.setToken("t7");
        UserDao.saveUser(user);
        HiDataManager.INSTANCE.setUid(7);
    }

    @After
    public void stop() throws Exception {
        // Restored before the shutdown, so no later code is left pointing at the closed bucket.
        OssManager.OSS_URL = ossUrl;
        oss.shutdown();
        server.stop();
    }

    @Test
    public void theHeartCardShowsTheLatestStoredRateAndOpensTheHeartScreen() throws Exception {
        long day = DateUtil.getDayStartTime();
        AtomicBoolean saved = new AtomicBoolean();
        // The record times are the day start plus 60, 120 and 3660 seconds, since the date check
        // multiplies day by 1000. The latest of these, 3660, carries the rate 95.
        HiDataManager.INSTANCE.saveData(new HealthData[]{
                HealthData.Companion.create(10001, day + 60, "AA:BB", 62),
                HealthData.Companion.create(10001, day + 120, "AA:BB", 88),
                HealthData.Companion.create(10001, day + 3660, "AA:BB", 95)},
                new BaseCallback<List<HealthData>>() {
                    @Override
                    public void callback(int code, List<HealthData> list) {
                        saved.set(true);
                    }
                });
        // The callback runs at some later point, so the test polls the flag until it is set before
        // opening any screen.
        SettingsJobsTest.waitFor(saved::get);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomePageFragment home = null;
        // If no HomePageFragment is attached, home stays null and reading its list throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) home = (HomePageFragment) f;
        }
        RecyclerView cards = home.mBinding.rvData;
        // The card list fills in at some later point, so heartCard is polled until it finds a
        // bound heart card.
        SettingsJobsTest.waitFor(() -> heartCard(cards) != null);
        ItemHolderHeartBinding heart = heartCard(cards);

        assertEquals("95", heart.tvValue1.getText().toString());
        // The tip shows the day of the records in MM/dd form, not their time.
        assertEquals(DateUtil.toString(day * 1000, "MM/dd"), heart.tvTip.getText().toString());
        heart.getRoot().performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HeartActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void cardsReadForASecondWatchKeepTheCardsEditedForTheFirst() {
        HomeCardManager cards = HomeCardManager.getInstance();
        // The first watch's cards are edited: its first shown card is hidden, as the edit screen saves it.
        List<HomeCardModel> first = cards.getShowCards("AA:BB:CC:DD:EE:01", false);
        // A position of -1 hides the card.
        first.get(0).setPosition(-1);
        cards.forceSave("AA:BB:CC:DD:EE:01", first);
        // A second watch is paired: the home tab reads its cards.
        cards.getShowCards("AA:BB:CC:DD:EE:02", false);

        // If the first watch had six shown cards, five must remain after the second watch's cards
        // are read.
        assertEquals(first.size() - 1, cards.getShowCards("AA:BB:CC:DD:EE:01", false).size());
    }

    private static ItemHolderHeartBinding heartCard(RecyclerView cards) {
        // Measuring and laying out by hand at 1080 by 4000 makes the list bind its children.
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 4000);
        for (int i = 0; i < cards.getChildCount(); i++) {
            Object binding = ((BaseViewHolder<?>) cards.getChildViewHolder(cards.getChildAt(i))).getBinding();
            if (binding instanceof ItemHolderHeartBinding) return (ItemHolderHeartBinding) binding;
        }
        // Null means no heart card is bound yet, and the caller keeps polling until one is.
        return null;
    }
}
