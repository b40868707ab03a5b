/*
 * Shows the points mall screen. initData asks the view model to load the mall list, and addObserve
 * puts that list on screen when it arrives. The title bar callback closes the screen. onResume and
 * onPause send start and end page events under the same page key, so each visible stretch of the
 * page is reported as one pair.
 */
package lenovo.sport.feature.user.mall

import android.app.Activity
import android.content.Context
import android.view.View

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.h5.TitleCallback
import lenovo.sport.feature.user.adapter.PointsMallAdapter
import lenovo.sport.feature.user.databinding.ActivityPointsMallBinding
import lenovo.sport.feature.user.viewmodel.PointsMallViewModel

/**
 * Description: 积分商城
 */
class PointsMallActivity : BaseActivity<PointsMallViewModel, ActivityPointsMallBinding>() {

    override fun initViews() {
        mBinding.myTitleBar.setCallBack { finish() }
        initListener()
    }

    override fun initData() {
        mViewModel.getIntegralMallList()
    }

    override fun addObserve() {
        // Each emission builds a fresh adapter from the delivered list and sets it on the recycler
        // view, rather than updating an existing adapter.
        mViewModel.integralMallListResult.observe(this) {
            val adapter = PointsMallAdapter(it)
            mBinding.rvMallList.adapter = adapter
        }
    }

    private fun initListener() {
        mBinding.llMyGrade.setOnClickListener {

        }
    }

    private class MyTitleCallback: TitleCallback {
        override fun onClickMenu(context: Context, view: View) {
            // The menu click finishes the screen only when the given context is an Activity; for
            // any other context it does nothing.
            if (context is Activity)
                context.finish()
        }

        override fun onClickExpand(context: Context, view: View) {
        }
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.get().onPageStart(PageEventConstants.POINTS_MALL_PAGE)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.POINTS_MALL_PAGE)
    }
}
