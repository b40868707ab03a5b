package lenovo.sport.feature.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.H5Host;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commponent.module.h5.H5Config;
import lenovo.sport.feature.user.goals.activity.AnnualDetailActivity;
import lenovo.sport.feature.user.goals.activity.AnnualGoalEditActivity;
import lenovo.sport.feature.user.goals.activity.AnnualGoalsActivity;
import lenovo.sport.feature.user.goals.bean.AnnualMultiItemEntity;
import lenovo.sport.feature.user.report.HistoryReportActivity;
import lenovo.sport.feature.user.report.ReportHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Annual sport goals and the weekly report, opened by intent as nothing in the app starts them yet. */
@RunWith(RobolectricTestRunner.class)
public class UserGoalsReportsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        UserModel user = new UserModel();
        user.setUid(42);
        user.setToken("token");
        user.setUnit(1);
        // The 8000 step goal comes back as `targetStep` in the weekly report URL.
        user.setGoalNum(8000);
        UserDao.saveUser(user);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void goalsListSetGoalsFirstAndOpensEditorOrDetail() throws Exception {
        // The goal list comes from the sport host: goal type 2 has status 0 and no values, and
        // goal type 1 has status 1 with 120 of 500 done.
        server.answer(Host.INSTANCE.getSportHost() + "userGoal/listGoal", "[{\"goalType\":2,\"status\":0},"
                + "{\"goalType\":1,\"status\":1,\"goalValue\":500,\"currentValue\":120}]");
        AnnualGoalsActivity activity = Robolectric.buildActivity(AnnualGoalsActivity.class).setup().get();
        RecyclerView list = activity.mBinding.rvAnnualGoal;
        // Polls up to 500 times with a 10 ms sleep, about five seconds, until both goals are in
        // the adapter.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // the run goal that is set comes first (item type 1); the one open goal spans the row (type 3)
        AnnualMultiItemEntity first = activity.getMAdapter().getData().get(0);
        AnnualMultiItemEntity second = activity.getMAdapter().getData().get(1);
        assertEquals(1, first.getDataType());
        assertEquals(1, first.getType());
        // A type 1 goal is given the kilometre unit string.
        assertEquals(activity.getString(R.string.unit_gongli), first.getEntity().getGoalUnit());
        assertEquals(2, second.getDataType());
        assertEquals(3, second.getType());
        // a run goal is set, so its share button shows
        assertEquals(View.VISIBLE, activity.mBinding.viewTitleBar.findViewById(lenovo.sport.commonui.R.id.layout_menu_expand).getVisibility());

        // Laid out by hand so holders exist for both rows before they are clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 3000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnnualDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A set goal opens its detail with just its data type as an int, while an open goal opens
        // the editor with the whole entity as a serializable extra.
        assertEquals(1, detail.getIntExtra("param_1", 0));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnnualGoalEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, ((AnnualMultiItemEntity) edit.getSerializableExtra("param_1")).getDataType());
    }

    @Test
    public void weekReportOpensLastWeeksPageAndItsHistory() {
        ReportHomeActivity activity = Robolectric.buildActivity(ReportHomeActivity.class).setup().get();
        activity.mBinding.clWeek.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        H5Config config = (H5Config) page.getSerializableExtra("config");

        // The URL starts with the report address, the stored token and type 1, and the time range
        // and step goal follow it as query parameters.
        assertTrue(config.getUrl().startsWith(H5Host.INSTANCE.getUserReportUrl() + "?token=token&type=1&"));
        Uri url = Uri.parse(config.getUrl());
        long start = Long.parseLong(url.getQueryParameter("startTime"));
        long end = Long.parseLong(url.getQueryParameter("endTime"));
        Calendar monday = Calendar.getInstance();
        // The URL times are in seconds, so they are multiplied by 1000 for `Calendar`.
        monday.setTimeInMillis(start * 1000);
        // last week, Monday 00:00 to the next Monday 00:00
        assertEquals(Calendar.MONDAY, monday.get(Calendar.DAY_OF_WEEK));
        assertEquals(0, monday.get(Calendar.HOUR_OF_DAY));
        // The range is exactly one week: 7 × 24 × 3600 = 604800 seconds.
        assertEquals(7 * 24 * 3600, end - start);
        // The end lies within the last seven days and not after now, which makes it this week's
        // Monday and the start the Monday before.
        assertTrue(end <= System.currentTimeMillis() / 1000 && end > System.currentTimeMillis() / 1000 - 7 * 24 * 3600);
        assertEquals("8000", url.getQueryParameter("targetStep"));

        // the page's history button lists the earlier week reports
        config.getTitleCallback().onClickMenu(activity, activity.mBinding.clWeek);
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryReportActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("1", history.getStringExtra("type"));
    }
}
