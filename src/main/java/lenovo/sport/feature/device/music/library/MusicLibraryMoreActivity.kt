/*
 * Shows a vertical list of music entries for one category id passed in the intent, with a bottom
 * player bar that mirrors and controls AudioPlayManager. initData reads the id, type and title,
 * then registers this activity as a progress listener; loadData asks the view model for the
 * entries, and its LiveData observer builds the list in showData. Tapping a row either toggles the
 * current track or starts a playlist converted from the whole list. Player callbacks update the
 * seek bar and the bar, and after a short delay they update the playing flag in the list. The type
 * value picks which of two adapters is built and which adapter field refreshPlayState reads.
 */
package lenovo.sport.feature.device.music.library

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.music.library.MusicLibraryEntity
import lenovo.sport.common.utils.TimeUtils
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityMusicLibraryMoreBinding
import lenovo.sport.feature.device.music.library.adapter.AiMusicBottomAdapter
import lenovo.sport.feature.device.music.library.adapter.MusicBottomAdapter
import lenovo.sport.feature.device.viewModel.MusicLibraryViewModel
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.module.play.AudioPlayListener
import lenovo.sport.module.play.AudioPlayManager
import lenovo.sport.module.play.models.AudioEntity

class MusicLibraryMoreActivity :
    BaseActivity<MusicLibraryViewModel, ActivityMusicLibraryMoreBinding>(), AudioPlayListener {
    private var mAiMusicAdapter: AiMusicBottomAdapter? = null
    private var mMusicAdapter: MusicBottomAdapter? = null

    /**
     * -1 means no id was passed, and initData closes the screen on it.
     */
    private var mId = -1
    /**
     * 0 selects AiMusicBottomAdapter and any other value selects MusicBottomAdapter, both in
     * showData and in refreshPlayState.
     */
    private var mType = 1
    private var mTitle = ""
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    override fun initData() {
        super.initData()

        mId = intent.getIntExtra("id", -1)
        mType = intent.getIntExtra("type", 1)
        mTitle = intent.getStringExtra("title") ?: ""
        // With no id there is nothing to load, so the screen closes before it registers for player
        // callbacks.
        if (mId == -1) {
            finish()
            return
        }
        // onProgressChange and onMusicPlayStateChange arrive through this registration, which
        // onDestroy removes.
        AudioPlayManager.registerProgressListener(this)
    }

    override fun loadData() {
        super.loadData()
        getMViewModel().getLocalMusicByClass(mId)
    }

    override fun initViews() {
        mBinding.mTopBar.tvTitle.text = mTitle
        mBinding.mTopBar.setCallBack {
            onBackPressed()
        }
        mBinding.playStateIv.setOnClickListener { AudioPlayManager.playPause() }
        mBinding.playSeekBar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // onProgressChanged is empty, so the player seeks only once, when the drag ends. The
            // value goes back in the same unit the player reports to onProgressChange, with no
            // conversion.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (null == seekBar) return
                GlobalScope.launch(Dispatchers.Main) {
                    val current = seekBar.progress
                    LogUtils.i(TAG, "onStopTrackingTouch current $current")
                    AudioPlayManager.setProgress(current)
                }
            }
        })
        // The bar is filled here only if a track is already playing when the screen opens.
        // Otherwise it stays as laid out until onMusicPlayStateChange.
        setBottomPlayView()
    }

    private fun setBottomPlayView() {
        val audioEntity = AudioPlayManager.getCurrentPlay()
        if (null != audioEntity && AudioPlayManager.isPlaying()) {
            mBinding.musicBottomInfo.visibility = View.VISIBLE
            mBinding.playStateIv.setImageResource(R.drawable.ic_music_b_stop)
            Glide.with(this).load(audioEntity.img).into(mBinding.playHeadIv)
            mBinding.playNameTv.text = audioEntity.name
        }
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_DIAL)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_DIAL)
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        AudioPlayManager.unregisterProgressListener(this)
    }

    override fun addObserve() {
        super.addObserve()
        getMViewModel().musicByClassLiveData.observe(this) {
            showData(it)
        }
    }

    private fun showData(adapterData: List<MusicLibraryEntity>) {
        // An empty result leaves rvMore without an adapter, so refreshPlayState later returns
        // early.
        if (CollectionUtils.isEmpty(adapterData)) return

        // A fresh adapter is built on every LiveData emission and replaces the previous one in
        // rvMore and in the matching field.
        val mAdapter = if (mType == 0) {
            AiMusicBottomAdapter()
        } else {
            MusicBottomAdapter()
        }

        if (mType == 0) {
            mAiMusicAdapter = mAdapter as AiMusicBottomAdapter
        } else {
            mMusicAdapter = mAdapter as MusicBottomAdapter
        }

        mBinding.rvMore.apply {
            layoutManager = LinearLayoutManager(getContext()).apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = mAdapter
        }
        mAdapter.setList(adapterData)
        // A row already flagged as playing only toggles pause and resume; any other row starts the
        // whole list from that position. After that, every flag is cleared and the tapped row gets
        // the opposite of its old flag. For example, tapping row 5 while row 3 plays sets row 5 to
        // true and row 3 to false, while tapping row 3 again sets it to false.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bottomEntity = adapter.data[position] as MusicLibraryEntity
            val stateFlag = bottomEntity.playing
            if (stateFlag) {
                AudioPlayManager.playPause()
            } else {
                val favoriteList =
                    convertMusicList(adapter.data as List<MusicLibraryEntity>)
                val entityList: ArrayList<AudioEntity> = ArrayList(favoriteList)
                AudioPlayManager.startPlay(entityList, position)
            }
            adapter.data.map {
                (it as MusicLibraryEntity).playing = false
            }
            (adapter.data[position] as MusicLibraryEntity).playing = !stateFlag
            mAdapter.notifyDataSetChanged()
        }
        // Marks the row of a track that was already playing before the list arrived.
        refreshPlayState()
    }

    /**
     * Each entry is serialized into ext so that refreshPlayState can parse it back and match the
     * current track by id. type is set to 2 for every entry.
     */
    private fun convertMusicList(entityList: List<MusicLibraryEntity>): ArrayList<AudioEntity> {
        val gson = Gson()
        return ArrayList(entityList.map {
            val entity = AudioEntity(it.link, it.name, it.icon)
            entity.ext = gson.toJson(it)
            entity.type = 2
            entity
        })
    }

    override fun onPrepared() {}

    /**
     * The seek bar works in the player's unit, and dividing by 1000 gives the seconds passed to
     * the formatter; for example, 95000 becomes 95. max and the duration text are rewritten only
     * when the duration differs, not on every tick.
     */
    override fun onProgressChange(progress: Int, duration: Int) {
        mBinding.apply {
            playSeekBar.progress = progress
            playCurrentTime.text = TimeUtils.formattedMusicDuration(progress / 1000)
            if (playSeekBar.max != duration) {
                playSeekBar.max = duration
                playDurationTime.text = TimeUtils.formattedMusicDuration(duration / 1000)
            }
        }
    }

    override fun onMusicPlayStateChange(isPlay: Boolean, entity: AudioEntity?) {
        LogUtils.i(TAG, "onMusicPlayStateChange isPlay $isPlay, entity $entity")
        // The button icon is set before the null check, so a state change without an entity still
        // updates play or pause.
        if (isPlay) {
            mBinding.playStateIv.setImageResource(R.drawable.ic_music_b_stop)
        } else {
            mBinding.playStateIv.setImageResource(R.drawable.ic_music_b_play)
        }
        if (null == entity) return
        mBinding.musicBottomInfo.visibility = View.VISIBLE
        Glide.with(this).load(entity.img).into(mBinding.playHeadIv)
        mBinding.playNameTv.text = entity.name
        // The short delay lets AudioPlayManager.getCurrentPlay() and isPlaying settle before the list
        // is re-marked. onDestroy clears this handler so the post cannot touch the views after the
        // screen is gone.
        mHandler.postDelayed({
            refreshPlayState()
        }, 100)
    }

    /**
     * Finds the row whose id matches the entry parsed from the current track's ext. If nothing is
     * playing, ext does not parse, or the id is not in this list, the flags stay as they are.
     */
    private fun refreshPlayState() {
        val audioEntity = AudioPlayManager.getCurrentPlay() ?: return
        val entity =
            GsonUtils.fromJson(audioEntity.ext, MusicLibraryEntity::class.java) ?: return
        // Each branch returns early if its adapter has not been built yet, which happens when
        // showData got an empty list.
        if (mType == 0) {
            val entityAdapter = mAiMusicAdapter ?: return
            val playEntity =
                entityAdapter.data.firstOrNull { (it as MusicLibraryEntity).id == entity.id }
                        as? MusicLibraryEntity
                    ?: return
            entityAdapter.data.map {
                (it as MusicLibraryEntity).playing = false
            }
            // The flag follows isPlaying rather than being forced to true, so a paused current
            // track shows as not playing.
            playEntity.playing = AudioPlayManager.isPlaying()
            mAiMusicAdapter!!.notifyDataSetChanged()
            return
        }
        val bottomAdapter = mMusicAdapter ?: return
        val playEntity: MusicLibraryEntity? =
            bottomAdapter.data.firstOrNull { (it as MusicLibraryEntity).id == entity.id }
                    as? MusicLibraryEntity
        if (playEntity == null) return
        bottomAdapter.data.map {
            (it as MusicLibraryEntity).playing = false
        }
        // Same rule as the type 0 branch: only the matching row can end up flagged, and only while
        // the player reports playing.
        playEntity.playing = AudioPlayManager.isPlaying()
        mMusicAdapter!!.notifyDataSetChanged()
    }
}
