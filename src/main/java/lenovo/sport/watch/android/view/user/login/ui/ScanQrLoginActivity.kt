/*
 * Lets the user confirm or cancel a QR-code login for the uid taken from the intent. Each choice
 * calls qrLogin with state 0 to cancel or 3 to confirm. Back cancels and closes the screen at
 * once, while the dismiss and confirm buttons wait for loginResult to close it.
 */
package lenovo.sport.watch.android.view.user.login.ui

import android.view.View
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.watch.android.databinding.ActivityScanQrLonginBinding
import lenovo.sport.watch.android.view.user.login.viewmodel.ScanQrLoginViewModel

class ScanQrLoginActivity :BaseActivity<ScanQrLoginViewModel, ActivityScanQrLonginBinding>() {


    /**
     * Read from the uid extra; it is null if the extra is absent and is passed to qrLogin
     * unchanged.
     */
    var mUid:String? = null

    var CANCEL_LOGIN_SATE = 0
        private set
    val CONFIRM_LOGIN_SATE = 3;


    override fun initData() {
        mUid = intent.getStringExtra("uid")
    }

    override fun initViews() {
        initListener()
    }

    override fun addObserve() {
        mViewModel.loginResult.observe(this) {
            finish()
        }
    }

    private fun initListener(){
        mBinding.topBar.setCallBack(object :MyTitleBar.OnTopBarCallBack{
            override fun onClickBack() {
                mViewModel.qrLogin(this@ScanQrLoginActivity.mUid, CANCEL_LOGIN_SATE)
                this@ScanQrLoginActivity.finish()
            }
        })
        mBinding.tvSureLogin.setOnClickListener(View.OnClickListener {
            mViewModel.qrLogin(this@ScanQrLoginActivity.mUid, CONFIRM_LOGIN_SATE)
        })
        mBinding.tvDismiss.setOnClickListener(View.OnClickListener {
            mViewModel.qrLogin(this@ScanQrLoginActivity.mUid, CANCEL_LOGIN_SATE)
        })
    }

}
