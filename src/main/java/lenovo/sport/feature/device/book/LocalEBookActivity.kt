/*
 * Shows local e-book screens: a title bar that closes the activity, an add button that starts an
 * e-book flow, and a link line driven by EBookViewModel. loadData asks the view model for the
 * local e-book web address. addObserve then hides tvLink when that value is empty, or otherwise
 * fills it with a gray tip followed by a clickable address. The loading overrides call the base
 * behavior and then show or dismiss LoadingDialog.
 */
package lenovo.sport.feature.device.book

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityLocalEbookBinding

/**
 * 本地eBook
 */
class LocalEBookActivity : BaseEBookActivity<EBookViewModel, ActivityLocalEbookBinding>() {

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack {
            finish()
        }
        mBinding.addTv.setOnClickListener {
            startEBook()
            // mCurrentPosition is reset only after startEBook returns, so that call still sees the
            // previous value.
            mCurrentPosition = -1
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.requestLocalEBookWeb()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.localEBookWebLiveData.observe(this) {
            this.runOnUiThread {
                // TextUtils.isEmpty covers both null and "", including the empty string posted
                // when the request fails.
                if (TextUtils.isEmpty(it)) {
                    mBinding.tvLink.visibility = View.GONE
                } else {
                    mBinding.tvLink.visibility = View.VISIBLE
                    // Builds the text as the gray tip string followed by the address in orange and
                    // underlined. Tapping the address parses the same string into a Uri and opens
                    // it with ACTION_VIEW.
                    SpanUtils.with(mBinding.tvLink)
                        .append(getString(R.string.local_ebook_tip))
                        .setForegroundColor(ContextCompat.getColor(this, R.color.color_828282))
                        .append(it!!)
                        .setClickSpan(
                            ContextCompat.getColor(this, R.color.color_ff7300),
                            true
                        ) { _ ->
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                        }
                        .create()

                }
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

}
