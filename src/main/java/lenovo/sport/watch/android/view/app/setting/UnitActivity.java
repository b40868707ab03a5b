/*
 * Selects the distance unit (1 or 2). When the intent extra from_other_setting is
 * "FromOrderSetting", it selects the energy unit (0, 1 or 2) instead, and refreshData hides the
 * other section. Distance changes go through the view model, and the observer persists the user,
 * pushes user info and the temperature unit to the watch, redraws and posts COMMON_UNIT. Energy
 * changes skip the view model: they are saved under select_energy_unit and pushed to the watch at
 * once. Device setting-change events rerun refreshData until onDestroy unregisters the listener.
 */
package lenovo.sport.watch.android.view.app.setting;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import lenovo.sport.common.EventMgr;
import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commonui.utils.ImageUtil;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;
import lenovo.sport.commponent.module.device.work.GetDeviceDataBiz;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ActivityUnitBinding;

public class UnitActivity extends BaseActivity<UnitViewModel, ActivityUnitBinding> {

    private UserModel userModel;

    /**
     * Null when the extra is absent, which selects distance mode.
     */
    String fromOtherSetting;

    @Override
    public void initViews() {
        fromOtherSetting = getIntent().getStringExtra("from_other_setting");

        mBinding.topBar.setCallBack(this::finish);
        mBinding.llItem1.setOnClickListener(v -> {
            setPrivacy(1);
        });
        mBinding.llItem2.setOnClickListener(v -> {
            setPrivacy(2);
        });
        mBinding.llItem5.setOnClickListener(v -> {
            setEnergyUnit(0);
        });
        mBinding.llItem6.setOnClickListener(v -> {
            setEnergyUnit(1);
        });
        mBinding.llItem7.setOnClickListener(v -> {
            setEnergyUnit( 2);
        });
        refreshData();
        ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_SICHE_SETTING_CHANGE);
    }

    private void refreshData() {
        userModel = UserDao.getUser();
        // Only the exact string "FromOrderSetting" selects energy mode. Because setEnergyUnit is
        // called here, every time energy mode is opened or refreshed, user info is also sent to
        // the watch.
        if (!TextUtils.isEmpty(fromOtherSetting) && "FromOrderSetting".equals(fromOtherSetting)) {
            mBinding.llMotorUnit.setVisibility(View.GONE);
            // The saved energy unit defaults to 1 (kcal), as it does wherever it is read, so the
            // first view shows the same unit that is sent.
            setEnergyUnit(SPUtils.getInstance().getInt("select_energy_unit", 1));
        } else {
            // In distance mode the energy section is hidden and only the two distance ticks are
            // drawn.
            mBinding.llEnergyUnit.setVisibility(View.GONE);
            setItemView();
        }
    }

    private void setItemView() {
        // Unit 1 ticks ivItem1 and unit 2 ticks ivItem2. Any other value leaves both unticked.
        ImageUtil.load(mBinding.ivItem1, userModel.getUnit() == 1 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
        ImageUtil.load(mBinding.ivItem2, userModel.getUnit() == 2 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
    }

    @Override
    public void addObserve() {
        mViewModel.getUserAllInfoUpdateResult().observe(this, aBoolean -> {
            if (aBoolean) {
                UserDao.editUser(userModel);
                // The sequence matches TemperatureUnitActivity's, and it also resends the
                // temperature unit through GetDeviceDataBiz.
                int energyUnit = SPUtils.getInstance().getInt("select_energy_unit", 1);
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService()
                        .sendUserInfo(userModel.getUnit(), userModel.getTemperatureUnit(), userModel.getBirthday() * 1000, userModel.getHeight(), userModel.getWeight(), userModel.getGoalNum(), userModel.getGender(), energyUnit));
                GetDeviceDataBiz.sendTemperatureUnit();
                setItemView();
                EventMgr.getCommonEvent().post(EventMgr.COMMON_UNIT);
            } else {
                userModel = UserDao.getUser();
                ToastUtils.showShort(R.string.ke_21_8_25_10);
            }
        });
    }

    private void setPrivacy(int unit) {
        // Tapping the already selected unit returns early without sending a request.
        if (unit == userModel.getUnit()) return;
        userModel.setUnit(unit);
        mViewModel.userAllInfoUpdate(userModel.toChangeString(9));
    }

    /**
     * Rows llItem5, llItem6 and llItem7 pass types 0, 1 and 2, which tick ivItem3, ivItem4 and
     * ivItem5 respectively. The type is stored before sending, so the later getInt reads back the
     * value just put, for example 2 rather than the default 1.
     */
    private void setEnergyUnit(int type) {
        ImageUtil.load(mBinding.ivItem3, type == 0 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
        ImageUtil.load(mBinding.ivItem4, type == 1 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
        ImageUtil.load(mBinding.ivItem5, type == 2 ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
        SPUtils.getInstance().put("select_energy_unit", type);
        // Reads the stored user and writes it back without any edit.
        UserModel oldModel = UserDao.getUser();
        UserDao.editUser(oldModel);
        // If no user is loaded, the choice stays saved locally but nothing is sent to the watch or
        // posted.
        if (userModel == null)return;
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService()
                .sendUserInfo(userModel.getUnit(), userModel.getTemperatureUnit(), userModel.getBirthday() * 1000, userModel.getHeight(), userModel.getWeight(), userModel.getGoalNum(), userModel.getGender(), SPUtils.getInstance().getInt("select_energy_unit", 1)));
        GetDeviceDataBiz.sendTemperatureUnit();
        EventMgr.getCommonEvent().post(EventMgr.COMMON_UNIT);
    }

    /**
     * Field initializers run at construction, so this listener already exists when initViews
     * registers it, even though it is declared below. Each device setting-change event reloads the
     * user and redraws the current mode.
     */
    private final OnEventListener callback = (type, data1, data2) -> {
        refreshData();
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ServiceManager.getDeviceService().unregisterListener(callback);
    }
}
