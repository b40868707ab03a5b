/*
 * Password login screen that also shows a one-tap or third-party login entry and links to
 * registration, password reset and the agreement pages. The isOver flag picks between phone and
 * email mode: it sets the input hint and type, the operator icon, what that icon does, and where a
 * successful login leads. Login requests go to the view model together with a single LoginListener
 * field, which drives the loading dialog and the navigation afterwards and is removed again in
 * onDestroy. Password reset runs as a two-step flow: the SMS-code screen is launched for a result,
 * and a successful result is passed on to the find-password screen.
 */
package lenovo.sport.watch.android.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.tauth.Tencent;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.network.host.H5Host;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.TextWatcherAdapter;
import lenovo.sport.commonui.dialog.LoadingDialog;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.commponent.module.h5.H5Config;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ActivityLoginBinding;
import lenovo.sport.watch.android.view.user.login.LoginEnum;
import lenovo.sport.watch.android.view.user.login.LoginListener;
import lenovo.sport.watch.android.view.user.login.OneKeyLoginCountUtils;
import lenovo.sport.watch.android.view.user.login.UserBindUtils;
import lenovo.sport.watch.android.view.user.login.ui.FindPwdActivity;
import lenovo.sport.watch.android.view.user.login.ui.RegisterActivity;
import lenovo.sport.watch.android.view.user.login.ui.SmsCodeActivity;
import lenovo.sport.watch.android.view.user.login.viewmodel.LoginViewModel;

public class LoginActivity extends BaseActivity<LoginViewModel, ActivityLoginBinding> {
    private ActivityResultLauncher activityResultLauncher;

