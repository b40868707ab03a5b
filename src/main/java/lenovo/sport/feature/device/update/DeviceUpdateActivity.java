/*
 * Runs the firmware update screen for the last connected device. The view model reports whether an
 * update exists, and the screen shows either an up-to-date view or a new-version view. The update
 * button downloads the firmware file and then hands it to one of three OTA routes. Download and
 * OTA progress arrive through two SimpleCallback instances that redraw the same circular progress
 * view. deviceUpdataModel, set by the live-data observer, decides which view is restored after a
 * failure and is cleared after a successful OTA. A device-state listener registered in initData is
 * removed in onDestroy, which also resets the OTA service.
 */
package lenovo.sport.feature.device.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.DebouncingUtils;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.SimpleCallback;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.entity.other.DeviceUpdataModel;
import lenovo.sport.common.permissions.PermissionsManager;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceInfoDao;
import lenovo.sport.common.storage.DeviceLocalSupports;
import lenovo.sport.common.storage.model.DeviceInfoModel;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.temp.Tools;
import lenovo.sport.common.utils.AppPath;
import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.common.utils.DownloadMgr;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commonui.dialog.Loading2Dialog;
import lenovo.sport.commonui.utils.CommonUtil;
import lenovo.sport.commonui.utils.ImageUtil;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.ble.BleOrderModel;
import lenovo.sport.commponent.module.device.DeviceState;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ActivityDeviceUpdateBinding;

