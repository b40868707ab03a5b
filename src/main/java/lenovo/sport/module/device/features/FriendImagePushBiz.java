/*
 * Pushes a friend's avatar to the watch. startPush loads it through Glide as a circle-cropped
 * bitmap, or a default icon on failure, and getBytes turns the pixels into hex byte chunks.
 * getBytes then compares a CRC of the first chunk with the CRC the watch reported in entries 7 and
 * 8 of the caller's list. If they match, only a verify order is sent. Otherwise devices for which
 * DeviceDao.isSupport(123) holds receive a zipped ezip file through the Lordanix watch-face
 * service, and its local broadcasts report the result. Other devices get a header order followed
 * by the raw chunks in 252-byte packets. A push keeps its state in the singleton's fields.
 */
package lenovo.sport.module.device.features;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lordanix.ezip.lordanixEzipUtil;
import com.lordanix.watchfacelibrary.LordanixWatchfaceService;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.entity.friend.FriendUserAllDataBean;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceLocalSupports;
import lenovo.sport.common.temp.BleUtil;
import lenovo.sport.common.utils.AppPath;
import lenovo.sport.common.utils.BitmapUtils;
import lenovo.sport.common.utils.FileUtils;
import lenovo.sport.common.utils.SicheUtils;
import lenovo.sport.common.utils.ZipUtils;
import lenovo.sport.commonui.utils.ImageUtils;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.device.DeviceManagerService;
import lenovo.sport.module.device.R;

public class FriendImagePushBiz {

    private static final String TAG = "FriendImagePushBiz";

    /**
     * Hex byte strings of the current avatar, split by BitmapUtils.split with size 4096; rebuilt
     * by each getBytes and cleared by onDestroy.
     */
    private List<List<String>> sourceList;
    private DeviceManagerService mService = ServiceManager.getDeviceService();
    private byte[] currentBytes;
    private static FriendImagePushBiz instance;
    /**
     * Caller-supplied list whose entries 7 and 8 hold the high and low bytes of the watch's stored
     * avatar CRC; it needs at least nine entries.
     */
    private List<Integer> integerList;
    /**
     * CRC of the first chunk only, kept so the broadcast receiver can send it after an ezip
     * transfer succeeds.
     */
    private int mHostCrc;

    /**
     * Slot of the friend being pushed; it names the avatar file and goes into every order sent.
     */
    private int friendIndex;

    public static synchronized FriendImagePushBiz getInstance() {
        if (instance == null) {
            instance = new FriendImagePushBiz();
        }
        return instance;
    }

    /**
     * Must follow a getInstance call, because instance is dereferenced without a null check; the
     * next getInstance then builds a fresh object.
     */
    public static synchronized void destroy() {
        instance.onDestroy();
        instance = null;
    }


