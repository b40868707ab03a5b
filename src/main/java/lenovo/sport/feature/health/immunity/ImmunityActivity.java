/*
 * Shows the immunity screen: initViews styles the title bar, fills the tv6 text and installs the
 * title bar callbacks. In those callbacks, back closes the screen and expand opens
 * ImmunityInfoActivity. onResume and onPause report page start and end for PAGE_HOME_IMMUNITY, so
 * each visible stretch is bracketed by one pair of events.
 */
package lenovo.sport.feature.health.immunity;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.feature.health.R;
import lenovo.sport.feature.health.databinding.ActivityImmunityBinding;
import lenovo.sport.feature.health.viewmodel.HealthBaseViewModel;

public class ImmunityActivity extends BaseActivity<HealthBaseViewModel, ActivityImmunityBinding>{
    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.mianyili));

        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0622_liu_4));


        initListener();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    protected void initListener(){
        // Only onClickBack and onClickExpand act here; menu clicks are ignored.
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {

            }

            @Override
            public void onClickExpand() {
                Navigator.INSTANCE.start(context, ImmunityInfoActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the page is reported again on every return to the
        // foreground, not only at first launch.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_IMMUNITY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_IMMUNITY);
    }
}
