/*
 * Collects a new password twice and registers the account with it. The account and code come from
 * the launching intent, and the area id comes from the intent as well. Each password field has its
 * own icon that shows or hides its text. The confirm button is enabled only while both fields are
 * filled. On submit the code checks that the two entries match and then checks length and format
 * before calling onSubmitNext, which subclasses can override. Any registration result hands
 * control to UserBindUtils.bindSuccessJump. Back navigation always reopens RegisterActivity.
 */
package lenovo.sport.watch.android.view.user.login.ui

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commonui.TextWatcherAdapter
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivitySetPwdBinding
import lenovo.sport.watch.android.view.user.login.UserBindUtils
import lenovo.sport.watch.android.view.user.login.viewmodel.RegisterViewModel

open class SetPwdActivity<VM : BaseViewModel, DB : ViewBinding> :
    BaseActivity<RegisterViewModel, ActivitySetPwdBinding>() {
    /**
     * Both values are filled from intent extras in initData. onSubmitNext dereferences them with
     * !!, so a launch without these extras fails on submit unless a subclass sets them through the
     * setters or overrides onSubmitNext.
     */
    private var account: String? = null
    private var code: String? = null
    /**
     * The extra is read once, on first access, and defaults to 22 when it is absent.
     */
    private val areaId: Int by lazy {
        intent.getIntExtra("param_1", 22)
    }

    protected fun getAccount(): String? {
        return account
    }

    protected fun setAccount(account: String?) {
        this.account = account
    }

    protected fun getCode(): String? {
        return code
    }

    protected fun setCode(code: String?) {
        this.code = code
    }

    override fun initData() {
        account = intent.getStringExtra("account")
        code = intent.getStringExtra("code")
    }

    override fun initViews() {
        // The top bar's back button goes through onBackPressed, so it also returns to
        // RegisterActivity instead of simply closing.
        mBinding.topBar.setCallBack { onBackPressed() }
        // Both watchers re-evaluate the button after every edit, so clearing either field disables
        // the button again.
        mBinding.etPassword.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                this@SetPwdActivity.setButtonView()
            }
        })
        mBinding.etPassword2.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                this@SetPwdActivity.setButtonView()
            }
        })
        mBinding.ivShowHidePw.setOnClickListener { v: View ->
            if (v.tag.toString() == "0") {
                v.tag = "1"
                mBinding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivShowHidePw.setImageResource(R.drawable.ic_pwd_show)
            } else {
                v.tag = "0"
                mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivShowHidePw.setImageResource(R.drawable.ic_pwd_hide)
            }
        }
        mBinding.ivShowHidePw2.setOnClickListener { v: View ->
            if (v.tag.toString() == "0") {
                v.tag = "1"
                mBinding.etPassword2.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                mBinding.ivShowHidePw2.setImageResource(R.drawable.ic_pwd_show)
            } else {
                v.tag = "0"
                mBinding.etPassword2.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivShowHidePw2.setImageResource(R.drawable.ic_pwd_hide)
            }
        }
        mBinding.btnOk.setOnClickListener {
            submit()
        }

    }

    override fun onBackPressed() {
        startActivity(Intent(this, RegisterActivity::class.java))
        finish()
    }

    private fun setButtonView() {
        val pwd = mBinding.etPassword.text.toString()
        val pwd2 = mBinding.etPassword2.text.toString()
        // Only emptiness is checked here. For example, "a" and "b" enable the button, and the
        // mismatch is caught later in submit.
        if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwd2)) {
            mBinding.btnOk.isEnabled = true
        } else {
            mBinding.btnOk.isEnabled = false
        }
    }

    private fun submit() {
        val pwd = mBinding.etPassword.text.toString()
        val pwd2 = mBinding.etPassword2.text.toString()
        // The match is checked first, so mismatched entries show tip4 even when one of them also
        // fails the length rule.
        if (pwd != pwd2) {
            ToastUtils.showShort(R.string.tip4)
            return
        }
        // The length range is inclusive, 8 to 16 characters. A 7-character password is rejected
        // and a 16-character one passes on to the view model's format check.
        if (pwd.length < 8 || pwd.length > 16 || !mViewModel.isPasswordForm(pwd)) {
            ToastUtils.showShort(R.string.registered_tip2)
            return
        }
        onSubmitNext(pwd)
    }

    /**
     * Reached only after both validations pass. Subclasses can override it to use the checked
     * password in a different way.
     */
    open fun onSubmitNext(pwd: String) {
        mViewModel.register(account!!, code!!, pwd, areaId)
    }

    override fun addObserve() {
        // Any emission triggers the jump; the emitted value is not inspected.
        mViewModel.registerResult.observe(this){
            UserBindUtils.bindSuccessJump(this)
        }
    }
}
