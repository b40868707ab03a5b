/*
 * Shows the immunity detail screen opened from ImmunityActivity's expand action: initViews sets
 * the title bar, fills tv4 to tv14 from string resources and wires back to close the screen.
 */
package lenovo.sport.feature.health.immunity;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;
import lenovo.sport.feature.health.databinding.ActivityImmunityinfoBinding;

public class ImmunityInfoActivity extends BaseActivity<BaseViewModel, ActivityImmunityinfoBinding>{
    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.mianyili));
        // The status bar colour is the transp resource, the same as in ImmunityActivity.
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.transp));

        // Texts are set in pairs on consecutive views; for example, tv6 gets mianyili_piandi and
        // tv7 gets mianyili_tip2, while tv14 is the only one set alone.
        mBinding.tv4.setText(StringUtils.getString(R.string.mianyili_tip0));
        mBinding.tv5.setText(StringUtils.getString(R.string.mianyili_tip1));

        mBinding.tv6.setText(StringUtils.getString(R.string.mianyili_piandi));
        mBinding.tv7.setText(StringUtils.getString(R.string.mianyili_tip2));

        mBinding.tv8.setText(StringUtils.getString(R.string.mianyili_zhengchang));
        mBinding.tv9.setText(StringUtils.getString(R.string.mianyili_tip3));

        mBinding.tv10.setText(StringUtils.getString(R.string.mianyili_piangao));
        mBinding.tv11.setText(StringUtils.getString(R.string.mianyili_tip4));

        mBinding.tv12.setText(StringUtils.getString(R.string.mianyili_shenqianglizhuang));
        mBinding.tv13.setText(StringUtils.getString(R.string.mianyili_tip5));

        mBinding.tv14.setText(StringUtils.getString(R.string.mianyili_baidubuqin));

        // Back finishes this screen; onClickMenu is left empty.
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
}
