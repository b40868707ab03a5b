/*
 * Shows a dialog that cannot be cancelled and asks the user to confirm a forced bind of the given
 * phone. Confirm calls LoginRepository.forceBind on the IO dispatcher. A non-empty result
 * dismisses the dialog, clears the stored user and routes on isSetPwd: to password setup with the
 * result as the code, or to the one-key login page. Cancel swaps this dialog for a
 * CheckPhoneDialog for the same phone. keepPlatform picks the tip text and is also sent to
 * forceBind.
 */
package lenovo.sport.watch.android.view.user.login.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.commponent.Navigator
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.DialogConfirmPhoneBinding
import lenovo.sport.watch.android.login.LoginRepository
import lenovo.sport.watch.android.view.user.login.ui.BindPhoneSecondActivity

class ConfirmPhoneDialog(context: Context, private val activity: Activity, private val phone:String,private val keepPlatform:Int,
                         private var isSetPwd:Boolean = false) :
    BaseDialog<DialogConfirmPhoneBinding>(context, R.style.BaseDialog) {
    override fun initViews() {
        // Back presses and outside taps cannot close this dialog, so only the two buttons dismiss
        // it.
        setCancelable(false)
        // A keepPlatform of 1 shows the first tip string and any other value shows the second.
        if(keepPlatform==1){
            mBinding.tvTips2.text = activity.getString(R.string.login_bind_phone_confirm_tips)
        }else{
            mBinding.tvTips2.text = activity.getString(R.string.login_bind_phone_confirm_tips2)
        }
        mBinding.btCancel.setOnClickListener {
            // Dismissing first keeps the two dialogs from stacking; the phone and isSetPwd are
            // handed on unchanged.
            dismiss()
            CheckPhoneDialog(activity,10007,phone,activity,isSetPwd).show()
        }
        mBinding.btConfirm.setOnClickListener {
            getForceBinding()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        val metrics = DisplayMetrics()
        // The display is measured so the window spans the full screen width while its height stays
        // at the current attribute value.
        window.windowManager.defaultDisplay.getMetrics(metrics)
        window.setLayout(metrics.widthPixels, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun jumpLogin(){
        Navigator.start(context, "/appPage/oneKeyLogin")
    }

    /**
     * isForce true makes BindPhoneSecondActivity call setPassword rather than bindAccount; the
     * forceBind result is passed in as the code.
     */
    private fun jumpSetPwd(code:String){
        val bundle = Bundle()
        bundle.putBoolean("isForce",true)
        bundle.putString("account",phone)
        bundle.putString("code",code)
        Navigator.start(context, BindPhoneSecondActivity::class.java,bundle)
    }

    private fun getForceBinding(){
        // The request runs on IO, and its result is handled on Main because that code touches
        // views, toasts and navigation.
        GlobalScope.launch(Dispatchers.IO) {
            val result = LoginRepository.getInstance().forceBind(keepPlatform,phone)
            withContext(Dispatchers.Main) {
                // TextUtils.isEmpty treats null and "" alike as failure, and the dialog stays open
                // so the user can retry or cancel.
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showToast(context.getString(R.string.login_bind_tip_fail))
                }else{
                    dismiss()
                    // The stored user is removed on every success, before either navigation branch
                    // runs.
                    UserDao.removeUser()
                    if(isSetPwd){
                        ToastUtils.showToast(context.getString(R.string.login_bind_tip_success_setpwd))
                        jumpSetPwd(result)
                    }else {
                        ToastUtils.showToast(context.getString(R.string.login_bind_tip_success_restart))
                        jumpLogin()
                    }
                }
            }
        }
    }
}
