/*
 * Screen for binding a phone number, built on the SMS-code flow of SmsCodeActivity. When that flow
 * finishes, resultCallBack runs checkPlatformBindPhone and the outcome arrives through
 * platformBindPhoneResult. Code 200 goes on to BindPhoneSecondActivity in non-force mode with the
 * typed phone and code. Code 10004 only shows a toast, and any other code opens CheckPhoneDialog.
 * Both the top-bar back and system back clear the stored user and open the one-key login page.
 */
package lenovo.sport.watch.android.view.user.login.ui

import android.content.Intent
import android.os.Bundle
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivitySendSmsCodeBinding
import lenovo.sport.watch.android.view.user.login.dialog.CheckPhoneDialog
import lenovo.sport.watch.android.view.user.login.viewmodel.SmsCodeViewModel

class BindPhoneActivity : SmsCodeActivity<SmsCodeViewModel, ActivitySendSmsCodeBinding>() {

    override fun initViews() {
        super.initViews()
        mBinding.topBar.setCallBack {
            clearLoginInfo()
            finish()
        }
        mBinding.btnNext.setText(R.string.confirm_bind)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When this activity is reused with a new intent, both fields are cleared so a stale phone
        // or code cannot be resubmitted.
        mBinding.etPhone.setText("")
        mBinding.etCode.setText("")
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.platformBindPhoneResult.observe(this){
            LogUtils.i(TAG,"校验手机号 返回 -- "+it)
            if(it.code == 200){
                jumpSetPassword()
            }else{
                if(it.code==10004){
                    ToastUtils.showToast(getString(R.string.http_error_10004))
                }else {
                    // The server code and the typed phone go to the dialog, and isSetPwd true
                    // means a forced bind from there leads to password setup.
                    CheckPhoneDialog(context, it.code, mBinding.etPhone.text.toString(),this,true).show()
                }
            }
        }
    }

    override fun resultCallBack() = checkPlatformBindPhone()

    private fun jumpSetPassword(){
        ToastUtils.showToast(context.getString(R.string.login_bind_tip_success_setpwd))
        val bundle = Bundle()
        // isForce false makes the next screen call bindAccount with this phone and SMS code.
        bundle.putBoolean("isForce",false)
        bundle.putString("account",mBinding.etPhone.text.toString())
        bundle.putString("code",mBinding.etCode.text.toString())
        Navigator.start(context, BindPhoneSecondActivity::class.java,bundle)
        // This screen is finished so going back from the password screen cannot return to it.
        finish()
    }

    override fun onBackPressed() {
        clearLoginInfo()
        super.onBackPressed()
    }

    private fun clearLoginInfo(){
        UserDao.removeUser()
        Navigator.start(context, "/appPage/oneKeyLogin")
    }
}
