/*
 * Consent screen for log collection. Agreeing opens HelpLogCollectResultActivity, and the
 * feedback-questions link goes straight to EditHelpActivity. Both close this screen, so going back
 * does not return here. The title bar's back acts like the system back, and its menu opens
 * MyFeedbackActivity.
 */
package lenovo.sport.watch.android.view.app.help

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commponent.Navigator
import lenovo.sport.watch.android.databinding.ActivityHelpLogCollectBinding

class HelpLogCollectActivity : BaseActivity<BaseViewModel, ActivityHelpLogCollectBinding>() {
    override fun initViews() {
        initListener()
    }

    private fun initListener() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                onBackPressed()
            }

            override fun onClickMenu() {
                Navigator.start(context, MyFeedbackActivity::class.java)

            }
        })
        mBinding.tvAgree.setOnClickListener {
            Navigator.start(this,HelpLogCollectResultActivity::class.java)


            finish()
        }

        mBinding.tvFeedbackQuestions.setOnClickListener {
            Navigator.start(this, EditHelpActivity::class.java)


            finish()
        }

    }

}
