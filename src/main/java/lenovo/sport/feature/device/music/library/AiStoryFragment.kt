/*
 * Shows an audio library page in four sections: a banner, a three-column recommended grid, a
 * horizontal category strip and a vertical bottom list. lazyLoadData sends four view model
 * requests, and the observers registered in addObserve pass each result to its own show method,
 * which hides that section when the list is empty. A banner tap with jump type 9 requests music
 * info by id, and the reply comes back through musicInfoLiveData to clickBannerPlay.
 * refreshPlayState marks the bottom-list entry that matches the current play, and banner auto-play
 * follows onStart and onStop.
 */
package lenovo.sport.feature.device.music.library

import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.VERTICAL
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

class AiStoryFragment : BaseFragment<MusicLibraryViewModel, FragmentMusicTypeBinding>() {

    /**
     * Falls back to 0 when arguments are missing, and the same value goes to the bottom adapter,
     * the class and bottom-list requests and every MusicLibraryMoreActivity launch.
     */
    private val type by lazy { arguments?.getInt("type") ?: 0 }

    /**
     * Created once and reused for every bottom-list emission, so refreshPlayState always works on
     * the last list shown.
     */
    private val mBottomAdapter by lazy { MusicTypeListAdapter(type) }
    /**
     * Each observer uses the fragment itself as lifecycle owner and feeds exactly one section.
     */
    override fun addObserve() {
        super.addObserve()
        mViewModel.run {
            adLiveData.observe(this@AiStoryFragment) { data ->
                showBanner(data)
            }

            musicRecommendData.observe(this@AiStoryFragment) { data ->
                showCommendList(data)
            }

            musicClassLiveData.observe(this@AiStoryFragment) { data ->
                showType(data)
            }

            musicBottomLiveData.observe(this@AiStoryFragment) { data ->
                showBottomList(data)
            }

            // Emits after the getMusicInfoById call made on a banner tap, and a null result is
            // only logged.
            musicInfoLiveData.observe(this@AiStoryFragment) { entity ->
                if (entity == null) {
                    LogUtils.i(TAG, "musicInfoLiveData audio is null")
                    return@observe
                }
                clickBannerPlay(entity)
            }
        }
    }

    /**
     * The layout manager and adapter are set again on each non-empty emission, but the adapter
     * instance stays the same.
     */
    private fun showBottomList(list: List<MusicLibraryListEntity>) {
        if (CollectionUtils.isEmpty(list)) {
            mBinding.rvContent.visibility = GONE
            return
        }
        mBinding.rvContent.visibility = VISIBLE
        mBinding.rvContent.layoutManager = LinearLayoutManager(context).apply { orientation = VERTICAL }
        mBinding.rvContent.adapter = mBottomAdapter
        mBottomAdapter.setList(list)
    }

    /**
     * 推荐
     */
    private fun showCommendList(list: List<MusicLibraryEntity>) {
        if (CollectionUtils.isEmpty(list)) {
            mBinding.rvCommend.recommendParent.visibility = GONE
            return
        }
        mBinding.rvCommend.recommendParent.visibility = VISIBLE
        // A new adapter is built for each emission, so the "more" and item click listeners are
        // bound again each time.
        val adapter = MusicRecommendAdapter(list)
        mBinding.rvCommend.rvRecommend.layoutManager = GridLayoutManager(context, 3).apply { orientation = VERTICAL }
        mBinding.rvCommend.rvRecommend.adapter = adapter
        mBinding.rvCommend.clMore.setOnClickListener {
            val bundle = Bundle()
            // Uses the view model's aiStoryClass as id, which is the same id lazyLoadData passes
            // to the recommend request.
            bundle.putInt("id", mViewModel.aiStoryClass)
            bundle.putString("title", getString(R.string.music_library_recommend))
            bundle.putInt("type", type)
            activity?.run { Navigator.start(this, MusicLibraryMoreActivity::class.java, bundle) }
        }
        // Plays the whole recommended list from the tapped position, after the view model converts
        // it.
        adapter.setOnItemClickListener { _, _, position ->
            AudioPlayManager.startPlay(mViewModel.convertMusicList(adapter.data), position)
        }
    }


