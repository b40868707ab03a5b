/*
 * Shows a full-width dialog at the bottom of the screen that reacts to a phone-binding status
 * code. It offers either an updated binding through BindPhoneActivity or a forced bind of the
 * phone that keeps platform 1 or 2. Status 10007 hands the choice to ConfirmPhoneDialog, and 10008
 * closes the dialog at once with a failure toast. A forced bind calls LoginRepository.forceBind on
 * an IO coroutine and then, on the main thread, removes the stored user. It then opens
 * BindPhoneSecondActivity with the returned code when isSetPwd is set, or the one-key login page
 * otherwise.
 */
package lenovo.sport.watch.android.view.user.login.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.commponent.Navigator
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.DialogCheckPhoneBinding
import lenovo.sport.watch.android.login.LoginRepository
import lenovo.sport.watch.android.view.user.login.ui.BindPhoneActivity
import lenovo.sport.watch.android.view.user.login.ui.BindPhoneSecondActivity

class CheckPhoneDialog(
    context: Context,
    private val statusCode: Int,
    private val phone: String,
    private val activity: Activity,
    private var isSetPwd: Boolean = false
) :
    BaseDialog<DialogCheckPhoneBinding>(context, R.style.BaseDialog) {
    override fun initViews() {

        // Cancelling, unlike dismiss(), fires this listener, so backing out also leads to
        // BindPhoneActivity.
        setOnCancelListener {
            jumpBind()
        }

        // If mBinding is null, no text or click listener is set.
        mBinding?.let {
            // Puts the phone into the resource's format placeholder, with Locale.ENGLISH fixing
            // the formatting locale whatever the device setting.
            it.tvTips2.text = String.format(
                Locale.ENGLISH,
                context.getString(R.string.login_bind_phone_tips1),
                phone
            )
            // Any other status code leaves the layout's texts and no click listeners on either
            // button.
            when (statusCode) {
                10009 -> {//更新绑定或强制绑定(保留平台1)
                    it.tvTips3.text = context.getString(R.string.login_bind_phone_tips3)
                    it.btOrderLoginData.text = context.getString(R.string.login_bind_phone_update)
                    it.btPhoneLoginData.text = context.getString(R.string.login_bind_phone)
                    // dismiss() does not trigger the cancel listener, so jumpBind runs here
                    // exactly once.
                    it.btOrderLoginData.setOnClickListener {
                        dismiss()
                        jumpBind()
                    }
                    it.btPhoneLoginData.setOnClickListener {
                        // The dialog stays open until forceBind returns a non-empty code.
                        getForceBinding(1)
                    }
                }
                10006 -> {//更新绑定或强制绑定(保留平台2)
                    // Unlike 10009, this case hides the third tip and keeps platform 2 on a forced
                    // bind.
                    it.tvTips3.visibility = View.GONE
                    it.btOrderLoginData.text = context.getString(R.string.login_bind_phone_update)
                    it.btPhoneLoginData.text = context.getString(R.string.login_bind_phone)
                    it.btOrderLoginData.setOnClickListener {
                        dismiss()
                        jumpBind()
                    }
                    it.btPhoneLoginData.setOnClickListener {
                        getForceBinding(2)
                    }
                }
                10007 -> {//交给ConfirmPhoneDialog再次确认
                    // Button texts stay as laid out. The phone button passes 1 and the other
                    // button passes 2 to ConfirmPhoneDialog, along with isSetPwd.
                    it.btPhoneLoginData.setOnClickListener {
                        dismiss()
                        ConfirmPhoneDialog(context, activity, phone, 1, isSetPwd).show()
                    }
                    it.btOrderLoginData.setOnClickListener {
                        dismiss()
                        ConfirmPhoneDialog(context, activity, phone, 2, isSetPwd).show()
                    }
                }
                10008 -> {
                    // Dismissed during setup, so only the toast is left visible.
                    dismiss()
                    ToastUtils.showToast(context.getString(R.string.login_bind_tip_fail))
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_int_out_dialog_style)
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            // Full display width in pixels, keeping the height already in the window attributes.
            setLayout(dm.widthPixels, attributes.height) //设置dialog宽度
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            setBackgroundDrawable(ColorDrawable(0))
        }
    }


    /**
     * Shared by the cancel listener and both update buttons. It passes the bind_phone string as
     * the "title" extra.
     */
    private fun jumpBind() {
        context.startActivity(
            Intent(context, BindPhoneActivity::class.java).putExtra(
                "title",
                context.getString(R.string.bind_phone)
            )
        )
    }

    /**
     * Passes the forceBind code, the phone as "account" and isForce=true to
     * BindPhoneSecondActivity through Navigator.
     */
    private fun jumpSetPwd(code: String) {
        val bundle = Bundle()
        bundle.putBoolean("isForce", true)
        bundle.putString("account", phone)
        bundle.putString("code", code)
        Navigator.start(context, BindPhoneSecondActivity::class.java, bundle)
    }

    /**
     * Opens the one-key login page by route path rather than by class.
     */
    private fun jumpLogin() {
        Navigator.start(context, "/appPage/oneKeyLogin")
    }

    private fun getForceBinding(keepPlatform: Int) {
        // GlobalScope ties the request to no dialog lifetime, so it keeps running after the dialog
        // closes. The UI work switches back to Main.
        GlobalScope.launch(Dispatchers.IO) {
            val code = LoginRepository.getInstance().forceBind(keepPlatform, phone)
            withContext(Dispatchers.Main) {
                // TextUtils.isEmpty treats null as empty. A failure shows a toast and keeps the
                // dialog open for another try.
                if (!TextUtils.isEmpty(code)) {
                    dismiss()
                    // The stored user is removed before navigating, so the user must set a
                    // password or log in again.
                    UserDao.removeUser()
                    if (isSetPwd) {
                        ToastUtils.showToast(context.getString(R.string.login_bind_tip_success_setpwd))
                        jumpSetPwd(code)
                    } else {
                        ToastUtils.showToast(context.getString(R.string.login_bind_tip_success_restart))
                        jumpLogin()
                    }
                } else
                    ToastUtils.showToast(context.getString(R.string.login_bind_tip_fail))
            }
        }
    }
}
