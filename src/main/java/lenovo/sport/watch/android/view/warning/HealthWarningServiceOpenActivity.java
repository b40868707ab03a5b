/*
 * Screen for a health-warning guard service. It loads the guard summary (family and total counts)
 * over the network, and loads the user's guard info and the package price through the view model.
 * It then renders the usage counts as colored HTML text. The view-model observers set myModel,
 * state and model, and showData reads these together with familyCount and totalCount, so it can
 * run before any data arrives and fall back to zeros. The menu and buy dialogs call back into this
 * activity to open, close or buy the service, and each success path re-queries guard info so the
 * observer redraws the page.
 */
package lenovo.sport.watch.android.view.warning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.BaseResult;
import lenovo.sport.common.network.entity.device.DialModel;
import lenovo.sport.common.network.entity.healthwarning.GuardTotalCountModel;
import lenovo.sport.common.network.entity.healthwarning.GuardianPackagePriceModel;
import lenovo.sport.common.network.entity.healthwarning.HealthWarningModel;
import lenovo.sport.common.network.net.UserNet;
import lenovo.sport.common.storage.HealthWarningDao;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.dialog.CommonCenterTipDialog;
import lenovo.sport.commonui.dialog.PayTypeDialog;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ap.ApTaskIdsKt;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.commponent.module.pay.PayResultEnum;
import lenovo.sport.commponent.module.pay.PayWayEnum;
import lenovo.sport.feature.health.warning.FamilyContactInformationActivity;
import lenovo.sport.feature.health.warning.HealthWarningHistoryActivity;
import lenovo.sport.feature.health.warning.HealthWarningServiceAboutActivity;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ActivityHealthwarningServiceOpenBinding;

/**
 * Receives callbacks from both the service menu dialog and the buy dialog, while GuardViewModel
 * supplies the LiveData observed in addObserve.
 */
public class HealthWarningServiceOpenActivity extends BaseActivity<GuardViewModel, ActivityHealthwarningServiceOpenBinding> implements HealthWarningServiceMenuDialog.OnHealthWarningServiceDialogCallBack, HealthWarningBuyDialog.OnHealthWarningBuyDialogCallBack {

    private CommonCenterTipDialog commonCenterTipDialog;
    /**
     * Read once when the activity object is created and never reassigned, so a change of VIP
     * status during this screen's life is not picked up. It decides which buy path each buy button
     * takes.
     */
    boolean isVip = UserDao.isVip();

    /**
     * Package price info from the view model. It stays null until the observer fires, and the buy
     * button, newPay and the title-bar back button check it first.
     */
    private GuardianPackagePriceModel model;
    private HealthWarningModel myModel;
    /**
     * Display strings from the total guard count request; initViews sets a dash placeholder while
     * they are still null.
     */
    private String familyCount;
    private String totalCount;
    /**
     * Service state from the last guard info. The value 1 shows the add-guardian-count button, and
     * the value is passed to the menu dialog.
     */
    private int state;
    /**
     * Intent extra; the value "HealthReport" makes back only finish instead of also opening the
     * main page.
     */
    private String mHealthReport = "";

    @Override
    protected void initData() {
        // Null when the extra is absent, which is handled because later checks call equals on the
        // constant.
        mHealthReport = getIntent().getStringExtra("health_report");
        // Marks the first-warning task complete each time initData runs.
        ServiceManager.getApService().completeTask(ApTaskIdsKt.AP_TASK_FIRST_WARNING);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(getString(R.string.tip_21_0720_03));

        // Placeholder until the count request returns. Because initViews runs again after that
        // request, only values that are still null get the dash.
        if (familyCount == null) {
            familyCount = "--";
        }
        if (totalCount == null) {
            totalCount = "--";
        }

        mBinding.tvAddGuardianCount.setText(getString(R.string.tip_21_0721_08));

        // Temporary back handler that only finishes; initListener below sets the title-bar
        // callback again with both back and menu handling.
        mBinding.mTopBar.setCallBack(() -> {
            finish();
        });

        initListener();
    }

