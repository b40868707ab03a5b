/*
 * Shows one e-book's details: the id comes from the launching intent, loadData asks the view model
 * for that book, and the observer fills title, author, size, summary and cover once the detail
 * LiveData emits. The add button and the install hook both hand off to the base class, and the
 * install hook does so only once a detail has arrived.
 */
package lenovo.sport.feature.device.book

import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityEbookDetailBinding

class EBookDetailActivity : BaseEBookActivity<EBookViewModel, ActivityEbookDetailBinding>() {
    var eBookId: Long = 0
    override fun initData() {
        super.initData()
        // Read under the same "param_1" key the list screen writes, so a missing extra leaves the
        // id at 0.
        eBookId = intent.getLongExtra("param_1", 0)
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack { finish() }
        mBinding.addTv.setOnClickListener {
            startEBook()
            mCurrentPosition = 0
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.requestEBookDetail(eBookId)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.eBookDetailLiveData.observe(this) {
            runOnUiThread {
                mBinding.tvTitle.text = it.name
                mBinding.tvAuthor.text = getString(R.string.author_tip, it.author)
                mBinding.tvSize.text = getString(R.string.size_tip, CommonUtil.Kb2Mb(it.fileSize))
                mBinding.tvDesc.text = it.summary
                ImageUtil.load(mBinding.ivIcon, it.cover)
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
        LoadingDialog.showLoading(this)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

    /**
     * After the base call, installs only when the detail LiveData already holds a value, so a call
     * before the request returns installs nothing.
     */
    override fun startInstall() {
        super.startInstall()
        (mViewModel.eBookDetailLiveData.value ?: return)?.let { startInstall(it) }
    }
}
