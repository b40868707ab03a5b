/*
 * Requests a verification code for a phone number, or for an email address when isOver is true,
 * and verifies it. A successful verification returns the account, code and type to the caller.
 * Tapping tvCode validates the address, swaps the button for a progress bar and asks
 * SmsCodeViewModel to send a code. An empty reply starts a 60-second countdown that keeps the
 * button disabled, while a non-empty reply is shown as a toast. btnNext sends the entered values
 * for verification, and any verification result calls resultCallBack, which subclasses can
 * override. checkPlatformBindPhone lets subclasses bind the entered phone to a stored third-party
 * login.
 */
package lenovo.sport.watch.android.view.user.login.ui

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commonui.TextWatcherAdapter
import lenovo.sport.commponent.Navigator
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivitySendSmsCodeBinding
import lenovo.sport.watch.android.view.user.login.viewmodel.SmsCodeViewModel

open class SmsCodeActivity<T : BaseViewModel, V : ViewBinding> :
    BaseActivity<SmsCodeViewModel, ActivitySendSmsCodeBinding>() {
    private var title: String? = null
    private var type: String? = null
    /**
     * Only read in this class. It switches the hint, input type and address validation between
     * email mode and phone mode.
     */
    private var isOver: Boolean = false

    override fun initData() {
        title = intent.getStringExtra("title")
        type = intent.getStringExtra("type")
    }

    /**
     * Runs for 60000 ms with 1000 ms ticks. Integer division truncates, so 42500 ms remaining
     * shows "42 S".
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            mBinding.tvCode.visibility = View.VISIBLE
            val str = (millisUntilFinished / 1000).toInt().toString() + " S"
            mBinding.tvCode.text = str
            mBinding.tvCode.isEnabled = false
        }

        // Re-enables the button so the user can request another code.
        override fun onFinish() {
            mBinding.tvCode.setText(R.string.registered_fasongyanzhengma)
            mBinding.tvCode.isEnabled = true
        }
    }

    /**
     * Cancelling stops pending ticks from updating views after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    override fun initViews() {
        mBinding.viewTitle.text = title
        mBinding.topBar.setCallBack { finish() }
        mBinding.etPhone.setHint(if (isOver) R.string.login_dianziyouxiang else R.string.login_shoujihaoma)
        mBinding.etPhone.inputType = if (isOver) InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS else InputType.TYPE_CLASS_PHONE
        mBinding.etPhone.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                this@SmsCodeActivity.setBtnView()
            }
        })
        mBinding.etCode.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                this@SmsCodeActivity.setBtnView()
            }
        })
        mBinding.btnNext.setOnClickListener { next() }
        mBinding.tvCode.setOnClickListener { sendCode() }
    }

    private fun sendCode() {
        val phone = mBinding.etPhone.text.toString()
        // Input is accepted only as a valid email in email mode or a simple mobile number in phone
        // mode. Anything else shows a toast and no request is sent.
        if (!(isOver && RegexUtils.isEmail(phone) || !isOver && RegexUtils.isMobileSimple(
                phone
            ))
        ) {
            ToastUtils.showShort(R.string.tip50)
            return
        }
        // The progress bar stays visible until the sendCodeResult observer hides it.
        mBinding.tvCode.visibility = View.GONE
        mBinding.smallPb.visibility = View.VISIBLE

        mViewModel.sendCode(mBinding.etPhone.text.toString(), "1")

    }

    private fun setBtnView() {
        // Enabled only when both the address and the code are non-empty.
        mBinding.btnNext.isEnabled = !(TextUtils.isEmpty(mBinding.etPhone.text.toString())
                || TextUtils.isEmpty(mBinding.etCode.text.toString()))
    }

    private fun next() {
        mViewModel.verification(
            mBinding.etPhone.text.toString(), mBinding.etCode.text.toString(),
            type ?: "1"
        )
    }


    override fun addObserve() {
        mViewModel.sendCodeResult.observe(this) { s: String? ->
            mBinding.smallPb.visibility = View.GONE
            // A null or empty result counts as success and starts the countdown. Otherwise the
            // message is shown and the send button reappears without a countdown.
            if (TextUtils.isEmpty(s)) {
                countDownTimer.start()
            } else {
                mBinding.tvCode.visibility = View.VISIBLE
                ToastUtils.showShort(s)
            }
        }
        mViewModel.verificationResult.observe(this) {

            // Any emission counts as success; the value itself is not read.
            resultCallBack()
        }
    }

    protected fun checkPlatformBindPhone() {
        val user = UserDao.getUser()
        // Binding needs a stored user with an openId. Without one, the code shows a toast, opens
        // the one-key login route and closes this screen.
        if (user != null && user.openId != null) {
            mViewModel.platformBindPhone(
                user.openId,
                user.platform,
                "",
                mBinding.etPhone.text.toString(),
                mBinding.etCode.text.toString()
            )

        } else {
            ToastUtils.showShort("绑定失败，请重新登录")
            Navigator.start(getContext(), "/appPage/oneKeyLogin")
            finish()
            //跳转登录页面重新登录
        }
    }

    /**
     * The extras use the keys "account" and "code", the same keys SetPwdActivity reads in
     * initData, and "type" echoes the value received from the intent.
     */
    open fun resultCallBack() {
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("account", mBinding.etPhone.text.toString())
            .putExtra("code", mBinding.etCode.text.toString()).putExtra("type", type))
        finish()
    }


}
