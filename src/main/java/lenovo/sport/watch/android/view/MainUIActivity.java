/*
 * Hosts the main screen: four tab fragments in a ViewPager2 linked to a TabLayout, a double-press
 * back exit, and a top menu that leads to QR scanning or device pairing. initData sets the data
 * manager's uid from the stored user and registers the QR result launcher that scanQr later fires.
 * The AndroidX rule is that such a launcher must be registered before the activity is started.
 * initViews reuses fragments the adapter restored or builds new ones, then hands the same
 * instances to the adapter and the fields. Scanning and adding a device both pass a logged-in user
 * check, Bluetooth support and a permission query before acting; adding also checks GPS.
 */
package lenovo.sport.watch.android.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.permissions.PermissionGroup;
import lenovo.sport.common.permissions.PermissionsManager;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.common.utils.BleUtils;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commonui.dialog.CommonBottomTipDialog;
import lenovo.sport.commonui.dialog.CommonTipDialog;
import lenovo.sport.commonui.dialog.HomeTopDialog;
import lenovo.sport.commonui.utils.CommonUtil;
import lenovo.sport.commonui.utils.PermissionsTipHelper;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.module.LenovoLoginViewModel;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.commponent.module.data.HiDataManager;
import lenovo.sport.commponent.module.temp.QRHandler;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ActivityMainBinding;
import lenovo.sport.watch.android.databinding.ItemMainTabBinding;
import lenovo.sport.watch.android.view.device.home.DeviceHomeFragment;
import lenovo.sport.watch.android.view.home.HomePageFragment;
import lenovo.sport.watch.android.view.sport.SportFragment;
import lenovo.sport.watch.android.view.user.MeFragment;

public class MainUIActivity extends BaseActivity<LenovoLoginViewModel, ActivityMainBinding> {
    /**
     * Time in milliseconds of the last back press. It starts at 0, so the first press always gives
     * a gap over 2000 and only shows the toast.
     */
    private long exitTime;

    /**
     * Assigned in initViews to the instances the pager really displays, whether restored or new.
     */
    protected HomePageFragment homeFragment;
    protected SportFragment sportFragment;
    protected DeviceHomeFragment deviceFragment;
    protected MeFragment mineFragment;

    /**
     * Registered in initData; its result goes straight to QRHandler.analysis.
     */
    private ActivityResultLauncher<Intent> mQrLauncher;


