/*
 * Shows a static explanation of the health warning service: a title, plain text rows, and two rows
 * built as HTML. In those two rows, chosen resource strings appear in bold black between plain
 * grey ones. It makes no requests and closes only when the top bar callback fires.
 */
package lenovo.sport.feature.health.warning;

import android.text.Html;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.feature.health.R;
import lenovo.sport.feature.health.databinding.ActivityHealthwarningServiceAboutBinding;

public class HealthWarningServiceAboutActivity extends BaseActivity<BaseViewModel, ActivityHealthwarningServiceAboutBinding> {
    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0720_03));
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0721_11));
        // Html.fromHtml turns the joined markup into styled text. The segments alternate between
        // bold #000000 and plain #666666, while the leading string keeps the view's default
        // colour.
        mBinding.tv2.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_0728_01)
                + "<b><font color=\"#000000\">"
                + StringUtils.getString(R.string.tip_21_0728_02)
                + "</font></b>"
                + "<font color=\"#666666\">"
                + StringUtils.getString(R.string.tip_21_0728_03)
                + "</font>"
                + "<b><font color=\"#000000\">"
                + StringUtils.getString(R.string.tip_21_0728_04)
                + "</font></b>"));

        mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0728_05));

        // Follows the same pattern as tv2 with more segments. The order of resource ids here sets
        // the sentence's reading order, so moving one id moves its text and its styling together.
        mBinding.tv4.setText(Html.fromHtml(StringUtils.getString(R.string.tip_21_0728_06)
                + "<b><font color=\"#000000\">"
                + StringUtils.getString(R.string.tip_21_0728_07)
                + "</font></b>"
                + "<font color=\"#666666\">"
                + StringUtils.getString(R.string.tip_21_0728_08)
                + "</font>"
                + "<b><font color=\"#000000\">"
                + StringUtils.getString(R.string.tip_21_0728_09)
                + "</font></b>"
                + "<font color=\"#666666\">"
                + StringUtils.getString(R.string.tip_21_0728_15)
                + "</font>"
                + "<b><font color=\"#000000\">"
                + StringUtils.getString(R.string.tip_21_0728_11)
                + "</font></b>"
                + "<font color=\"#666666\">"
                + StringUtils.getString(R.string.tip_21_0728_12)
                + "</font>"));

        mBinding.mTopBar.setCallBack(() -> finish());
    }
}
