/*
 * Shows a timed progress percentage and then stores a new card locally. A three-second
 * CountDownTimer ticking every second adds a random step to the displayed value. onFinish forces
 * 100 and shows a non-cancelable dialog; its onSuccess callback stores a card, opens
 * CardBagActivity and closes this screen. onStop cancels the timer, so leaving before it finishes
 * stops the flow before the dialog appears.
 */
package lenovo.sport.feature.device.nfc;

import android.os.Bundle;
import android.os.CountDownTimer;

import java.util.Random;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.NoViewModel;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.CardInfoDao;
import lenovo.sport.common.storage.model.CardInfo;
import lenovo.sport.commonui.dialog.CommonTipDialog;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ActivityGenerateCard2Binding;

public class GenerateCard2Activity extends BaseActivity<NoViewModel, ActivityGenerateCard2Binding> {
    private CountDownTimer countDownTimer;
    /**
     * Starts at 10 and only grows; for example, steps of 20 and 25 display 55 before onFinish
     * overrides the value with 100.
     */
    private int bfb = 10;

    @Override
    protected void initViews() {
        super.initViews();
        mBinding.mTopBar.setCallBack(this::finish);
        final Random random = new Random();

        countDownTimer = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.i(TAG, "millisUntilFinished:" + millisUntilFinished);
                // nextInt(6) returns 0 to 5, so each step is between 20 and 25 inclusive.
                int size = random.nextInt(25 - 20 + 1) + 20;
                bfb += size;
                mBinding.tvContent1.setText(getString(R.string.device_tip_1025, bfb));

            }

            @Override
            public void onFinish() {
                // The final display is fixed at 100 whatever the accumulated value reached.
                mBinding.tvContent1.setText(getString(R.string.device_tip_1025, 100));
                CommonTipDialog commonTipDialog = new CommonTipDialog(GenerateCard2Activity.this,
                        "详情", "请找管理员写入数据，否则将会影响使用", new String[]{"知道了"});
                // Non-cancelable, so back or an outside tap does not dismiss it without a
                // callback.
                commonTipDialog.setCancelable(false);
                commonTipDialog.show();
                commonTipDialog.setCallBack(new CommonTipDialog.OnCommonTipDialogCallBack() {
                    @Override
                    public void onFail() {
                        LogUtils.w(TAG, "onFail");
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.i(TAG, "onSuccess");
                        CardInfo cardInfo = new CardInfo();
                        cardInfo.setCardName("门卡");
                        cardInfo.setBgID(1);
                        // The card is stored with an empty NFC UID and the fixed name and
                        // background set above.
                        cardInfo.setNFCCardUID("");
                        CardInfoDao.addCard(cardInfo);

                        // The bundle is empty, so CardBagActivity receives no extras.
                        Bundle bundle = new Bundle();
                        Navigator.INSTANCE.start(context, CardBagActivity.class, bundle);
                        finish();
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here prevents onFinish, and with it the dialog and card creation, from
        // running after the screen stops.
        countDownTimer.cancel();
    }
}
