/*
 * Lets the user choose one of two options for each of two privacy settings, healthType and
 * listType, shown as selected or unselected icons. A click changes the cached userModel and sends
 * its change string to the view model. On success the update result saves the model, pushes user
 * info to the watch and redraws the icons. On failure it reloads the stored user, dropping the
 * unconfirmed change.
 */
package lenovo.sport.watch.android.view.app.setting;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commonui.utils.ImageUtil;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.device.work.GetDeviceDataBiz;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ActivityPrivacyBinding;

/**
 * description: 隐私
 */
public class PrivacyActivity extends BaseActivity<UnitViewModel, ActivityPrivacyBinding> {

    private UserModel userModel;

    @Override
    public void initViews() {
        userModel = UserDao.getUser();
        mBinding.topBar.setCallBack(this::finish);
        // Items 1 and 2 set healthType to 2 or 1 and keep listType, with change code 11. Items 3
        // and 4 set listType to 2 or 1 and keep healthType, with change code 12.
        mBinding.llItem1.setOnClickListener(v -> setPrivacy(2, userModel.getListType(), 11));
        mBinding.llItem2.setOnClickListener(v -> setPrivacy(1, userModel.getListType(), 11));
        mBinding.llItem3.setOnClickListener(v -> setPrivacy(userModel.getHealthType(), 2, 12));
        mBinding.llItem4.setOnClickListener(v -> setPrivacy(userModel.getHealthType(), 1, 12));
        setItemView();
    }

    @Override
    public void addObserve() {
        mViewModel.getUserAllInfoUpdateResult().observe(this, aBoolean -> {
            if (aBoolean) {
                // The model is saved first, and the device payload and icons below then use the
                // accepted values. The energy unit comes from preferences and defaults to 1.
                UserDao.editUser(userModel);
                ServiceManager.getDeviceService().sendData(
                        BleOrderManager.getWatchService().sendUserInfo(
                                userModel.getUnit(),
                                userModel.getTemperatureUnit(),
                                userModel.getBirthday() * 1000L,
                                userModel.getHeight(),
                                userModel.getWeight(),
                                userModel.getGoalNum(),
                                userModel.getGender(),
                                SPUtils.getInstance().getInt("select_energy_unit", 1)));
                GetDeviceDataBiz.sendTemperatureUnit();
                setItemView();
            } else {
                // Discards the unconfirmed edit. The icons were not redrawn, so they still show
                // the stored state.
                userModel = UserDao.getUser();
                ToastUtils.showShort(R.string.ke_21_8_25_10);
            }
        });
    }

    private void setPrivacy(int healthType, int listType, int changeCode) {
        // Changes userModel before the server answers; addObserve then either keeps the change or
        // reverts it.
        userModel.setHealthType(healthType);
        userModel.setListType(listType);
        mViewModel.userAllInfoUpdate(userModel.toChangeString(changeCode));
    }

    public void setItemView() {
        ImageUtil.load(mBinding.ivItem1, userModel.getHealthType() == 2
                ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
        ImageUtil.load(mBinding.ivItem2, userModel.getHealthType() == 1
                ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
        ImageUtil.load(mBinding.ivItem3, userModel.getListType() == 2
                ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
        ImageUtil.load(mBinding.ivItem4, userModel.getListType() == 1
                ? R.drawable.ic_select_show : R.drawable.ic_select_hide);
    }
}
