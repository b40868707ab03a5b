/*
 * Builds a music library screen from four view-model data sets: a horizontal category row, a
 * three-column recommendation grid, an ad banner and a vertical grouped list. lazyLoadData starts
 * the requests, and addObserve sends each LiveData result to a show method that hides its section
 * when the list is null or empty. A banner tap with jump type 9 asks the view model for music
 * info, and that result returns through musicInfoLiveData to clickBannerPlay. refreshPlayState
 * syncs the bottom list's playing flags with AudioPlayManager, and onStart/onStop tie banner
 * auto-play to visibility.
 */
package lenovo.sport.feature.device.music.library

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.music.library.MusicClassEntity
import lenovo.sport.common.network.entity.music.library.MusicLibraryEntity
import lenovo.sport.common.network.entity.music.library.MusicLibraryListEntity
import lenovo.sport.common.network.entity.opts.BannerAdModel
import lenovo.sport.commonui.utils.BannerGlideImageLoader
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.FragmentMusicTypeBinding
import lenovo.sport.feature.device.music.library.adapter.MusicRecommendAdapter
import lenovo.sport.feature.device.music.library.adapter.MusicTypeAdapter
import lenovo.sport.feature.device.music.library.adapter.MusicTypeListAdapter
import lenovo.sport.feature.device.viewModel.MusicLibraryViewModel
import lenovo.sport.module.play.AudioPlayManager

class AiCrosstalkFragment : BaseFragment<MusicLibraryViewModel, FragmentMusicTypeBinding>() {
    /**
     * Read once from the "type" argument, giving 0 when there are no arguments or no such key; it
     * feeds the view-model requests and the bottom adapter, and is forwarded in every navigation
     * bundle.
     */
    private val type by lazy {
        arguments?.getInt("type") ?: 0
    }
    /**
     * One adapter instance for the fragment's life, so refreshPlayState edits the same data that
     * showBottomList put on screen.
     */
    private val mBottomAdapter: MusicTypeListAdapter by lazy {
        MusicTypeListAdapter(type)
    }

