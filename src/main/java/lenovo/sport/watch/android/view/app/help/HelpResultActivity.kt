/*
 * Shows the issue code passed in the "issueCode" intent extra and copies it to the clipboard, with
 * a toast, when the copy icon is tapped. The title bar's back acts like the system back, and its
 * menu opens MyFeedbackActivity.
 */
package lenovo.sport.watch.android.view.app.help

import com.blankj.utilcode.util.ClipboardUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commponent.Navigator
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivityHelpResultBinding

class HelpResultActivity : BaseActivity<BaseViewModel, ActivityHelpResultBinding>() {

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                onBackPressed()
            }

            override fun onClickMenu() {
                Navigator.start(context, MyFeedbackActivity::class.java)
            }
        })


        // getStringExtra returns null when the extra is missing, which leaves the code text empty.
        val stringExtra = intent.getStringExtra("issueCode")
        mBinding.issueCode.text = stringExtra

        mBinding.ivCvFeedback.setOnClickListener {
            ClipboardUtils.copyText(stringExtra)
            ToastUtils.showToast(getString(R.string.device_tip_2004))
        }


    }


}
