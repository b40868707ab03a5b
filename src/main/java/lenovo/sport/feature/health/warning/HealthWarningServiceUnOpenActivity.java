/*
 * Presents the service before it is opened and the first step of opening it. On start it asks the
 * server for the guard home count and shows it inside a sentence. Tapping the experience button
 * asks the server to open the service. On success it moves to FamilyContactInformationActivity,
 * carrying the incoming openType extra. Page start and end events bracket the time the page is
 * visible.
 */
package lenovo.sport.feature.health.warning;

import android.os.Bundle;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.entity.healthwarning.GuardTotalCountModel;
import lenovo.sport.common.network.net.UserNet;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.feature.health.R;
import lenovo.sport.feature.health.databinding.ActivityHealthwarningServiceUnopenBinding;

public class HealthWarningServiceUnOpenActivity extends BaseActivity<BaseViewModel, ActivityHealthwarningServiceUnopenBinding> {
    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0720_03));
        mBinding.tvExperience.setText(StringUtils.getString(R.string.tip_21_0720_10));
        new UserNet().getTotalGuardCount(new BaseObserver<GuardTotalCountModel>() {
            @Override
            public void onSuccess(GuardTotalCountModel model) {
                // The "--" placeholder is kept when the model is null, so the sentence always has
                // a middle part. The failure branch below builds the same sentence with "--".
                String openNum = "--";
                if (null != model) {
                    openNum = model.getGuardHomes();
                }
                mBinding.tvOpenCount.setText(StringUtils.getString(R.string.tip_21_0720_11) +
                        openNum +
                        StringUtils.getString(R.string.tip_21_0720_12)
                );
            }

            @Override
            public void onFail(int code, String message) {
                mBinding.tvOpenCount.setText(StringUtils.getString(R.string.tip_21_0720_11) + "--" +
                        StringUtils.getString(R.string.tip_21_0720_12));
            }
        });
        initListener();
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(() -> finish());
        mBinding.tvExperience.setOnClickListener(view -> {
            new UserNet().openHealthWarning(new BaseObserver<Object>() {
                @Override
                public void onSuccess(Object model) {
                    Bundle bundle = new Bundle();
                    // openType defaults to 0 and is passed on unchanged, so the contact screen can
                    // pick its exit after saving.
                    bundle.putInt("openType", getIntent().getIntExtra("openType",0));
                    Navigator.start(HealthWarningServiceUnOpenActivity.this.context, FamilyContactInformationActivity.class, bundle);
                }

                @Override
                public void onFail(int code, String message) {
                    ToastUtils.showToast(message);
                }
            });
        });
    }
    /**
     * onPageStart here and onPageEnd in onPause form a pair on every resume and pause cycle, so
     * each visible stretch of the page is reported once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HEALTH_WARNING);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HEALTH_WARNING);
    }

}
