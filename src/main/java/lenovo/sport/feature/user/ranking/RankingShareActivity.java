/*
 * Builds a share card from the list snapshot passed in by RankActivity. The card shows the user's
 * avatar, name, the current time, the "NO." rank and a QR code loaded through the view model.
 * initData must run before initViews, because initViews reads the snapshot and rank that initData
 * copies from the intent. The menu button captures the whole scroll view as a JPEG, passes the
 * file to ShareUtils.shareImage, marks two task ids as done and closes the page.
 */
package lenovo.sport.feature.user.ranking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.king.zxing.util.CodeUtils;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.common.utils.AppPath;
import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.common.utils.ShareUtils;
import lenovo.sport.common.work.IntegralTaskBiz;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.utils.ImageUtil;
import lenovo.sport.commonui.utils.ImageUtils;
import lenovo.sport.commonui.utils.UIHelper;
import lenovo.sport.feature.user.R;
import lenovo.sport.feature.user.databinding.ActivityRankingshareBinding;

/**
 * 排名分享页面
 */
public class RankingShareActivity extends BaseActivity<RankingShareViewModel, ActivityRankingshareBinding> {

    /**
     * A serialized path together with the snapshot's pixel width and height, used to size the
     * content view before the image loads.
     */
    private ImageModel contentImage = null;
    private int ranking;

    @Override
    public void initData() {
        contentImage = (ImageModel) getIntent().getSerializableExtra("contentImage");
        ranking = getIntent().getIntExtra("ranking", 0);
    }

    @Override
    public void initViews() {
        // The card spans the screen width minus 40 dp. The background keeps a 634:451 aspect, so a
        // width of 1000 px gives a height of 711 px.
        int w = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(40);
        int h = w * 451 / 634;
        UIHelper.setViewSize(mBinding.ivBg, w, h);
        ImageUtil.load(this, Integer.valueOf(R.drawable.image_share_ranking_bg), mBinding.ivBg);

        UserModel userInfo = UserDao.getUser();
        ImageUtil.load(this, userInfo.getAvatar(), mBinding.ivAvatar);
        mBinding.tvName.setText(userInfo.getNickname());
        mBinding.tvTime.setText(DateUtil.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        mBinding.tvNo.setText(String.format("NO.%s", ranking));

        // Scales the snapshot to the card width while keeping its aspect. For example, a 1080x2000
        // snapshot at a width of 1000 px gets a height of 1851 px.
        int imgHeight = contentImage.getHeight() * w / contentImage.getWidth();
        UIHelper.setViewSize(mBinding.ivContent, w, imgHeight);
        ImageUtil.load(this, contentImage.getPath(), mBinding.ivContent);

        mBinding.topBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                // The whole scroll view is captured, so content below the visible screen is
                // included in the saved file.
                Bitmap bitmap = ImageUtils.shotNestedScrollView(mBinding.mNestedScrollView);
                String path = AppPath.getAppImageCache() + System.currentTimeMillis() + "_rank_share_temp.jpg";
                com.blankj.utilcode.util.ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
                ShareUtils.shareImage(context, path);
                IntegralTaskBiz.integralTaskDone(3);
                IntegralTaskBiz.integralTaskDone(9);
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        mViewModel.qrCodeUrl();
    }

    @Override
    public void addObserve() {
        mViewModel.getQrCodeUrlResult().observe(this, url -> {
            // Builds a 400 px QR code of the returned URL with the launcher icon as the centre
            // logo.
            Bitmap bm = CodeUtils.createQRCode(url, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            mBinding.ivQr.setImageBitmap(bm);
        });
    }
}
