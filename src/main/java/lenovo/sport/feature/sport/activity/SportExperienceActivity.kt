/*
 * Shows a post-workout feedback screen for the uploaded record that the launching intent carries,
 * and sends the user's chosen feeling back through the view model. The response field is lateinit,
 * so initData must store it before initViews, getSportType or any click handler reads it. Each of
 * the four feeling layouts submits its own level, together with the record's appTime and
 * sportTypeId. The screen closes when the submit result arrives, and the loading hooks pair the
 * base behaviour with a Loading2Dialog.
 */
package lenovo.sport.feature.sport.activity

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.sport.SportUploadRecordResponse
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.ActivitySportExperienceBinding
import lenovo.sport.feature.sport.viewmodel.SportExperienceViewModel

class SportExperienceActivity : BaseActivity<SportExperienceViewModel, ActivitySportExperienceBinding>() {

    private lateinit var response: SportUploadRecordResponse

    override fun initData() {
        super.initData()
        // The cast throws if the extra is missing or of another type; startSportExperienceActivity
        // writes it under the same "response" key.
        response = intent.getSerializableExtra("response") as SportUploadRecordResponse
    }

    override fun initViews() {
        super.initViews()

        val layoutParams = mBinding.ivClose.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the close button below the status bar: with a 24 px status bar, the top margin
        // becomes 24 px plus 10 dp converted to pixels.
        layoutParams.topMargin = BarUtils.getStatusBarHeight() + UIHelper.dp2px(10f)
        mBinding.ivClose.setOnClickListener { finish() }
        mBinding.sportCount.text = response.sportCount.toString()
        mBinding.sportType.text = getSportType()
        Glide.with(this).asGif().load(R.drawable.run_emoji_1).into(mBinding.runFeelIv1)
        Glide.with(this).asGif().load(R.drawable.run_emoji_2).into(mBinding.runFeelIv2)
        Glide.with(this).asGif().load(R.drawable.run_emoji_3).into(mBinding.runFeelIv3)
        Glide.with(this).asGif().load(R.drawable.run_emoji_4).into(mBinding.runFeelIv4)
        // The heading is the localized sport name followed by the running_experience text, so a
        // cycling record gets the cycling name in front.
        mBinding.tvExperience.setText(getSportType() + getString(R.string.running_experience))

        // The levels 1 to 4 follow the layout numbering, and every level is sent with the same
        // record time and sport type.
        mBinding.runFeelLayout1.setOnClickListener { mViewModel.submitSportFeel(1, response.appTime, response.sportTypeId) }
        mBinding.runFeelLayout2.setOnClickListener { mViewModel.submitSportFeel(2, response.appTime, response.sportTypeId) }
        mBinding.runFeelLayout3.setOnClickListener { mViewModel.submitSportFeel(3, response.appTime, response.sportTypeId) }
        mBinding.runFeelLayout4.setOnClickListener { mViewModel.submitSportFeel(4, response.appTime, response.sportTypeId) }
    }

    override fun addObserve() {
        super.addObserve()
        // Any emission closes the screen, whatever value it carries.
        mViewModel.submitResultLiveData.observe(this) {
            finish()
        }
    }

    // 258: cycling, 259: walking, anything else counts as running
    private fun getSportType(): String {
        return when (response.sportTypeId) {
            258 -> getString(R.string.cycling)
            259 -> getString(R.string.sport_buxing)
            else -> getString(R.string.sport_paobu)
        }
    }

    override fun showLoading() {
        super.showLoading()
        Loading2Dialog.showLoading(context)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        Loading2Dialog.dismissLoading()
    }

    companion object {
        fun startSportExperienceActivity(context: Context, response: SportUploadRecordResponse) {
            val intent = Intent(context, SportExperienceActivity::class.java)
            // The response goes into the intent as a Serializable, which is how initData reads it
            // back.
            intent.putExtra("response", response)
            context.startActivity(intent)
        }
    }
}
