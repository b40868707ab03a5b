package lenovo.sport.module.device.features;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lordanix.ezip.lordanixEzipUtil;
import com.lordanix.watchfacelibrary.LordanixWatchfaceService;

import java.util.List;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceLocalSupports;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.common.temp.BleUtil;
import lenovo.sport.common.utils.AppPath;
import lenovo.sport.common.utils.BitmapUtils;
import lenovo.sport.common.utils.FileUtils;
import lenovo.sport.common.utils.SicheUtils;
import lenovo.sport.common.utils.ZipUtils;
import lenovo.sport.commonui.utils.ImageUtils;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;

public class SicheUserInfoHandler {

    private static SicheUserInfoHandler mInstance;
    private static final String TAG = "SicheUserInfoHandler";
    private UserModel mUserModel;
    private List<Integer> mIntegerList;
    private int mHostCrc;

    public static synchronized SicheUserInfoHandler getInstance(){
        if (mInstance==null){
            mInstance = new SicheUserInfoHandler();
        }
        return mInstance;
    }

    /**
     * The user model and device status are kept in fields because the asynchronous Glide callback
     * and the broadcast receiver read them later.
     */
    public void pushClient(UserModel userModel, List<Integer> requestStatus) {
        mUserModel = userModel;
        mIntegerList = requestStatus;
        LogUtils.i(TAG, "头像---" + userModel.getAvatar());
        Glide.with(BaseApplication.getContext())
                .asBitmap()
                .load(userModel.getAvatar())
                .transform(new CircleCrop())
                .into(new CustomTarget<Bitmap>(78,78) {
                    @Override
                    public void onResourceReady(Bitmap resource,
                            Transition<? super Bitmap> transition) {
                        LogUtils.i(TAG, "图标加载成功");
                        // The bitmap is scaled to 78x78 again after the Glide target, so the CRC
                        // input always has a fixed size.
                        Bitmap scale = BitmapUtils.scale(resource, 78, 78);
                        //转码
                        getBytes(scale);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        LogUtils.w(TAG, "图标加载异常");
                    }
                });
    }

