/*
 * Lets the user pick a start and end point on an audio file's waveform and hands that range to the
 * view model for saving. The file path comes from the launch intent, and loadData asks the view
 * model to load it. The soundFileLiveData observer then builds the player and waveform and sets an
 * initial range of mMaxInterval seconds from zero. Marker drags and draw callbacks change
 * mStartPos and mEndPos, which are waveform pixel positions, and each change reaches the screen
 * through updateDisplay. The title bar menu triggers the save, and cropFileLiveData decides
 * whether to show a tip or close.
 */
package lenovo.sport.feature.device.dial.ring

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityCropRingBinding
import lenovo.sport.feature.device.dial.ring.bean.SamplePlayer
import lenovo.sport.feature.device.dial.ring.bean.SoundFile
import lenovo.sport.feature.device.dial.ring.view.RingMarkerView
import lenovo.sport.feature.device.dial.ring.view.WaveformView
import lenovo.sport.feature.device.dial.ring.viewModel.CropRingViewModel
import lenovo.sport.module.play.MusicPlayManager

class CropRingActivity : BaseActivity<CropRingViewModel, ActivityCropRingBinding>(),
    WaveformView.WaveformListener, RingMarkerView.MarkerListener {


    /**
     * Main-thread handler used only for the delayed refresh in markerFocus; its pending posts are
     * cleared in onDestroy.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private var mSoundFile: SoundFile? = null
    private var mPlayer: SamplePlayer? = null
    private var mFilePath = ""
    /**
     * Range ends and the waveform's largest position, all in waveform pixels rather than time;
     * trap keeps positions within 0..mMaxPos.
     */
    private var mStartPos = 0
    private var mEndPos = 0
    private var mMaxPos = 0
    /**
     * Scroll offset and its target; the goal is set when a marker is released or focused, and
     * markerDraw keeps refreshing while the two differ.
     */
    private var mOffset = 0
    private var mOffsetGoal = 0
    private var mWidth = 0

    /**
     * Drag state captured in markerTouchStart, so each move is applied as a delta from where the
     * drag began, not from the previous move.
     */
    private var mTouchDragging = false
    private var mTouchStart = 0f
    private var mTouchInitialStartPos = 0
    private var mTouchInitialEndPos = 0

    /**
     * Allowed selection length in seconds; mMaxInterval also sets the length of the initial range.
     */
    private var mMaxInterval = 24.0
    private var mMinInterval = 5.0

    override fun initData() {
        super.initData()
        mFilePath = intent.getStringExtra("param_1") ?: ""
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()

                // The save uses the current pixel range, and nothing is saved if no sound file has
                // loaded yet.
                onPausePlay()

                mSoundFile?.run {
                    mViewModel.saveRingFile(
                        getContext(),
                        mFilePath,
                        this,
                        mStartPos,
                        mEndPos,
                        mBinding.waveFormView
                    )
                }
            }
        })


        mBinding.waveFormView.setListener(this)
        mBinding.playStateIv.setOnClickListener {
            // Playback in the shared MusicPlayManager is paused first, so it and the preview
            // player do not play together.
            if (MusicPlayManager.isPlaying()) {
                MusicPlayManager.playPause()
            }

            mPlayer?.let {
                if (it.isPlaying) {
                    onPausePlay()
                } else {
                    onStartPlay(mStartPos)
                }
            } ?: onStartPlay(mStartPos)
        }
        mBinding.startMarker.setListener(this)
        mBinding.startMarker.setFocusable(true)
        mBinding.startMarker.setFocusableInTouchMode(true)
        mBinding.endMarker.setListener(this)
        mBinding.endMarker.setFocusable(true)
        mBinding.endMarker.setFocusableInTouchMode(true)


    }

    override fun loadData() {
        super.loadData()
        mViewModel.loadMusicFile(mFilePath)
    }

    override fun showLoading() {
        super.showLoading()
        Loading2Dialog.showLoading(this)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        Loading2Dialog.dismissLoading()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.run {
            soundFileLiveData.observe(this@CropRingActivity) {
                mBinding.startMarker.setVisibility(View.VISIBLE)
                mBinding.endMarker.setVisibility(View.VISIBLE)

                mSoundFile = it
                mPlayer = SamplePlayer(it)
                mBinding.waveFormView.setSoundFile(it)

                // mMaxPos is read after setSoundFile so that it matches the newly loaded file.
                mMaxPos = mBinding.waveFormView.maxPos()

                mStartPos = 0
                mEndPos = mBinding.waveFormView.secondsToPixels(mMaxInterval)

                updateDisplay()

            }

            cropFileLiveData.observe(this@CropRingActivity) {
                // A value of 1 shows a reminder dialog and keeps the screen open; 0 sets RESULT_OK
                // and finishes; any other value, null included, finishes without setting a result.
                if (it != null && it == 1) {
                    var title = getString(R.string.reminder)
                    var content = getString(R.string.crop_ring_long_tip)
                    CommonBottomTipDialog(
                        this@CropRingActivity,
                        title,
                        content,
                        arrayOf(getString(R.string.know))
                    ).show()
                } else {
                    if (it != null && it == 0) {
                        setResult(Activity.RESULT_OK)
                    }
                    finish()
                }
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and drops any pending delayed updateDisplay so that it cannot run
        // after the activity is destroyed.
        mPlayer?.release()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Redraws labels, waveform and markers from mStartPos and mEndPos. While playing, it also
     * moves the playback cursor and pauses once the cursor passes mEndPos, which is how preview
     * stops at the end of the range.
     */
    @Synchronized
    private fun updateDisplay() {
        mBinding.startContent.text = formatTime(mStartPos)
        mBinding.endContent.text = formatTime(mEndPos)

        mPlayer?.run {
            if (isPlaying) {
                val now = currentPosition
                val frames = mBinding.waveFormView.millisecsToPixels(now)
                mBinding.waveFormView.setPlayback(frames)
                if (frames > mEndPos) {
                    onPausePlay()
                }
            }
        }

        // A negative play position, such as the -1 set by onPausePlay, is shown as 0.
        mBinding.content.text = "${formatTime(if (mBinding.waveFormView.playPos < 0) 0 else mBinding.waveFormView.playPos)} / ${formatTime(mEndPos)}"

        mBinding.waveFormView.setParameters(mStartPos, mEndPos, 0)
        mBinding.waveFormView.invalidate()



        // Each marker's left margin is its pixel position minus 10dp; for example, at a density
        // where 10dp is 30px, an mEndPos of 300 gives a margin of 270.
        val startMarkerWidth:Int = UIHelper.dp2px(10f)
        val startX = mStartPos - startMarkerWidth
        val startLayoutParams = mBinding.startMarker.layoutParams as ViewGroup.MarginLayoutParams
        startLayoutParams.setMargins(startX, 0, 0, 0)
        mBinding.startMarker.layoutParams = startLayoutParams

        val endX = mEndPos - startMarkerWidth
        val endLayoutParams = mBinding.endMarker.layoutParams as ViewGroup.MarginLayoutParams
        endLayoutParams.setMargins(endX, 0, 0, 0)
        mBinding.endMarker.layoutParams = endLayoutParams
    }

    private fun onStartPlay(startPosition: Int) {
        if (mBinding.waveFormView.isInitialized) {

            // The pixel position is converted to milliseconds before seeking, so playback begins
            // at the marker's time.
            mPlayer?.seekTo(mBinding.waveFormView.pixelsToMillisecs(startPosition))
            mPlayer?.start()
            mBinding.playStateIv.setImageResource(R.drawable.ic_crop_music_pause)
            updateDisplay()
        }
    }

    private fun onPausePlay() {
        mBinding.waveFormView.setPlayback(-1)

        mPlayer?.pause()
        mBinding.playStateIv.setImageResource(R.drawable.ic_crop_music_play)

    }


    /**
     * Converts a pixel position to milliseconds and formats it as minutes, seconds and tenths;
     * returns an empty string until the waveform is initialized.
     */
    private fun formatTime(pixels: Int): String {
        var timeStr = ""
        mBinding.waveFormView.let {
            timeStr = if (it.isInitialized) {
                DateUtil.toString(it.pixelsToMillisecs(pixels).toLong(), "mm:ss.S")
            } else ""
        }
        return timeStr
    }


    /**
     * During playback, each waveform draw callback refreshes the display, and updateDisplay in
     * turn invalidates the waveform.
     */
    override fun waveformDraw() {
        mPlayer?.run {
            if (isPlaying) {
                updateDisplay()
            }
        }
    }


    override fun markerTouchStart(marker: RingMarkerView, pos: Float) {
        mTouchDragging = true
        mTouchStart = pos
        mTouchInitialStartPos = mStartPos
        mTouchInitialEndPos = mEndPos
        onPausePlay()
    }

    /**
     * Both ends are clamped to 0..mMaxPos and cannot cross. When moving one end puts the length
     * outside mMinInterval..mMaxInterval seconds, the other end shifts by the same delta. Example:
     * start 0 s, end 24 s, end dragged right by 2 s gives a length of 26 s, above 24, so start
     * also moves to 2 s. Dragging start right by 2 s instead gives 22 s, within range, so only
     * start moves.
     */
    override fun markerTouchMove(marker: RingMarkerView, pos: Float) {
        val delta = pos - mTouchStart
        if (marker == mBinding.startMarker) {
            mStartPos = trap((mTouchInitialStartPos + delta).toInt())
            if (mStartPos > mEndPos) {
                mStartPos = mEndPos
            } else{
                var l = mBinding.waveFormView.pixelsToSeconds(mEndPos) - mBinding.waveFormView.pixelsToSeconds(mStartPos)
                if (l < mMinInterval || l > mMaxInterval){
                    mEndPos = trap((mTouchInitialEndPos + delta).toInt())
                }
            }
        } else {
            mEndPos = trap((mTouchInitialEndPos + delta).toInt())
            if (mEndPos < mStartPos) {
                mEndPos = mStartPos
            } else {
                var l = mBinding.waveFormView.pixelsToSeconds(mEndPos) - mBinding.waveFormView.pixelsToSeconds(mStartPos)
                if (l < mMinInterval || l > mMaxInterval) {
                    mStartPos = trap((mTouchInitialStartPos + delta).toInt())
                }
            }
        }
        updateDisplay()
    }

    /**
     * mTouchDragging is cleared first because setOffsetGoalNoUpdate ignores every call while it is
     * true, and the released marker would otherwise not become the scroll goal.
     */
    override fun markerTouchEnd(marker: RingMarkerView) {
        mTouchDragging = false
        if (marker == mBinding.startMarker) {
            setOffsetGoalStart()
        } else {
            setOffsetGoalEnd()
        }
    }

    override fun markerFocus(marker: RingMarkerView) {

        if (marker == mBinding.startMarker) {
            setOffsetGoalStartNoUpdate()
        } else {
            setOffsetGoalEndNoUpdate()
        }

        mHandler.postDelayed({
            updateDisplay()
        }, 100L)
    }

    override fun markerKeyUp() {
        updateDisplay()
    }

    /**
     * Records the waveform's measured width for the offset math, then refreshes if a scroll goal
     * is pending or audio is playing.
     */
    override fun markerDraw() {
        mWidth = mBinding.waveFormView.measuredWidth
        if (mOffsetGoal != mOffset) {
            updateDisplay()
        } else {
            mPlayer?.run {
                if (isPlaying) {
                    updateDisplay()
                }
            }
        }
    }


    private fun trap(pos: Int): Int {
        if (pos < 0)
            return 0
        if (pos > mMaxPos)
            return mMaxPos
        return pos
    }

    private fun setOffsetGoalStart() {
        setOffsetGoal(mStartPos - mWidth / 2)
    }

    private fun setOffsetGoalStartNoUpdate() {
        setOffsetGoalNoUpdate(mStartPos - mWidth / 2)
    }

    private fun setOffsetGoalEnd() {
        setOffsetGoal(mEndPos - mWidth / 2)
    }

    private fun setOffsetGoalEndNoUpdate() {
        setOffsetGoalNoUpdate(mEndPos - mWidth / 2)
    }

    private fun setOffsetGoal(offset: Int) {
        setOffsetGoalNoUpdate(offset)
        updateDisplay()
    }

    /**
     * Clamps the goal so that goal plus half the width stays within mMaxPos and the goal is not
     * negative. Example: mMaxPos 1000 and width 400; a start at 950 gives 750, which is kept
     * because 750+200 is within 1000, while a start at 100 gives -100, which is clamped to 0.
     */
    private fun setOffsetGoalNoUpdate(offset: Int) {
        if (mTouchDragging) {
            return
        }

        mOffsetGoal = offset
        if (mOffsetGoal + mWidth / 2 > mMaxPos)
            mOffsetGoal = mMaxPos - mWidth / 2
        if (mOffsetGoal < 0)
            mOffsetGoal = 0
    }

}
