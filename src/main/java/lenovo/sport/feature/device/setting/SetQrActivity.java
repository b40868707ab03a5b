/*
 * Lets the user load a QR code image from the gallery for one contact or payment type, shows it as
 * a regenerated QR bitmap with a type-specific logo, and sends it to the watch. The type comes
 * from the "type" intent extra and drives the title, the instruction text, the logo, the
 * validation rule and the numeric code sent over BLE. The last shown code per user and type is
 * kept in preferences and restored in initData. After sending, a loading dialog stays up until the
 * device service reports the set-QR result or a 10-second timeout fires; both paths end in
 * destroyHandler.
 */
package lenovo.sport.feature.device.setting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.UriUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.PreferencesUtils;
import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.permissions.PermissionGroup;
import lenovo.sport.common.permissions.PermissionsManager;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commonui.dialog.CommonTipDialog;
import lenovo.sport.commonui.dialog.Loading2Dialog;
import lenovo.sport.commonui.utils.pictureselector.PictureSelectorUtil;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;
import lenovo.sport.commponent.module.h5.H5Config;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ActivitySetqrBinding;

public class SetQrActivity extends BaseActivity<BaseViewModel, ActivitySetqrBinding> {
    //logo
    private Bitmap logo;
    //二维码图片
    private Bitmap bitmap;
    /**
     * Intent extra chosen by the caller; every switch in this class keys on it, and an unmatched
     * value falls through to no steps or title, the launcher logo, code 0 and failed validation.
     */
    private String type;
    /**
     * Current QR text; it starts as the saved value and is replaced only when a picked image
     * decodes to a code that passes checkQr.
     */
    private String qrCode;
    /**
     * Main-thread handler used only for the send timeout; destroyHandler clears everything queued
     * on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first send and reused, so every later send posts the same timeout task.
     */
    private Runnable runnable;
    /**
     * The lambda's type parameter shadows the field and is the event type. Result 1 means bound;
     * any other value shows the failure toast. Either way, the loading dialog and the pending
     * timeout are cleared first.
     */
    private final OnEventListener mCallback = (type, result, deviceMac) -> {
        if (type == EventType.TYPE_DEVICE_SET_QR) {
            destroyHandler();
            boolean isSuccess = result == 1;
            if (isSuccess) {
                ToastUtils.showToast(StringUtils.getString(R.string.qr_is_bind));
            } else {
                ToastUtils.showToast(StringUtils.getString(R.string.qr_not_bind));
            }
        }
    };

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // The key joins the user id and type, e.g. user 42 with type X reads qrCode_42_X; showQr
        // writes the same key, so codes never mix between users or types.
        qrCode = PreferencesUtils.getString("qrCode_" + UserDao.getUid() + "_" + type);
        // Only set-QR events reach mCallback; the matching unregister is in onDestroy.
        ServiceManager.getDeviceService().registerListener(this.mCallback, EventType.TYPE_DEVICE_SET_QR);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.btnNext.setText(getString(R.string.tip_21_0414_07));
        mBinding.tv3.setText(getString(R.string.tip_21_0414_25));
        // The label is wrapped in underline tags and padded with spaces so it reads as a link; its
        // click handler in initListener opens a help page.
        mBinding.tv4.setText(
                Html.fromHtml("<u>" + " " + StringUtils.getString(R.string.tip_21_0414_26) + " " + "</u>")
        );
        // Builds the instruction text: a heading, four numbered steps chosen by type, then a
        // shared second heading with four more steps and trailing blank lines.
        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.tip_21_0414_16_1));
        // No default branch: for an unknown type only the shared heading and steps are shown, and
        // no title is set here.
        switch (type) {
            case "WeChatPay":
                builder.append("\n1、").append(getString(R.string.tip_21_0414_16_2));
                builder.append("\n2、").append(getString(R.string.tip_21_0414_17));
                builder.append("\n3、").append(getString(R.string.tip_21_0414_18));
                builder.append("\n4、").append(getString(R.string.tip_21_0414_19));
                mBinding.mTopBar.setTitle(getString(R.string.tip_21_0414_08));
                break;
            case "AliPay":
                builder.append("\n1、").append(getString(R.string.tip_21_0414_27));
                builder.append("\n2、").append(getString(R.string.tip_21_0414_28));
                builder.append("\n3、").append(getString(R.string.tip_21_0414_29));
                builder.append("\n4、").append(getString(R.string.tip_21_0414_19));
                mBinding.mTopBar.setTitle(getString(R.string.tip_21_0414_09));
                break;
            case "PayPal":
                builder.append("\n1、").append(getString(R.string.tip_21_0414_30));
                builder.append("\n2、").append(getString(R.string.tip_21_0414_31));
                builder.append("\n3、").append(getString(R.string.tip_21_0414_32));
                builder.append("\n4、").append(getString(R.string.tip_21_0414_19));
                mBinding.mTopBar.setTitle(getString(R.string.tip_21_0414_10));
                break;
            case "WeChat":
                builder.append("\n1、").append(getString(R.string.tip_21_0414_33));
                builder.append("\n2、").append(getString(R.string.tip_21_0414_34));
                builder.append("\n3、").append(getString(R.string.tip_21_0414_35));
                builder.append("\n4、").append(getString(R.string.tip_21_0414_36));
                mBinding.mTopBar.setTitle(getString(R.string.tip_21_0414_11));
                break;
            case "QQ":
                builder.append("\n1、").append(getString(R.string.tip_21_0414_37));
                builder.append("\n2、").append(getString(R.string.tip_21_0414_38));
                builder.append("\n3、").append(getString(R.string.tip_21_0414_39));
                builder.append("\n4、").append(getString(R.string.tip_21_0414_36));
                mBinding.mTopBar.setTitle(getString(R.string.tip_21_0414_12));
                break;
            case "FaceBook":
                builder.append("\n1、").append(getString(R.string.tip_21_0414_40));
                builder.append("\n2、").append(getString(R.string.tip_21_0414_41));
                builder.append("\n3、").append(getString(R.string.tip_21_0414_42));
                builder.append("\n4、").append(getString(R.string.tip_21_0414_36));
                mBinding.mTopBar.setTitle(getString(R.string.tip_21_0414_13));
                break;
            case "WhatsAPP":
                builder.append("\n1、").append(getString(R.string.tip_21_0414_43));
                builder.append("\n2、").append(getString(R.string.tip_21_0414_44));
                builder.append("\n3、").append(getString(R.string.tip_21_0414_45));
                builder.append("\n4、").append(getString(R.string.tip_21_0414_36));
                mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0414_14));
                break;
            case "X":
                builder.append("\n1、").append(getString(R.string.tip_21_0414_46));
                builder.append("\n2、").append(getString(R.string.tip_21_0414_47));
                builder.append("\n3、").append(getString(R.string.tip_21_0414_48));
                builder.append("\n4、").append(getString(R.string.tip_21_0414_36));
                mBinding.mTopBar.setTitle(getString(R.string.tip_21_0414_15));
                break;
        }
        builder.append("\n\n\n").append(getString(R.string.tip_21_0414_20));
        builder.append("\n1、").append(getString(R.string.tip_21_0414_21));
        builder.append("\n2、").append(getString(R.string.tip_21_0414_22));
        builder.append("\n3、").append(getString(R.string.tip_21_0414_23));
        builder.append("\n4、").append(getString(R.string.tip_21_0414_24));
        builder.append("\n\n");
        mBinding.tv1.setText(builder.toString());
        //显示二维码
        showQr(false);
        initListener();
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(this::finish);
        mBinding.rlImage.setOnClickListener(view -> {
            // Access is checked against the camera permission group; on denial, only a tip dialog
            // is shown and no picker is set up.
            PermissionsManager.queryPermission(new PermissionsManager.Callback() {
                @Override
                public void onGranted() {
                    view.setOnClickListener(view1 -> {
                        // The picker is limited to one item, so result.get(0) is the only pick;
                        // getSelectionData passes any list kept in the image view's tag as
                        // preselected media.
                        PictureSelectorUtil.selectPicMultiple(SetQrActivity.this, 1, getSelectionData(), new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                //选中照片
                                LocalMedia localMedia = result.get(0);
                                // The file path is turned into a Uri so analysisQr can load the
                                // bitmap through the content resolver.
                                String path = localMedia.getRealPath();
                                LogUtils.i(TAG, "path:" + path);
                                Uri uri = UriUtils.file2Uri(new File(path));
                                LogUtils.i(TAG, "uri:" + uri);
                                String qr = analysisQr(uri);
                                LogUtils.i(TAG, "qr:" + qr);
                                // A decoded string replaces qrCode only if it passes the type
                                // rule; otherwise the old code and image stay, and the same
                                // invalid-code toast as the send button is shown.
                                if (checkQr(qr)) {
                                    qrCode = qr;
                                    showQr(true);
                                } else {
                                    ToastUtils.showToast(getString(R.string.tip_21_0414_06));
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    });
                }

                @Override
                public void onDenied() {
                    //权限被拒绝，显示提示
                    CommonTipDialog.showPermissionsTip(context, null);
                }
            }, PermissionGroup.CAMERA_PERMISSIONS);
        });
        mBinding.tv4.setOnClickListener(view -> {
            // Payment types open one help page and contact types another, both titled with the
            // current toolbar title; an unknown type opens nothing.
            switch (type) {
                case "WeChatPay":
                case "PayPal":
                case "AliPay":
                    ServiceManager.getH5Service().open(context, new H5Config.Builder()
                            .setTitle(mBinding.mTopBar.getTvTitle().getText().toString())
                            .setUrl("http://h5.sportapp.example/wallet/zh")
                            .build());
                    break;
                case "WeChat":
                case "QQ":
                case "FaceBook":
                case "WhatsAPP":
                case "X":
                    ServiceManager.getH5Service().open(context, new H5Config.Builder()
                            .setTitle(mBinding.mTopBar.getTvTitle().getText().toString())
                            .setUrl("http://h5.sportapp.example/card/zh")
                            .build());
                    break;
            }
        });
        mBinding.btnNext.setOnClickListener(view -> {
            // Also covers a code restored from preferences, which initData loads without calling
            // checkQr.
            if (!checkQr(qrCode)) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip_21_0414_06));
                return;
            }
            int typeCode;
            // Maps the type to the numeric code sent along with the QR text; an unmatched type
            // sends 0.
            switch (type) {
                case "WeChatPay":
                    typeCode = 6;
                    break;
                case "AliPay":
                    typeCode = 7;
                    break;
                case "PayPal":
                    typeCode = 8;
                    break;
                case "WeChat":
                    typeCode = 1;
                    break;
                case "QQ":
                    typeCode = 3;
                    break;
                case "FaceBook":
                    typeCode = 2;
                    break;
                case "WhatsAPP":
                    typeCode = 5;
                    break;
                case "X":
                    typeCode = 4;
                    break;
                default:
                    typeCode = 0;
                    break;
            }
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setQr(qrCode, typeCode));
            //显示加载弹框
            Loading2Dialog.showLoading(context, StringUtils.getString(R.string.tip66));
            // Each send posts a timeout of 10 * 1000 ms that dismisses the loading dialog if no
            // result event arrives; a result event removes it earlier through destroyHandler.
            if (runnable == null) {
                runnable = this::destroyHandler;
            }
            handler.postDelayed(runnable, 10 * 1000L);
        });
    }

    /**
     * Returns the list kept in the image view's tag, or a new empty list when no tag is set; the
     * cast is unchecked.
     */
    private List<LocalMedia> getSelectionData() {
        List<LocalMedia> mSelectionMedias = new ArrayList<>();
        if (mBinding.rlImage.getTag() != null) {
            mSelectionMedias = (List<LocalMedia>) mBinding.rlImage.getTag();
        }
        return mSelectionMedias;
    }

    //分析二维码
    private String analysisQr(Uri data) {
        // Returns null for a null Uri, for any exception while loading or scanning, or when no
        // code is found.
        String result = null;
        if (data == null) {
            LogUtils.i(TAG, "analysisQr:data is null");
            return null;
        }
        try {
            Bitmap scanBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
            // The scan runs in photo mode and looks only for QR and Data Matrix codes; only the
            // first hit's raw value is used.
            HmsScanAnalyzerOptions mlsType = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE).setPhotoMode(true).create();
            HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(context, scanBitmap, mlsType);
            if (hmsScans != null && hmsScans.length > 0) {
                result = hmsScans[0].originalValue;
            } else {
                LogUtils.i(TAG, "hmsScans is null:");
            }
        } catch (Exception e) {
            // Failures are logged and turned into a null result instead of being thrown to the
            // picker callback.
            e.printStackTrace();
            LogUtils.e(TAG, "analysisQr==Exception:" + e);
        }
        return result;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ServiceManager.getDeviceService().unregisterListener(this.mCallback);
        // Recycles the logo and the generated QR bitmap; the isRecycled check avoids recycling one
        // twice.
        if (logo != null && !logo.isRecycled()) {
            logo.recycle();
        }
        logo = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        // Dismisses a loading dialog that is still up and drops the pending timeout, so the
        // timeout cannot run after the activity is gone.
        destroyHandler();
    }

    //显示二维码
    private void showQr(boolean showTip) {
        // An empty code hides the image and skips generation, saving and the toast.
        if (TextUtils.isEmpty(qrCode)) {
            mBinding.ivQr.setVisibility(View.GONE);
            return;
        }
        //有二维码处理
        mBinding.ivQr.setVisibility(View.VISIBLE);
        // Picks the center logo by type; unmatched types use the launcher icon.
        switch (type) {
            case "WeChat":
            case "WeChatPay":
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qritem_wechat);
                break;
            case "PayPal":
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qritem_paypal);
                break;
            case "QQ":
            case "QQPay":
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qritem_qq);
                break;
            case "FaceBook":
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qritem_facebook);
                break;
            case "WhatsAPP":
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qritem_whatsapp);
                break;
            case "X":
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qritem_twitter);
                break;
            case "AliPay":
                logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qritem_alipay);
                break;
            default:
                logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                break;
        }
        // Encodes the code text into a 400-pixel QR bitmap with the logo placed over its center.
        bitmap = CodeUtils.createQRCode(qrCode, 400, logo);
        mBinding.ivQr.setImageBitmap(bitmap);
        //二维码保存
        PreferencesUtils.putString("qrCode_" + UserDao.getUid() + "_" + type, this.qrCode);
        // The toast appears only for a newly picked image, not on the initial restore.
        if (showTip) {
            ToastUtils.showToast(getString(R.string.qr_is_upload));
        }
    }

    //判断二维码
    private boolean checkQr(String newQr) {
        if (TextUtils.isEmpty(newQr)) {
            return false;
        }
        // Lower-cased first so the substring checks ignore case: a code written with an upper-case
        // host still matches the lower-case marker.
        newQr = newQr.toLowerCase();
        switch (type) {
            case "WeChatPay":
                return newQr.contains("wxp:");
            case "PayPal":
                return newQr.contains("www.paypal.com");
            case "AliPay":
                return newQr.contains("alipay.com");
            case "WeChat":
                return newQr.contains("wechat.com");
            case "QQ":
                return newQr.contains("qm.qq.com");
            case "QQPay":
                return newQr.contains("qianbao.qq.com");
            case "FaceBook":
                return newQr.contains("facebook.com");
            case "WhatsAPP":
                // This type accepts any non-empty text.
                return true;
            case "X":
                return newQr.contains("twitter.com");
        }
        // Types with no case here, including unknown values, never validate.
        return false;
    }

    /**
     * Shared by the result callback, the timeout and onDestroy; removing with null clears every
     * pending task on this handler, including repeated timeouts from several sends.
     */
    private void destroyHandler() {
        Loading2Dialog.dismissLoading();
        handler.removeCallbacksAndMessages(null);
    }
}