    @Override
    protected void initData() {
        // When no user is stored, the uid is left as it was.
        UserModel userDao = UserDao.getUser();
        if (userDao != null)
            HiDataManager.INSTANCE.setUid(userDao.getUid());
        mQrLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> QRHandler.analysis(context, result));
    }

    @Override
    public void initViews() {
        List<Fragment> fragments = new ArrayList<>();
        // After recreation the adapter restores its fragments under the tag "f" + position.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("f0");
        // instanceof is false for a null lookup, so a missing or differently typed tag falls back
        // to a fresh fragment.
        homeFragment = restored instanceof HomePageFragment ? (HomePageFragment) restored : new HomePageFragment();
        restored = getSupportFragmentManager().findFragmentByTag("f1");
        sportFragment = restored instanceof SportFragment ? (SportFragment) restored : new SportFragment();
        restored = getSupportFragmentManager().findFragmentByTag("f2");
        deviceFragment = restored instanceof DeviceHomeFragment ? (DeviceHomeFragment) restored : new DeviceHomeFragment();
        restored = getSupportFragmentManager().findFragmentByTag("f3");
        mineFragment = restored instanceof MeFragment ? (MeFragment) restored : new MeFragment();

        fragments.add(homeFragment);
        fragments.add(sportFragment);
        fragments.add(deviceFragment);
        fragments.add(mineFragment);

        // With four pages, a limit of 4 keeps every page's fragment alive once created instead of
        // letting the pager drop distant ones.
        mBinding.viewPage.setOffscreenPageLimit(4);
        // Swiping is off, so pages change only through tab clicks.
        mBinding.viewPage.setUserInputEnabled(false);
        mBinding.viewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
            }
        });
        // createFragment hands back the instances built or restored above instead of new ones, so the fields
        // homeFragment and the rest point at the fragments actually shown. Order in the list must
        // match the tab positions in createTab2.
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // autoRefresh true rebuilds tabs if the adapter's data changes; smoothScroll false makes a
        // tab click jump straight to its page.
        TabLayoutMediator mediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage,
                true, false, createTab2());
        mediator.attach();
    }

    /**
     * Maps pager positions 0 to 3 to their label and icon selector; any other position gets no
     * custom view.
     */
    private TabLayoutMediator.TabConfigurationStrategy createTab2() {
        return ((tab, position) -> {
            switch (position) {
                case 0:
                    tab.setCustomView(createItemView(R.string.main_shouye, R.drawable.selector_item_home));
                    break;
                case 1:
                    tab.setCustomView(createItemView(R.string.main_yundong, R.drawable.selector_item_sport));
                    break;
                case 2:
                    tab.setCustomView(createItemView(R.string.tip_21_0113_1, R.drawable.selector_item_device));
                    break;
                case 3:
                    tab.setCustomView(createItemView(R.string.main_wode, R.drawable.selector_item_my));
                    break;
            }
        });
    }

    /**
     * Each call inflates a fresh tab item, so every tab owns its own view.
     */
    private View createItemView(int nameRes, int imgRes) {
        ItemMainTabBinding itemBinding = ItemMainTabBinding.inflate(getLayoutInflater());
        itemBinding.text.setText(nameRes);
        itemBinding.icon.setImageResource(imgRes);
        return itemBinding.getRoot();
    }

    /**
     * Example: presses at 10000 ms and 11500 ms. The first gap, measured from 0, exceeds 2000, so
     * a toast shows. The second gap is 1500, at most 2000, so finish() runs. exitTime updates on
     * every press, so a press 2500 ms after the previous one shows the toast again. Every key
     * returns false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long curTime = System.currentTimeMillis();
            if (curTime - exitTime > 2000) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip7));
            } else {
                finish();
            }
            exitTime = curTime;
            return false;
        }
        return false;
    }

    /**
     * The order of entries in typeData sets the positions the click switch handles: 0 is scan, 1
     * is add device.
     */
    public void showMenuDialog() {
        List<HomeTopDialog.MenuBean> typeData = new ArrayList<>();
        String scan = getString(R.string.tip_21_1203_01);
        typeData.add(new HomeTopDialog.MenuBean(scan, R.drawable.ic_scan));
        String add = getString(R.string.device_tianjiashebei);
        typeData.add(new HomeTopDialog.MenuBean(add, R.drawable.ic_device_add_black));
        HomeTopDialog menuDialog = new HomeTopDialog(context, typeData, postion -> {
            switch (postion) {
                case 0:
                    // Both menu actions stop silently when hasUser reports no user for this
                    // activity.
                    if (!mViewModel.hasUser(this)) {
                        return;
                    }
                    scanQr();
                    break;
                case 1:
                    if (!mViewModel.hasUser(this)) {
                        return;
                    }
                    PageEventManager.get().onEventMessage(PageEventConstants.EVENT_ADD_DEVICE);
                    // addDevice checks hasUser again itself because it is public and can be
                    // reached without this menu.
                    addDevice();
                    break;
                default:
                    break;
            }
        });
        menuDialog.showMenuDialog();
    }

    /**
     * Checks for BLE support before asking for permissions. Camera and BLE permissions are queried
     * together as one group.
     */
    private void scanQr() {
        if (!BleUtils.isSupportBle()) {
            ToastUtils.showToast(getString(R.string.tip14));
            return;
        }
        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                // When Bluetooth is off, this call tries to turn it on and returns either way. The
                // capture screen is not launched in this pass, so the user has to tap scan again.
                if (!BleUtils.isBlueEnable()) {
                    boolean openBle = BleUtils.openBle(context);
                    if (!openBle) {
                        ToastUtils.showToast(context.getString(R.string.device_not_open_tip));
                    }
                    return;
                }
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DEVICE_SCAN);
                // The capture screen gets a title extra; its result comes back through
                // mQrLauncher.
                Bundle b = new Bundle();
                b.putString("title", getString(R.string.device_tianjiashebei));
                Intent intent = new Intent(context, MyCaptureActivity.class);
                intent.putExtras(b);
                mQrLauncher.launch(intent);
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(context, null);
            }

            @Override
            public Snackbar onShowDesc() {
                // Explains the camera, file and location permission groups in a Snackbar on the
                // window's decor view.
                return PermissionsTipHelper.showDesc(getWindow().getDecorView(), "CAMERA", "FILE", "LOCATION");
            }
        }, new PermissionGroup.MultipleBuild()
                .append(PermissionGroup.CAMERA_PERMISSIONS)
                .append(PermissionGroup.BLE_PERMISSIONS)
                .build());
    }

    /**
     * Checks run in a fixed order: user, BLE support, BLE permissions, GPS, Bluetooth, then
     * navigation to the connect page. The first failure stops the flow.
     */
    public void addDevice() {
        if (!mViewModel.hasUser(this)) {
            return;
        }
        if (!BleUtils.isSupportBle()) {
            ToastUtils.showToast(StringUtils.getString(R.string.tip14));
            return;
        }
        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                // GPS is checked before Bluetooth. If GPS is off, the settings dialog is shown and
                // nothing else happens in this call.
                if (!CommonUtil.isOpenGPS(context)) {
                    showOpenGpsDialog();
                    return;
                }
                // As in scanQr, turning Bluetooth on ends this attempt, so navigation needs
                // another tap.
                if (!BleUtils.isBlueEnable()) {
                    boolean openBle = BleUtils.openBle(context);
                    if (!openBle) {
                        ToastUtils.showToast(context.getString(R.string.device_not_open_tip));
                    }
                    return;
                }
                Navigator.start(context, "/devicePage/connect");
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(context, null);
            }

            @Override
            public Snackbar onShowDesc() {
                return PermissionsTipHelper.showDesc(getWindow().getDecorView(), "LOCATION");
            }
        }, PermissionGroup.BLE_PERMISSIONS);
    }

    /**
     * Bottom dialog with two options. Its callback opens the system location settings so the user
     * can enable GPS.
     */
    private void showOpenGpsDialog() {
        String[] destList = new String[]{getString(R.string.tip40), getString(R.string.tip33)};
        CommonBottomTipDialog commonBottomTipDialog = new CommonBottomTipDialog(context, getString(R.string.tip32), getString(R.string.tip_0925_1), destList);
        commonBottomTipDialog.setCallBack(() -> {
            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        });
        commonBottomTipDialog.show();
    }

    /**
     * Reads the cached "wsh_switch" flag, which counts as true when it was never stored.
     */
    public boolean hasDiscover() {
        return CacheManager.INSTANCE.getBoolean("wsh_switch", true);
    }

}
