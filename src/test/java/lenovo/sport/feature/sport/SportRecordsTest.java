/*
 * Builds each page from the intent recorded when the previous page asked to start it, so the
 * extras one page passes are the ones the next page reads. A fresh StandInServer per test answers
 * the calls given to answer() and records the paths that were asked for. Tests that give it no
 * answer rely on records saved locally through HiDataManager. Before each test a signed-in user
 * with uid 9 and unit 1 is saved, and run() supplies the run most tests share: 3000 m in 1200 s,
 * 180.6 kcal and a 400 s average pace. Views are laid out by hand wherever a RecyclerView must
 * create its rows before they can be clicked.
 */
package lenovo.sport.feature.sport;

import static lenovo.sport.common.network.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshComponent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commonui.dialog.Loading2Dialog;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.module.data.HiDataManager;
import lenovo.sport.commponent.module.data.SportConfig;
import lenovo.sport.commponent.module.data.SportData;
import lenovo.sport.commponent.module.sport.LocationEntity;
import lenovo.sport.commponent.module.sport.LocationStatisticsEntity;
import lenovo.sport.feature.sport.activity.SportDetailsActivity;
import lenovo.sport.feature.sport.activity.SportDynamicTrailActivity;
import lenovo.sport.feature.sport.activity.SportListActivity;
import lenovo.sport.feature.sport.activity.SportShareActivity;
import lenovo.sport.feature.sport.bean.SportMultiItemEntity;
import lenovo.sport.feature.sport.databinding.AdapterSportListTitleBinding;
import lenovo.sport.feature.sport.databinding.FragmentSportShareCardBinding;
import lenovo.sport.feature.sport.databinding.FragmentSportShareLongBinding;
import lenovo.sport.feature.sport.databinding.FragmentSportTrailBinding;
import lenovo.sport.feature.sport.framgent.SportShareCardFragment;
import lenovo.sport.feature.sport.framgent.SportShareLongFragment;
import lenovo.sport.feature.sport.framgent.SportTrailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A phone run through the history list, its detail page, trail replay and share card,
 * each opened as the page before it opens it. Where the sport server stand-in knows no statistics,
 * the list falls back to the records kept on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class SportRecordsTest {

    /**
     * Started in setUp and stopped in tearDown, so answers given in one test never reach another.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        UserModel user = new UserModel();
        user.setUid(9);
        user.setToken("token");
        // Unit 1 is the setting under which distances read 3.00 beside the unit_gongli label; the
        // mile test switches it to 2.
        user.setUnit(1);
        UserDao.saveUser(user);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Measures at exactly 1080 px wide and at most 5000 px high, then lays out at the measured
     * height. A RecyclerView creates no view holders until it is laid out, so without this
     * findViewHolderForAdapterPosition would return null.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /**
     * Returns the first fragment of the given class among the activity's fragments, or fails the
     * test naming that class when none is there.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> kind) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return kind.cast(f);
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    private static SportData run() {
        SportData run = new SportData();
        run.setUid(9);
        run.setMac("Phone");
        run.setType(256);
        // Start time is in seconds, 1500 s before now, so the 1200 s run ended 300 s ago.
        run.setStartTime(System.currentTimeMillis() / 1000 - 1500);
        run.setDuration(1200);
        run.setDistance(3000);
        run.setKcal(180.6f);
        // 400 s per km is 6 min 40 s, shown as 6'40" on the share card and the replay.
        run.getOtherEntity().setAveragePace(400);
        // The two fixes are 0.027 degrees of latitude apart, roughly 3 km, which matches the 3000
        // m distance; the second fix is stamped at the run's end.
        List<LocationEntity> fixes = new ArrayList<>(Arrays.asList(
                new LocationEntity(39.9, 116.4, run.getStartTime()),
                new LocationEntity(39.927, 116.4, run.getStartTime() + 1200)));
        run.getMLocationList().add(new LocationStatisticsEntity(fixes));
        return run;
    }

    /** The detail page as the history list opens it. */
    private static SportDetailsActivity details(SportData run) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Passes false and the run as the history list does; the intent it tries to start is then
        // taken from the bare activity.
        SportDetailsActivity.Companion.startSportDetailActivity(from, false, run);
        SportDetailsActivity details = Robolectric.buildActivity(SportDetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Runs whatever the detail page posted to the main looper during setup before the caller
        // reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    /** A run saved on the phone is listed under its month, and tapping it opens its detail page. */
    @Test
    public void savedRunIsListedUnderItsMonthAndOpensItsDetail() throws Exception {
        SportData run = run();
        // Saving is asynchronous, so the loop below queries the run's own time range, with the
        // server query turned off, until the run is found or 300 tries of 10 ms have passed.
        HiDataManager.INSTANCE.replaceSportData(run);
        SportConfig config = new SportConfig();
        config.setQueryOss(false);
        config.setStartTime(run.getStartTime());
        config.setEndTime(run.getStartTime() + run.getDuration());
        for (int i = 0; i < 300; i++) {
            // runBlocking lets this Java code call the suspend function querySportData and wait
            // for its result.
            List<? extends SportData> saved = BuildersKt.<List<? extends SportData>>runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> HiDataManager.INSTANCE.querySportData(config, c));
            if (!saved.isEmpty()) break;
            Thread.sleep(10);
        }

        // the history list of all sport types, opened without a type
        SportListActivity list = Robolectric.buildActivity(SportListActivity.class).setup().get();
        RecyclerView rows = list.mBinding.recyclerView;
        // Two items are expected, with the month row holding this run at index 1.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        SportMultiItemEntity month = (SportMultiItemEntity) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(1);
        // The month totals come from the single saved run: 3000 m and one workout.
        assertEquals(3000, month.getData().getTotalDistance());
        assertEquals(1, month.getData().getTotalNumber());
        assertEquals(run.getStartTime(), month.getData().getDataList().get(0).getStartTime());
        assertEquals(View.VISIBLE, list.mBinding.smartRefreshLayout.getVisibility());

        // The outer list and then the month's nested list are laid out, so each has a view holder
        // to reach.
        layout(rows);
        RecyclerView records = AdapterSportListTitleBinding.bind(rows.findViewHolderForAdapterPosition(1).itemView).detailRecyclerView;
        layout(records);
        // Clicking the month's first record asks the list to start the detail page.
        records.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(SportDetailsActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** A page of the server's monthly statistics (GET sportRecord/statistics/month), of two pages, one row per month. */
    private static String monthsPage(int page, int... months) {
        // Every month row carries the same totals and differs only in dayNo. total 2 makes the
        // response claim two pages, which is what lets the list ask for a second.
        String rows = Arrays.stream(months).mapToObj(m -> "{\"dayNo\":" + m + ",\"totalDistance\":1000,\"totalNumber\":1,\"totalTime\":600}")
                .collect(Collectors.joining(","));
        return "{\"current\":" + page + ",\"size\":20,\"total\":2,\"data\":[" + rows + "]}";
    }

    private static List<Integer> listedMonths(RecyclerView rows) {
        // Keeps rows of item type 0, the month rows, and returns their dayNo values in display
        // order.
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().stream().map(o -> (SportMultiItemEntity) o)
                .filter(row -> row.getItemType() == 0).map(row -> row.getData().getDayNo()).collect(Collectors.toList());
    }

    /** The list, opened from the sport tab, shows the server's first page of months; dragged up past its last row it pulls up its footer, asks for the second page and appends it. */
    @Test
    public void listShowsTheServersFirstPageAndAtItsEndTheSecond() throws Exception {
        String months = "https://api.alpha.example/sport/sportRecord/statistics/month";
        server.answer("https://api.alpha.example/sport/sportRecord/statistics/total", "{\"totalDistance\":4000,\"totalNumber\":4}");
        // Page 1 holds three months, newest first.
        server.answer(months, monthsPage(1, 202405, 202404, 202403));

        // the sport tab's list button
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        // Started through Navigator as the sport tab starts it, then built from the recorded
        // intent.
        Navigator.start(tab, SportListActivity.class);
        SportListActivity list = Robolectric.buildActivity(SportListActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.mBinding.recyclerView;
        waitFor(() -> listedMonths(rows).size() == 3);
        assertEquals(Arrays.asList(202405, 202404, 202403), listedMonths(rows));

        // a finger on the list drags it up, through its last row and on, and lets go
        server.answer(months, monthsPage(2, 202402));
        // The answer was just swapped, so the next month request gets page 2 with one more month.
        // The touch starts one pixel above the list's bottom edge, centred across it, in window
        // coordinates.
        int[] at = new int[2];
        rows.getLocationInWindow(at);
        View window = list.getWindow().getDecorView();
        float x = at[0] + rows.getWidth() / 2f, y = at[1] + rows.getHeight() - 1;
        long down = SystemClock.uptimeMillis();
        // Events go to the decor view so they pass through the refresh layout's own touch
        // handling, as a real finger's would.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // 100 moves, one every 16 ms and 30 px higher each time, drag the finger 3000 px up, far
        // past the list's last row.
        for (int i = 1; i <= 100; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 16 * i, MotionEvent.ACTION_MOVE, x, y - 30 * i, 0));
        }
        RefreshComponent footer = list.mBinding.smartRefreshLayout.getRefreshFooter();
        assertNotNull("no footer below the list", footer);
        // Before the finger lets go the footer must be on screen, which shows the drag went past
        // the end of the list.
        assertTrue("footer not pulled into view", footer.getView().getGlobalVisibleRect(new Rect()));
        // Released at 1616 ms, one step after the last move, at the same 3000 px height.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 1616, MotionEvent.ACTION_UP, x, y - 3000, 0));
        // One simulated second lets the release and load start; waitFor then waits for the fourth
        // month to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> listedMonths(rows).size() == 4);

        List<String> asked = server.paths(months);
        // Exactly two month requests are made: the first page when the list opened and the second
        // on the pull.
        assertEquals(2, asked.size());
        // If the second request did not ask for page 2, the failure message shows its path.
        assertTrue(asked.get(1), asked.get(1).contains("pageNum=2"));
        assertEquals(Arrays.asList(202405, 202404, 202403, 202402), listedMonths(rows));
    }

    /** For a user with no months on the server the list shows its empty page and takes its loading dialog down. */
    @Test
    public void listWithoutMonthsOnTheServerEndsItsLoading() throws Exception {
        server.answer("https://api.alpha.example/sport/sportRecord/statistics/total", "{\"totalDistance\":0,\"totalNumber\":0}");
        // Page 1 with no rows at all.
        server.answer("https://api.alpha.example/sport/sportRecord/statistics/month", monthsPage(1));

        SportListActivity list = Robolectric.buildActivity(SportListActivity.class).setup().get();
        // With no month rows the list holds a single item.
        waitFor(() -> list.mBinding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.mBinding.noDataLayout.getVisibility());
        // The loading dialog must be closed even though no month came back.
        assertFalse(Loading2Dialog.getInstance(list).isShowing());
    }

    /** The detail page's headline, and the share card its share button opens, show the run's figures. */
    @Test
    public void detailAndShareCardShowTheRunsFigures() throws Exception {
        // tvKm reads 3.00 for the 3000 m run under unit 1.
        SportDetailsActivity details = details(run());
        FragmentSportTrailBinding trail = fragment(details, SportTrailFragment.class).mBinding;
        assertEquals("3.00", trail.tvKm.getText().toString());
        assertEquals(details.getString(R.string.unit_gongli), trail.tvUnit.getText().toString());

        // The menu image in the title bar is the share button.
        details.mBinding.titleBar.findViewById(lenovo.sport.commonui.R.id.layout_menu_img).performClick();
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(SportShareActivity.class.getName(), share.getComponent().getClassName());
        SportShareActivity sharePage = Robolectric.buildActivity(SportShareActivity.class, share).setup().get();
        // The share page is laid out at 1080 px wide before its posted work runs.
        layout(sharePage.mBinding.getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        FragmentSportShareCardBinding card = fragment(sharePage, SportShareCardFragment.class).mBinding;
        assertEquals("3.00", card.tvDistanceValue.getText().toString());
        // 180.6 kcal shows rounded to 181, 400 s shows as 6'40", and 1200 s shows as 00:20:00.
        assertEquals("181", card.tvCalorieValue.getText().toString());
        assertEquals("6'40\"", card.tvPaceValue.getText().toString());
        assertEquals("00:20:00", card.tvTimeValue.getText().toString());
    }

    /** A full marathon's detail page is headed with the marathon's name, not the half marathon's. */
    @Test
    public void detailOfAFullMarathonIsHeadedMarathon() throws Exception {
        SportData run = run();
        // The test name treats type 63 as the full marathon, whose title must read Marathon.
        run.setType(63);
        SportDetailsActivity details = details(run);
        assertEquals("Marathon", details.mBinding.titleBar.getTvTitle().getText().toString());
    }

    /** A run paused twice with no fix in between (an empty track segment between two) opens its detail page with its trail. */
    @Test
    public void detailOpensForARunWithAnEmptyTrackSegment() throws Exception {
        SportData run = run();
        // Adds an empty segment, then a third segment whose two fixes, 100 s apart, come after the
        // run's end.
        run.getMLocationList().add(new LocationStatisticsEntity(new ArrayList<>()));
        run.getMLocationList().add(new LocationStatisticsEntity(new ArrayList<>(Arrays.asList(
                new LocationEntity(39.93, 116.4, run.getStartTime() + 1300),
                new LocationEntity(39.94, 116.4, run.getStartTime() + 1400)))));
        SportDetailsActivity details = details(run);
        // With all three segments in place the page still opens and its headline still reads 3.00.
        assertEquals("3.00", fragment(details, SportTrailFragment.class).mBinding.tvKm.getText().toString());
    }

    /** The share page's "generate preview" hands the long graph's picture to the share sheet through the app's file provider. */
    @Test
    public void generatePreviewSharesTheLongGraphsPicture() throws Exception {
        // A run without a track (no map to wait for), on a phone with its external storage, where the picture is kept.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        SportData run = run();
        run.getMLocationList().clear();
        SportDetailsActivity details = details(run);
        details.mBinding.titleBar.findViewById(lenovo.sport.commonui.R.id.layout_menu_img).performClick();
        SportShareActivity sharePage = Robolectric.buildActivity(SportShareActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        layout(sharePage.mBinding.getRoot());
        shadowOf(Looper.getMainLooper()).idle();

        // The title bar's text menu is generate preview; it is expected to start a chooser that
        // wraps the actual send intent.
        sharePage.mBinding.titleBar.getTvMenu().performClick();
        Intent chooser = shadowOf(sharePage).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT, and that intent carries the
        // picture's content URI in EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        android.net.Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's authority names the app's file provider, so receiving apps read the picture
        // through it rather than by file path.
        assertEquals("lenovo.sport.watch.android.fileprovider", picture.getAuthority());
    }

    /** With miles chosen, the long graph gives the run's average and fastest pace per mile. */
    @Test
    public void longGraphGivesThePacePerMileWhenMilesAreChosen() throws Exception {
        UserModel user = UserDao.getUser();
        // Unit 2 selects miles; the user is saved again so the share page reads the new unit.
        user.setUnit(2);
        UserDao.saveUser(user);
        SportData run = run();
        run.getMLocationList().clear();
        // The values set with setSlowKmPace and setSlowMilePace feed the fastest figure: 612 s is
        // 10 min 12 s, the expected tvPaceMax.
        run.getOtherEntity().setSlowKmPace(380);
        run.getOtherEntity().setSlowMilePace(612);
        SportDetailsActivity details = details(run);
        details.mBinding.titleBar.findViewById(lenovo.sport.commonui.R.id.layout_menu_img).performClick();
        SportShareActivity sharePage = Robolectric.buildActivity(SportShareActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentSportShareLongBinding graph = fragment(sharePage, SportShareLongFragment.class).mBinding;
        // 10'43" is 643 s, the 400 s per km average taken over a mile of about 1.609 km.
        assertEquals("10'43\"", graph.tvPaceAvg.getText().toString());
        assertEquals("10'12\"", graph.tvPaceMax.getText().toString());
    }

    /** The detail page's trail button opens the animated replay with the run's figures. */
    @Test
    public void trailButtonOpensTheReplayWithTheRunsFigures() throws Exception {
        SportDetailsActivity details = details(run());
        // The trail button in the detail page's trail fragment starts the replay page.
        fragment(details, SportTrailFragment.class).mBinding.tvTrail.performClick();
        Intent replay = shadowOf(details).getNextStartedActivity();
        assertEquals(SportDynamicTrailActivity.class.getName(), replay.getComponent().getClassName());

        SportDynamicTrailActivity page = Robolectric.buildActivity(SportDynamicTrailActivity.class, replay).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The replay shows the same figures as the share card: 3.00, 00:20:00, 6'40" and 181.
        assertEquals("3.00", page.mBinding.tvKm.getText().toString());
        assertEquals("00:20:00", page.mBinding.tvTime.getText().toString());
        assertEquals("6'40\"", page.mBinding.tvPace.getText().toString());
        assertEquals("181", page.mBinding.tvKcal.getText().toString());
    }
}
