/*
 * Shows the signed-in user's QR card: avatar, name, id, QR image, step, calorie and distance
 * totals, and a joined-date tip. initViews wires the title bar and share button, then renders the
 * cached QrCodeModel right away. loadData asks the view model for a fresh model, and addObserve
 * routes each result through the same showQrCode. Sharing snapshots the card view into a JPEG
 * file, shares it, and reports two integral tasks. Page start and end events are paired with
 * resume and pause.
 */
package lenovo.sport.feature.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.TimeUtils;
import com.king.zxing.util.CodeUtils;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.network.entity.QrCodeModel;
import lenovo.sport.common.storage.HttpCacheManager;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.utils.AppPath;
import lenovo.sport.common.utils.ShareUtils;
import lenovo.sport.common.work.IntegralTaskBiz;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.utils.ImageUtil;
import lenovo.sport.commonui.utils.ImageUtils;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.feature.user.databinding.ActivityQrBinding;
import lenovo.sport.feature.user.viewmodel.MyQrCodeViewModel;

/**
 * 二维码
 */
public class QrActivity extends BaseActivity<MyQrCodeViewModel, ActivityQrBinding> {
    @Override
    public void initViews() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                share();
            }
        });
        mBinding.btnShare.setOnClickListener(v -> share());
        // Renders cached data first so the card has content before the request returns; a null
        // cache is ignored by showQrCode.
        showQrCode(HttpCacheManager.getQrCodeModel());
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_QR_CODE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page event begun in onResume, so each visible period is counted once.
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_QR_CODE);
    }

    @Override
    public void loadData() {
        mViewModel.qrCode();
    }

    @Override
    public void addObserve() {
        mViewModel.getQrCodeResult().observe(this, this::showQrCode);
    }

    private void share() {
        // Captures the card as currently drawn, so the shared image matches the last rendered
        // model.
        Bitmap bitmap = ImageUtils.getBitmapFromView(mBinding.mCardView);
        // The millisecond timestamp gives each share its own file name instead of overwriting the
        // previous image.
        String path = AppPath.getAppImageCache() + System.currentTimeMillis() + "_my_qrcode_share.jpg";
        com.blankj.utilcode.util.ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
        ShareUtils.shareImage(this, path);
        IntegralTaskBiz.integralTaskDone(3);
        IntegralTaskBiz.integralTaskDone(9);
    }

    private void showQrCode(QrCodeModel model) {
        if (model == null) {
            return;
        }

        ImageUtil.loadHead(mBinding.ivAvatar, model.getAvatar());
        mBinding.tvName.setText(model.getNickname());
        mBinding.tvId.setText(String.format("ID:%s", model.getUid()));

        Bitmap icWeChatQrCode = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // The encoded text is the server QR string with a WKUserID parameter set to the local
        // user's uid; 400 is the requested size and the launcher icon is passed as the centre
        // logo.
        Bitmap bitmap = CodeUtils.createQRCode(model.getQrcode() + "?WKUserID=" + UserDao.getUid(), 400, icWeChatQrCode);
        mBinding.ivQr.setImageBitmap(bitmap);
        if (icWeChatQrCode.isRecycled()) {
            icWeChatQrCode.recycle();
        }
        if (bitmap.isRecycled()) {
            bitmap.recycle();
        }

        mBinding.tvStepCount.setText(String.valueOf(model.getTotalSteps()));
        mBinding.tvKcal.setText(String.valueOf(model.getTotalCalories()));
        // Two decimal places, for example 3.456 becomes 3.46, formatted with the default locale's
        // decimal separator.
        mBinding.tvKm.setText(String.format("%.2f", model.getTotalDistance()));

        // The timestamp is in seconds, so it is multiplied by 1000 for millis2String; a value of
        // zero or less leaves the tip text unchanged.
        if (model.getTimestamp() > 0) {
            String date = TimeUtils.millis2String(model.getTimestamp() * 1000, "yyyy.MM.dd");
            String tip = date + " " + getString(R.string.qr_jiaru) +
                    " WearFit\n" + getString(R.string.qr_saomiaoerweima);
            mBinding.tvTip.setText(tip);
        }
    }

}
