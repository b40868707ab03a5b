/*
 * Runs a phone camera screen that a connected watch drives. Device-service events can close the
 * screen, take a picture or toggle the lens, and shake-photo events switch preview streaming on or
 * off. While streaming is on, a camera frame is handled only when no image is in flight: the view
 * model converts the frame and builds image data, and its live data passes the result to the
 * transfer service. Transfer callbacks report each stage back to the watch, and on completion they
 * clear the busy flag and advance the cycling image index. onStart and onStop toggle the watch's
 * shake-photo mode and the frame processor, and onDestroy unregisters, releases the camera and
 * stops pushing.
 */
package lenovo.sport.feature.device.setting;

import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;

import java.io.File;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.SimpleCallback;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceLocalSupports;
import lenovo.sport.common.utils.AppPath;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commonui.utils.CommonUtil;
import lenovo.sport.commonui.utils.UIHelper;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.device.DeviceState;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ActivityCameraBinding;
import lenovo.sport.feature.device.viewModel.CameraViewModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own FrameProcessor so preview frames reach process(); it is attached only between
 * onStart and onStop, and only when DeviceDao reports support for 164.
 */
public class CameraActivity extends BaseActivity<CameraViewModel, ActivityCameraBinding> implements FrameProcessor {
    private static final String TAG = "CameraActivity";

    private RelativeLayout.LayoutParams layoutParams;//相机对焦图标布局

    private ImageView ivAutoFocus;//相机自动对焦动画的图标
    private Animation animationStart;//当前的自动对焦动画

    private boolean isShowing = false;//是否展示自动对焦动画

    /**
     * Set by the watch's shake-photo event (true when its state is 1) and checked first in
     * process().
     */
    private boolean isDevicePreview = false;
    /**
     * Preview size sent by the watch and used to convert frames; stays -1 until the first
     * shake-photo event arrives.
     */
    private int previewWidth = -1;
    private int previewHeight = -1;

    /**
     * Size limit passed to generateBitmapData; initViews replaces it with 5 when isFtp holds and
     * 20 otherwise.
     */
    private int maxSize = 20;

