/*
 * Shows the settings screen. Its rows open the safety, unit, temperature-unit, protocol and
 * account-cancellation screens, clear cached files, or ask for confirmation before logging out and
 * relaunching the app. The unit and temperature labels are read from the stored user by
 * showUserData. That method runs again when the device service reports a setting change and when
 * the common event bus posts COMMON_UNIT. Both subscriptions are removed in onDestroy, and
 * onResume/onPause mark the start and end of the page for analytics.
 */
package lenovo.sport.watch.android.view.app.setting;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;

import lenovo.sport.common.EventMgr;
import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.common.utils.AppPath;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commonui.dialog.CommonCenterTipDialog;
import lenovo.sport.commonui.dialog.Loading2Dialog;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;
import lenovo.sport.commponent.module.device.work.DeviceUtils;
import lenovo.sport.commponent.module.temp.UserBiz;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ActivitySettingBinding;
import lenovo.sport.watch.android.view.user.login.ui.LogOutActivity;
import lenovo.sport.watch.android.view.user.user.SafeActivity;
import lenovo.sport.watch.android.view.user.viewmodel.LenovoViewModel;

public class SettingActivity extends BaseActivity<LenovoViewModel, ActivitySettingBinding> {

    /**
     * The listener ignores its three arguments and only re-reads the stored units. The same final
     * instance must be passed to unregisterListener in onDestroy, so it is kept as a field.
     */
    private final OnEventListener callback = (type, data1, data2) -> showUserData();

    @Override
    public void initViews() {
        // feature 30: temperature setting supported by the device
        mBinding.llTemperature.setVisibility(DeviceDao.isSupport(30) ? View.VISIBLE : View.GONE);
        // The divider follows the temperature row's visibility, so no stray line is left when the
        // device lacks feature 30.
        mBinding.viewLine.setVisibility(DeviceDao.isSupport(30) ? View.VISIBLE : View.GONE);
        mBinding.topBar.setCallBack(this::finish);
        showUserData();
        ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_SICHE_SETTING_CHANGE);
        mBinding.llSafe.setOnClickListener(v -> startActivity(new Intent(this, SafeActivity.class)));
        mBinding.llUnit.setOnClickListener(v -> startActivity(new Intent(this, UnitActivity.class)));
        mBinding.llTemperature.setOnClickListener(v -> Navigator.start(context, "/appPage/temperatureUnit"));
        mBinding.llProtocol.setOnClickListener(v -> startActivity(new Intent(this, ProtocolActivity.class)));
        mBinding.llClean.setOnClickListener(v -> cleanData());
        // Debounced so that rapid repeated taps open at most one confirmation dialog.
        ClickUtils.applyGlobalDebouncing(mBinding.clLogout, v -> exitLoginDialog());
        mBinding.llCancellation.setOnClickListener(v -> startActivity(new Intent(this, LogOutActivity.class)));
    }

    /**
     * Runs the same logout, relaunch and finish sequence as the exit-account observer in
     * addObserve.
     */
    private void exitLogin() {
        UserBiz.logout(true);
        AppUtils.relaunchApp(true);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_SETTING);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_SETTING);
    }


    @Override
    public void addObserve() {

        EventMgr.getCommonEvent().subscribe(this, event -> {
            if (event == EventMgr.COMMON_UNIT) {
                showUserData();
            }
        });

        // The emitted value is ignored, so any emission logs the user out and relaunches the app.
        mViewModel.getExitAccountLiveData().observe(this, data -> {
            UserBiz.logout(true);
            AppUtils.relaunchApp(true);
            finish();
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both subscriptions hold this activity through their callbacks, so they are removed here
        // when the screen is destroyed.
        EventMgr.getCommonEvent().unsubscribe(this);
        ServiceManager.getDeviceService().unregisterListener(callback);
    }

    /**
     * Unit 1 selects R.string.unit_gongzhi and any other value selects unit_yingzhi. Temperature
     * unit 0 shows ℃ and any other value shows ℉. If there is no stored user, the labels keep
     * their layout text.
     */
    private void showUserData() {
        UserModel userModel = UserDao.getUser();
        if (userModel == null) return;
        mBinding.tvSetUnit.setText(getString(userModel.getUnit() == 1 ? R.string.unit_gongzhi : R.string.unit_yingzhi));
        mBinding.tvSetTemperature.setText(userModel.getTemperatureUnit() == 0 ? "℃" : "℉");
    }

    /**
     * Every step runs synchronously on the calling thread: the loading dialog is shown, four cache
     * directories are emptied, and the dialog is dismissed before the toast appears.
     */
    private void cleanData() {
        Loading2Dialog.showLoading(SettingActivity.this, getString(R.string.tip41));
        FileUtils.deleteAllInDir(AppPath.getAppImageCache());
        FileUtils.deleteAllInDir(AppPath.getAppCache());
        FileUtils.deleteAllInDir(AppPath.getAppOTACache());
        FileUtils.deleteAllInDir(AppPath.getTrainVideoCache());
        // Without device info there is no screen type to build the cache key from. With screen
        // type 2, for example, the removed key is "imageData2".
        if (DeviceUtils.INSTANCE.getDeviceInfoModel()!=null) {
            CacheManager.INSTANCE.remove("imageData" + DeviceUtils.INSTANCE.getDeviceInfoModel().getScreenType());
        }
        Loading2Dialog.dismissLoading();
        ToastUtils.showToast(getString(R.string.setting_qingliwancheng));
    }

    /**
     * Menu index 0 holds tip40 and index 1 holds tip_21_0520_08. Only onGreen acts, calling
     * exitLogin; onRed does nothing here.
     */
    private void exitLoginDialog() {
        String[] menu = new String[2];
        menu[0] = getString(R.string.tip40);
        menu[1] = getString(R.string.tip_21_0520_08);
        CommonCenterTipDialog dialog = new CommonCenterTipDialog(this, getString(R.string.safe_tuichudenglu), getString(R.string.dialog_contrim_exit), menu);
        dialog.setCallBack(new CommonCenterTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onRed() {

            }

            @Override
            public void onGreen() {
                exitLogin();
            }
        });
        dialog.show();
    }
}
