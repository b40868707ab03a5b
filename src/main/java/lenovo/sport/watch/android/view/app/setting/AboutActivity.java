package lenovo.sport.watch.android.view.app.setting;

import android.view.View;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ActivityAboutBinding;

/**
 * description: 关于
 */
public class AboutActivity extends BaseActivity<TestViewModel, ActivityAboutBinding> {

    private int count = 0;

    @Override
    protected void initViews() {
        // The version label is a fixed string here, so it must be edited by hand on release.
        mBinding.tvName.setText(getString(R.string.tip_21_0116_11) + "v1.2.9");
        // The end year is the device's current year when the screen opens.
        mBinding.tvTip.setText(getString(R.string.app_name) + " © 2015-" + TimeUtils.getValueByCalendarField(Calendar.YEAR));
        mBinding.tvTip.setVisibility(View.VISIBLE);
        mBinding.tvIcp.setVisibility(View.VISIBLE);
        mBinding.topBar.setCallBack(this::finish);
        mBinding.tvName.setOnClickListener(v -> {
        });
    }
}
