/*
 * Account-security screen. It shows the stored phone number masked, and offers buttons for
 * changing the password, changing the phone, signing out and opening the account-cancellation
 * screen. Two result launchers handle the screens it starts. The phone-change result updates the
 * displayed number, and the SMS-code result is read when RESULT_OK comes back.
 */
package lenovo.sport.watch.android.view.user.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.AppUtils;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.utils.SafeUtils;
import lenovo.sport.commponent.module.temp.UserBiz;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ActivitySafeBinding;
import lenovo.sport.watch.android.view.user.login.ui.LogOutActivity;
import lenovo.sport.watch.android.view.user.login.ui.ModifyPhoneActivity;
import lenovo.sport.watch.android.view.user.login.ui.SmsCodeActivity;

public class SafeActivity extends BaseActivity<BaseViewModel, ActivitySafeBinding> {
    private ActivityResultLauncher activityResultLauncher;
    /**
     * Registered while the field is initialised, which puts registration before the activity
     * starts, as registerForActivityResult requires. A result with no data Intent or an empty
     * phone leaves the displayed number as it was.
     */
    private ActivityResultLauncher modifyPhoneResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result == null || result.getData() == null) {
            return;
        }
        String phone = result.getData().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            mBinding.tvPhone.setText(SafeUtils.mosaicPhone(phone));
        }
    });

    @Override
    protected void initViews() {
        mBinding.topBar.setCallBack(() -> {
            finish();
        });
        // The update-password button is shown only when the stored user has a non-empty phone; the
        // number is shown through SafeUtils.mosaicPhone rather than in full.
        String phone = UserDao.getUser().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            mBinding.btnUpdatePwd.setVisibility(View.VISIBLE);
            mBinding.tvPhone.setText(SafeUtils.mosaicPhone(phone));
        }
        // When isOver is set, the phone row, divider, password button and modify-phone button are
        // all hidden, overriding the visibility set just above.
        if (isOver) {
            mBinding.tvPhone.setVisibility(View.GONE);
            mBinding.gapLine.setVisibility(View.GONE);
            mBinding.btnUpdatePwd.setVisibility(View.GONE);
            mBinding.btnModifyPhone.setVisibility(View.GONE);
        }
        init();
        initListener();
    }

    private void init() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                String type = data.getStringExtra("type");
                String code = data.getStringExtra("code");
            }
        });
    }

    boolean isOver = false;

    public void initListener() {
        mBinding.btnUpdatePwd.setOnClickListener((v) -> {
            Intent intent = new Intent(SafeActivity.this, SmsCodeActivity.class);
            intent.putExtra("title", getString(R.string.update_pwd_send_sms_code));
            activityResultLauncher.launch(intent);
        });
        // Signs out through UserBiz.logout(true) and then restarts the whole app with
        // AppUtils.relaunchApp, so no screen from the old session stays on the stack.
        mBinding.btnExit.setOnClickListener((v) -> {
            UserBiz.logout(true);
            AppUtils.relaunchApp(true);
            finish();
        });
        mBinding.btnModifyPhone.setOnClickListener((v) -> {
            // Launched for a result so the new phone number can be shown here without reloading
            // the user.
            modifyPhoneResult.launch(new Intent(SafeActivity.this, ModifyPhoneActivity.class));
        });
        mBinding.btnLogout.setOnClickListener((v) -> {
            startActivity(new Intent(SafeActivity.this, LogOutActivity.class));
        });
    }

}
