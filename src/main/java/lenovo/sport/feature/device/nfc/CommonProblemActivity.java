/*
 * Shows a static common-problems screen whose only behaviour is closing itself when the title bar
 * invokes its callback.
 */
package lenovo.sport.feature.device.nfc;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.NoViewModel;
import lenovo.sport.feature.device.databinding.ActivityCommonProblemBinding;

public class CommonProblemActivity extends BaseActivity<NoViewModel, ActivityCommonProblemBinding> {
    @Override
    protected void initViews() {
        mBinding.mTopBar.setCallBack(() -> CommonProblemActivity.this.finish());
    }
}
