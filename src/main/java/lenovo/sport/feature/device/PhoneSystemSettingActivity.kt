/*
 * Screen that sends the user to the phone's keep-alive system settings. The settings button and
 * the dialog's settings button both open the same page through KeepAliveUtils.jumpPage. The
 * complete button only shows a tip dialog. Confirming in that dialog stores false through
 * NotifyViewManager.setKeepAliveTip and then closes the screen.
 */
package lenovo.sport.feature.device

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.NotifyViewManager
import lenovo.sport.commponent.module.h5.KeepAliveUtils
import lenovo.sport.feature.device.databinding.ActivityPhoneSystemSettingsBinding
import lenovo.sport.feature.device.dialog.PhoneSystemTipDialog

class PhoneSystemSettingActivity:BaseActivity<BaseViewModel,ActivityPhoneSystemSettingsBinding>() {
    override fun initViews() {
        mBinding.titleBar.setCallBack {
            this.finish()
        }
        mBinding.btComplete.setOnClickListener {
            showPhoneSystemTipDialog()
        }
        mBinding.btSetting.setOnClickListener {
            startKeepPage()
        }
    }
    private fun showPhoneSystemTipDialog(){
        // The dialog passes back the clicked view. Only the two ids below act, and any other view
        // id does nothing.
        PhoneSystemTipDialog(context, {
            if (it.id == R.id.bt_setting) {
                startKeepPage()
            } else if (it.id == R.id.bt_complete_setting) {
                // The flag is written before finishAfterTransition, so it is already stored when
                // the screen starts to close.
                NotifyViewManager.setKeepAliveTip(false)
                finishAfterTransition()
            }
        }).show()
    }
    private fun startKeepPage(){

        KeepAliveUtils.jumpPage(context)

    }
}