public class DeviceUpdateActivity
        extends BaseActivity<DeviceUpdateViewModel, ActivityDeviceUpdateBinding>
{

    private static final String TAG = "DeviceUpdateActivity";
    private DeviceModel deviceModel;
    /**
     * Null means no update is known: the button handler re-runs the check instead of downloading,
     * and initUpdateView picks noneUpdateView.
     */
    private DeviceUpdataModel deviceUpdataModel = null;// 是否有待更新固件

    /**
     * downloadFile writes this path before the download starts, and downloadCallback reads it when
     * the download completes, so both refer to the same run.
     */
    private String downloadPath = "";
    private final OnEventListener mCallback = (type, state, data) -> {
        if (type != EventType.TYPE_DEVICE_STATE) return;

        // Devices passing isSupport(123), or whose OTA type is 2, are exempt from the disconnect
        // exit, so the screen stays open when their link drops.
        if (DeviceDao.isSupport(123)) return;
        if (DeviceLocalSupports.getOtaType(DeviceDao.getLastDeviceMac()) == 2) return;
        // 蓝牙断开则退出界面
        if (state != DeviceState.STATE_CONNECTED) {
            LogUtils.i(TAG, "蓝牙断开 退出设备更新界面");
            // Any state other than STATE_CONNECTED closes the screen, not only an explicit
            // disconnect.
            finish();
        }
    };

    /**
     * OTA 回调
     */
    private final SimpleCallback<Integer> otaCallback
            = new SimpleCallback<Integer>(DeviceUpdateActivity.this) {
        @Override
        public void onCallback(int state, Integer data) {
            // State codes: 0 starts, 1 carries the percent in data, 2 is success and -1 is
            // failure.
            switch (state) {
                case 0:// 开始OTA
                    LogUtils.i(TAG, "开始OTA");
                    setOTAProgressUI(0);
                    break;
                case 1:// 进度回调
                    setOTAProgressUI(data);
                    break;
                case 2:// 完成OTA
                    LogUtils.i(TAG, "OTA成功");
                    // After success on the isSupport(123) route, device info is requested again so
                    // the stored version refreshes, and the screen closes instead of showing the
                    // up-to-date view.
                    if (DeviceDao.isSupport(123)) {
                        // 思澈机器OTA结束后需要重新获取deviceInfo更新版本
                        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getDeviceInfoData());
                        finish();
                    } else {
                        // Clearing isForced lets back work again, and clearing the model makes
                        // later redraws show the up-to-date view.
                        deviceUpdataModel = null;
                        isForced = false;
                        noneUpdateView();
                    }
                    break;
                case -1:// OTA失败
                    LogUtils.i(TAG, "OTA失败");
                    // The model is still set after a failure, so needUpdateView redraws the offer
                    // and re-enables the button for a retry.
                    initUpdateView();
                    break;
            }
        }
    };
    /**
     * download 回调
     */
    private SimpleCallback<Integer> downloadCallback
            = new SimpleCallback<Integer>(DeviceUpdateActivity.this) {
        @Override
        public void onCallback(int state, Integer data) {
            // State codes: 0 carries download percent, 1 means the file is complete and -1 means
            // the download failed.
            switch (state) {
                case 0:// 下载进度回调
                    setDownloadProgressUI(data);
                    break;
                case 1:// 下载完成
                    Loading2Dialog.dismissLoading();
                    // When another OTA is already running, the downloaded file is left unused and
                    // the button stays disabled from the click handler.
                    if (ServiceManager.getOtaService().isInstalling()) {
                        LogUtils.i(TAG, "正在OTA中 , 不进行升级");
                        ToastUtils.showToast(StringUtils.getString(R.string.tip75));
                        return;
                    }
                    String mac = deviceModel.getMac();
                    // Route order matches onActivityResult: isSupport(123) first, then OTA type 2,
                    // otherwise startNordic.
                    if (DeviceDao.isSupport(123)) {
                        LogUtils.i(TAG, "思澈新固件机器 来OTA升级");
                        ServiceManager.getOtaService().startSiChe(context, mac, downloadPath, otaCallback);
                    } else if (DeviceLocalSupports.getOtaType(mac) == 2) {
                        ServiceManager.getOtaService().startFOta(downloadPath, otaCallback);
                    } else {
                        // # 泽开手表需要 ,ota之前需要发送下面两条
                        if (DeviceLocalSupports.getType(DeviceDao.getLastDeviceMac()) == 3) {
                            ServiceManager.getDeviceService().sendData(new BleOrderModel[]{
                                    BleOrderManager.getWatchService().sendZkOtaFix1()
                                    , BleOrderManager.getWatchService().sendZkOtaFix2()});
                        }
                        ServiceManager.getOtaService().startNordic(mac, deviceModel.getBluetoothName(), downloadPath, otaCallback);
                    }
                    break;
                case -1:
                    ToastUtils.showToast(StringUtils.getString(R.string.deviceupdata_xiazaishibai));
                    // Only the failure path re-enables the button here; after a completed download
                    // it stays disabled until otaCallback redraws the view.
                    mBinding.btnUpdata.setClickable(true);// 下载失败恢复成可点击状态
                    Loading2Dialog.dismissLoading();
                    break;
            }
        }
    };

    /**
     * onSaveInstanceState always stores true, so any instance restored from saved state counts as
     * aberrant and needUpdateView keeps the button disabled.
     */
    private boolean mIsAberrant = false;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        if (savedInstanceState != null) {
            mIsAberrant = savedInstanceState.getBoolean("isAberrant");
            LogUtils.i(TAG, "是否异常状态进入 - " + mIsAberrant);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // When true, back presses are ignored until a successful OTA on the non-123 route clears
        // it.
        isForced = getIntent().getBooleanExtra("isForced", false);
        // Read once; later code uses deviceModel for the MAC, name and image without a null check,
        // so a stored device for the last MAC is expected.
        deviceModel = DeviceDao.getDevice(
                DeviceDao.getLastDeviceMac());
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_STATE);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mBinding.titleBar.setStatusBarColor(getResources().getColor(R.color.white));
        mBinding.titleBar.setTitle(StringUtils.getString(R.string.deviceupdata_shebeibanbenshengji));
        mBinding.tvStatus.setText(StringUtils.getString(R.string
                .deviceupdata_zhengzaixiazai));
        mBinding.tv1.setText(StringUtils.getString(R.string.device_zhuyishixiang));
        mBinding.tv2.setText(StringUtils.getString(R.string.device_banbenxinxi));
        mBinding.tv3.setText(StringUtils.getString(R.string.device_xinzengjiyouhua));

        initListener();
    }

    /**
     * Requests file permission, then opens the system picker for any file type; the pick returns
     * to onActivityResult with request code 0. A denial does nothing.
     */
    private void openFilePicker(View view) {
        PermissionsManager.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(intent, 0);
            }

            @Override
            public void onDenied() {

            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        LogUtils.i(TAG, "DeviceUpdate loadData()");
        // The answer arrives later through getUpdateLiveData, observed in addObserve.
        mViewModel.checkUpdate();
    }

    @Override
    public void addObserve() {
        super.addObserve();
        // A null emission means no update, and the field is left as it was.
        mViewModel.getUpdateLiveData().observe(this, deviceUpdataModel -> {
            if (deviceUpdataModel == null) {
                noneUpdateView();
            } else {
                this.deviceUpdataModel = deviceUpdataModel;
                needUpdateView();
            }
        });
    }

    protected void initListener() {
        // The title bar's back goes through onBackPressed, so the OTA and isForced guards apply to
        // it as well.
        mBinding.titleBar.setCallBack(this::onBackPressed);

        mBinding.btnUpdata.setOnClickListener(v -> {
            // Guards run in order: active download, debounce, connection, model, then battery.
            if (DownloadMgr.isDownloading()) return;
            LogUtils.i(TAG, "点击更新按钮");
            if (!DebouncingUtils.isValid(mBinding.btnUpdata)) return;
            if (!ServiceManager.getDeviceService().isConnected()) {
                LogUtils.i(TAG, "未连接设备");
                ToastUtils.showToast(getString(R.string.headphone_reconnect_content));
                return;
            }
            if (deviceUpdataModel == null) {
                loadData();
                return;
            }

            // 低电量警告（思澈低于50 ，类型6低于40 ，其他低于20）
            DeviceInfoModel m = DeviceInfoDao.getDeviceInfoModel(DeviceDao.getLastDeviceMac());
            // Battery comes from a cache keyed "battery_" plus the MAC. For example,
            // isSupport(123) at 45 hits the first toast, type 6 at 35 hits the second, and any
            // other device at 15 hits the third. The checks are skipped entirely when no device
            // info is stored or analyzeByte11().isOta() is true.
            int battery = CacheManager.INSTANCE.getInt("battery_" + deviceModel.getMac());
            if (m != null && !m.analyzeByte11().isOta()) {
                if (DeviceDao.isSupport(123) && battery < 50) {
                    ToastUtils.showToast(getString(R.string.siche_ota_low_battery));
                    return;
                }
                if (DeviceLocalSupports.getType(DeviceDao.getLastDeviceMac()) == 6
                        && battery < 40) {
                    ToastUtils.showToast(getString(R.string.siche_ota_low_battery_2));
                    return;
                }
                if (battery < 20) {
                    ToastUtils.showToast(getString(R.string.siche_ota_low_battery_3));
                    return;
                }
            }

            // The button is greyed and disabled while downloading; DownloadMgr.isDownloading is a
            // second guard against repeat taps.
            mBinding.btnUpdata.setBackgroundResource(R.drawable.shape_dddddd_r12);
            mBinding.btnUpdata.setText(StringUtils.getString(R.string.device_gengxin));
            // 下载时禁止点击
            mBinding.btnUpdata.setClickable(false);

            // 下载固件 , 完成后开始升级
            downloadFile(deviceUpdataModel);
        });
    }

    /**
     * Called after an OTA failure to restore whichever view the current model calls for.
     */
    public void initUpdateView() {
        if (deviceUpdataModel == null)
            noneUpdateView();
        else
            needUpdateView();
    }

    private void noneUpdateView() {
        // Callbacks can still arrive once the activity is finishing, and drawing is skipped then.
        if (isDestroyed() || isFinishing()) return;
        DeviceInfoModel m = DeviceInfoDao.getDeviceInfoModel(DeviceDao.getLastDeviceMac());
        mBinding.llProgress.setVisibility(View.GONE);

        mBinding.ivDeviceImage.setVisibility(View.VISIBLE);
        ImageUtil.load(this, deviceModel.getUrl(), mBinding.ivDeviceImage);
        mBinding.mCircleScaleProgressBar.setProgress(0);
        mBinding.llValue.setOrientation(LinearLayout.VERTICAL);
        mBinding.line.setVisibility(View.INVISIBLE);
        mBinding.tvTip.setText(StringUtils.getString(R.string.device_dangqianyishizuixinbanben));
        // Without stored device info, tvValue keeps whatever text it already had.
        if (m != null)
            mBinding.tvValue.setText(m.getOtaVersionCode());
        mBinding.llMessage.setVisibility(View.INVISIBLE);
        mBinding.btnUpdata.setBackgroundResource(R.drawable.shape_dddddd_r12);
        mBinding.btnUpdata.setText(StringUtils.getString(R.string.device_gengxin));
        // 已是最新版本时禁止点击
        mBinding.btnUpdata.setClickable(false);
        mBinding.llCurrentVersion.setVisibility(View.GONE);
    }

    private void needUpdateView() {
        if (isDestroyed() || isFinishing()) return;
        DeviceInfoModel m = DeviceInfoDao.getDeviceInfoModel(DeviceDao.getLastDeviceMac());
        mBinding.llProgress.setVisibility(View.GONE);
        ImageUtil.load(this, deviceModel.getUrl(), mBinding.ivDeviceImage);
        mBinding.ivDeviceImage.setVisibility(View.VISIBLE);
        mBinding.mCircleScaleProgressBar.setProgress(0);
        mBinding.llValue.setOrientation(LinearLayout.HORIZONTAL);
        mBinding.tvTip.setText(StringUtils.getString(R.string.deviceupdata_faxianxinbanben));
        mBinding.tvValue.setText(deviceUpdataModel.getNextVersion());
        mBinding.line.setVisibility(View.VISIBLE);
        mBinding.llMessage.setVisibility(View.VISIBLE);
        mBinding.tvNote.setText(deviceUpdataModel.getNoteMsg());

        // The displayed size sums four parts before conversion, for example 1024 + 0 + 0 + 1024 =
        // 2048 passed to Kb2Mb. releaseTime is multiplied by 1000, so it is treated as seconds and
        // turned into milliseconds for DateUtil.
        String sb = StringUtils.getString(R.string.device_banbenhao) + deviceUpdataModel.getNextVersion() + "\n" +
                StringUtils.getString(R.string.device_wenjiandaxiao) + //文件大小
                CommonUtil.Kb2Mb(deviceUpdataModel.getFileSize() + deviceUpdataModel.getUserDataSize()
                        + deviceUpdataModel.getConfgFileSize() + deviceUpdataModel.getPatchFileSize()) + "\n" +
                StringUtils.getString(R.string.device_fabushijian) + DateUtil.toString(deviceUpdataModel.getReleaseTime() * 1000L,
                "yyyy.MM.dd");

        mBinding.tvFileMessage.setText(sb);
        mBinding.tvNewMessage.setText(deviceUpdataModel.getUpdateMsg());
        mBinding.btnUpdata.setBackgroundResource(R.drawable.shape_00bbff_r12);
        mBinding.btnUpdata.setClickable(true);
        mBinding.btnUpdata.setText(StringUtils.getString(R.string.device_gengxin));
        mBinding.llCurrentVersion.setVisibility(View.VISIBLE);

        if (m != null)
            mBinding.tvCurrentVersion.setText(m.getOtaVersionCode());

        // 异常状态进入或正在OTA时，OTA按钮禁止点击
        if (mIsAberrant || ServiceManager.getOtaService().isInstalling()) {
            mBinding.btnUpdata.setClickable(false);
            mBinding.btnUpdata.setBackgroundResource(R.drawable.shape_dddddd_r12);
        }
    }

    /**
     * 下载进度
     */
    public void setDownloadProgressUI(int progress) {
        // The ring replaces the device image; this matches setOTAProgressUI except for the status
        // text.
        mBinding.ivDeviceImage.setVisibility(View.INVISIBLE);
        mBinding.llProgress.setVisibility(View.VISIBLE);
        mBinding.mCircleScaleProgressBar.setProgress(progress);
        mBinding.tvProgress.setText(progress + "%");
        mBinding.tvStatus.setText(StringUtils.getString(R.string.deviceupdata_zhengzaixiazai));
    }

    public void setOTAProgressUI(int progress) {
        mBinding.ivDeviceImage.setVisibility(View.INVISIBLE);
        mBinding.llProgress.setVisibility(View.VISIBLE);
        mBinding.mCircleScaleProgressBar.setProgress(progress);
        mBinding.tvProgress.setText(progress + "%");
        mBinding.tvStatus.setText(StringUtils.getString(R.string.tip_1123_1));

    }

    protected void downloadFile(DeviceUpdataModel model) {
        // The timestamp prefix gives each download a fresh name, so a retry never writes over an
        // earlier file.
        String fileName = System.currentTimeMillis() + "_ota.zip";
        // downloadCallback dismisses this dialog on completion or failure.
        Loading2Dialog.showLoading(context);
        downloadPath = AppPath.getAppOTACache() + fileName;
        DownloadMgr.download(model.getFileUrl(), downloadPath, downloadCallback);
    }

    private boolean isForced = false;

    @Override
    public void onBackPressed() {
        // A running OTA blocks back with a toast, before isForced is even checked.
        if (ServiceManager.getOtaService().isInstalling()) {
            // OTA 禁止按返回
            LogUtils.i(TAG, "OTA中 不准退出");
            ToastUtils.showToast(getString(R.string.device_update_tips));
            return;
        }

        // A forced update silently swallows back presses, including from the title bar.
        if (isForced) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData.
        ServiceManager.getDeviceService().unregisterListener(mCallback);
        // 重置OTA状态
        ServiceManager.getOtaService().setInstalling(false);
        ServiceManager.getOtaService().clearListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.w(TAG, "onSaveInstanceState 异常");
        // Always true, so any recreated instance is treated as aberrant; see mIsAberrant.
        outState.putBoolean("isAberrant", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from openFilePicker is handled. The chosen file goes straight to
        // OTA with the same routing as downloadCallback, but with no download, battery check or
        // type 3 pre-orders.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String path = Tools.getFilePathFromURI(getApplicationContext(), uri);
            Log.i(TAG, "本地OTA =: " + path);

            String mac = deviceModel.getMac();
            if (DeviceDao.isSupport(123)) {
                LogUtils.i(TAG, "思澈新固件机器 来OTA升级");
                ServiceManager.getOtaService().startSiChe(context, mac, path, otaCallback);
            } else if (DeviceLocalSupports.getOtaType(mac) == 2) {
                ServiceManager.getOtaService().startFOta(path, otaCallback);
            } else {
                ServiceManager.getOtaService().startNordic(mac, deviceModel.getBluetoothName(), path, otaCallback);
            }
        }
    }
}
