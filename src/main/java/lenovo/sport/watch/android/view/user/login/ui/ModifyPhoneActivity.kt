/*
 * Drives a two-step phone number change. First the user proves ownership of the stored number with
 * an image captcha and an SMS code. Then the user enters a new number and submits it with a fresh
 * captcha and SMS code. The isVerify flag decides which step the shared fields and the next button
 * serve. The view model does the requests, and the results observed in addObserve either advance
 * the step or show an error toast.
 */
package lenovo.sport.watch.android.view.user.login.ui

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.SafeUtils
import lenovo.sport.commonui.TextWatcherAdapter
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivityModifyPhoneBinding
import lenovo.sport.watch.android.view.user.login.viewmodel.SmsCodeViewModel

class ModifyPhoneActivity : BaseActivity<SmsCodeViewModel, ActivityModifyPhoneBinding>() {

    /**
     * True during the first step, while the stored number is checked, and false once the server
     * accepts it. The next button and the captcha image click handler both read it.
     */
    private var isVerify :Boolean = true

    /**
     * Runs for 60 s with 1 s ticks. While it runs, the send-code label shows the remaining seconds
     * and is disabled, so no new code can be requested until it finishes or is cancelled.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 45300 ms left shows "45 S".
            mBinding.tvCode.text = "${millisUntilFinished/1000} S"
            mBinding.tvCode.isEnabled = false
        }
        override fun onFinish() {
            mBinding.tvCode.text = getString(R.string.registered_fasongyanzhengma)
            mBinding.tvCode.isEnabled = true
        }
    }

    override fun initViews() {
        super.initViews()
        isVerify = true
        mBinding.topBar.setCallBack {
            finish()
        }
        mBinding.etPhone.setInputType(InputType.TYPE_CLASS_PHONE)

        // All three fields feed the same check, so the button is re-evaluated on every edit,
        // including the programmatic clears after verification.
        mBinding.etPhone.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                setBtnView()
            }
        })
        mBinding.etCode.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                setBtnView()
            }
        })
        mBinding.etImageCode.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                setBtnView()
            }
        })
        showVerifyView()
        mBinding.btnNext.setOnClickListener {
            // The same button sends a different request in each step: verity in the first, modify
            // in the second.
            if (isVerify == true){
                verity()
            }else{
                modify()
            }

        }
        mBinding.tvCode.setOnClickListener {
            sendCode()
        }
        // In the first step, the typed number must match the stored one before a captcha is
        // fetched. In the second step, the captcha is fetched for the stored number without
        // reading the field.
        mBinding.ivImage.setOnClickListener {
            if (isVerify == true){
                refreshImgCode()
            }else {
                getImgCode()
            }

        }
        mBinding.tvImgCode.setOnClickListener {
            refreshImgCode()
        }
    }

    //显示验证原手机号的view
    private fun showVerifyView(){
        mBinding.etPhone.setHint("请输入原手机号")
        mBinding.modifyPhoneTip.text = getString(R.string.login_bind_phone_modify_tip, SafeUtils.mosaicPhone(UserDao.getUser()?.phone))
        mBinding.btnNext.text = "验证手机号"
    }

    //显示修改手机号的view
    private fun showModifyView(){
        mBinding.etPhone.setHint("请输入新手机号")
        mBinding.modifyPhoneTip.text = "请绑定您的新手机号码"
        mBinding.btnNext.text = "修改手机号码"
    }

    private fun setBtnView() {

        // The button is enabled only when the phone, SMS code and captcha fields are all
        // non-empty; the number's format is not checked here.
        mBinding.btnNext.setEnabled(
            !TextUtils.isEmpty(mBinding.etPhone.text.toString())
                    && !TextUtils.isEmpty(mBinding.etCode.text.toString())
                    && !TextUtils.isEmpty(mBinding.etImageCode.text.toString())
        )
    }

    private fun modify(){
        // The old number comes from the stored user rather than a field, because the phone field
        // now holds the new number.
        val oldPhone = UserDao.getUser().phone
        val newPhone: String = mBinding.etPhone.text.toString()
        val captcha = mBinding.etImageCode.text.toString()
        val smsCode = mBinding.etCode.text.toString()
        mViewModel.modifyPhone(oldPhone, newPhone, captcha, smsCode)
    }
    private fun verity() {
        val oldPhone = mBinding.etPhone.text.toString()
        val captcha = mBinding.etImageCode.text.toString()
        val smsCode = mBinding.etCode.text.toString()
        mViewModel.verityPhone(oldPhone, captcha, smsCode)
    }



    override fun addObserve() {

//        发送验证码的接口返回
        mViewModel.sendCodeResult.observe(this) {
            // Any emitted value starts the countdown; the payload is not inspected.
            countDownTimer.start()
        }

//        获取图形验证码
        mViewModel.captchaResult.observe(this) {
            mBinding.tvImgCode.visibility = View.GONE
            mBinding.ivImage.visibility = View.VISIBLE
            mBinding.ivImage.setImageBitmap(it)
        }

        mViewModel.verityPhoneResult.observe(this) {
            // On success the screen switches to the second step. Any other code only shows a toast
            // and leaves the user in the first step to retry.
            if (it.code == 200) {
                // This must be set before callOnClick below, so the image click routes to
                // getImgCode. refreshImgCode would reject the phone field, which has just been
                // cleared.
                isVerify = false
                mBinding.etPhone.text.clear()
                mBinding.etImageCode.text.clear()
                mBinding.etCode.text.clear()
                mBinding.ivImage.callOnClick()
                // Cancelling does not call onFinish, so the next two lines restore the label text
                // and enabled state by hand.
                countDownTimer.cancel()
                mBinding.tvCode.text = getString(R.string.registered_fasongyanzhengma)
                mBinding.tvCode.isEnabled = true
                showModifyView()
            } else if (it.code == 10004) {
                ToastUtils.showShort(getString(R.string.http_error_10004))
            }else if (it.code == 10002) {
                ToastUtils.showShort(getString(R.string.net_tip_captcha_timeout))
            }else if (it.code == 10003) {
                ToastUtils.showShort(getString(R.string.net_tip_captcha_error))
            } else {
                ToastUtils.showShort("验证失败")
            }
        }

        mViewModel.modifyPhoneResult.observe(this) {
            if (it.code == 200) {
                ToastUtils.showShort(getString(R.string.tip8))
                // The field still holds the new number, which is returned to the caller under the
                // "phone" extra.
                val phone = mBinding.etPhone.text.toString()
                setResult(0, Intent().putExtra("phone", phone))
                finish()
            } else if (it.code == 10004) {
                ToastUtils.showShort(getString(R.string.http_error_10004))
            }else if (it.code == 10002) {
                ToastUtils.showShort(getString(R.string.net_tip_captcha_timeout))
            }else if (it.code == 10003) {
                ToastUtils.showShort(getString(R.string.net_tip_captcha_error))
            }else if (it.code == 10005||it.code==10006) {
                ToastUtils.showShort(getString(R.string.net_tip_phone_have))
            } else {
                ToastUtils.showShort(getString(R.string.ke_21_8_25_10))
            }
        }
    }

    private fun getImgCode() {
        val phone = UserDao.getUser().phone
        mViewModel.getCaptcha(phone)
    }

    private fun refreshImgCode() {
        val originPhone = UserDao.getUser().phone
        val phone = mBinding.etPhone.text.toString()
        // Both checks show the same toast, so a malformed number and one that differs from the
        // stored number look the same to the user.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(R.string.tip50)
            return
        }
        if (!originPhone.equals(phone)) {
            ToastUtils.showShort(R.string.tip50)
            return
        }
        mViewModel.getCaptcha(phone)
    }

    //发送验证码
    private fun sendCode() {
        if (!RegexUtils.isMobileSimple(mBinding.etPhone.text.toString())) {
            ToastUtils.showShort(R.string.tip50)
            return
        }
        // The captcha is only checked for presence here. It is not passed to sendCode, which
        // receives just the phone and the fixed argument "1".
        if (TextUtils.isEmpty(mBinding.etImageCode.text.toString())) {
            ToastUtils.showShort(R.string.tip_21_0901_01)
            return
        }
        mViewModel.sendCode(mBinding.etPhone.text.toString(), "1")
    }
}
