/*
 * Lets the user set up and start a breathing training session for the item given by the "id"
 * extra. initData asks the view model for the item's info, and when musicInfoLiveData delivers it,
 * the observer builds beanAction, overlays any locally saved background-sound choice through
 * wrapData, and refreshView fills the duration picker, title, VIP prompts and cover. Picking a
 * sound in BreathTrainSoundSelectActivity rewrites the background fields and saves the info under
 * a per-id file name. Starting passes the info, the action bean and a duration to
 * BreathTrainActivity, and an OK result from that screen opens the VIP screen.
 */
package lenovo.sport.feature.health.fatigue.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ImageUtils

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.SerializableUtil
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.bean.BreathTrainActionBean
import lenovo.sport.feature.health.databinding.ActivityBreathTrainConfigBinding
import lenovo.sport.feature.health.fatigue.JoinVipActivity
import lenovo.sport.feature.health.fatigue.viewModel.BreathTrainMainViewModel

class BreathTrainConfigActivity :
    BaseActivity<BreathTrainMainViewModel, ActivityBreathTrainConfigBinding>() {
    /**
     * Assigned only in the musicInfoLiveData observer; the sound-select callback checks
     * ::bean.isInitialized before touching it.
     */
    private lateinit var bean: BasicResponse.BreathingTrainInfo
    /**
     * Built from musicId by the view model in the same observer, just before bean; refreshView and
     * refreshTipView both read it.
     */
    private lateinit var beanAction: BreathTrainActionBean
    private val musicId by lazy {
        // Falls back to 0 when the extra is absent.
        intent.getLongExtra("id", 0)
    }
    private val fileName by lazy {
        // Per-item storage key, e.g. id 12 gives "background_sound_12", so each training item
        // keeps its own saved sound choice.
        String.format("background_sound_%s", musicId)
    }
    private val soundSelectActivityLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && ::bean.isInitialized) {
                // Expects the result Intent to carry a BackgroundMusicBean under "bean"; its name,
                // cover, file path and id replace the current background fields.
                val bean0 = result.data!!.getSerializableExtra("bean") as BasicResponse.BackgroundMusicBean
                bean.backgroundMusicName = bean0.name
                bean.backgroundMusicCover = bean0.cover
                bean.backgroundMusicFile = bean0.filePath
                bean.backgroundMusicId = bean0.id
                // Saving under fileName is what lets wrapData restore this choice the next time
                // info loads for the same id.
                SerializableUtil.saveSerializable(this, bean, fileName)
                refreshView()
            }
        }
    private val vipActivityLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Hides the VIP prompts as soon as the VIP screen reports RESULT_OK, without
                // reading UserDao again.
                mBinding.tvVipTip.visibility = View.GONE
                mBinding.tvOpenVip.visibility = View.GONE
            }
        }
    private val trainActivityLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An OK result from the training screen leads straight to the VIP screen.
                toVipActivity()
            }
        }

    private fun toVipActivity() {
        vipActivityLaunch.launch(
            Intent(this, JoinVipActivity::class.java).putExtra("from", 0),
        )
    }

    override fun initViews() {
        super.initViews()
        mBinding.btnBack.setOnClickListener { finish() }
        mBinding.ivSelect.setOnClickListener {
            soundSelectActivityLaunch.launch(
                Intent(this, BreathTrainSoundSelectActivity::class.java),
            )
        }
        mBinding.tvOpenVip.setOnClickListener { toVipActivity() }
        mBinding.btnMark.setOnClickListener {
            startActivity(
                Intent(this, BreathTrainInstructionsActivity::class.java).putExtra("id", musicId),
            )
        }
        // Debouncing ignores rapid repeat taps so one press launches one training screen.
        ClickUtils.applySingleDebouncing(mBinding.btnStart) {
            // Member-only training is limited to a fixed trial duration for non-VIP users
            val finalTrainDuration = if (bean.memberEnable == 1) {
                if (!UserDao.isVip()) {
                    30.0
                } else {
                    // The picker position is zero-based, so adding 1 gives the duration index
                    // passed to the view model; e.g. the default position 2 gives index 3.
                    mViewModel.getFinalTrainDuration(
                        mBinding.wheelPicker.currentItemPosition + 1,
                        beanAction,
                    )
                }
            } else {
                mViewModel.getFinalTrainDuration(
                    mBinding.wheelPicker.currentItemPosition + 1,
                    beanAction,
                )
            }
            trainActivityLaunch.launch(
                Intent(this@BreathTrainConfigActivity, BreathTrainActivity::class.java)
                    .putExtra("bean", bean)
                    .putExtra("param_1", beanAction)
                    .putExtra("param_2", finalTrainDuration),
            )
        }
    }

    override fun initData() {
        // The response comes back through musicInfoLiveData and is handled in addObserve.
        mViewModel.musicInfo(musicId)
    }

    private fun refreshTipView() {
        val durationIndex = mBinding.wheelPicker.currentItemPosition + 1
        val trainFrequency = mViewModel.getTrainFrequency(durationIndex, beanAction)
        // The tip shows the frequency computed for the index together with the index itself; e.g.
        // position 0 formats with index 1.
        mBinding.tvTip.text =
            getString(R.string.fatigue_tip_11, trainFrequency, durationIndex)
    }

    override fun addObserve() {
        mViewModel.musicInfoLiveData.observe(this) {
            // beanAction must be set before refreshView, which reads both it and bean.
            beanAction = mViewModel.getBreathTrainInfoBean(musicId)
            bean = wrapData(it)
            refreshView()
        }
    }

    /**
     * Overlays the saved background-sound fields onto freshly loaded info and returns the same
     * object; each saved field replaces the loaded value only when it is non-null, and with
     * nothing saved the info comes back unchanged.
     */
    private fun wrapData(musicBean: BasicResponse.BreathingTrainInfo): BasicResponse.BreathingTrainInfo {
        (SerializableUtil.readSerializable(
            this,
            fileName,
        ) as BasicResponse.BreathingTrainInfo?)?.let {
            it.backgroundMusicCover?.let { cover ->
                musicBean.backgroundMusicCover = cover
            }
            it.backgroundMusicFile?.let { file ->
                musicBean.backgroundMusicFile = file
            }
            it.backgroundMusicName?.let { name ->
                musicBean.backgroundMusicName = name
            }
            it.backgroundMusicId?.let { id ->
                musicBean.backgroundMusicId = id.toLong()
            }
        }
        return musicBean
    }

    private fun refreshView() {
        with(mBinding.wheelPicker) {
            // Reloading the data and reselecting position 2 on every refresh, including after a
            // sound change, puts the picker back on the third entry.
            data = mViewModel.getListDuration(beanAction)
            setSelectedItemPosition(2, false)
            refreshTipView()
            // Reattached on each refresh; selecting an item only recomputes the tip text.
            setOnItemSelectedListener { picker, data, position ->
                refreshTipView()
            }
        }
        mBinding.tvTitle.text = bean.name
        // The VIP prompts show only for a non-VIP user on an item with memberEnable == 1; every
        // other combination hides them.
        if (UserDao.getUser().isVip == 0) {
            if (bean.memberEnable == 1) {
                mBinding.tvVipTip.visibility = View.VISIBLE
                mBinding.tvOpenVip.visibility = View.VISIBLE
            } else {
                mBinding.tvVipTip.visibility = View.GONE
                mBinding.tvOpenVip.visibility = View.GONE
            }
        } else {
            mBinding.tvVipTip.visibility = View.GONE
            mBinding.tvOpenVip.visibility = View.GONE
        }
        // A chosen sound's cover wins; otherwise the item's own backgroundMusicImage is used.
        val imgUrl = bean.backgroundMusicCover ?: bean.backgroundMusicImage
        ImageUtil.loadBitmap(imgUrl, 200f) {
            it?.let {
                // ivCover gets a blurred copy (radius 10) as a backdrop and ivCover2 the sharp
                // bitmap; a null bitmap leaves both as they were.
                mBinding.ivCover.setImageBitmap(ImageUtils.stackBlur(it, 10))
                mBinding.ivCover2.setImageBitmap(it)
            }
        }
        mBinding.tvMusicName.text = bean.backgroundMusicName
    }
}
