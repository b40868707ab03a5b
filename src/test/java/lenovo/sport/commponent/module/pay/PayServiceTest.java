/*
 * Drives a VIP purchase from JoinVipActivity through the pay-way sheet to a WeChat pay response,
 * with StandInServer answering the plan list, the order and the paid-callback. setUp registers
 * those answers and calls installWeChat before any page starts. buyWithWeChat is the shared path,
 * and each test then checks what the buyer is told. Whether the callback confirms the order
 * follows server.setPaid, which must be set before buying.
 */
package lenovo.sport.commponent.module.pay;

import static lenovo.sport.common.network.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.function.BooleanSupplier;

import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.feature.health.fatigue.DialogBotPayWaySelect;
import lenovo.sport.feature.health.fatigue.JoinVipActivity;
import lenovo.sport.feature.health.adapter.VipPriceAdapter;
import lenovo.sport.watch.android.MembershipJobsTest;
import lenovo.sport.watch.android.wxapi.WXPayEntryActivity;
import lenovo.sport.common.PhoneScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying VIP: the membership page hands the chosen plan to the pay service, whose order goes to the
 * server stand-in; after WeChat's answer the server confirms the order, and the buyer hears
 * "unpaid" until the stand-in is set to paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayServiceTest {

    private StandInServer server;
    private String main;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        main = Host.INSTANCE.getMainHost();
        // paySign is a JSON object that the order reply carries as a string, so its quotes are
        // escaped when it is embedded below.
        String paySign = "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}";
        // The list holds one plan with id 21, which must reappear as membersKindId in the order
        // body. The order reply's orderNo V21 must reappear in the paid-callback body. payState
        // registers the callback endpoint, whose answer follows setPaid.
        server.answer(main + "vip/members/getMemberskindList", "[{\"id\":21,\"membersName\":\"Year\",\"momberType\":1,\"androidPriceCn\":98}]")
                .answer(main + "vip/members/order", "{\"orderNo\":\"V21\",\"payType\":1,\"paySign\":\"" + paySign.replace("\"", "\\\"") + "\"}")
                .payState(main + "vip/members/callback/payed");
        MembershipJobsTest.installWeChat();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Picks the plan, pays with WeChat and lets WeChat answer that the payment went through. */
    private JoinVipActivity buyWithWeChat() throws Exception {
        JoinVipActivity page = Robolectric.buildActivity(JoinVipActivity.class).setup().get();
        // The price list's adapter is set only once the plan list has arrived, so the test waits
        // for it.
        waitFor(() -> page.mBinding.recyclerView.getAdapter() != null);
        // on a phone's screen (360 x 760 dp) the list lays out its rows
        PhoneScreen.layOut(page);
        // Without a layout the list would have no child rows, and setSelect would act on rows that
        // are not shown.
        assertTrue(page.mBinding.recyclerView.getChildCount() > 0);
        ((VipPriceAdapter) page.mBinding.recyclerView.getAdapter()).setSelect(0);
        page.mBinding.checkBox.setChecked(true);
        page.mBinding.btnJoin.performClick();
        // Running the looper lets the pay-way sheet be shown before it is looked up by its
        // "pay_way" tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogBotPayWaySelect sheet = (DialogBotPayWaySelect) page.getSupportFragmentManager().findFragmentByTag("pay_way");
        sheet.mBinding.llWeChat.performClick();
        // WeChat's answer is sent only after the pay service holds a current callback to deliver
        // it to.
        waitFor(() -> ServiceManager.getPayService().getCurrentCallBack() != null);

        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        // Calls WXPayEntryActivity's onResp directly with ERR_OK, the result WeChat reports for a
        // successful payment.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(answer);
        return page;
    }

    @Test
    public void theBuyerHearsUnpaidUntilTheServerConfirms() throws Exception {
        JoinVipActivity page = buyWithWeChat();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // setPaid was left false, so the server does not confirm the order. The buyer sees
        // P_FAIL_SYNC_ORDERS's message and the page stays open.
        assertEquals(PayResultEnum.P_FAIL_SYNC_ORDERS.getErrMsg(), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // The order body carries the chosen plan's id and the callback body carries the server's
        // order number, which shows the chain from list to order to callback.
        assertTrue(server.bodies(main + "vip/members/order").get(0).contains("\"membersKindId\":21"));
        assertTrue(server.bodies(main + "vip/members/callback/payed").get(0).contains("\"orderNo\":\"V21\""));
    }

    @Test
    public void aPaymentTheServerConfirmsReachesTheBuyerAsPaid() throws Exception {
        // setPaid is set before buying because the callback is answered during the purchase.
        server.setPaid(true);
        JoinVipActivity page = buyWithWeChat();
        waitFor(page::isFinishing);

        assertTrue(page.isFinishing());
        // Once the payment is confirmed the page finishes with RESULT_OK for the page that opened
        // it.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
