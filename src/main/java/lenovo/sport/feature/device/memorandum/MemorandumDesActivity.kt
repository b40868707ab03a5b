/*
 * Shows one memorandum recording and plays it through MemorandumViewModel. The record arrives as a
 * serializable intent extra read in initData, which must run before initViews because the title
 * bar, play button and name label all use it. Taps and user seeks go to the view model. Its
 * playProgress and playState LiveData drive the seek bar, the time labels and the play icon.
 */
package lenovo.sport.feature.device.memorandum

import android.view.View
import android.widget.SeekBar
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.memorandum.MemorandumModel
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.common.utils.TimeUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.databinding.ItemPopupTextBinding
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityMemorandumDescBinding

class MemorandumDesActivity : BaseActivity<MemorandumViewModel, ActivityMemorandumDescBinding>() {

    private lateinit var mModel: MemorandumModel
    override fun initData() {
        super.initData()
        // A missing extra, or one of another type, makes this cast throw, so callers must put a
        // MemorandumModel under "model".
        mModel = intent.getSerializableExtra("model") as MemorandumModel
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                ShareUtils.shareFile(this@MemorandumDesActivity, mModel.path)
            }
        })
        mBinding.ivPlay.setOnClickListener {
            if (mViewModel.isPlaying()) {
                mViewModel.pausePlay()
            } else {
                mViewModel.startPlayMusic(mModel.path)
            }
        }
        mBinding.seekPlayBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set in onProgressChange also fires this callback, with fromUser false.
                // Seeking on it would feed playback positions back into the player.
                if (fromUser) {
                    mViewModel.setSeek(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        mBinding.playNameTv.text = mModel.generateName
    }

    override fun onBackPressed() {
        super.onBackPressed()
        mViewModel.cancel()
        mViewModel.destroy()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.playProgress.observe(this) {
            onProgressChange(it)
        }
        mViewModel.playState.observe(this) {
            // state 1 means playing
            onMusicPlayStateChange(it == 1)
        }
    }

    /**
     * Values are divided by 1000 for the labels, so 65000 becomes 65 for the formatter. The max
     * and the total label change only when the duration differs, not on every tick.
     */
    private fun onProgressChange(progress: Int) {
        mBinding.seekPlayBar.progress = progress
        mBinding.tvCurrentTime.text = TimeUtils.formattedMusicDuration(progress / 1000)
        val duration = mViewModel.duration()
        if (mBinding.seekPlayBar.max != duration) {
            mBinding.seekPlayBar.max = duration
            mBinding.tvTotalTime.text = TimeUtils.formattedMusicDuration(duration / 1000)
        }
    }

    private fun onMusicPlayStateChange(isPlay: Boolean) {
        LogUtils.i(tag, "onMusicPlayStateChange isPlay $isPlay")
        if (isPlay) {
            mBinding.ivPlay.setBackgroundResource(R.drawable.ic_music_b_stop)
        } else {
            mBinding.ivPlay.setBackgroundResource(R.drawable.ic_music_b_play)
        }
    }

    /**
     * Binds plain strings into popup rows. It hides the last row's divider with GONE, so the line
     * also gives up its space.
     */
    private class PopupTextAdapter :
        BaseAdapter<String, ItemPopupTextBinding>({ inflater, parent, attachToParent ->
            ItemPopupTextBinding.inflate(inflater, parent, attachToParent)
        }) {
        override fun convert(holder: BaseViewHolder<ItemPopupTextBinding>, item: String) {
            val position = getItemPosition(item)
            holder.binding.tvText.text = item
            if (position == itemCount - 1) {
                holder.binding.line.visibility = View.GONE
            } else {
                holder.binding.line.visibility = View.VISIBLE
            }
        }

    }
}