    /**
     * Returns at once, with the rest continuing in Glide's callback; index and list are stored
     * first so getBytes can read them when the image arrives.
     */
    public void startPush(FriendUserAllDataBean friendUserAllDataBean, int index, List<Integer> list) {
        this.friendIndex = index;
        this.integerList = list;
        Glide.with(BaseApplication.getContext())
                .asBitmap()
                .load(friendUserAllDataBean.getFriendUserBasicData().getUserAvatar())
                .transform(new CircleCrop())
                .into(new CustomTarget<Bitmap>(78, 78) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        LogUtils.i(TAG, "图标加载成功");
                        Bitmap circleBitmap = null;
                        // 支持该功能的设备使用 68*68，其余使用 40*40
                        if (DeviceDao.isSupport(123)){
                            circleBitmap = BitmapUtils.scale(bitmap, 68, 68);
                        }else {
                            circleBitmap = BitmapUtils.scale(bitmap, 40, 40);
                        }
                        getBytes(circleBitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        LogUtils.w(TAG, "图标加载异常");
                        Bitmap originalBitmap = BitmapFactory.decodeResource(BaseApplication.getContext().getResources(), R.drawable.icon_head_default);
                        Bitmap circleBitmap = BitmapUtils.scale(originalBitmap, 40, 40);
                        getBytes(circleBitmap);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        LogUtils.w(TAG, "头像加载错误");
                        Bitmap originalBitmap = BitmapFactory.decodeResource(BaseApplication.getContext().getResources(), R.drawable.icon_head_default);
                        Bitmap circleBitmap = BitmapUtils.scale(originalBitmap, 40, 40);
                        getBytes(circleBitmap);
                    }
                });

    }

    private void getBytes(Bitmap bitmap) {
        sourceList = getSourceList(bitmap, bitmap.getWidth(), bitmap.getHeight());
        // Total byte count over all chunks, sent in the header order as the image size.
        int pSize = 0;
        for (int i = 0; i < sourceList.size(); i++) {
            pSize += getShouldSend(sourceList, i).length;
        }
        // The CRC covers only the first chunk, so a difference confined to later chunks does not
        // change it.
        mHostCrc = BleUtil.crcTable(getShouldSend(sourceList, 0));
        // Entry 7 is the high byte and entry 8 the low byte, so entries 0x12 and 0x34 give 0x1234,
        // which is 4660.
        int receiverCrc = (integerList.get(7) << 8) + integerList.get(8);
        LogUtils.i(TAG, "packSize = " + pSize + " ; hostCrc = " + mHostCrc + " ; receiverCrc = " + receiverCrc);
        if (receiverCrc != mHostCrc) {
            if (DeviceDao.isSupport(123)){
                // The receiver is registered before the transfer starts so that no state broadcast
                // is missed.
                registerFriendImageBroadCastReceiver(BaseApplication.getContext());
                siCheAvatar(bitmap, mHostCrc);
            }else{
                // The header carrying CRC, total size and slot goes out before any data packet.
                mService.sendData(BleOrderManager.getWatchService().sendFriendImage(mHostCrc, pSize, friendIndex));
                pushBytes();
            }
        } else {
            LogUtils.i(TAG, "不需要上传头像");
            mService.sendData(BleOrderManager.getWatchService().verifyFriendInfo(getInstance().getCurrentFriendIndex(), 1));
        }
    }

    /**
     * Listens for the Lordanix service's progress and state broadcasts; progress is only logged.
     */
    BroadcastReceiver FriendImageBroadCastReceiver  = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                LogUtils.i(TAG, "FriendImage receiver intent is null");
                return;
            }
            String action = intent.getAction();

            switch (action) {
                case "com.lordanix.watchfacelibrary.broadcast.BROADCAST_PROGRESS":
                    int progress = intent.getIntExtra("Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", -1);
                    LogUtils.i(TAG, "好友头像进度 log--: " + progress);
                    break;
                case "com.lordanix.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE": {
                    int msg = intent.getIntExtra("Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1);
                    LogUtils.i(TAG, "头像 dfu log--: " + msg);
                    // State 0 counts as success, and then the avatar order with slot and CRC is
                    // sent, followed by the verify order; any other state is only logged.
                    if (msg == 0) {
                        LogUtils.i(TAG, "onEvent: 好友头像传输成功");
                        mService.sendData(BleOrderManager.getWatchService().sendRTTAvatarImgWithIndex(friendIndex, mHostCrc));
                        mService.sendData(BleOrderManager.getWatchService().verifyFriendInfo(getInstance().getCurrentFriendIndex(), 1));
                    } else {
                        LogUtils.i(TAG, "onEvent: 头像传输失败" + msg);
                    }
                    // The receiver is unregistered after any state broadcast, success or not, so
                    // each later transfer registers again.
                    try {
                        unRegisterFriendImageBroadCastReceiver(BaseApplication.getContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    LogUtils.w(TAG, "啥也不是--: " + action);
                    break;
            }
        }

    };

    /**
     * Converts the bitmap to PNG and then to an rgb888 ezip for the device's board type, writes it
     * into a per-friend cache folder, zips that folder and hands the zip to the watch-face
     * service.
     */
    private void siCheAvatar(Bitmap bitmap, int mHostCrc) {
        int currentDeviceType = DeviceLocalSupports.getType(DeviceDao.getCurrentDeviceMac());
        boolean newPath = SicheUtils.isNewPath(currentDeviceType);
        int boardType = SicheUtils.getBoardType(currentDeviceType);

        byte[] ezip2p = lordanixEzipUtil.pngToEzip(ImageUtils.convertBitMapPng(bitmap), "rgb888", 0, 1, boardType);
        // For friendIndex 3 on a new-path device, the file is written under
        // sys/3/app/friends/avatar_3.bin in the cache, while its entry name in the zip becomes
        // dyn/app/friends/avatar_3.bin.
        String fileName = "avatar_" + friendIndex + ".bin";//存在手机存储的头像文件的名字
        String avatarZipFilePath = AppPath.getFriendCache() + "sys" + "/" + friendIndex + "/avatar.zip";//头像压缩包的文件路径
        String zipName = (newPath ? "dyn/app/friends/" : "sys/app/friends/") + fileName;//压缩包里文件夹名字+文件名字（例如：sys/app/friends/avatar_3.bin）
        String targetDirectory = AppPath.getFriendCache() + "sys" + "/" + friendIndex + "/app/friends/";
        LogUtils.i(TAG, "创建的文件路径----" + FileUtils.createFileWithBytes(ezip2p, targetDirectory, fileName));//存放头像的文件路径和字节类型的文件名字

        // A zip failure is only printed, and the service is still started with the zip path.
        try {
            ZipUtils.ZipFolder(targetDirectory, avatarZipFilePath, zipName);//压缩头像文件夹
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result arrives later through the broadcasts handled by FriendImageBroadCastReceiver.
        LordanixWatchfaceService.startActionWatchface(BaseApplication.getContext(),
                avatarZipFilePath,
                mService.getCurrentDeviceMac(),
                3);
    }


    /**
     * Sends every chunk in order right after the header, and no acknowledgement is awaited between
     * packets here.
     */
    private void pushBytes() {
        for (int i = 0; i < sourceList.size(); i++) {
            currentBytes = getShouldSend(sourceList, i);
            sendImage();
        }
    }

    /**
     * Splits currentBytes into 252-byte packets numbered from 0 within each chunk; for example,
     * 4096 bytes give 16 full packets numbered 0 to 15 and a 64-byte packet numbered 16.
     */
    private void sendImage() {
        int i = 0;
        byte[] currentBytesSended;
        for (i = 0; i < currentBytes.length / 252; i++) {
            currentBytesSended = new byte[252];
            System.arraycopy(currentBytes, i * 252, currentBytesSended, 0, 252);
            mService.sendData(BleOrderManager.getWatchService().sendFriendImageData(currentBytesSended, i));
        }
        // A length that divides evenly by 252 sends no trailing packet.
        if (currentBytes.length % 252 > 0) {
            currentBytesSended = new byte[currentBytes.length % 252];
            // After the loop, i equals the number of full packets, so it serves both as the offset
            // multiplier and as the last packet's number.
            System.arraycopy(currentBytes, i * 252, currentBytesSended, 0, currentBytes.length % 252);
            mService.sendData(BleOrderManager.getWatchService().sendFriendImageData(currentBytesSended, i));
        }
    }

    /**
     * Drops only the byte buffers; index, list and CRC stay set.
     */
    private void onDestroy() {
        sourceList = null;
        currentBytes = null;
    }


    private List<List<String>> getSourceList(Bitmap bitmap, int w, int h) {
        int[] pixels = new int[w * h];
        // Reads all pixels row by row with stride w.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        List<String> dataArray;

        // Device type 9 gets a BMP header from getBmpHead followed by pixel bytes from the reverse
        // converters; every other type gets plain pixel bytes with no header.
        if (DeviceLocalSupports.getType(DeviceDao.getLastDeviceMac()) != 9) {
            String pixels2Hex = BitmapUtils.getHexPixels(pixels, w, h);
            dataArray = BitmapUtils.hexString_16_to_8(pixels2Hex);
        } else {
            dataArray = new ArrayList<>();
            List<String> bmpHead = BitmapUtils.getBmpHead(w, h);
            List<String> pixelsHex = BitmapUtils.hexString_16_to_8_reverse(BitmapUtils.getHexPixelsReverse(pixels, w, h));
            dataArray.addAll(bmpHead);
            dataArray.addAll(pixelsHex);
        }

        return BitmapUtils.split(dataArray, 4096);
    }


    private byte[] getShouldSend(List<List<String>> source, int index) {
        List<String> current = source.get(index);
        byte[] bytes = new byte[current.size()];
        for (int i = 0; i < current.size(); i++) {
            // Each entry is parsed as base 16 and narrowed to a byte, so "ff" becomes -1 and "7f"
            // becomes 127; a non-hex entry throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(current.get(i), 16);
        }
        return bytes;
    }


    public int getCurrentFriendIndex() {
        return this.friendIndex;
    }

    /**
     * 好友头像注册广播
     */
    private void registerFriendImageBroadCastReceiver( Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lordanix.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE");
        intentFilter.addAction("com.lordanix.watchfacelibrary.broadcast.BROADCAST_PROGRESS");
        LogUtils.i(TAG, "FriendImageBroadCastReceiver - 注册广播");

        // With LocalBroadcastManager, only broadcasts sent within this process reach the receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(instance.FriendImageBroadCastReceiver, intentFilter);
    }

    private void unRegisterFriendImageBroadCastReceiver(Context context) {
        LogUtils.i(TAG, "FriendImageBroadCastReceiver - 注销广播");
        // Called from the receiver after a state broadcast, and that caller wraps it in try/catch.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(instance.FriendImageBroadCastReceiver);
    }
}
