/*
 * Shows the user's redemption codes on three tabs, each a MyAssetsSateListFragment for one status,
 * and opens the operation guide from the top bar menu.
 */
package lenovo.sport.feature.user.exchangeCode;

import android.content.Intent;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.NoViewModel;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.adapter.ViewPagerAdapter;
import lenovo.sport.feature.user.R;
import lenovo.sport.feature.user.databinding.ActivityMyassetsBinding;

public class MyAssetsActivity extends BaseActivity<NoViewModel, ActivityMyassetsBinding> {

    @Override
    protected void initViews() {
        // 选项卡
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Statuses 0, 1 and 2 line up by position with the titles below: to be used, used,
        // expired.
        MyAssetsSateListFragment fragment_1 = MyAssetsSateListFragment.newInstance(0);
        MyAssetsSateListFragment fragment_2 = MyAssetsSateListFragment.newInstance(1);
        MyAssetsSateListFragment fragment_3 = MyAssetsSateListFragment.newInstance(2);
        pagerAdapter
                .addFragment(fragment_1)
                .addFragment(fragment_2)
                .addFragment(fragment_3);
        mBinding.viewpage.setAdapter(pagerAdapter);
        // A limit of 3 covers every other page, so all three fragments stay created while
        // switching tabs.
        mBinding.viewpage.setOffscreenPageLimit(3);
        String[] titles = {getString(R.string.code_to_be_used), getString(R.string.code_used), StringUtils.getString(R.string.code_expired)};
        mBinding.slidingTabLayout.setViewPager(mBinding.viewpage, titles);

        // Back in the top bar finishes this activity.
        mBinding.topBar.setCallBack(MyAssetsActivity.this::finish);
        mBinding.topBar.getIvMenu().setOnClickListener(v -> {
            startActivity(new Intent(context,OperationGuideActivity.class));
        });
    }
}
