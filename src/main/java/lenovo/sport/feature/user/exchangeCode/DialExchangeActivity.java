/*
 * Lets the user enter a redemption code for either a dial or a member gift pack, chosen by the
 * exchange_type intent extra. initData fills the title, notes and rules for that mode and fixes
 * the exchange id and type. The confirm button sends the typed code with them, and on success asks
 * the view model for fresh member info. The observer in addObserve stores that info and closes the
 * page with RESULT_OK a second later, and onDestroy clears the shared handler so that a pending
 * close does not run afterwards.
 */
package lenovo.sport.feature.user.exchangeCode;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.BaseResult;
import lenovo.sport.common.network.NetworkScheduler;
import lenovo.sport.common.network.RetrofitManager;
import lenovo.sport.common.network.entity.BasicRequest;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commonui.TextWatcherAdapter;
import lenovo.sport.commonui.dialog.Loading2Dialog;
import lenovo.sport.commonui.utils.ResponseErrorUtils;
import lenovo.sport.feature.user.R;
import lenovo.sport.feature.user.databinding.ActivityDialExchangeBinding;

public class DialExchangeActivity extends BaseActivity<DialExchangeViewModel, ActivityDialExchangeBinding> {

    /**
     * Values of the exchange_type extra; 1 is also the default when the extra is absent.
     */
    private final int MEMBER_REDEMPTION = 2; // 会员礼包兑换
    private final int DIAL_REDEMPTION = 1; // 表盘兑换
    /**
     * Id and type sent with the code; both stay -1 until initData sets them.
     */
    private int mExChangeId = -1;
    private int mExChangeType = -1;
    private int exCode = -1;
    private int dialId = -1;

    /**
     * Posts the delayed close on the main thread; onDestroy removes its callbacks.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void initData() {
        exCode = getIntent().getIntExtra("exchange_type", DIAL_REDEMPTION);
        dialId = getIntent().getIntExtra("dialId",-1);
        // Every extra value other than 1 takes the member strings, type 2 and the user's uid,
        // while the rule text below is filled only for 1 or 2, so any other value leaves it empty.
        String tilName = getString(exCode == DIAL_REDEMPTION ? R.string.dial_exchange : R.string.member_redemption);
        mBinding.mTopBar.setTitle(tilName);
        String precautions = getString(exCode == DIAL_REDEMPTION ? R.string.dial_ex_precautions : R.string.member_ex_precautions);
        mBinding.exchangeTitle.setText(precautions);
        String exchange_channel = getString(exCode == DIAL_REDEMPTION ? R.string.dial_ex_channel : R.string.member_ex_channel);
        mBinding.tvExchangeChannel.setText(exchange_channel);
        String content_1 = getString(R.string.channel_content_one);
        String content_2 = getString(R.string.channel_content_two);
        String content = content_1.concat(content_2);
        mBinding.tvChannelContent.setText(content);
        mExChangeType = exCode == DIAL_REDEMPTION ? 1 : 2;
        // For a dial this is the dialId extra, which stays -1 when missing; for a member pack it
        // is the logged-in user's uid read from UserDao.
        mExChangeId = exCode == DIAL_REDEMPTION ? dialId : UserDao.getUser().getUid();
        StringBuilder rule = new StringBuilder();
        if (exCode == DIAL_REDEMPTION) {
            String rule_one = getString(R.string.rule_dial_one);
            String rule_two = getString(R.string.rule_dial_two);
            String rule_three = getString(R.string.rule_dial_three);
            String rule_four = getString(R.string.rule_dial_four);
            String rule_five = getString(R.string.rule_dial_five);
            rule.append(rule_one).append(rule_two).append(rule_three).append(rule_four).append(rule_five);
        } else if (exCode == MEMBER_REDEMPTION){
            String rule_one = getString(R.string.rule_member_one);
            String rule_two = getString(R.string.rule_member_two);
            String rule_three = getString(R.string.rule_member_three);
            String rule_four = getString(R.string.rule_member_four);
            rule.append(rule_one).append(rule_two).append(rule_three).append(rule_four);
        }
        mBinding.tvRuleContent.setText(rule.toString());
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        initListener();
    }

    @Override
    public void addObserve() {
        super.addObserve();
        // A null model is ignored and the page stays open; otherwise the VIP user data is saved
        // before the one-second delayed close.
        mViewModel.getMembersUserInfoData().observe(this, model -> {
            if (model != null) {
                UserDao.saveUserByVip(model);
                mHandler.postDelayed(() -> {
                    setResult(RESULT_OK);
                    DialExchangeActivity.this.finish(); // 关闭当前页面
                }, 1000);
            }
        });
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Shows Loading2Dialog on top of whatever the base class shows; dismissLoading closes it
        // the same way.
        Loading2Dialog.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        Loading2Dialog.dismissLoading();
    }

    private void initListener() {
        mBinding.mTopBar.getIvBack().setOnClickListener(view -> DialExchangeActivity.this.finish());
        mBinding.edExchangeCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                String replace = "";
                if (editable.toString().contains(" ")){
                    replace = editable.toString().replace(" ","");
                }
                setExchangeView(editable.toString());
            }
        });

        mBinding.btnSure.setOnClickListener(view -> {

            // The code is sent exactly as typed, together with the id and type from initData, so
            // initData must run before a click.
            RetrofitManager.getInstance().getApiWake()
                    .redemptionCode(new BasicRequest.ExAssetsCode(mBinding.edExchangeCode.getText().toString(),
                            mExChangeId,
                            mExChangeType))
                    .compose(NetworkScheduler.INSTANCE.compose())
                    .subscribe(new Observer<BaseResult<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseResult<String> result) {
                            // The loading dialog is closed on any delivered result, success or
                            // not; onError only logs.
                            Loading2Dialog.dismissLoading();
                            if (result.isSuccess()) {
                                ToastUtils.showToast(getString(R.string.reward_reminder));
                                // Success shows the reward toast and requests fresh member info
                                // from the view model; the page itself is closed only by the
                                // addObserve observer or the back button.
                                mViewModel.getMembersUserInfo();
                            } else {
                                // Failure text comes from ResponseErrorUtils, built from the
                                // server's result code and message.
                                ToastUtils.showToast(ResponseErrorUtils.INSTANCE.getExchangeMsg(context,result.code(),result.msg()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.i(TAG,"兑换码 接口异常" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        });
    }

    /**
     * Only emptiness matters: confirm is enabled as soon as the field holds at least one
     * character.
     */
    private void setExchangeView(String code) {
        mBinding.btnSure.setEnabled(code.length() > 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed close, so setResult and finish never run on a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
    }
}
