package lenovo.sport.feature.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.BooleanSupplier;

import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.feature.user.databinding.FragmentMedalListBinding;
import lenovo.sport.feature.user.databinding.ItemPointsMallBinding;
import lenovo.sport.feature.user.mall.PointsMallActivity;
import lenovo.sport.feature.user.medal.MedalActivity;
import lenovo.sport.feature.user.medal.MedalListFragment;
import lenovo.sport.feature.user.ranking.RankActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "mine" pages fed by the user, mall and medal servers: QR card, grade, points mall, medals, ranking. */
@RunWith(RobolectricTestRunner.class)
public class UserHonoursTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        UserModel user = new UserModel();
        user.setUid(42);
        user.setToken("token");
        UserDao.saveUser(user);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Runs up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds, then
     * idles once more. It returns quietly on timeout, so the following assertions report the
     * failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void qrCardShowsTheUsersTotals() throws Exception {
        // The uid arrives as a string and the totals as numbers; the page shows them as given,
        // except the distance.
        server.answer(Host.INSTANCE.getMainHost() + "user/auth/qrcode", "{\"uid\":\"42\",\"nickname\":\"Ann\","
                + "\"qrcode\":\"https://qr.example/u\",\"timestamp\":0,\"totalSteps\":12345,\"totalCalories\":321,\"totalDistance\":8.456}");
        QrActivity activity = Robolectric.buildActivity(QrActivity.class).setup().get();
        waitFor(() -> activity.mBinding.tvId.getText().length() > 0);

        assertEquals("Ann", activity.mBinding.tvName.getText().toString());
        assertEquals("ID:42", activity.mBinding.tvId.getText().toString());
        assertEquals("12345", activity.mBinding.tvStepCount.getText().toString());
        assertEquals("321", activity.mBinding.tvKcal.getText().toString());
        // The expected distance is formatted with the same default locale, so 8.456 becomes "8.46"
        // where the decimal mark is a dot.
        assertEquals(String.format("%.2f", 8.456), activity.mBinding.tvKm.getText().toString());
    }

    @Test
    public void gradeShowsEarnedGrowthAgainstWhatTheNextLevelNeeds() throws Exception {
        server.answer(Host.INSTANCE.getMainHost() + "user/auth/grade/getgradeInfo/1", "{\"experienceNum\":30,"
                + "\"needExperience\":70,\"levelNum\":\"V.3\",\"nowLevelNum\":\"V.2\",\"gradeNum\":2,"
                + "\"list\":[{\"levelNum\":\"V.1\",\"isGot\":1},{\"levelNum\":\"V.2\",\"isGot\":1},{\"levelNum\":\"V.3\"}]}");
        UserGradeActivity activity = Robolectric.buildActivity(UserGradeActivity.class).setup().get();
        waitFor(() -> activity.mBinding.recyclerView.getAdapter() != null);

        // The bar's maximum is earned plus needed growth, 30 + 70 = 100, with 30 as its progress.
        assertEquals(100, activity.mBinding.progressbar.getMax());
        assertEquals(30, activity.mBinding.progressbar.getProgress());
        // The tip joins the growth still needed, 70, with the next level name "V.3".
        assertEquals(activity.getString(R.string.sport_haixu) + 70 + activity.getString(R.string.chengzhangzhi)
                + activity.getString(R.string.sport_shengjiwei) + "V.3", activity.mBinding.tvTip.getText().toString());
        // Every level in the list gets a row, whether it is earned or not.
        assertEquals(3, activity.mBinding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void pointsMallListsTheItemsWithTheirPrices() throws Exception {
        // The mall list is fetched from the mall host.
        server.answer(Host.INSTANCE.getMallHost() + "mall/integralMall/list", "[{\"name\":\"Strap\",\"currentPrice\":500.0,"
                + "\"originalPrice\":99,\"thirdPartyUrl\":\"https://mall.example/1\"},{\"name\":\"Cup\",\"currentPrice\":200.0,"
                + "\"originalPrice\":30,\"thirdPartyUrl\":\"https://mall.example/2\"}]");
        PointsMallActivity activity = Robolectric.buildActivity(PointsMallActivity.class).setup().get();
        RecyclerView list = activity.mBinding.rvMallList;
        waitFor(() -> list.getAdapter() != null);
        // Measured with unspecified specs and laid out at a fixed size, so the rows get view
        // holders.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        ItemPointsMallBinding row = ItemPointsMallBinding.bind(first.itemView);
        assertEquals("Strap", row.tvTitle.getText().toString());
        // The current price keeps its float text "500.0", while the original price 99 is shown
        // after the currency sign.
        assertEquals("500.0", row.tvPayAmount.getText().toString());
        assertEquals("￥99", row.tvOldAmount.getText().toString());
    }

    @Test
    public void medalWallSplitsSportAndCareGroupsAndShowsTheOwnMedal() throws Exception {
        String medalHost = Host.INSTANCE.getMedalHost();
        server.answer(medalHost + "medal/personalList", "[{\"typeTitle\":\"Run\",\"medalTypeId\":2,\"medalInfoVoList\":"
                + "[{\"medalName\":\"5 km\",\"isObtain\":1,\"medalTypeId\":2}]},{\"typeTitle\":\"Walk\",\"medalTypeId\":3},"
                + "{\"typeTitle\":\"Care\",\"medalTypeId\":1}]");
        // The show list supplies the medal name in `tvDest`, and the personal list supplies the
        // groups.
        server.answer(medalHost + "medal/getPersonalListToShow", "[{\"medalName\":\"5 km\",\"isObtain\":1,\"medalTypeId\":2,\"getTime\":1700000000}]");
        MedalActivity activity = Robolectric.buildActivity(MedalActivity.class).setup().get();
        waitFor(() -> activity.mBinding.tvDest.getText().length() > 0 && activity.mBinding.vpMedal.getAdapter() != null);

        assertEquals("5 km", activity.mBinding.tvDest.getText().toString());
        MedalListFragment sport = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The `sport == null` check keeps the first medal list fragment found, which is taken
            // to be the sport tab.
            if (f instanceof MedalListFragment && sport == null) sport = (MedalListFragment) f;
        }
        RecyclerView groups = FragmentMedalListBinding.bind(sport.getView()).rvMedal;
        // the groups come in an answer of their own, which can arrive after the own medal's
        waitFor(() -> groups.getAdapter().getItemCount() > 1);
        // the two sport groups and the list's footer
        assertEquals(3, groups.getAdapter().getItemCount());
    }

    @Test
    public void rankingShowsTheOwnPlaceAndALikeRaisesItsCount() throws Exception {
        // The own entry has 4 praises and `isPraise` 0, so a like is still allowed.
        server.answer(Host.INSTANCE.getMainHost() + "ranking/v2/global", "{\"globalRanking\":[{\"userId\":7,\"rankingNumber\":1,"
                + "\"nickName\":\"Bo\",\"stepCount\":30000},{\"userId\":42,\"rankingNumber\":2,\"nickName\":\"Ann\",\"stepCount\":12345}],"
                + "\"myRanking\":[{\"userId\":42,\"rankingNumber\":2,\"nickName\":\"Ann\",\"stepCount\":12345,\"praiseCount\":4,\"isPraise\":0}]}");
        server.answer(Host.INSTANCE.getMainHost() + "ranking/v2/praise", "\"ok\"");
        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        waitFor(() -> activity.mBinding.tvCoverName.getText().length() > 0);

        // The cover shows the user ranked first, while the own place and steps come from
        // `myRanking`.
        assertEquals("Bo", activity.mBinding.tvCoverName.getText().toString());
        assertEquals("2", activity.mBinding.tvRank.getText().toString());
        assertEquals("12345", activity.mBinding.tvStepCount.getText().toString());
        assertEquals(2, activity.mBinding.recyclerview.getAdapter().getItemCount());

        activity.mBinding.llLike.performClick();
        // One like raises the shown count from 4 to 5.
        waitFor(() -> activity.mBinding.tvLike.getText().toString().equals("5"));
        assertEquals("5", activity.mBinding.tvLike.getText().toString());
        JsonObject praise = JsonParser.parseString(server.bodies("ranking/v2/praise").get(0)).getAsJsonObject();
        // The praise request sends both the operation and the user id as strings.
        assertEquals("1", praise.get("operate").getAsString());
        assertEquals("42", praise.get("userId").getAsString());
    }

    @Test
    public void rankingWithoutTheOwnPlaceTakesALikeTapWithoutALike() throws Exception {
        // `myRanking` is empty, so there is no own entry to like.
        server.answer(Host.INSTANCE.getMainHost() + "ranking/v2/global", "{\"globalRanking\":[{\"userId\":7,\"rankingNumber\":1,"
                + "\"nickName\":\"Bo\",\"stepCount\":30000}],\"myRanking\":[]}");
        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        waitFor(() -> activity.mBinding.tvCoverName.getText().length() > 0);

        activity.mBinding.llLike.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No praise request at all reached the server.
        assertEquals(0, server.paths("ranking/v2/praise").size());
    }
}
