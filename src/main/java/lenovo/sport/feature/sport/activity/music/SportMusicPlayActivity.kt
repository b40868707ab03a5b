/*
 * Plays one track from a list passed through the intent. A listener is registered with
 * MusicPlayManager in initData and removed in onDestroy; it moves the seek bar, time labels and
 * play button, and when the manager reports another track it updates the current id and calls
 * refreshId to redraw cover, name and the previous/next buttons. The buttons forward to the
 * manager. Dragging the seek bar only changes the start label until release, when the new position
 * is sent.
 */
package lenovo.sport.feature.sport.activity.music

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.ActivitySportMusicPlayBinding
import lenovo.sport.module.play.MusicPlayListener
import lenovo.sport.module.play.MusicPlayManager
import lenovo.sport.module.play.models.MusicEntity
import java.util.Locale

class SportMusicPlayActivity : BaseActivity<BaseViewModel, ActivitySportMusicPlayBinding>() {

    /**
     * -1 when the intent has no id; refreshId then matches no entry, so cover, name and buttons
     * keep their layout defaults.
     */
    private var mMusicId = -1L
    private var mAlbumId = -1L

    private var list : ArrayList<MusicEntity> = ArrayList()

    /**
     * Set by the first progress callback, so the bar's maximum gets set even when the first
     * reported duration equals the bar's default max.
     */
    private var isInitDuration = false;

    override fun initData() {
        mMusicId = intent.getLongExtra("musicId", -1L)
        mAlbumId = intent.getLongExtra("albumId", -1L)
        // Throws if the intent carries no musicList.
        list = intent.getParcelableArrayListExtra("musicList")!!
        MusicPlayManager.registerProgressListener(progressListener)
    }

    override fun initViews() {
        UIHelper.setViewSize(
            mBinding.statusBarLayout.statusBar,
            ViewGroup.LayoutParams.MATCH_PARENT,
            UIHelper.getStatusBarHeight()
        )
        mBinding.backImg.setOnClickListener {
            finish()
        }
        mBinding.ivPlay.setOnClickListener {
            // The current track is toggled only if the manager is set up and already on this id;
            // otherwise playback of the list restarts from mMusicId.
            if (MusicPlayManager.isInit() && mMusicId == MusicPlayManager.getPlayMusicId()) {
                MusicPlayManager.playPause()
            } else {
                MusicPlayManager.startPlay(list, mMusicId, mAlbumId)
            }
        }

        mBinding.ivPlayPre.setOnClickListener {
            MusicPlayManager.playPre()
        }

        mBinding.ivPlayNext.setOnClickListener {
            MusicPlayManager.playNext()
        }

        mBinding.sbProgressRate.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is in milliseconds, so /1000 gives seconds; this also runs when
                // onProgressChange sets progress in code.
                mBinding.tvSongStart.text = formattedDuration(progress / 1000)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The seek is sent only once the finger lifts, not on every drag step.
                MusicPlayManager.setProgress(seekBar.progress)
            }

        })
        refreshId()
    }

    private fun refreshId() {
        // The first entry matching mMusicId sets the buttons: index 0 disables previous and the
        // last index disables next. A one-item list takes the index 0 branch, so next stays
        // enabled.
        list.forEachIndexed { index, musicEntity ->
            if (musicEntity.musicId == mMusicId) {
                if (index == 0) {
                    mBinding.ivPlayPre.isEnabled = false
                    mBinding.ivPlayNext.isEnabled = true
                    mBinding.ivPlayPre.setImageResource(R.drawable.ic_sport_play_pre_c)
                    mBinding.ivPlayNext.setImageResource(R.drawable.ic_sport_play_next_n)
                } else if (index == list.size - 1) {
                    mBinding.ivPlayPre.isEnabled = true
                    mBinding.ivPlayNext.isEnabled = false
                    mBinding.ivPlayPre.setImageResource(R.drawable.ic_sport_play_pre_n)
                    mBinding.ivPlayNext.setImageResource(R.drawable.ic_sport_play_next_c)
                } else {
                    mBinding.ivPlayPre.isEnabled = true
                    mBinding.ivPlayNext.isEnabled = true
                    mBinding.ivPlayPre.setImageResource(R.drawable.ic_sport_play_pre_n)
                    mBinding.ivPlayNext.setImageResource(R.drawable.ic_sport_play_next_n)
                }
                refreshUI(musicEntity)
                // Stops at the first match, so duplicate ids after it are ignored.
                return
            }
        }
    }

    private fun refreshUI(musicEntity: MusicEntity) {
        ImageUtil.loadImage(mBinding.ivCover, musicEntity.imgUrl)
        mBinding.tvMusicName.text = musicEntity.name

        // A null or empty source hides the label, so it takes no space.
        if (TextUtils.isEmpty(musicEntity.source)) {
            mBinding.tvSource.visibility = View.GONE
        } else {
            mBinding.tvSource.visibility = View.VISIBLE
            mBinding.tvSource.text = musicEntity.source.toString()
        }

    }

    private fun refreshPlayBtn(isPlaying: Boolean) {
        mBinding.ivPlay.setImageResource(if (isPlaying) R.drawable.ic_sport_stop_music else R.drawable.ic_sport_play_music)
    }

    private val progressListener = object : MusicPlayListener {

        override fun onPrepared() {
        }

        override fun onProgressChange(progress: Int, duration: Int) {
            LogUtils.i(TAG, "onProgressChange: $progress    duration:$duration")
            // The bar's maximum and the end label are set from the first callback and again
            // whenever the reported duration changes, such as on a track change.
            if (!isInitDuration || mBinding.sbProgressRate.max != duration) {
                isInitDuration = true
                mBinding.sbProgressRate.max = duration
                mBinding.tvSongEnd.text = formattedDuration(duration / 1000)
            }
            // Values are milliseconds; for example, progress 65000 shows "01:05".
            mBinding.sbProgressRate.progress = progress
            mBinding.tvSongStart.text = formattedDuration(progress / 1000)

        }

        override fun onCompletion() {

        }

        override fun onMusicPlayStateChange(isPlaying: Boolean, musicId: Long) {
            refreshPlayBtn(isPlaying)
            // Only a changed track id triggers refreshId; play/pause updates for the same track
            // change only the button icon.
            if (mMusicId != musicId) {
                mMusicId = musicId
                refreshId()
            }
        }
    }

    /**
     * 格式化持续时间
     * @param duration 持续时间，单位秒
     * @return String
     */
    private fun formattedDuration(duration: Int): String {
        // Worked example: 3725 gives hour 1, minute 2 and second 5, giving "01:02:05"; 125 gives
        // "02:05", because the hour part appears only from 3600 upward.
        val builder = StringBuilder(8)
        val hour = duration / 3600
        val minute = (duration % 3600) / 60
        val second = duration % 60
        if (duration >= 3600) {
            builder.append(String.format(Locale.getDefault(), "%02d", hour)).append(":")
        }
        builder.append(String.format(Locale.getDefault(), "%02d", minute)).append(":")
            .append(String.format(Locale.getDefault(), "%02d", second))
        return builder.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the manager from calling back into this activity's views after it is
        // destroyed.
        MusicPlayManager.unregisterProgressListener(progressListener)
    }
}
