/*
 * Collects a new password twice and submits it together with the account and code taken from the
 * intent. isForce picks the call: setPassword for the forced path started by ConfirmPhoneDialog,
 * or bindAccount for the normal path started by BindPhoneActivity. Each call reports through its
 * own LiveData, which addObserve handles. The OK button is enabled only while both fields are
 * non-empty, and submit checks that the entries match and are 8 to 16 characters long. The back
 * icon is hidden and system back does nothing, so this screen offers no way back.
 */
package lenovo.sport.watch.android.view.user.login.ui

import android.text.Editable
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.TextWatcherAdapter
import lenovo.sport.commponent.Navigator
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivityBindPhoneSecondBinding
import lenovo.sport.watch.android.view.user.login.UserBindUtils
import lenovo.sport.watch.android.view.user.login.viewmodel.BindPhoneViewModel

/**
 *  补充密码
 */
class BindPhoneSecondActivity : BaseActivity<BindPhoneViewModel, ActivityBindPhoneSecondBinding>() {
    private var isForce = false
    private var account:String?=null
    private var code:String?=null
    override fun initData() {
        // If the extra is missing, isForce stays false and submit takes the bindAccount path.
        isForce = intent.getBooleanExtra("isForce",false)
        account = intent.getStringExtra("account")
        code = intent.getStringExtra("code")
    }

    override fun initViews() {
        mBinding.topBar.ivBack.visibility = View.GONE
        mBinding.etPassword.addTextChangedListener(object: TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                setButtonView()
            }
        })
        mBinding.etPassword2.addTextChangedListener(object: TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                setButtonView()
            }
        })
        mBinding.ivShowHidePw.setOnClickListener {
            // The tag toggles between "0" and "1". A tag of "0" switches to plain text and the
            // show icon. Any other tag, including none, falls to the hide branch.
            if (it.tag.toString() == "0") {
                it.tag = "1"
                mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                mBinding.ivShowHidePw.setImageResource(R.drawable.ic_pwd_show)
            } else {
                it.tag = "0"
                mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
                mBinding.ivShowHidePw.setImageResource(R.drawable.ic_pwd_hide)
            }
        }
        mBinding.ivShowHidePw2.setOnClickListener {
            if (it.tag.toString() == "0") {
                it.tag = "1"
                mBinding.etPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                mBinding.ivShowHidePw2.setImageResource(R.drawable.ic_pwd_show)
            } else {
                it.tag = "0"
                mBinding.etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance())
                mBinding.ivShowHidePw2.setImageResource(R.drawable.ic_pwd_hide)
            }
        }
        mBinding.btnOk.setOnClickListener { submit() }
    }

    /**
     * Called after every edit in either field, so the button follows the current contents. For
     * example, clearing one field disables it.
     */
    private fun setButtonView() {
        val password: String = mBinding.etPassword.text.toString()
        val password2: String = mBinding.etPassword2.text.toString()
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(password2)) {
            mBinding.btnOk.setEnabled(true)
        } else {
            mBinding.btnOk.setEnabled(false)
        }
    }

    private fun submit() {
        val password: String = mBinding.etPassword.text.toString()
        val password2: String = mBinding.etPassword2.text.toString()
        // Equality is checked before length, so mismatched entries show tip4 whatever their
        // length. Matching 8-character entries pass, and matching 7-character entries show
        // registered_tip2.
        if (password == password2) {
            // The bounds are inclusive and count characters: lengths 8 and 16 pass, while 17
            // fails.
            if (password.length >= 8 && password.length <= 16) {
                if(isForce){
                    mViewModel.setPassword(account!!,code!!,password)
                }else{
                    mViewModel.bindAccount(account!!,code!!,password)
                }
            } else {
                ToastUtils.showToast(getString(R.string.registered_tip2))
            }
        } else {
            ToastUtils.showToast(getString(R.string.tip4))
        }
    }

    override fun addObserve() {
        // After a normal bind, the next screen is left to UserBindUtils.bindSuccessJump.
        mViewModel.bindAccountResult.observe(this){
            ToastUtils.showToast("密码设置成功")
            UserBindUtils.bindSuccessJump(this)
        }
        // The forced path always ends at the one-key login page, since ConfirmPhoneDialog already
        // removed the stored user.
        mViewModel.setPasswordResult.observe(this){
            ToastUtils.showToast("密码设置成功，请重新登录")
            Navigator.start(context, "/appPage/oneKeyLogin")
            finish()
        }
    }

    /**
     * The empty override swallows system back, so the user cannot return to earlier login screens
     * from here.
     */
    override fun onBackPressed() {}
}
