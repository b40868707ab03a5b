/*
 * Edits a card nickname received as the "nickName" extra. When the top-bar menu is tapped with
 * non-empty text, the name is returned to the caller as the "result" extra with RESULT_OK.
 */
package lenovo.sport.feature.device.nfc;

import android.app.Activity;
import android.content.Intent;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ActivityEditCardNameBinding;

public class EditCardNameActivity extends BaseActivity<BaseViewModel, ActivityEditCardNameBinding> {

    @Override
    protected void initData() {
        super.initData();
        setStatusBarColor(true);
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setMenuText("保存");

        try {
            // A missing extra gives null here, and that null is passed to setText; the catch only
            // prints the stack trace.
            String nickName = getIntent().getStringExtra("nickName");
            mBinding.etName.setText(nickName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initListener();
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // Back finishes without calling setResult, so the caller receives RESULT_CANCELED
                // and no "result" extra.
                finish();
            }

            @Override
            public void onClickMenu() {
                // Only the length is checked, so empty text shows the tip9 toast and keeps the
                // screen open, while whitespace-only text is accepted.
                if (mBinding.etName.getText().length() == 0) {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip9));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("result", mBinding.etName.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
