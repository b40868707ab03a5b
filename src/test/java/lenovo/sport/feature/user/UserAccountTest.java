package lenovo.sport.feature.user;

import static lenovo.sport.common.network.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import lenovo.sport.common.base.BaseCallback;
import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commponent.module.data.HealthData;
import lenovo.sport.commponent.module.data.HiDataManager;
import lenovo.sport.feature.user.exchangeCode.DialExchangeActivity;
import lenovo.sport.feature.user.info.SetMotionActivity;
import lenovo.sport.feature.user.order.MyOrderActivity;
import lenovo.sport.feature.user.order.MyOrderFragment;
import lenovo.sport.feature.user.order.OrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The account pages of "mine", in the started app: my orders and an order's detail, redeeming a
 * membership code, my data of today, and the step goal that ends the profile wizard.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

    /**
     * A fresh server for each test, so recorded bodies never carry over between tests.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        UserModel user = new UserModel();
        user.setUid(42);
        user.setToken("token");
        user.setUnit(1);
        // The uid saved here comes back as `exchangeId` in the membership code request.
        UserDao.saveUser(user);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void dialOrdersAreListedAndAnOrderOpensItsDetail() throws Exception {
        String main = Host.INSTANCE.getMainHost();
        // Answers are keyed by the main host plus the path; the list holds one record with order
        // id 77.
        server.answer(main + "vip/members/getUserOrderList", "{\"prizeCount\":1,\"recordList\":[{\"orderId\":77,"
                + "\"orderNo\":\"N77\",\"orderName\":\"Sunset dial\",\"androidOrderPrice\":\"6.00\",\"orderStatus\":\"1\"}]}");
        server.answer(main + "vip/members/getUserOrderDesc", "{\"orderId\":77,\"orderNo\":\"N77\",\"orderName\":\"Sunset dial\","
                + "\"androidOrderPrice\":\"6.00\",\"orderStatus\":\"0\",\"orderPayType\":\"1\"}");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        MyOrderFragment dials = null;
        // The page holds one fragment for each order type; the one whose "type" argument is 2 is
        // the dial list. If none matches, `dials` stays null and the next line throws.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderFragment && f.requireArguments().getInt("type") == 2) dials = (MyOrderFragment) f;
        }
        RecyclerView list = dials.mBinding.mRecyclerView;
        // Polls until the list's answer has reached the adapter; the assertion after it reports a
        // timeout as a failure.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // the dial tab asks for type 2 (the tab beside it asks at the same time, so the two requests come in either order)
        assertTrue(server.bodies("vip/members/getUserOrderList").stream()
                .anyMatch(body -> JsonParser.parseString(body).getAsJsonObject().get("orderType").getAsInt() == 2));

        // The list is measured and laid out by hand because it has no window here; without this
        // `findViewHolderForAdapterPosition` finds no holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), open.getComponent().getClassName());

        // The detail page is built from the very intent the list started, so it gets whatever
        // extras the list put in it.
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup().get();
        // The order number is filled only once the detail answer has arrived, which makes it the
        // signal to stop waiting.
        waitFor(() -> detail.mBinding.tvOrderNum.getText().length() > 0);
        assertEquals("Sunset dial", detail.mBinding.tvOrderItem.getText().toString());
        // The price string is shown as the server sent it, after the escaped currency sign and a
        // space.
        assertEquals("\uffe5 6.00", detail.mBinding.tvAmount.getText().toString());
        // not paid yet: the sync button is offered
        assertEquals(View.VISIBLE, detail.mBinding.tvSync.getVisibility());
        // The detail request must carry the id of the clicked row, 77.
        JsonObject asked = JsonParser.parseString(server.bodies("vip/members/getUserOrderDesc").get(0)).getAsJsonObject();
        assertEquals(77, asked.get("orderId").getAsLong());
    }

    @Test
    public void redeemedMembershipCodeMakesTheUserAMember() throws Exception {
        String main = Host.INSTANCE.getMainHost();
        // The code request only needs an answer; the member info answer with `isVip` 1 is what
        // makes the stored user a member.
        server.answer(main + "cdkey", "\"ok\"");
        server.answer(main + "vip/members/getMembersUserInfo", "{\"isVip\":1,\"dueTime\":1900000000,\"descInfo\":\"member\"}");
        // as the membership page opens it
        Intent intent = new Intent().putExtra("exchange_type", 2);
        DialExchangeActivity activity = Robolectric.buildActivity(DialExchangeActivity.class, intent).setup().get();
        activity.mBinding.edExchangeCode.setText("ABCD1234");
        // Typing a code is enough to enable the confirm button.
        assertTrue(activity.mBinding.btnSure.isEnabled());

        activity.mBinding.btnSure.performClick();
        // Waits until the stored user is marked as a VIP, which happens after the member info
        // answer.
        waitFor(UserDao::isVip);
        // Moves the main looper's clock on by two seconds, so steps the page posted with a delay
        // run before the toast, result and finishing are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        JsonObject sent = JsonParser.parseString(server.bodies("cdkey").get(0)).getAsJsonObject();
        assertEquals("ABCD1234", sent.get("cdkey").getAsString());
        // The stored uid 42 is sent as the exchange id, and the extra from the intent is sent as
        // the exchange type.
        assertEquals(42, sent.get("exchangeId").getAsInt());
        assertEquals(2, sent.get("exchangeType").getAsInt());
        assertTrue(UserDao.isVip());
        assertEquals(activity.getString(R.string.reward_reminder), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myDataShowsTodaysLatestReadings() throws Exception {
        // The uid is set and the looper idled before saving, so that work started by `setUid` on
        // the main thread has run first.
        HiDataManager.INSTANCE.setUid(42);
        shadowOf(Looper.getMainLooper()).idle();
        // Timestamps are in seconds, and the readings are dated one minute back so they fall on
        // the current day.
        long now = System.currentTimeMillis() / 1000;
        AtomicBoolean saved = new AtomicBoolean();
        HiDataManager.INSTANCE.saveData(new HealthData[]{
                HealthData.Companion.create(10001, now - 60, "", 72),
                HealthData.Companion.create(10011, now - 60, "", 70.5f),
                HealthData.Companion.createBP(10002, now - 60, "", 80, 120, 70)},
                new BaseCallback<List<HealthData>>() {
                    @Override
                    public void callback(int code, List<HealthData> list) {
                        // The flag is set whatever code comes back; it only marks that the save
                        // has finished.
                        saved.set(true);
                    }
                });
        waitFor(saved::get);
        assertTrue(saved.get());

        MyDataActivity activity = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        // Waits until all three readings are shown, since they can be filled in separately.
        waitFor(() -> activity.mBinding.tvBloodPressureNum.getText().toString().endsWith("mmHg")
                && activity.mBinding.tvWeightNum.getText().toString().endsWith("kg")
                && activity.mBinding.tvHeartRateNum.getText().length() > 0);

        assertEquals("72" + activity.getString(R.string.qinyou_cifenzhong), activity.mBinding.tvHeartRateNum.getText().toString());
        // Of the blood pressure values 80, 120 and 70, the page shows 120 and 80 as "120/80mmHg".
        assertEquals("120/80mmHg", activity.mBinding.tvBloodPressureNum.getText().toString());
        assertEquals("70.5kg", activity.mBinding.tvWeightNum.getText().toString());
    }

    @Test
    public void stepGoalEndsTheWizardByUploadingTheWholeProfile() throws Exception {
        // The wizard's last step uploads everything in one request to this path.
        server.answer(Host.INSTANCE.getMainHost() + "user/v2/auth/personal/userAllInfoUpdate", "\"ok\"");
        // The extras stand for what the earlier steps collected; they must all reach the upload.
        Intent intent = new Intent().putExtra("isInit", true).putExtra("sex", 2).putExtra("birthday", "1990-01-01")
                .putExtra("height", 168).putExtra("weight", 55f);
        SetMotionActivity activity = Robolectric.buildActivity(SetMotionActivity.class, intent).setup().get();
        // the wheel starts at its fifth entry
        assertEquals(4, activity.mBinding.mWheelView.getCurrentItem());
        activity.mBinding.btnNext.performClick();
        // Index 4 of the wheel gives a goal of 5000, which is stored once the upload succeeds.
        waitFor(() -> UserDao.getUser().getGoalNum() == 5000);

        JsonObject sent = JsonParser.parseString(server.bodies("userAllInfoUpdate").get(0)).getAsJsonObject();
        assertEquals(5000, sent.get("goalNum").getAsInt());
        assertEquals(168, sent.get("height").getAsInt());
        assertEquals(55.0, sent.get("weight").getAsDouble(), 0);
        assertEquals(2, sent.get("gender").getAsInt());
        // An update type of 1 is sent with this upload.
        assertEquals(1, sent.get("updateType").getAsInt());
        // The stored user takes the new goal and the wizard's height, not only the server request.
        assertEquals(5000, UserDao.getUser().getGoalNum());
        assertEquals(168, UserDao.getUser().getHeight());
    }
}
