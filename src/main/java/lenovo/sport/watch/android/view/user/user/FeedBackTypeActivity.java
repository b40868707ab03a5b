/*
 * Lets the user pick a feedback category and returns it to whichever screen launched this one for
 * a result. initData builds a fixed list of FeedBackTypeModel entries and hands it to
 * FeedBackTypeAdapter, with this activity as the adapter's callback. When a row is chosen,
 * toFeedBackType puts that entry's name and problem-type number into a result Intent and closes
 * the screen.
 */
package lenovo.sport.watch.android.view.user.user;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ActivityFeedbacktypeBinding;
import lenovo.sport.watch.android.view.adapter.FeedBackTypeAdapter;
import lenovo.sport.watch.android.view.user.bean.FeedBackTypeModel;

public class FeedBackTypeActivity extends BaseActivity<BaseViewModel, ActivityFeedbacktypeBinding> implements FeedBackTypeAdapter.OnFeedBackTypeCallBack {

    private List<FeedBackTypeModel> mList;
    private FeedBackTypeAdapter adapter;

    @Override
    protected void initData() {
        // The third constructor argument is the problem-type number sent back in the result (5, 3,
        // 4, 2, 1 in display order), so reordering rows does not change the numbers. The last
        // three entries pass null as their second text.
        mList = new ArrayList<>();
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_04),
                StringUtils.getString(R.string.tip_21_0619_01), 5));
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_05),
                StringUtils.getString(R.string.tip_21_0619_02), 3));
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_06), null, 4));
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_09), null, 2));
        mList.add(new FeedBackTypeModel(StringUtils.getString(R.string.tip_21_0619_10), null, 1));
        // The adapter gets the same list instance that toFeedBackType indexes, so positions
        // reported by the adapter line up with mList.
        adapter = new FeedBackTypeAdapter(mList, this);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0618_09));
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0619_03));
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });
    }

    /**
     * Reads the entry through mList.get(position) rather than the passed model, so position must
     * be a valid index into mList.
     */
    @Override
    public void toFeedBackType(int position, FeedBackTypeModel feedBackTypeModel) {
        Intent mIntent = new Intent();
        mIntent.putExtra("typeName", mList.get(position).getTypeName());
        mIntent.putExtra("problemTypeNum", mList.get(position).getProblemTypeNum());
        // RESULT_OK together with the extras typeName and problemTypeNum is what the caller
        // receives; finish() returns control to it straight away.
        setResult(RESULT_OK, mIntent);
        finish();
    }
}