    @Override
    protected void initViews() {
        // Registered before the camera is set up so state changes and watch commands are heard
        // from the start; onDestroy removes mCallback again.
        ServiceManager.getDeviceService().registerListener(mCallback
                , EventType.TYPE_DEVICE_STATE
                , EventType.TYPE_DEVICE_TAKE
                , EventType.TYPE_WATCH_SHAKE_PHOTO
                , EventType.TYPE_WATCH_SWITCH_CAMERA
        );

        initAutoFocusView();

        initCameraView();

        initListener();

        maxSize = isFtp() ? 5 : 20;

        // switchSpeed(true) here pairs with switchSpeed(false) in onDestroy under the same support
        // check.
        if (!DeviceDao.isSupport(123)) {
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(true));
        }
    }

    private void initListener() {
        mBinding.ivBack.setOnClickListener(v -> {
            finish();
        });

        mBinding.ivSwitchCamera.setOnClickListener(v -> {
            toggleCamera();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_CAMERA);
    }

    @Override
    protected void onPause() {
        super.onPause();

        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_CAMERA);
    }

    @Override
    public void addObserve() {
        super.addObserve();

        // An empty second value means no image was produced, so the busy flag is cleared and the
        // next frame can try; otherwise the pair goes to the transfer service, which reports back
        // through transferCallback.
        mViewModel.getConvertDataLiveData().observe(this, data -> {
            if (TextUtils.isEmpty(data.getSecond())) {
                startSendFile = false;
                return;
            }
            ServiceManager.getTransferService().startPushCamera(data.getFirst(), data.getSecond(), transferCallback);
        });
    }

    /**
     * 初始化自动对焦图标view
     */
    private void initAutoFocusView() {
        animationStart = AnimationUtils.loadAnimation(this, R.anim.btn_show2);
        ivAutoFocus = new ImageView(this);
        ivAutoFocus.setImageResource(R.drawable.ic_autofocus);

        // A 70dp square; the same params object is kept, so onAutoFocusStart moves the icon by
        // changing its margins.
        layoutParams = new RelativeLayout.LayoutParams(
                UIHelper.dp2px(70), UIHelper.dp2px(70));
        ivAutoFocus.setLayoutParams(layoutParams);
    }

    /**
     * 初始化相机view
     */
    private void initCameraView() {
        // Binding to the activity lifecycle lets CameraView open and close the camera along with
        // the activity.
        mBinding.mCameraView.setLifecycleOwner(this);
        //相机监听事件
        mBinding.mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                LogUtils.i(TAG, "onPictureTaken");
                // Missing or empty data counts as a failed shot, and nothing is saved or shown.
                if (result.getData() == null || result.getData().length <= 0) {
                    //拍摄失败
                    return;
                }
                File takeFile = CommonUtil.createFile(AppPath.getAppImageCache(), result.getData());
                if (takeFile == null) {
                    return;
                }
                String path = takeFile.getAbsolutePath();

                // From Android Q on, the cached file is copied into shared storage through
                // copyPrivateToDownload and the toast names DCIM; older releases scan the cache
                // path directly and show that path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip17) + "DCIM");
                    Uri insertUri = AppPath.copyPrivateToDownload(CameraActivity.this, path);
                    CameraActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri));
                } else {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip17) + path);
                    CameraActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                }
            }

            @Override
            public void onAutoFocusStart(PointF point) {
                super.onAutoFocusStart(point);
                LogUtils.i(TAG, "onAutoFocusStart    x = " + point.x + "    y = " + point.y);
                //开始自动对焦    对焦区域的中心坐标
                if (isShowing) {
                    return;
                }

                // Set before the view is added so a second focus start cannot add the same
                // ImageView twice, which a ViewGroup rejects for a child that already has a
                // parent.
                isShowing = true;

                // For example, a focus point at (300.7, 500.2) gives margins of 300 and 500, so
                // the icon's corner sits on the point and the icon extends below and to the right.
                layoutParams.setMargins((int) point.x, (int) point.y, 0, 0);  //点击位置左上角顶点的位置
                ivAutoFocus.startAnimation(animationStart);
                mBinding.rlMain.addView(ivAutoFocus);
            }


            @Override
            public void onAutoFocusEnd(boolean successful, PointF point) {
                // Runs whether or not focusing succeeded, so the icon is removed and the next
                // focus start can show it again.
                super.onAutoFocusEnd(successful, point);
                LogUtils.i(TAG, "onAutoFocusEnd    successful = " + successful);
                //结束自动对焦    是否对焦成功   对焦区域的中心坐标
                mBinding.rlMain.removeView(ivAutoFocus);
                isShowing = false;
            }
        });
    }

    private void toggleCamera() {
        // Facing is toggled only while the camera is open and not capturing, so a switch request
        // during a shot is dropped, not queued.
        if (mBinding.mCameraView.isOpened() && !mBinding.mCameraView.isTakingPicture() && !mBinding.mCameraView.isTakingVideo()) {
            mBinding.mCameraView.toggleFacing();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        LogUtils.i(TAG, "onStart");
        // Turns the watch's shake-photo mode on while the screen is visible; onStop sends 0 to
        // turn it off.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setSharkTakePhoto(1));
        if (DeviceDao.isSupport(164)) {
            mBinding.mCameraView.addFrameProcessor(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.i(TAG, "onStop");
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setSharkTakePhoto(0));
        if (DeviceDao.isSupport(164)) {
            mBinding.mCameraView.removeFrameProcessor(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy");

        // Unregistering first stops watch events from reaching a camera view that is about to be
        // destroyed.
        ServiceManager.getDeviceService().unregisterListener(mCallback);

        //相机资源释放
        mBinding.mCameraView.close();
        mBinding.mCameraView.destroy();
        ServiceManager.getTransferService().stopPushCamera();

        if (!DeviceDao.isSupport(123)) {
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false));
        }
    }

    /**
     * Busy flag, set in process() when a frame is taken and cleared when conversion yields nothing
     * or the transfer reports completion, so one image is in flight at a time.
     */
    private boolean startSendFile = false;
    /**
     * Index of the image being sent; it names the file and goes into each photo-state message to
     * the watch.
     */
    private int imgNum = 0;
    private final OnEventListener mCallback = (type, value, data) -> {
        if (type == EventType.TYPE_DEVICE_STATE) {
            // Any state other than connected closes the screen, since every action here depends on
            // the watch.
            if (value != DeviceState.STATE_CONNECTED) {
                finish();
            }

        } else if (type == EventType.TYPE_DEVICE_TAKE) {
            //拍摄
            if (value == 0) {
                // A take value of 0 closes the screen instead of shooting.
                finish();
                return;
            }

            if (mBinding.mCameraView.getMode() == Mode.VIDEO) {
                //视频模式不拍照
                return;
            }

            // A take request that arrives while a picture is in progress is ignored.
            if (mBinding.mCameraView.isTakingPicture()) {
                return;
            }

            mBinding.mCameraView.takePicture();
        } else if (type == EventType.TYPE_WATCH_SHAKE_PHOTO) {
            try {
                // The payload is a JSON string with state, width and height; parsing stops at the
                // first missing or malformed key, so fields read before it are updated and the
                // rest keep their old values.
                JSONObject object = new JSONObject((String) data);
                int state = object.getInt("state");
                previewWidth = object.getInt("width");
                previewHeight = object.getInt("height");
                isDevicePreview = state == 1;
            } catch (JSONException ignored) {
            }
        } else if (type == EventType.TYPE_WATCH_SWITCH_CAMERA) {
            toggleCamera();
        }
    };


    @Override
    public void process(Frame frame) {
        // Frames are dropped unless the watch has asked for preview and no earlier image is still
        // being converted or sent.
        if (!isDevicePreview) {
            return;
        }
        if (startSendFile) {
            return;
        }
        startSendFile = true;

        // Facing is read per frame because the lens can be toggled while streaming.
        Facing facing = mBinding.mCameraView.getFacing();
        byte[] data = mViewModel.covertFrameToData(frame, previewWidth, previewHeight, facing == Facing.FRONT);
        if (data == null) {
            startSendFile = false;
            return;
        }
        // The result arrives later through the live data observed in addObserve; for example, with
        // imgNum 2 the file is named camera_2.jpg.
        mViewModel.generateBitmapData(this, imgNum, "camera_" + imgNum + ".jpg", data, maxSize);
    }

    private final SimpleCallback<Integer> transferCallback = new SimpleCallback<Integer>(this) {
        @Override
        public void onCallback(int e, Integer progress) {
            // Each stage is sent to the watch with sendCameraPhotoState and the current imgNum:
            // (0,0) at start, (1,0) on success, (1,1) on failure; progress is only logged.
            switch (e) {
                case 0:
                    LogUtils.i(TAG, "开始传输图片");
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendCameraPhotoState(0, 0, imgNum));
                    break;
                case 1:
                    LogUtils.i(TAG, "传输图片进度 = " + progress);
                    break;
                case 2:
                    LogUtils.i(TAG, "传输图片成功");
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendCameraPhotoState(1, 0, imgNum));
                    break;
                case -1:
                    LogUtils.i(TAG, "传输图片失败");
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendCameraPhotoState(1, 1, imgNum));
                    break;
                // Only code 3 clears the busy flag, so the next frame is accepted after
                // completion, and the index moves on for it.
                case 3:
                    LogUtils.i(TAG, "传输完成");
                    startSendFile = false;
                    checkPhotoIndex();
                    break;
            }
        }
    };

    /**
     * True only when the last device's stored type is 9 and it supports file transfer.
     */
    private boolean isFtp() {
        String mac = DeviceDao.getLastDeviceMac();
        int fileType = DeviceLocalSupports.getType(mac);
        boolean isSupportFileTrans = DeviceLocalSupports.isSupportFileTrans(mac);
        return fileType == 9 && isSupportFileTrans;
    }

    //图片序号在0到4之间循环
    private void checkPhotoIndex() {
        // For example, after image 4 the index wraps to 0, while after image 2 it becomes 3.
        if (imgNum >= 4) {
            imgNum = 0;
        } else {
            imgNum++;
        }
    }
}
