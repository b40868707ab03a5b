/*
 * Offers two entries that both open ControlCardActivity, each allowed only if the device reports
 * NFC hardware. Otherwise a toast appears and the screen stays open.
 */
package lenovo.sport.feature.device.nfc;

import android.content.Intent;
import android.content.pm.PackageManager;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.NoViewModel;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ActivityNoCardBagBinding;

/**
 * 无卡包
 *
 */

public class CardBagNoCardActivity extends BaseActivity<NoViewModel, ActivityNoCardBagBinding> {
    @Override
    protected void initViews() {

        // cl1 sends "from" = 0 and cl2 sends "from" = 1, so the started screen receives which
        // entry was chosen.
        mBinding.cl1.setOnClickListener(v -> {
            if (!isSupport()) {
                ToastUtils.showToast(getString(R.string.device_tip_1005));
                return;
            }
            startActivity(new Intent(context, ControlCardActivity.class).putExtra("from", 0));
        });

        mBinding.cl2.setOnClickListener(v -> {
            if (!isSupport()) {
                ToastUtils.showToast(getString(R.string.device_tip_1005));
                return;
            }
            startActivity(new Intent(context, ControlCardActivity.class).putExtra("from", 1));
        });

        // The title-bar callback only closes this screen.
        mBinding.mTopBar.setCallBack(() -> this.finish());

    }

    /**
     * Checks only whether PackageManager reports FEATURE_NFC, not whether NFC is currently
     * switched on.
     */
    private boolean isSupport() {
        PackageManager pm = this.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_NFC);
    }

}
