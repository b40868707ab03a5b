/*
 * Shows a tabbed music library built from a JSON list of music types cached under "musicLibrary",
 * with a bottom player bar that follows AudioPlayManager. initData parses the cache, builds
 * parallel fragment and title lists, picks the starting tab and registers device-state and
 * playback-progress listeners. initViews then wires the pager, tabs, seek bar and page listener to
 * those lists, so it relies on initData having filled them. Playback callbacks update the bottom
 * bar and re-sync the visible fragment's play state after a short delay. A device-state event
 * other than connected stops playback and leaves for the main page, and onDestroy clears pending
 * posts and unregisters both listeners.
 */
package lenovo.sport.feature.device.music.library

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.CollectionUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.music.library.MusicTypeEntity
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.utils.TimeUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityMusicLibraryBinding
import lenovo.sport.module.play.AudioPlayListener
import lenovo.sport.module.play.AudioPlayManager
import lenovo.sport.module.play.models.AudioEntity

class MusicLibraryActivity : BaseActivity<BaseViewModel, ActivityMusicLibraryBinding>(),
    AudioPlayListener {

    /**
     * Index i here is pager position i and pairs with titleList[i]. refreshFragment and the tab
     * layout both rely on that.
     */
    private var fragmentList = ArrayList<Fragment>()
    private var titleList = ArrayList<String>()
    private lateinit var pagerAdapter: FragmentPagerAdapter
    /**
     * Assigned only after the cache string is non-empty; an empty cache finishes the activity
     * before this is set.
     */
    private lateinit var musicLibraryList: List<MusicTypeEntity>
    private var initPage = 0
    /**
     * Runs the delayed refreshFragment calls on the UI thread. onDestroy removes everything queued
     * so no refresh runs after teardown.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private val mStateListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            // Any device-state code other than STATE_CONNECTED counts as lost: playback is ended
            // before navigating away so nothing keeps playing without the device.
            if (type == EventType.TYPE_DEVICE_STATE && code != DeviceState.STATE_CONNECTED) {
                AudioPlayManager.finishPlay()
                Navigator.start(context, "/appPage/main")
            }
        }

    }

    override fun initData() {
        super.initData()
        LogUtils.i(TAG, "initData")
        val entityString = CacheManager.getString("musicLibrary")
        // An empty or null cache closes the screen before any listener is registered.
        if (TextUtils.isEmpty(entityString)) {
            LogUtils.i(TAG, "initViews entityString isEmpty")
            finish()
            return
        }
        musicLibraryList = Gson().fromJson(
            entityString,
            object : TypeToken<List<MusicTypeEntity>>() {}.type
        )

        if (CollectionUtils.isEmpty(musicLibraryList)) {
            LogUtils.i(TAG, "musicLibraryList isEmpty")
            finish()
            return
        }
        // Must run before convertPageId, which clamps and maps the page id against
        // fragmentList.size.
        initFragments()
        initPage = convertPageId()
        ServiceManager.getDeviceService().registerListener(mStateListener, EventType.TYPE_DEVICE_STATE)
        AudioPlayManager.registerProgressListener(this)
    }

    private fun initFragments() {
        // Tabs follow the cached list order, not musicType order, and a repeated type yields a
        // repeated tab. Each fragment gets a "type" argument equal to its musicType.
        musicLibraryList.forEach {
            when (it.musicType) {
                0 -> {
                    //Ai歌曲

                    val aiSongsFragment = AiSongsFragment()
                    val b = Bundle()
                    b.putInt("type", 0)
                    aiSongsFragment.arguments = b
                    fragmentList.add(aiSongsFragment)
                }
                1 -> {
                    //Ai故事
                    val aiStoryFragment = AiStoryFragment()
                    val b = Bundle()
                    b.putInt("type", 1)
                    aiStoryFragment.arguments = b
                    fragmentList.add(aiStoryFragment)
                }
                2 -> {
                    //Ai相声

                    val aiCrosstalkFragment =
                        AiCrosstalkFragment()
                    val b = Bundle()
                    b.putInt("type", 2)
                    aiCrosstalkFragment.arguments = b
                    fragmentList.add(aiCrosstalkFragment)

                }
                else -> return@forEach
            }
            // A title is added only for entries whose musicType matches a branch, so titleList
            // stays the same length as fragmentList.
            titleList.add(it.name)
        }
        // The local music tab is always appended last, so the pager has at least one page even if
        // every cached type is unknown. For example, cached types [0, 5, 1] give three tabs:
        // songs, story, local.
        fragmentList.add(MusicFragment())
        titleList.add(getString(R.string.local_music_title))
    }

    override fun initViews() {
        mBinding.mTopBar.setCallBack {
            onBackPressed()
        }

        pagerAdapter = object : FragmentPagerAdapter(mFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }

        }

        // Keeps every page alive, so refreshFragment can reach any fragment, whichever tab is
        // shown.
        mBinding.mViewPager.offscreenPageLimit = fragmentList.size
        mBinding.mViewPager.adapter = pagerAdapter

        mBinding.mSlidingTabLayout.setViewPager(mBinding.mViewPager, titleList.toTypedArray())
        mBinding.playStateIv.setOnClickListener { AudioPlayManager.playPause() }

        mBinding.playSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Seeking happens only when the user releases the thumb. The value is in the same
            // units onProgressChange feeds in, because the bar's max is set to the player's
            // duration.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    GlobalScope.launch(Dispatchers.Main) {
                        val progress = seekBar.progress
                        LogUtils.i(TAG, "onStopTrackingTouch current $progress")
                        AudioPlayManager.setProgress(progress)
                    }
                }
            }
        })
        LogUtils.i(TAG, "initPage $initPage")

        // Set before the page listener is attached, so onPageSelected does not fire for the first
        // page. The refresh posted at the end of initViews covers it instead.
        mBinding.mViewPager.currentItem = initPage
        mBinding.mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                LogUtils.i(TAG, "onPageSelected $position")
                // Analytics go by tab position, not music type, and positions above 3 send no
                // event.
                when (position) {
                    0 -> {
                        PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_LIBRARY_T1)
                    }
                    1 -> {
                        PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_LIBRARY_T2)

                    }
                    2 -> {
                        PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_LIBRARY_T3)
                    }
                    3 -> {
                        PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_LIBRARY_T4)
                    }
                }
                // A fast swipe can queue several of these; each refreshes the page it was posted
                // for.
                mHandler.postDelayed({
                    refreshFragment(position)
                }, 200)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        setBottomPlayView()

        mHandler.postDelayed({
            refreshFragment(initPage)
        }, 300)
    }

    /**
     * The bar is filled in only when a track is both current and playing; otherwise it keeps its
     * layout visibility until onMusicPlayStateChange shows it.
     */
    private fun setBottomPlayView() {
        val currentPlay = AudioPlayManager.getCurrentPlay()
        if (currentPlay == null || !AudioPlayManager.isPlaying()) {
            return
        }
        mBinding.musicBottomInfo.visibility = View.VISIBLE
        mBinding.playStateIv.setImageResource(R.drawable.ic_music_b_stop)
        Glide.with(this).load(currentPlay.img).into(mBinding.playHeadIv)
        mBinding.playNameTv.text = (currentPlay.name)
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping queued refreshes here stops refreshFragment from touching fragments after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null)
        ServiceManager.getDeviceService().unregisterListener(mStateListener)
        AudioPlayManager.unregisterProgressListener(this)
    }

    /**
     * The stop drawable is shown while playing and the play drawable while paused. A null entity
     * updates only this icon and skips the bar and fragment refresh.
     */
    override fun onMusicPlayStateChange(isPlay: Boolean, entity: AudioEntity?) {
        LogUtils.i(TAG, "onMusicPlayStateChange isPlay $isPlay")
        if (isPlay) {
            mBinding.playStateIv.setImageResource(R.drawable.ic_music_b_stop)
        } else {
            mBinding.playStateIv.setImageResource(R.drawable.ic_music_b_play)
        }
        entity ?: return
        mBinding.musicBottomInfo.visibility = View.VISIBLE
        Glide.with(this).load(entity.img).into(mBinding.playHeadIv)
        mBinding.playNameTv.text = (entity.name)
        LogUtils.i(TAG, "onMusicPlayStateChange page ${mBinding.mViewPager.currentItem}")
        // Reads the current item when the post runs, so it refreshes whichever tab is visible 300
        // ms later.
        mHandler.postDelayed({
            refreshFragment(mBinding.mViewPager.currentItem)
        }, 300)
    }

    private fun refreshFragment(position: Int) {
        // Dispatches on the concrete fragment class, since each type defines its own
        // refreshPlayState and positions do not fix which class sits where.
        when (val fragment = fragmentList[position]) {
            is AiSongsFragment -> {
                fragment.refreshPlayState()
            }
            is AiStoryFragment -> {
                fragment.refreshPlayState()
            }
            is AiCrosstalkFragment -> {
                fragment.refreshPlayState()
            }
            is MusicFragment -> {
                fragment.refreshPlayState()
            }
        }
    }

    override fun onPrepared() {

    }

    override fun onProgressChange(progress: Int, duration: Int) {
        mBinding.playSeekBar.progress = progress
        // Values are divided by 1000 before formatting, so they are treated as milliseconds; 95000
        // is formatted from 95 seconds.
        mBinding.playCurrentTime.text = TimeUtils.formattedMusicDuration(progress / 1000)
        // The max and the total-time label change only when the duration differs, such as on a new
        // track, not on every tick.
        if (mBinding.playSeekBar.max != duration) {
            mBinding.playSeekBar.max = duration
            mBinding.playDurationTime.text = TimeUtils.formattedMusicDuration(duration / 1000)
        }
    }

    // Maps the requested page id to its tab position; unknown or out-of-range ids open the first tab
    private fun convertPageId(): Int {
        // A missing extra yields -1, which falls through to the else branch and opens tab 0.
        val intExtra = intent.getIntExtra("pageId", -1)
        // Clamping turns an out-of-range id into 0, which the when then maps like id 0. With three
        // tabs, pageId 5 becomes 0 and opens tab 2.
        val pageId = if (intExtra >= fragmentList.size) 0 else intExtra
        // The mapping swaps ids and positions: id 2 opens tab 1, id 1 opens tab 0, id 0 opens tab
        // 2 when there are more than two tabs, else tab 0. Positions assume the cached list order,
        // not musicType.
        return when (pageId) {
            2 -> {
                1
            }
            1 -> {
                0
            }
            0 -> {
                if (fragmentList.size > 2) 2 else 0
            }
            else -> {
                0
            }
        }
    }
}
