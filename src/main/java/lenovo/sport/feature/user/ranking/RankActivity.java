/*
 * Shows a paged global step ranking in a list, with a header card for the user's own entry, and
 * lets the user like or unlike any entry. Pull-to-refresh resets pageNum to 1 and load-more
 * increments it. Both call loadData, and the result observer uses pageNum to decide whether to
 * replace or append the list. A like tap records in clickPos which entry was tapped, so the
 * like-result observer knows what to toggle locally. Scroll and header-drag listeners share
 * mOffset and mScrollY to move the parallax cover image. Sharing takes a snapshot of the top five
 * rows and opens RankingShareActivity with it.
 */
package lenovo.sport.feature.user.ranking;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.network.entity.RankingModel;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.utils.AppPath;
import lenovo.sport.commonui.utils.ImageUtil;
import lenovo.sport.commonui.utils.ImageUtils;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.feature.user.R;
import lenovo.sport.feature.user.databinding.ActivityRankBinding;

public class RankActivity extends BaseActivity<RankViewModel, ActivityRankBinding> {
    private final RankAdapter mAdapter = new RankAdapter();
    /**
     * 1-based page sent to the view model; the observer compares it with 1 to choose between
     * replacing and appending the list.
     */
    private int pageNum = 1;
    /**
     * -1 means the last like tap was on the user's own header entry; any other value is the
     * adapter position of the tapped row.
     */
    private int clickPos = -1;
    /**
     * Half of the current pull-to-refresh header offset. It is combined with mScrollY so that
     * dragging and scrolling together decide where the parallax image sits.
     */
    private int mOffset = 0;
    private int mScrollY = 0;
    private RankingModel rankModel;

