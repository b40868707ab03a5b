/*
 * Resets a forgotten password by reusing the SetPwdActivity screen with a different title and
 * button text. The base screen passes the entered password to onSubmitNext, which sends it to
 * rePassword along with the account and code. When rePasswordResult emits, the user goes to the
 * login page and this screen closes.
 */
package lenovo.sport.watch.android.view.user.login.ui

import android.view.View

import lenovo.sport.commponent.Navigator
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivitySetPwdBinding
import lenovo.sport.watch.android.view.user.login.viewmodel.RegisterViewModel

class FindPwdActivity : SetPwdActivity<RegisterViewModel, ActivitySetPwdBinding>() {
    override fun initViews() {
        super.initViews()
        mBinding.topBar.isShowMenu(false)
        mBinding.topBar.setTitle(getString(R.string.reset_password))
        mBinding.btnOk.text =  getString(R.string.safe_xiugaimima)
        mBinding.tvTitle.visibility = View.GONE
    }

    override fun onSubmitNext(pwd: String) {
        // getAccount and getCode are forced non-null, so submitting throws if either is missing.
        mViewModel.rePassword(getAccount()!!, pwd, getCode()!!)
    }

    override fun addObserve() {
        // Any emission counts as success, because the value is never inspected.
        mViewModel.rePasswordResult.observe(this) {
            Navigator.start(context, "/appPage/login")
            finish()
        }
    }
}
