/*
 * Toggles the user's temperature unit between 0 (Celsius segment highlighted) and 1 (Fahrenheit).
 * A tap edits the in-memory user and sends the change through the view model. The result observer
 * then either commits the change or rolls it back. On success it stores the user, pushes the full
 * user info and the saved energy unit to the watch, posts COMMON_UNIT so the settings screen
 * relabels, and redraws. On failure it reloads the stored user and shows a toast.
 */
package lenovo.sport.watch.android.view.app.setting;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import lenovo.sport.common.EventMgr;
import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ActivityTemperatureunitBinding;

public class TemperatureUnitActivity extends BaseActivity<UnitViewModel, ActivityTemperatureunitBinding> {

    /**
     * Edited in place before the server confirms the change. It is replaced by the stored copy if
     * the update fails.
     */
    private UserModel userModel;

    @Override
    public void initViews() {
        userModel = UserDao.getUser();
        mBinding.llToChange.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_f96623_r8_line, null));
        setItemView();
        mBinding.topBar.setCallBack(this::finish);

        mBinding.llTemperature.setOnClickListener(v -> {
            // Value 1 becomes 0, and any other value becomes 1.
            setPrivacy(getTemperatureUnit() == 1 ? 0 : 1);
        });
    }

    /**
     * Unit 0 fills the left Celsius segment. Any other value fills the right Fahrenheit segment
     * and leaves Celsius transparent.
     */
    private void setItemView() {
        int unit = getTemperatureUnit();
        mBinding.tvCelsius.setTextColor(getResources().getColor(unit == 0 ? R.color.white : R.color.color_ec7445));
        mBinding.tvCelsius.setBackgroundResource(unit == 0 ? R.drawable.shape_f96623_left_r8 : R.color.transp);
        mBinding.tvFahrenheit.setTextColor(getResources().getColor(unit == 0 ? R.color.color_ec7445 : R.color.white));
        mBinding.tvFahrenheit.setBackgroundResource(unit == 0 ? R.color.transp :  R.drawable.shape_f96623_right_r8);
    }

    @Override
    public void addObserve() {
        mViewModel.getUserAllInfoUpdateResult().observe(this, aBoolean -> {
            if (aBoolean) {
                UserDao.editUser(userModel);
                // If no energy unit has been saved yet, 1 is sent, matching the default used in
                // UnitActivity.
                int energyUnit = SPUtils.getInstance().getInt("select_energy_unit", 1);
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService()
                        .sendUserInfo(userModel.getUnit(), userModel.getTemperatureUnit(), userModel.getBirthday() * 1000, userModel.getHeight(), userModel.getWeight(), userModel.getGoalNum(), userModel.getGender(), energyUnit));
                EventMgr.getCommonEvent().post(EventMgr.COMMON_UNIT);
                setItemView();
            } else {
                // Reloading drops the unconfirmed edit, so the next toggle starts from the
                // persisted value.
                userModel = UserDao.getUser();
                ToastUtils.showShort(R.string.ke_21_8_25_10);
            }
        });
    }

    private void setPrivacy(int temperatureType) {
        userModel.setTemperatureUnit(temperatureType);
        // Passes change code 10 to toChangeString. UnitActivity's distance change uses 9.
        mViewModel.userAllInfoUpdate(userModel.toChangeString(10));
        setItemView();
    }
    private int getTemperatureUnit() {
        return userModel.getTemperatureUnit();
    }
}