    /**
     * Fires four requests whose results come back only through the observers in addObserve; the
     * recommendation request is keyed by aiCrosstalkClass, not by type.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.getMusicClass(type)
        mViewModel.geMusicRecommend(mViewModel.aiCrosstalkClass)
        mViewModel.getMusicBottomData(type)
        mViewModel.getBannerAd(40)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.adLiveData.observe(this) {
            showBanner(it)
        }
        mViewModel.musicRecommendData.observe(this) {
            showCommendList(it)
        }
        mViewModel.musicClassLiveData.observe(this) {
            showType(it)
        }
        mViewModel.musicBottomLiveData.observe(this) {
            showBottomList(it)
        }
        // Final step of the banner path started in showBanner; a null result is logged and nothing
        // plays.
        mViewModel.musicInfoLiveData.observe(this) {
            if (it == null) {
                LogUtils.i(TAG, "musicInfoLiveData audio is null")
                return@observe
            }
            mViewModel.clickBannerPlay(it)
        }
    }

    private fun showBottomList(list: List<MusicLibraryListEntity>) {
        if (CollectionUtils.isEmpty(list)) {
            mBinding.rvContent.visibility = View.GONE
            return
        }
        mBinding.rvContent.visibility = View.VISIBLE
        val layoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        mBinding.rvContent.layoutManager = layoutManager
        // Layout manager and adapter are set again on each emission; setList replaces the
        // adapter's data rather than adding to it.
        mBinding.rvContent.adapter = mBottomAdapter
        mBottomAdapter.setList(list)
    }

    private fun showCommendList(it: List<MusicLibraryEntity>) {
        if (CollectionUtils.isEmpty(it)) {
            mBinding.rvCommend.recommendParent.visibility = View.GONE
            return
        }
        mBinding.rvCommend.recommendParent.visibility = View.VISIBLE
        // A new adapter is built per emission, so the item click below always plays from the list
        // just received.
        val adapter = MusicRecommendAdapter(it)
        val layoutManager = GridLayoutManager(context, 3).also { manager ->
            manager.orientation = GridLayoutManager.VERTICAL
        }
        mBinding.rvCommend.rvRecommend.layoutManager = layoutManager
        mBinding.rvCommend.rvRecommend.adapter = adapter
        // "More" opens the full list for the same aiCrosstalkClass used to load the grid.
        mBinding.rvCommend.clMore.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("id", mViewModel.aiCrosstalkClass)
            bundle.putString("title", getString(R.string.music_library_recommend))
            bundle.putInt("type", type)
            activity?.let { curActivity ->
                Navigator.start(curActivity, MusicLibraryMoreActivity::class.java, bundle)
            }
        }
        // Plays the whole visible list from the tapped item, e.g. tapping the third cell starts at
        // index 2.
        adapter.setOnItemClickListener { _, _, position ->
            AudioPlayManager.startPlay(mViewModel.convertMusicList(adapter.data), position)
        }
    }

    private fun showType(category: List<MusicClassEntity>) {
        if (CollectionUtils.isEmpty(category)) {
            mBinding.rvCategory.visibility = View.GONE
            return
        }
        mBinding.rvCategory.visibility = View.VISIBLE
        val adapter = MusicTypeAdapter(category)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvCategory.layoutManager = layoutManager
        mBinding.rvCategory.adapter = adapter
        // Opens the detail list for the tapped category using its musicClassify as id and its name
        // as title.
        adapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            val item = adapter.data[position]
            bundle.putInt("id", item.musicClassify)
            bundle.putString("title", item.name)
            bundle.putInt("type", type)
            activity?.let { curActivity ->
                Navigator.start(curActivity, MusicLibraryMoreActivity::class.java, bundle)
            }
            // Only these four musicClassify values send a page event; any other category navigates
            // with no event.
            when (item.musicClassify) {
                8 -> PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_LIBRARY_TYPE6)
                7 -> PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_LIBRARY_TYPE7)
                6 -> PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_LIBRARY_TYPE8)
                14 -> PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_LIBRARY_TYPE5)
            }
        }
    }

    private fun showBanner(data: List<BannerAdModel>?) {
        if (CollectionUtils.isEmpty(data)) {
            mBinding.cardBanner.visibility = View.GONE
            return
        }
        mBinding.cardBanner.visibility = View.VISIBLE
        // Images are collected in the same order as data, so the banner's click index maps
        // straight back to the matching data entry.
        val icons = mutableListOf<String?>()
        data?.forEach {
            icons.add(it.img)
        }
        mBinding.banner.setImages(icons).setImageLoader(BannerGlideImageLoader())
            .setOnBannerListener {
                LogUtils.i(TAG, "showBanner click")
                val ad = data!![it]
                // jump type 9: play the music referenced by extendInfo
                if (9 == ad.jumpVo.jumpType) {
                    // extendInfo must hold integer text here, since toInt throws on anything else.
                    mViewModel.getMusicInfoById(ad.jumpVo.extendInfo.toInt())
                } else {
                    LogUtils.i(TAG, "BannerListener not support jumpType")
                }
            }.start()
    }

    fun refreshPlayState() {
        // With no current item, the method returns before clearing, so earlier playing flags stay
        // as they were.
        val currentPlay = AudioPlayManager.getCurrentPlay() ?: return
        val list = mBottomAdapter.data
        // Every flag is cleared first, so at most one item is marked after the match below.
        for (info in list) {
            for (music in info.aiMusicVOList) {
                music.playing = false
            }
        }
        mBottomAdapter.notifyDataSetChanged()
        // The current item's ext JSON is read back as a library entry; if that gives null, all
        // flags stay cleared.
        val musicEntity = GsonUtils.fromJson(currentPlay.ext, MusicLibraryEntity::class.java)
        if (musicEntity == null) {
            return
        }
        // Matches the group by musicClassify, then the item by id; if ext holds classify 5 and id
        // 12, only item 12 in group 5 gets isPlaying(), which is false while paused.
        list.find { it.musicClassify == musicEntity.musicClassify }?.let { classEntity ->
            classEntity.aiMusicVOList.find { it.id == musicEntity.id }?.let { music ->
                music.playing = AudioPlayManager.isPlaying()
                LogUtils.i(TAG, "refreshPlayState playing ${AudioPlayManager.isPlaying()}")
                mBottomAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Auto-play runs only between onStart and onStop, while the fragment is visible.
        mBinding.banner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        mBinding.banner.stopAutoPlay()
    }
}