    /**
     * This builds the ezip avatar file, zips it under an entry path chosen by device type, and
     * starts the transfer through the watchface service.
     */
    private void siCheAvatar(Bitmap bitmap) {
        int type = DeviceLocalSupports.getType(DeviceDao.getCurrentDeviceMac());
        boolean isNewInfoType = SicheUtils.isNewPath(type);
        int format = SicheUtils.getBoardType(type);
        byte[] bytes = ImageUtils.convertBitMapPng(bitmap);
        byte[] pngToEzipBytes = lordanixEzipUtil.pngToEzip(bytes, "rgb888", 0, 1, format);

        String zipDir = AppPath.getAvatarCache() + "sys/avatar.zip";
        // This is the entry path inside the zip, not a local path. Newer device types expect the
        // dyn prefix.
        String isNew = isNewInfoType ? "dyn/app/setting/avatar.bin" : "sys/app/setting/avatar.bin";
        String srcDir = AppPath.getAvatarCache() + "sys/app/setting/";

        String not = FileUtils.createFileWithBytes(pngToEzipBytes,
                srcDir, "avatar.bin");
        LogUtils.i(TAG, "创建的文件路径----" + not);
        try {
            // If zipping fails, the exception is only printed, and the transfer below still runs
            // with whatever zip exists.
            ZipUtils.ZipFolder(srcDir, zipDir, isNew);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // High-speed mode is switched on before the transfer. The receiver switches it off again
        // once a final state arrives, whether the transfer succeeded or not.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(true));
        LordanixWatchfaceService.setUpdateFromPhone(type == 2 ?
                true : false);

        LordanixWatchfaceService.startActionWatchface(BaseApplication.getContext(), zipDir,
                ServiceManager.getDeviceService().getCurrentDeviceMac(),
                3);
    }

    private void getBytes(Bitmap scale) {

        // The pixel data is converted here only to compute a CRC for comparison. The bytes
        // actually sent to the watch are the ezip data built in siCheAvatar.
        List<List<String>> list = getSourceList(scale, scale.getWidth(), scale.getHeight());
        byte[] bytes = getShouldSend(list, 0);
        mHostCrc = BleUtil.crcTable(bytes);
        Log.e(TAG, "hostCrc===============" + mHostCrc);
        // If no status list was given, receiverCrc stays 0, so any non-zero host CRC forces a full
        // upload.
        int receiverCrc = 0;
        // CRC reported by the device: high byte at index 6, low byte at index 7
        if (mIntegerList != null) {
            // The device's CRC is rebuilt from two list entries. For example, a 0x12 at index 6
            // and a 0x34 at index 7 give 0x1234. The list needs at least eight entries when it is
            // non-null.
            receiverCrc = (mIntegerList.get(6) << 8) + mIntegerList.get(7);
        }
        Log.e(TAG, "receiverCrc===============" + receiverCrc);
        // A mismatch means the watch holds a different avatar. The receiver must be registered
        // before the transfer starts, or an early state broadcast would be missed.
        if (receiverCrc != mHostCrc) {

            registerAvatarBroadCastReceiver(BaseApplication.getContext());
            siCheAvatar(scale);
        } else {
            Log.e(TAG, "不需要上传头像");
            ServiceManager.getDeviceService()
                    .sendData(BleOrderManager.getWatchService()
                            .setSendUserinfoRequest(mHostCrc, mUserModel.getNickname()));
        }
    }

    private List<List<String>> getSourceList(Bitmap bitmap, int width, int height) {
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        String hexPixels = BitmapUtils.getHexPixels(pixels, width, height);
        List<String> hexPixelsRGB = BitmapUtils.hexString_16_to_8(hexPixels);
        return BitmapUtils.split(hexPixelsRGB, 1024 * 4);
    }

    /**
     * Only chunk i of the split pixel data is turned into bytes, and the callers always pass 0. So
     * the CRC covers at most the first 4096 hex pairs of the image, not the whole avatar.
     */
    private byte[] getShouldSend(List<List<String>> list, int i) {
        List<String> list1 = list.get(i);
        byte messagePus[] = new byte[list1.size()];
        for (int j = 0; j < list1.size(); j++) {
            messagePus[j] = (byte) Integer.parseInt(list1.get(j), 16);
        }
        return messagePus;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null) {
                LogUtils.i(TAG,"SicheUserInfoHandler receiver intent is null");
                return;
            }

            String action = intent.getAction();
            switch (action) {
                case "com.lordanix.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE":
                    int type = intent.getIntExtra("Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1);
                    LogUtils.i(TAG, "头像 dfu log--: " + type);
                    // State 0 counts as success. Any other state, including the -1 default, still
                    // falls through to the cleanup below.
                    if (type == 0) {
                        LogUtils.i(TAG, "onEvent: 用户头像传输成功");
                        ServiceManager.getDeviceService()
                                .sendData(BleOrderManager.getWatchService()
                                        .setSendUserinfoRequest(mHostCrc, mUserModel.getNickname()));
                    } else {
                        LogUtils.i(TAG, "onEvent: 头像传输失败" + type);
                    }
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false));
                    // The whole sys cache directory is deleted after every final state, so each
                    // upload rebuilds both the avatar file and the zip.
                    FileUtils.delete(AppPath.getAvatarCache() + "sys");
                    try {
                        // The receiver is removed after one final state, so each upload registers
                        // it again.
                        unRegisterAvatarBroadCastReceiver(BaseApplication.getContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case "com.lordanix.watchfacelibrary.broadcast.BROADCAST_PROGRESS":
                    int progress = intent.getIntExtra("Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", -1);
                    LogUtils.i(TAG, "用户头像进度 log--: " + progress);
                    break;
                default:
                    LogUtils.w(TAG, "啥也不是--: " + action);
            }
        }
    };

    private void registerAvatarBroadCastReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lordanix.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE");
        filter.addAction("com.lordanix.watchfacelibrary.broadcast.BROADCAST_PROGRESS");
        LogUtils.i(TAG, "UserImageBroadCastReceiver - 注册广播");
        // The singleton's receiver is used so that registering and unregistering always act on the
        // same object.
        LocalBroadcastManager.getInstance(context).registerReceiver(mInstance.mReceiver, filter);
    }

    private void unRegisterAvatarBroadCastReceiver(Context context) {
        LogUtils.i(TAG, "UserImageBroadCastReceiver - 注销广播");
        LocalBroadcastManager
                .getInstance(context)
                .unregisterReceiver(mInstance.mReceiver);
    }

}
