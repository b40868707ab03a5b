/*
 * Runs a bottom bar that plays one MusicEntity at a time through MusicPlayManager and mirrors its
 * progress and play state. The fragment registers itself as a MusicPlayListener in initViews and
 * unregisters in onDestroyView. While that listener is registered, callbacks update the seek bar,
 * time labels and play icon, but only while isViewPause returns false. startPlayMusic shows the
 * bar and starts playback, or toggles pause when that track is already shown, and deletePlayMusic
 * hides the bar again. mCurrentProgress and mCurrentDuration keep the last reported position so
 * that a seek or a new prepare can use it.
 */
package lenovo.sport.feature.device.dial.ring

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.FragmentBottomMusicPlayBinding
import lenovo.sport.module.play.MusicPlayListener
import lenovo.sport.module.play.MusicPlayManager
import lenovo.sport.module.play.models.MusicEntity
import kotlin.math.abs

class BottomMusicPlayFragment : BaseFragment<BaseViewModel, FragmentBottomMusicPlayBinding>(),
    MusicPlayListener {

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        MusicPlayManager.registerProgressListener(this)
        // The bar starts hidden, and only startPlayMusic makes it visible.
        mBinding.root.visibility = View.GONE
        mBinding.playStateIv.setImageResource(if (MusicPlayManager.isPlaying()) R.drawable.ic_music_b_stop else R.drawable.ic_music_b_play)
        mBinding.playStateIv.setOnClickListener {
            // Passing isReset false keeps the stored progress, and if this track is still current
            // and shown, startPlayMusic only toggles pause.
            mCurrentMusic?.let { it ->
                startPlayMusic(it, false)
            }
        }
        mBinding.playSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (!MusicPlayManager.isInit()) {
                    return
                }
                GlobalScope.launch(Dispatchers.Main) {
                    // Converts the 0 to 100 seek bar value back into a position, so a value of 50
                    // with a duration of 200000 gives 100000.
                    MusicPlayManager.setProgress(
                        (seekBar.progress / 100f * mCurrentDuration).toInt()
                    )
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback is stopped here only when RingMgr does not report device-side play.
        if (!RingMgr.getFromDevicePlay()) {
            MusicPlayManager.finishPlay()
        }
        MusicPlayManager.unregisterProgressListener(this)
    }

    private var isVisibility: Boolean = true
    private var mCurrentProgress: Int = 0
    var mCurrentDuration: Int = 0
    private var mCurrentMusic: MusicEntity? = null

    fun setTag(tag: String) {
        TAG = tag
    }

    /**
     * When force is false, the stored flag stays unchanged, but a false argument still resets the
     * icon to the play image.
     */
    fun setViewVisibility(isVisibility: Boolean, force: Boolean = true) {
        if (force) {
            this.isVisibility = isVisibility
        }
        if (!isVisibility) {
            mBinding.playStateIv.setImageResource(R.drawable.ic_music_b_play)
        }
    }

    /**
     *  音乐播放
     *  mBinding.root ... 底部按钮 View
     */
    fun startPlayMusic(musicEntity: MusicEntity, isReset: Boolean = true) {
        RingMgr.finishRingPlay(false)
        // Pause is toggled only when the track is in the list, is the current id and the bar is
        // visible; otherwise playback starts anew.
        if (MusicPlayManager.getPlayList().contains(musicEntity) && MusicPlayManager.getPlayMusicId() == musicEntity.musicId && mBinding.root.visibility == View.VISIBLE) {
            MusicPlayManager.playPause()
            return
        }
        if (isReset) {
            mCurrentProgress = 0
            mCurrentDuration = 0
            MusicPlayManager.setProgress(0)
            mBinding.playSeekBar.progress = 0
        }
        mCurrentMusic = musicEntity
        // Replaces the play list with a list holding only this track.
        MusicPlayManager.startPlay(arrayListOf(musicEntity), musicEntity.musicId, -1L, false)
        mBinding.root.visibility = View.VISIBLE
        mBinding.musicName.text = musicEntity.name
        ImageUtil.load(
            mBinding.musicIcon,
            musicEntity.imgUrl,
            R.drawable.ic_mine_ring_default,
            R.drawable.ic_mine_ring_default
        )
    }

    /**
     *  删除音乐
     */
    fun deletePlayMusic(musicId: Long) {
        // Calls for any id other than the playing one are ignored.
        if (MusicPlayManager.getPlayMusicId() != musicId) {
            return
        }
        MusicPlayManager.finishPlay()
        mCurrentMusic = null
        mBinding.playCurrentTime.text = DateUtil.toString(0, "mm:ss")
        mBinding.playSeekBar.progress = 0
        mCurrentProgress = 0
        mBinding.root.visibility = View.GONE
    }

    override fun onProgressChange(progress: Int, duration: Int) {
        if (isViewPause()) {
            return
        }
        // Stored as a positive value because the seek conversion in onStopTrackingTouch multiplies
        // by it.
        mCurrentDuration = abs(duration)
        mCurrentProgress = progress
        mBinding.playDurationTime.text = DateUtil.toString(mCurrentDuration.toLong(), "mm:ss")
        mBinding.playCurrentTime.text = DateUtil.toString(progress.toLong(), "mm:ss")
        // Converts the position to a percentage for the seek bar, so a progress of 30000 out of
        // 120000 gives 25.
        val seek = progress * 1.0 / mCurrentDuration * 100
        mBinding.playSeekBar.progress = seek.toInt()
    }


    override fun onMusicPlayStateChange(isPlay: Boolean, musicId: Long) {
        if (isViewPause()) {
            return
        }
        mBinding.playStateIv.setImageResource(if (isPlay) R.drawable.ic_music_b_stop else R.drawable.ic_music_b_play)
        val index = MusicPlayManager.getPlayList().indexOfFirst { it.musicId == musicId }
        if (index > 0 && index < MusicPlayManager.getPlayList().size) {
            mBinding.musicName.text = MusicPlayManager.getPlayList()[index].name
        }
    }

    override fun onPrepared() {
        if (isViewPause()) {
            return
        }
        // Seeks back to the kept position once the player is ready, which matters after
        // startPlayMusic ran with isReset false.
        if (mCurrentProgress > 0) {
            MusicPlayManager.setProgress(mCurrentProgress)
        }
        LogUtils.i(TAG, "onPrepared = $mCurrentProgress")
    }

    private fun isViewPause(): Boolean {
        // Any single condition suppresses UI updates, including when no track is set or when
        // RingMgr reports device-side play.
        return !isVisibility || !isAdded || isHidden || !isResumed || !isVisible || mCurrentMusic == null || RingMgr.getFromDevicePlay()
    }

    override fun onCompletion() {
    }
}
