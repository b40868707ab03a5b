/*
 * Shows a paged list of the user's redemption codes filtered by one status, fetched from the
 * server and displayed through MyAssetsSateAdapter. initData reads the status and builds the list
 * and adapter, and initViews wires pull-to-refresh and loads page 1. loadData either replaces the
 * list on refresh or appends to it on load more, rolling pageNum back when a load-more fails.
 */
package lenovo.sport.feature.user.exchangeCode;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.base.BaseFragment;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.network.BaseResult;
import lenovo.sport.common.network.NetworkScheduler;
import lenovo.sport.common.network.RetrofitManager;
import lenovo.sport.common.network.entity.redemptioncode.AssetsCodeRecords;
import lenovo.sport.common.network.entity.redemptioncode.RecordBean;
import lenovo.sport.commonui.dialog.LoadingDialog;
import lenovo.sport.feature.user.adapter.MyAssetsSateAdapter;
import lenovo.sport.feature.user.databinding.FragmentMyassetsorderBinding;

public class MyAssetsSateListFragment extends BaseFragment<BaseViewModel, FragmentMyassetsorderBinding>
        implements MyAssetsSateAdapter.OnToOrderDetailCallBack {

    private MyAssetsSateAdapter adapter;
    /**
     * Status filter passed both to the request and to the adapter.
     */
    private int mStatus;
    /**
     * One-based page index; refresh resets it to 1, and load more raises it before the request.
     */
    private int pageNum;
    private int pageSize;
    private List<RecordBean> mList;

    public static MyAssetsSateListFragment newInstance(int status) {
        MyAssetsSateListFragment fragment = new MyAssetsSateListFragment();
        // Status is also kept in arguments, so a fragment recreated by the system keeps it.
        fragment.mStatus = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        initListener();
        pageNum = 1;
        loadData(false,false);
    }

    private void initListener(){
        mBinding.mPullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                loadData(false,false);
            }

            @Override
            public void loadMore() {
                pageNum++ ;
                loadData(false,true);
            }
        });

    }
    @Override
    public void initData() {
        pageNum = 1;
        pageSize = 20;
        // The argument wins over the field set in newInstance; without the key, the field value is
        // kept.
        if (getArguments() != null) {
            mStatus = getArguments().getInt("status", mStatus);
        }
        mList = new ArrayList<>();
        adapter = new MyAssetsSateAdapter(mContext, mList, mStatus, this);

        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    /**
     * Depends on pageSize, mList and adapter from initData, so initData has to have run before the
     * first call.
     */
    public void loadData(boolean isShowState,boolean isSaveLastData) {

        // Every call in this class passes false, so the loading dialog is not shown from here.
        if (isShowState) {
            LoadingDialog.showLoading(mContext);
        }

        RetrofitManager.getInstance().getApiWake().getUserRedemptionCode(pageNum, pageSize, mStatus)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new Observer<BaseResult<AssetsCodeRecords>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResult<AssetsCodeRecords> result) {
                        LoadingDialog.dismissLoading();
                        if (result.isSuccess()) {
                            if (isShowState) {
                                LoadingDialog.dismissLoading();
                            }
                            // Both indicators are finished whichever gesture started the load, so
                            // the same code serves refresh and load more.
                            mBinding.mPullToRefreshLayout.finishRefresh();
                            mBinding.mPullToRefreshLayout.finishLoadMore();

                            // A refresh replaces the list while load more appends; with pageSize
                            // 20, loading page 2 after page 1 leaves 40 records.
                            if (!isSaveLastData) {
                                mList.clear();
                            }
                            mList.addAll(result.getData().data);
                            adapter.notifyDataSetChanged();
                            // The empty hint reflects the list after this update, so an empty
                            // first page shows it and an empty appended page does not.
                            if (mList == null || mList.size() == 0) {
                                mBinding.tvEmptyData.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.tvEmptyData.setVisibility(View.GONE);
                            }
                        } else {
                            // A rejected load-more also rolls the page back: if page 3 fails,
                            // pageNum returns to 2 and the next load more asks for page 3 again.
                            if (isSaveLastData) {
                                pageNum -- ;
                            }
                            mBinding.mPullToRefreshLayout.finishRefresh();
                            mBinding.mPullToRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isShowState) {
                            LoadingDialog.dismissLoading();
                        }
                        // undo the page increment of a failed load-more
                        if (isSaveLastData) {
                            pageNum -- ;
                        }
                        mBinding.mPullToRefreshLayout.finishRefresh();
                        mBinding.mPullToRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void toOrderDetail(int orderId, RecordBean bean) {
    }
}