    /**
     * The result arrives asynchronously through the getUserGuardData observer, which redraws via
     * showData. It is called after opening, closing or paying so the page reflects the new state.
     */
    private void queryWarningInfo() {
        mViewModel.getUserGuardInfo();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Starts three requests that complete independently: total counts, user guard info and
        // package price. The showData(myModel) call at the end draws the zero state while myModel
        // is still null.
        UserNet net = new UserNet();
        net.getTotalGuardCount(new BaseObserver<GuardTotalCountModel>() {
            @Override
            public void onSuccess(GuardTotalCountModel model) {
                // A null body leaves the earlier counts, or the dash placeholders, in place.
                if (model != null) {
                    familyCount = model.getGuardHomes();
                    totalCount = model.getGuardTimes();
                }
                // Re-runs the whole view setup, which also re-registers every click listener;
                // showData then applies the fresh family and total counts, or shows zeros until
                // the guard info has arrived.
                initViews();
                showData(myModel);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // On failure the counts keep their placeholders and only the message is shown.
                ToastUtils.showToast(msg);
            }
        });
        queryWarningInfo();
        mViewModel.getGuardPackageInfo();
        showData(myModel);
    }

    @Override
    public void addObserve() {
        super.addObserve();
        mViewModel.getUserGuardData().observe(this, model -> {
            // A null result becomes an empty model, so the stored copy still updates and showData
            // takes the non-null branch.
            if (model == null) {
                model = new HealthWarningModel();
            }
            // Persists the model so onClickModifyContact can later read the contact number from
            // storage.
            HealthWarningDao.saveHealthWarningInfo(model);
            // state must be set before showData, because showData reads this field rather than the
            // model for the add button's visibility.
            state = model.getState();
            myModel = model;
            showData(model);
        });
        mViewModel.getGuardPackageInfoData().observe(this, model -> {
            // Only stored here; it is used when the buy dialog opens and when newPay sends the
            // package id.
            this.model = model;
        });
    }

    /**
     * Builds each count line as HTML with the numbers inside colored font tags. A null model shows
     * zeros everywhere; otherwise the free and bought counts are combined.
     */
    private void showData(HealthWarningModel model) {
        mBinding.tv1.setText(getString(R.string.tip_21_0721_01));
        mBinding.tv2.setText(getString(R.string.tip_21_0721_02));
        mBinding.tv3.setText(getString(R.string.tip_21_0721_03));
        mBinding.tv4.setText(getString(R.string.tip_21_0721_04));
        if (model == null) {
            mBinding.tvFamilyCount.setText("0");
            mBinding.tvTotal.setText("0");
            mBinding.tvTrialCount.setText(Html.fromHtml(getString(R.string.tip_21_0721_05) + "<font color=\"#1890ff\">0</font>" + "<font color=\"#000000\">" + getString(R.string.tip_21_0720_07) + "</font>" + "<font color=\"#1890ff\">0</font>" + "<font color=\"#000000\">" + getString(R.string.tip_21_0519_05) + "</font>"));
            mBinding.tvLastTrialCount.setText(Html.fromHtml(getString(R.string.tip_21_0721_07) + "<font color=\"#FF2222\">0</font>" + "<font color=\"#666666\">" + getString(R.string.tip_21_0721_04)));
            mBinding.tvGuardianCount.setText(Html.fromHtml(getString(R.string.tip_21_0721_06) + "<font color=\"#1890ff\">0</font>" + "<font color=\"#000000\">" + getString(R.string.tip_21_0720_07) + "</font>" + "<font color=\"#1890ff\">0</font>" + "<font color=\"#000000\">" + getString(R.string.tip_21_0519_05) + "</font>"));
            mBinding.tvLastGuardianCount.setText(Html.fromHtml(getString(R.string.tip_21_0721_07) + "<font color=\"#FF2222\">0</font>" + "<font color=\"#666666\">" + getString(R.string.tip_21_0721_04)));
        } else {
            // Example: 2 used free times and 3 used bought times give 5 for the guardian line; the
            // remaining count sums the two left values the same way.
            int useCount = model.getUsedFreeTimes() + model.getUsedBuyTimes();
            int restCount = model.getLeftFreeTimes() + model.getLeftBuyTimes();
            // The trial and paid blocks are exclusive. Any positive sum of left bought times and
            // user-bought times shows the paid block, so 0 left and 1 bought hides the trial
            // block.
            mBinding.llTrial.setVisibility(model.getLeftBuyTimes() + model.getUserBuyTimes() > 0 ? View.GONE : View.VISIBLE);
            mBinding.llPaid.setVisibility(model.getLeftBuyTimes() + model.getUserBuyTimes() > 0 ? View.VISIBLE : View.GONE);
            mBinding.tvAddGuardianCount.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            // Uses the fields, so the dashes show until the count request succeeds.
            mBinding.tvFamilyCount.setText(familyCount);
            mBinding.tvTotal.setText(totalCount);
            mBinding.tvTrialCount.setText(Html.fromHtml(getString(R.string.tip_21_0721_05) + "<font color=\"#1890ff\">" + model.getUsedFreeTimes() + "</font>" + "<font color=\"#000000\">" + getString(R.string.tip_21_0720_07) + "</font>" + "<font color=\"#1890ff\">" + model.getDays() + "</font>" + "<font color=\"#000000\">" + getString(R.string.tip_21_0519_05) + "</font>"));
            mBinding.tvLastTrialCount.setText(Html.fromHtml(getString(R.string.tip_21_0721_07) + "<font color=\"#FF2222\">" + model.getLeftFreeTimes() + "</font>" + "<font color=\"#666666\">" + getString(R.string.tip_21_0721_04)));
            mBinding.tvGuardianCount.setText(Html.fromHtml(getString(R.string.tip_21_0721_06) + "<font color=\"#1890ff\">" + useCount + "</font>" + "<font color=\"#000000\">" + getString(R.string.tip_21_0720_07) + "</font>" + "<font color=\"#1890ff\">" + model.getDays() + "</font>" + "<font color=\"#000000\">" + getString(R.string.tip_21_0519_05) + "</font>"));
            mBinding.tvLastGuardianCount.setText(Html.fromHtml(getString(R.string.tip_21_0721_07) + "<font color=\"#FF2222\">" + restCount + "</font>" + "<font color=\"#666666\">" + getString(R.string.tip_21_0721_04)));
        }
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // Opened from the health report, or with price or guard data still missing, back
                // only finishes; otherwise it opens the main page and then finishes.
                if ("HealthReport".equals(mHealthReport)) {
                    finish();
                } else if (model == null || myModel == null) {
                    finish();
                } else {
                    Navigator.start(context, "/appPage/main");
                    finish();
                }
            }

