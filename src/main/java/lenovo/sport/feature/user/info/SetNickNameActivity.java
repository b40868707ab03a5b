/*
 * Edits a nickname and returns it to the caller as the "result" extra, refusing to finish while
 * the field is empty.
 */
package lenovo.sport.feature.user.info;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.NoViewModel;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.utils.InputFilterUtils;
import lenovo.sport.feature.user.R;
import lenovo.sport.feature.user.databinding.ActivitySetnicknameBinding;

public class SetNickNameActivity extends BaseActivity<NoViewModel, ActivitySetnicknameBinding> {

    @Override
    public void initViews() {
        String nickName = getIntent().getStringExtra("nickName");
        mBinding.etName.setText(nickName);
        // The filters are set after setText, so the incoming nickname is shown without filtering,
        // even beyond 8 characters. Only later edits pass through them, with the last filter
        // capping length at 8.
        mBinding.etName.setFilters(new InputFilter[]{InputFilterUtils.getInputFilterWithSpace(),
                InputFilterUtils.getInputFilterWithSpecial(),
                InputFilterUtils.getInputFilterWithEmoji(),
                InputFilterUtils.getInputFilterWithMaxLength(8)});
        mBinding.topBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // Back finishes with no result, so the caller gets RESULT_CANCELED.
                finish();
            }

            @Override
            public void onClickMenu() {
                // An empty field shows a toast and keeps the screen open; TextUtils.isEmpty treats
                // spaces as content.
                if (TextUtils.isEmpty(mBinding.etName.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.tip9));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result", mBinding.etName.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