    @Override
    public void initViews() {
        mBinding.btnBack.setOnClickListener(view -> {
            finish();
        });
        mBinding.btnShare.setOnClickListener(view -> {
            share();
        });
        mBinding.llLike.setOnClickListener(view -> {
            // Nothing is loaded before the first result arrives, so a like tap is ignored until
            // then, and also while the result holds no entry for the user.
            if (rankModel != null && CollectionUtils.isNotEmpty(rankModel.getMyRanking())) {
                clickPos = -1;
                setLike(rankModel.getMyRanking().get(0));
            }
        });
        mBinding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, pos) -> {
            clickPos = pos;
            setLike(mAdapter.getItem(pos));
        });
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });

        mBinding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // The image moves only over the first 170 dp of scroll; beyond that the header is
            // treated as fully scrolled away.
            private int h = SizeUtils.dp2px(170);

            @Override
            public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Updates stop once the previous position was already past h. The value is
                // clamped, so a fast fling still lands the image exactly at -h instead of
                // somewhere short of it.
                if (lastScrollY < h) {
                    y = Math.min(h, y);
                    mScrollY = Math.min(y, h);
                    mBinding.parallax.setTranslationY(mOffset - mScrollY);

                    // For example, a scroll of 85 dp gives an alpha of 0.5. At 0, alpha is forced
                    // to 1, so the bar is fully opaque but its background is transparent while the
                    // page is at the top.
                    float alpha = 1.0f * mScrollY / h;
                    mBinding.toolbar.setAlpha(alpha == 0 ? 1.0f : alpha);
                    mBinding.toolbar.setBackgroundColor(getResources().getColor(alpha <= 0.2 ? R.color.transp : R.color.white));
                }

                lastScrollY = y;
            }
        });
        mBinding.smartRefreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // A 100 px header drag moves the image down 50 px, less whatever mScrollY has
                // scrolled it up. The toolbar fades out as percent goes from 0 to 1, so at half
                // the refresh distance its alpha is 0.5.
                mOffset = offset / 2;
                mBinding.parallax.setTranslationY(mOffset - mScrollY);
                mBinding.flToolBar.setAlpha(1 - Math.min(percent, 1));
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState refreshState, RefreshState refreshState1) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }
        });
    }

    @Override
    public void loadData() {
        mViewModel.rank(pageNum);
    }

    @Override
    public void addObserve() {
        // Only the first page refreshes the header cover; later pages just append rows and close
        // the load-more state.
        mViewModel.getRankResult().observe(this, model -> {
            this.rankModel = model;
            if (pageNum == 1) {
                mAdapter.setNewInstance(model.getGlobalRanking());
                showCover(model);
                mBinding.smartRefreshLayout.finishRefresh();
            } else {
                mAdapter.addData(model.getGlobalRanking());
                mBinding.smartRefreshLayout.finishLoadMore();
            }
        });
        mViewModel.getRankPraiseResult().observe(this, result -> {
            // The result does not carry a new count, so the like is toggled locally. For example,
            // isPraise 0 with count 7 becomes isPraise 1 with count 8, and toggling again returns
            // it to 0 and 7.
            if (clickPos == -1) {
                RankingModel.ListBean bean = rankModel.getMyRanking().get(0);
                bean.setIsPraise(bean.getIsPraise() == 0 ? 1 : 0);
                bean.setPraiseCount(bean.getPraiseCount() + (bean.getIsPraise() == 1 ? 1 : -1));
                mBinding.ivLike.setImageResource(bean.getIsPraise() == 1 ? R.drawable.like : R.drawable.like_not);
                mBinding.tvLike.setText(String.valueOf(bean.getPraiseCount()));
            } else {
                RankingModel.ListBean b = mAdapter.getItem(clickPos);
                b.setIsPraise(b.getIsPraise() == 0 ? 1 : 0);
                b.setPraiseCount(b.getPraiseCount() + (b.getIsPraise() == 1 ? 1 : -1));
                mAdapter.notifyItemChanged(clickPos);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_RANK);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_RANK);
    }

    private void setLike(RankingModel.ListBean model) {
        // One shared debounce key covers both the header button and the list rows, so any like tap
        // within 500 ms of the previous one is dropped.
        if (!DebouncingUtils.isValid("setLikeClickListener", 500L)) {
            return;
        }
        // Sends "1" to like an entry not yet liked and "0" to remove an existing like, keyed by
        // that entry's user id.
        mViewModel.rankPraise(model.getIsPraise() == 1 ? "0" : "1", model.getUserId() + "");
    }

    private void showCover(RankingModel model) {
        //show vip
        mBinding.ivVip.setVisibility(UserDao.isVip() ? View.VISIBLE : View.INVISIBLE);
        if (pageNum == 1) {
            // The top entry of the global list supplies the cover image, avatar and name.
            if (model.getGlobalRanking() != null && !model.getGlobalRanking().isEmpty()) {
                RankingModel.ListBean bean = model.getGlobalRanking().get(0);
                ImageUtil.load(mBinding.parallax, bean.getAvatar());
                ImageUtil.loadImageWithCircleCrop(mBinding.ivCoverAvatar, bean.getAvatar());
                mBinding.tvCoverName.setText(bean.getNickName());
            }
        }
        List<RankingModel.ListBean> myRanking = model.getMyRanking();
        if (CollectionUtils.isEmpty(myRanking)) {
            LogUtils.w(TAG, "showCover myRanking is empty");
            return;
        }
        RankingModel.ListBean bean = myRanking.get(0);
        if (bean == null) {
            LogUtils.w(TAG, "showCover ListBean is null");
            return;
        }
        //Display rank only when its value is between 0 and 500.
        mBinding.tvRank.setVisibility(bean.getRankingNumber() >= 0 && bean.getRankingNumber() <= 500 ? View.VISIBLE : View.GONE);
        mBinding.tvRank.setText(String.valueOf(bean.getRankingNumber()));
        ImageUtil.loadImageWithCircleCrop(mBinding.ivAvatar, bean.getAvatar());
        mBinding.tvName.setText(bean.getNickName());
        mBinding.tvStepCount.setText(String.valueOf(bean.getStepCount()));
        mBinding.tvLike.setText(String.valueOf(bean.getPraiseCount()));
        mBinding.ivLike.setImageResource(bean.getIsPraise() == 1 ? R.drawable.like : R.drawable.like_not);
        if (!TextUtils.isEmpty(bean.getArea())) {
            mBinding.ivCountry.setVisibility(View.VISIBLE);
            ImageUtil.load(this, bean.getArea(), mBinding.ivCountry);
        } else {
            mBinding.ivCountry.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the top bar and cuts the list down to its first five rows so the snapshot shows only
     * that part. The 50 ms delay gives the view time to lay out again before it is drawn to a
     * bitmap. Afterwards the earlier full list and the top bar are restored.
     */
    private void share() {

        mBinding.rlTop.setVisibility(View.GONE);
        int childCount = Math.min(mAdapter.getData().size(), 5);
        List<RankingModel.ListBean> d = mAdapter.getData();
        List<RankingModel.ListBean> datas = new ArrayList<>();
        for (int i = 0 ; i < childCount;i++){
            datas.add(d.get(i));
        }
        mAdapter.setNewInstance(datas);
        ThreadUtils.getMainHandler().postDelayed(() -> {

            Bitmap bitmap = ImageUtils.getBitmapFromView(mBinding.nestedScrollView);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            String imagePath = AppPath.getAppImageCache() + System.currentTimeMillis() + "_rank_share.jpg";
            com.blankj.utilcode.util.ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.JPEG);
            ImageModel contentImage = new ImageModel(imagePath, width, height);
            // Falls back to 0 when no own-ranking entry has loaded.
            int ranking = rankModel != null && CollectionUtils.isNotEmpty(rankModel.getMyRanking()) && rankModel.getMyRanking().get(0) != null ? rankModel.getMyRanking().get(0).getRankingNumber() : 0;
            startActivity(new Intent(getContext(), RankingShareActivity.class)
                    .putExtra("contentImage", contentImage)
                    .putExtra("ranking", ranking));
            mBinding.rlTop.setVisibility(View.VISIBLE);
            mAdapter.setNewInstance(d);
        }, 50);
    }
}