            @Override
            public void onClickMenu() {
                // The menu dialog gets the current state and reports the choice through the
                // onClick callbacks below.
                HealthWarningServiceMenuDialog.showMenuDialog(context, state, HealthWarningServiceOpenActivity.this);
            }
        });

        mBinding.llTrial.setOnClickListener(view -> {
            startActivity(new Intent(this, HealthWarningHistoryActivity.class));
        });

        mBinding.llPaid.setOnClickListener(view -> {
            startActivity(new Intent(this, HealthWarningHistoryActivity.class));
        });

        mBinding.tvAddGuardianCount.setOnClickListener(view -> {
            // Ignored until the package price has loaded, because the buy dialog is given that
            // model.
            if (model == null) return;
            HealthWarningBuyDialog.showHealthWarningBuyDialog(context, model, HealthWarningServiceOpenActivity.this);
        });

        mBinding.ivAnnotation.setOnClickListener(view -> {
            Toast.makeText(context, getString(R.string.tip_21_0721_09), Toast.LENGTH_SHORT).show();
        });
        mBinding.ivAnnotation2.setOnClickListener(view -> {
            Toast.makeText(context, getString(R.string.tip_21_0721_09), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Confirmation shown to VIP users on the general buy path; only its green button goes on to
     * payment.
     */
    public void showCommonCenterTipDialog(Context context) {
        // One field holds whichever tip dialog was shown last, so the earlier one is dismissed
        // before a new one replaces it.
        if (commonCenterTipDialog != null) {
            commonCenterTipDialog.dismiss();
        }

        commonCenterTipDialog = new CommonCenterTipDialog(context, "", getString(R.string.tip_21_0730_01), new String[]{getString(R.string.tip_21_0730_02), getString(R.string.tip_21_0730_03)});
        commonCenterTipDialog.setCallBack(new CommonCenterTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onGreen() {
                pay();
            }

            @Override
            public void onRed() {

            }
        });
        commonCenterTipDialog.show();
    }

    /**
     * Asks before closing the service. On confirm it deletes the health warning on the server,
     * then re-queries guard info so the observer redraws.
     */
    public void showCloseTipDialog(Context context) {
        if (commonCenterTipDialog != null) {
            commonCenterTipDialog.dismiss();
        }
        commonCenterTipDialog = new CommonCenterTipDialog(context, getString(R.string.tip_21_0731_04), getString(R.string.tip_21_0731_05), new String[]{getString(R.string.dialog_quxiao), getString(R.string.dialog_queding)});
        commonCenterTipDialog.setCallBack(new CommonCenterTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onGreen() {
                UserNet net = new UserNet();
                net.deleteHealthWarning(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        queryWarningInfo();
                        Toast.makeText(context, getString(R.string.tip_21_0731_02), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
            }

            @Override
            public void onRed() {

            }
        });
        commonCenterTipDialog.show();
    }

    /**
     * Lets the user pick a payment channel; each channel maps to a PayWayEnum for newPay, and the
     * redemption-code choice starts no payment here.
     */
    private void pay() {
        new PayTypeDialog(context, null, new PayTypeDialog.OnPayTypeDialogCallBack() {
            @Override
            public void aliPay(DialModel itemDialModel) {
                newPay(PayWayEnum.ALI);
            }

            @Override
            public void weChatPay(DialModel itemDialModel) {
                newPay(PayWayEnum.WECAHT);

            }

            @Override
            public void paypal(DialModel itemDialModel) {
                newPay(PayWayEnum.PAYPAL);
            }

            @Override
            public void redemptionCode(DialModel itemDialModel) {

            }
        }).show();
    }

    private void newPay(PayWayEnum pwe) {
        // The package id comes from the price model, so without it no payment starts.
        if (model == null) return;
        ServiceManager.getPayService().guardPay(this, String.valueOf(model.getId()), pwe, new Function1<BaseResult<String>, Unit>() {
            @Override
            public Unit invoke(BaseResult<String> result) {
                // Only a code equal to P_SUCCESS counts as paid; any other code shows the result
                // message instead.
                if (result.getCode() == PayResultEnum.P_SUCCESS.getCode()) {
                    ToastUtils.showToast(getString(R.string.tip_21_0731_01));
                    //支付成功更新数据
                    queryWarningInfo();
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
                // The Kotlin function type expects Unit, and this Java callback returns null for
                // it.
                return null;
            }
        });
    }

    @Override
    public void onClickModifyContact() {
        Bundle bundle = new Bundle();
        // Reads the copy stored by the guard data observer rather than myModel.
        bundle.putString("contactNum", HealthWarningDao.getHealthWarningModel().getContactNumber());
        // Starts the contact screen with request code 10001 and the current number in the bundle.
        Navigator.start(this, FamilyContactInformationActivity.class, bundle, 10001);
    }

    @Override
    public void onClickAboutService() {
        Navigator.start(this, HealthWarningServiceAboutActivity.class);
    }

    @Override
    public void onClickCloseService() {
        showCloseTipDialog(context);
    }

    @Override
    public void onClickOpenService() {
        // On success it re-queries guard info so the observer refreshes state and counts.
        UserNet net = new UserNet();
        net.openHealthWarning(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                queryWarningInfo();
                Toast.makeText(context, getString(R.string.tip_21_0731_03), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }


    @Override
    public void onClickCloseDialog() {
        // Closes the buy dialog through its static helper.
        HealthWarningBuyDialog.dismissMenuDialog();
    }

    @Override
    public void onClickVIPToBuyIt() {
        // VIP buy button: VIP users go straight to payment, while others see the VIP privilege
        // dialog.
        if (isVip) {
            pay();
        } else {
            new VIPPrivilegeDialog(context).show();
        }
    }

    @Override
    public void onClickGeneralToBuyIt() {
        // General buy button: non-VIP users pay directly, while VIP users confirm through the tip
        // dialog first.
        if (isVip) {
            showCommonCenterTipDialog(context);
        } else {
            pay();
        }
    }

    @Override
    public void onBackPressed() {
        // Super handles back first. The main page is then opened unless the screen came from the
        // health report or guard info has not loaded; unlike the title-bar back, this check does
        // not look at the price model.
        super.onBackPressed();
        if ("HealthReport".equals(mHealthReport)) {
            return;
        }
        if (myModel == null) return;
        Navigator.start(context, "/appPage/main");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause so the health warning page's visible time is reported.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HEALTH_WARNING);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HEALTH_WARNING);
    }

}