    /**
     * 分类
     */
    private fun showType(list: List<MusicClassEntity>) {
        if (CollectionUtils.isEmpty(list)) {
            mBinding.rvCategory.visibility = GONE
            return
        }
        mBinding.rvCategory.visibility = VISIBLE
        val adapter = MusicTypeAdapter(list)
        mBinding.rvCategory.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mBinding.rvCategory.adapter = adapter
        // Opens the "more" screen with the tapped category's id and name as its title.
        adapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            val entity = adapter.data[position]
            bundle.putInt("id", entity.musicClassify)
            bundle.putString("title", entity.name)
            bundle.putInt("type", type)
            activity?.run { Navigator.start(this, MusicLibraryMoreActivity::class.java, bundle) }
            // report the tapped category to the page event tracker
            when (entity.musicClassify) {
                4 -> PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_LIBRARY_TYPE3)
                5 -> PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_LIBRARY_TYPE4)
                3 -> PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_LIBRARY_TYPE2)
                13 -> PageEventManager.get().onEventMessage(PageEventConstants.MUSIC_LIBRARY_TYPE1)
            }
        }
    }

    /**
     * The four requests do not wait on each other, so the sections can fill in any order.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        LogUtils.i(TAG, "lazyLoadData")
        mViewModel.getMusicClass(type)
        mViewModel.geMusicRecommend(mViewModel.aiStoryClass)
        mViewModel.getMusicBottomData(type)
        mViewModel.getBannerAd(39)
    }

    /**
     * banner
     */
    private fun showBanner(data: List<BannerAdModel>?) {
        if (CollectionUtils.isEmpty(data)) {
            mBinding.cardBanner.visibility = GONE
            return
        }
        mBinding.cardBanner.visibility = VISIBLE
        // Only the img of each model goes to the banner, so a click position indexes straight back
        // into data.
        val list = ArrayList<String>()
        if (data != null) {
            for (datum in data) {
                list.add(datum.img)
            }
        }
        mBinding.banner.setImages(list)
            .setImageLoader(BannerGlideImageLoader())
            .setOnBannerListener {
                LogUtils.i(TAG, "showBanner click")
                // data is non-empty here because empty input returned earlier, and it follows the
                // order of the image list.
                val jumpVo = data!![it]
                // only jump type 9 (open a music item) is handled here
                if (jumpVo.jumpVo.jumpType != 9) {
                    LogUtils.i(TAG, "BannerListener not support jumpType")
                    return@setOnBannerListener
                }
                // extendInfo has to parse as an Int, because toInt throws NumberFormatException
                // otherwise.
                mViewModel.getMusicInfoById(jumpVo.jumpVo.extendInfo.toInt())
            }
            .start()
    }

    fun refreshPlayState() {
        val musicInfo = AudioPlayManager.getCurrentPlay() ?: return
        // Clears every playing flag first, so at most one entry is marked afterwards.
        for (musicLibraryListEntity in mBottomAdapter.data) {
            for (musicLibraryEntity in musicLibraryListEntity.aiMusicVOList) {
                musicLibraryEntity.playing = false
            }
        }
        mBottomAdapter.notifyDataSetChanged()
        //更新image状态
        val entity = GsonUtils.fromJson(musicInfo.ext, MusicLibraryEntity::class.java) ?: return
        val listEntity = mBottomAdapter.data.find { it.musicClassify == entity.musicClassify } ?: return
        val musicLibraryEntity = listEntity.aiMusicVOList.find { it.id == entity.id } ?: return
        // Reflects whether playback is running now, so a paused current item stays unmarked.
        musicLibraryEntity.playing = AudioPlayManager.isPlaying()
        LogUtils.i(TAG, "refreshPlayState playing ${AudioPlayManager.isPlaying()}")
        mBottomAdapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        // Auto-play runs only between onStart and onStop.
        mBinding.banner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        mBinding.banner.stopAutoPlay()
    }
}