    @Override
    public void initData() {
        // Once SmsCodeActivity returns RESULT_OK, all extras from its result intent are copied
        // into the intent that opens FindPwdActivity; any other result code ends the flow here.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent intent = new Intent(LoginActivity.this, FindPwdActivity.class);
                intent.putExtras(result.getData());
                startActivity(intent);
            }
        });

    }


    @Override
    public void initViews() {
        mBinding.topBar.getIvBack().setVisibility(View.INVISIBLE);
        mBinding.etPhone.setHint(isOver ? R.string.login_dianziyouxiang : R.string.login_shoujihaoma);
        mBinding.etPhone.setInputType(isOver ? InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : InputType.TYPE_CLASS_PHONE);
        if (isOver) {
            mBinding.ivOperator.setImageResource(R.mipmap.ic_login_google);
        } else {
            // The icon is picked by matching the SIM operator name: a name containing 电信 or 移动
            // gets its own icon, and anything else, including an empty name, falls back to the
            // liantong drawable.
            String simOperator = PhoneUtils.getSimOperatorByMnc();
            if (simOperator.contains("电信")) {
                mBinding.ivOperator.setImageResource(R.drawable.ic_dianxin);
            } else if (simOperator.contains("移动")) {
                mBinding.ivOperator.setImageResource(R.drawable.ic_yidong);
            } else {
                mBinding.ivOperator.setImageResource(R.drawable.ic_liantong);
            }
        }
        setTipText();
        initListener();
    }

    /**
     * Stays false unless changed elsewhere, which selects phone mode; initViews reads it, and it
     * is set when the object is constructed, before any lifecycle method runs.
     */
    boolean isOver = false;

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_LOGIN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_LOGIN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is a single final field, so the same instance that was handed to every
        // login call is the one removed here.
        mViewModel.removeListener(loginListener);
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole application rather than going to an earlier screen.
        AppUtils.exitApp();
    }

    private void initListener() {
        mBinding.topBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                ServiceManager.getH5Service().open(context, new H5Config.Builder()
                        .setTitle(getString(R.string.help))
                        .setUrl(H5Host.INSTANCE.getLoginHelpUrl())
                        .build());
            }
        });
        mBinding.etPhone.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String sText = s.toString();
                // Calling setText fires afterTextChanged again, but the new text holds no spaces,
                // so that second pass ends. For example, "138 0013" becomes "1380013" with the
                // cursor placed at the end.
                if (s.toString().contains(" ")) {
                    sText = s.toString().replace(" ", "");
                    mBinding.etPhone.setText(sText);
                    mBinding.etPhone.setSelection(sText.length());
                }
                setLoginView();
            }
        });
        mBinding.etPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                setLoginView();
            }
        });
        mBinding.ivShowHidePw.setOnClickListener(v -> {
            // The view's tag holds the visibility state as the string "true" or "false", so it
            // must already be set on the view before the first tap; each tap flips both the
            // transformation and the icon.
            if (v.getTag().toString().equals("false")) {
                mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mBinding.ivShowHidePw.setImageResource(R.drawable.ic_pwd_show);
                v.setTag("true");
            } else {
                mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mBinding.ivShowHidePw.setImageResource(R.drawable.ic_pwd_hide);
                v.setTag("false");
            }
        });
        mBinding.tvForgetPassword.setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivity.this, SmsCodeActivity.class);
            intent.putExtra("title", getString(R.string.login_tip_01));
            // Launched through the result launcher so that a successful code check comes back to
            // the callback registered in initData.
            activityResultLauncher.launch(intent);
        });
        mBinding.ivOperator.setOnClickListener(v -> {
            if (isOver) {
                if (!validCheck()) return;
                // In email mode the icon starts Google login; it only needs the privacy checkbox,
                // so no credentials are passed.
                mViewModel.login(LoginEnum.GOOGLE,this,null,null,loginListener);
            } else {
                int count = OneKeyLoginCountUtils.INSTANCE.getCount();
                // Once the stored count reaches 5, one-tap login is refused with a toast; a count
                // of 4 still opens the one-tap page.
                if (count >= 5) {
                    ToastUtils.showShort(R.string.one_key_login_times_tip);
                    return;
                }
                toOneKeyLoginActivity();
            }

        });


        mBinding.btnLogin.setOnClickListener(v -> {
            login();
        });
        mBinding.tvRegister.setOnClickListener(v -> {
            startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            // The login page closes after starting registration, so Back from the register screen
            // does not come back here.
            finish();
        });
        mBinding.layoutCheck.setOnClickListener(v -> {
            mBinding.cbOk.setChecked(!mBinding.cbOk.isChecked());
        });
        mBinding.ivLogo.setOnClickListener(new ClickUtils.OnMultiClickListener(5) {
            @Override
            public void onBeforeTriggerClick(View v, int triggerCount) {

            }

            @Override
            public void onTriggerClick(View v) {

            }
        });
    }

    /**
     * Returns false while the agreement box is unchecked, and also shows a toast and shakes the
     * agreement row so the user sees what is missing.
     */
    private boolean validCheck() {
        if (!mBinding.cbOk.isChecked()) {
            ToastUtils.showShort(R.string.privacy_check_tip);
            mBinding.llAgreement.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake));
            return false;
        }
        return true;
    }

    private void setLoginView() {
    }

    private void login() {
        if (!validCheck()) return;
        // Only phone mode checks the number format; in email mode the text goes to the view model
        // without any check.
        if (mBinding.etPhone.getInputType() == InputType.TYPE_CLASS_PHONE) {
            if (!RegexUtils.isMobileExact(mBinding.etPhone.getText().toString())) {
                ToastUtils.showShort(R.string.phone_err_tip);
                return;
            }
        }
        mViewModel.login(LoginEnum.ACCOUNT_PASSWORD, this, mBinding.etPhone.getText().toString(), mBinding.etPassword.getText().toString(), loginListener);


    }


    private void setTipText() {
        SpanUtils.with(mBinding.tvRegister)
                .append(getString(R.string.login_no_account))
                .appendLine(getString(R.string.login_go_register))
                .setForegroundColor(getResources().getColor(R.color.color_F96623))
                .create();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String userProtocol = getString(R.string.tip69);
        String privacyPolicy = getString(R.string.tip71);
        // The tip is built from the prefix, the user-protocol title, the joining text and the
        // privacy-policy title, so both titles always appear in tipStr.
        String tipStr = getString(R.string.login_protocol_tip) + userProtocol + getString(R.string.tip70) + privacyPolicy;
        builder.append(tipStr);
        ClickableSpan userProtocolSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ServiceManager.getH5Service().open(context, new H5Config.Builder()
                        .setTitle(getString(R.string.protocol_yonghuxieyi))
                        .setUrl(H5Host.INSTANCE.getUserProtocolUrl())
                        .build());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overridden without calling super, so no link colour or underline is drawn; the
                // colour comes from the ForegroundColorSpan set below.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ServiceManager.getH5Service().open(context, new H5Config.Builder()
                        .setTitle(getString(R.string.protocol_yinsizhengce))
                        .setUrl(H5Host.INSTANCE.getPrivacyProtocolUrl())
                        .build());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // indexOf finds the first match, so a title whose text also appears earlier in the prefix
        // would get its span on that earlier text. For example, with an 8-character prefix and a
        // 4-character title, the span covers 8 to 12.
        builder.setSpan(userProtocolSpan, tipStr.indexOf(userProtocol), tipStr.indexOf(userProtocol) + userProtocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyPolicySpan, tipStr.indexOf(privacyPolicy), tipStr.indexOf(privacyPolicy) + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1C80C5")), tipStr.indexOf(userProtocol), tipStr.indexOf(userProtocol) + userProtocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1C80C5")), tipStr.indexOf(privacyPolicy), tipStr.indexOf(privacyPolicy) + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvTip.setText(builder);
        mBinding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops LinkMovementMethod from drawing a coloured block over a
        // link when it is tapped.
        mBinding.tvTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LoginRepository.REQ_CODE_SIGN_LOGIN_GOOGLE:
                // The Google sign-in result is handed to the repository, and the repository
                // reports back through the listener given to the earlier login call.
                mViewModel.getLoginRepository().onActivityResult(data);
                break;
            // Any request code other than the two handled here is ignored by this switch.
            case 11101:
                // QQ login result
                Tencent.onActivityResultData(requestCode, resultCode, data, mViewModel.getLoginRepository().getUiListener());
                break;
        }

    }

    private void toOneKeyLoginActivity() {
        Navigator.start(context, "/appPage/oneKeyLogin");
        // Finishing the activity keeps this page off the back stack behind the one-tap page.
        finish();
    }

    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginStart(LoginEnum from) {
            LoadingDialog.showLoading(LoginActivity.this, getString(R.string.tip_0911_1));
        }

        @Override
        public void onLoginSuccess(LoginEnum from) {
            LoadingDialog.dismissLoading();
            if (isOver) {
                UserBindUtils.bindSuccessJump(LoginActivity.this);
            } else {
                // TextUtils.isEmpty treats both null and "" as unbound; in that case the one-tap
                // page opens with isBindPhone set to true so a phone number can be bound first.
                if (TextUtils.isEmpty(UserDao.getBind())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isBindPhone", true);
                    Navigator.start(context, "/appPage/oneKeyLogin", bundle);
                    finish();
                } else {
                    UserBindUtils.bindSuccessJump(LoginActivity.this);
                }
            }
        }

        @Override
        public void onLoginFail(String errCode, String msg, LoginEnum from) {
            LoadingDialog.dismissLoading();
            ToastUtils.showShort(msg);
        }

        @Override
        public void onLoginCancel(LoginEnum from) {
            LoadingDialog.dismissLoading();
            // A cancelled login only closes the dialog and shows a message, and the user stays on
            // this page.
            ToastUtils.showShort(getString(R.string.tip34));
        }
    };
}
