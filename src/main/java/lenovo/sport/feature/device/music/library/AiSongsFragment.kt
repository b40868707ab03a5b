/*
 * Fragment for a music library page that shows a banner, a three-column recommended grid, a
 * horizontal category row and a vertical list of sections. lazyLoadData starts four view-model
 * requests, and the LiveData observers in addObserve pass each result to a show method. Each show
 * method hides its view when the list is empty, or builds the layout and adapter for it. A banner
 * tap asks the view model for track info, and musicInfoLiveData then hands that info to
 * clickBannerPlay. refreshPlayState updates the playing flags in the shared bottom adapter.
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

class AiSongsFragment : BaseFragment<MusicLibraryViewModel, FragmentMusicTypeBinding>() {

    /**
     * Read once from the arguments and 0 when there are no arguments or no "type" key. It is sent
     * to the view model, forwarded to every "more" page bundle and given to the bottom adapter.
     */
    private val type: Int by lazy {
        arguments?.getInt("type") ?: 0
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.getMusicClass(type)
        // The recommend request uses the view model's aiSongsClass, not the type argument; the
        // "more" link in showCommendList sends the same id.
        mViewModel.geMusicRecommend(mViewModel.aiSongsClass)
        mViewModel.getMusicBottomData(type)
        mViewModel.getBannerAd(38)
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
        // This is the second half of a banner tap: showBanner asks for the track by id, and the
        // result arrives here.
        mViewModel.musicInfoLiveData.observe(this) {
            if (it == null) {
                LogUtils.i(TAG, "musicInfoLiveData audio is null")
                return@observe
            }
            mViewModel.clickBannerPlay(it)
        }
    }

    /**
     * Each emission sets a new layout manager but keeps the single lazy mBottomAdapter, so
     * refreshPlayState always sees the rows shown here.
     */
    private fun showBottomList(data: List<MusicLibraryListEntity>) {
        if (CollectionUtils.isEmpty(data)) {
            mBinding.rvContent.visibility = View.GONE
        } else {
            mBinding.rvContent.visibility = View.VISIBLE
            val manager = LinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.VERTICAL
            mBinding.rvContent.layoutManager = manager
            mBinding.rvContent.adapter = mBottomAdapter
            mBottomAdapter.setList(data)
        }
    }

    /**
     * A new adapter is built on each emission; the grid shows three cells per row.
     */
    private fun showCommendList(data: List<MusicLibraryEntity>) {
        if (CollectionUtils.isEmpty(data)) {
            mBinding.rvCommend.recommendParent.visibility = View.GONE
        } else {
            mBinding.rvCommend.recommendParent.visibility = View.VISIBLE
            val adapter = MusicRecommendAdapter(data)
            val manager = GridLayoutManager(context, 3)
            manager.orientation = LinearLayoutManager.VERTICAL
            mBinding.rvCommend.rvRecommend.layoutManager = manager
            mBinding.rvCommend.rvRecommend.adapter = adapter
            // Opens the "more" page for the recommend class with the recommend title and this
            // fragment's type.
            mBinding.rvCommend.clMore.setOnClickListener {
                val b = Bundle()
                b.putInt("id", mViewModel.aiSongsClass)
                b.putString("title", getString(R.string.music_library_recommend))
                b.putInt("type", type)
                activity?.let { activity ->
                    Navigator.start(activity, MusicLibraryMoreActivity::class.java, b)
                }
            }
            // The whole adapter list is queued and playback starts at the tapped index; tapping
            // the third cell plays index 2 of the full list.
            adapter.setOnItemClickListener { _, _, position ->
                AudioPlayManager.startPlay(mViewModel.convertMusicList(adapter.data), position)
            }
        }
    }

    private fun showType(data: List<MusicClassEntity>) {
        if (CollectionUtils.isEmpty(data)) {
            mBinding.rvCategory.visibility = View.GONE
        } else {
            mBinding.rvCategory.visibility = View.VISIBLE
            val adapter = MusicTypeAdapter(data)
            val manager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            mBinding.rvCategory.layoutManager = manager
            mBinding.rvCategory.adapter = adapter

            // A tap opens the "more" page for that category and then sends an analytics event only
            // for classify values 0, 1, 2 and 12; any other value sends none.
            adapter.setOnItemClickListener { _, _, position ->
                val b = Bundle()
                val type = adapter.data[position]
                b.putInt("id", type.musicClassify)
                b.putString("title", type.name)
                // this.type is needed because the local val type above shadows the fragment
                // property.
                b.putInt("type", this.type)
                activity?.let { activity ->
                    Navigator.start(activity, MusicLibraryMoreActivity::class.java, b)
                }
                when (type.musicClassify) {
                    0 -> {
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.MUSIC_LIBRARY_TYPE10)
                    }

                    1 -> {
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.MUSIC_LIBRARY_TYPE11)
                    }

                    2 -> {
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.MUSIC_LIBRARY_TYPE12)
                    }

                    12 -> {
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.MUSIC_LIBRARY_TYPE9)
                    }
                }
            }
        }
    }

    /**
     * Blankj's CollectionUtils.isEmpty treats null as empty, so in the else branch data is
     * non-null. That is why data!! in the click handler holds.
     */
    private fun showBanner(data: List<BannerAdModel>?) {
        if (CollectionUtils.isEmpty(data)) {
            mBinding.cardBanner.visibility = View.GONE
        } else {
            mBinding.cardBanner.visibility = View.VISIBLE
            val imageUrls = ArrayList<String>()
            // URLs are added in list order, so the banner position given to the click listener
            // indexes straight into data.
            data?.forEach {
                imageUrls.add(it.img)
            }

            mBinding.banner.setImages(imageUrls).setImageLoader(BannerGlideImageLoader())
                .setOnBannerListener {
                    LogUtils.i(TAG, "showBanner click")
                    val banner = data!![it]
                    // Only jump type 9 is handled: its extendInfo holds a music id
                    if (banner.jumpVo.jumpType != 9) {
                        LogUtils.i(TAG, "BannerListener not support jumpType")
                        return@setOnBannerListener
                    }
                    // extendInfo is parsed as an Int, and toInt throws if it is not a decimal
                    // number. The answer comes back through musicInfoLiveData.
                    mViewModel.getMusicInfoById(banner.jumpVo.extendInfo.toInt())
                }
                .start()
        }
    }

    /**
     * Auto-play runs only between onStart and onStop, so it stops while the fragment is not
     * visible.
     */
    override fun onStart() {
        super.onStart()
        mBinding.banner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        mBinding.banner.stopAutoPlay()
    }


    /**
     * Returns with no change when nothing is current. Otherwise it clears every playing flag in
     * all sections and refreshes. Then it reads the current audio's ext JSON as a
     * MusicLibraryEntity and finds the section with the same musicClassify and the track with the
     * same id. For example, ext with musicClassify 2 and id 15 marks track 15 in section 2, and it
     * is set true only if playback is running. If any lookup fails, all flags stay cleared.
     */
    fun refreshPlayState() {
        val audio = AudioPlayManager.getCurrentPlay() ?: return
        mBottomAdapter.data.flatMap { it.aiMusicVOList }.forEach {
            it.playing = false
        }
        mBottomAdapter.notifyDataSetChanged()

        val entity = GsonUtils.fromJson(audio.ext, MusicLibraryEntity::class.java) ?: return
        val target = mBottomAdapter.data.firstOrNull { it.musicClassify == entity.musicClassify } ?: return
        val music = target.aiMusicVOList.firstOrNull { it.id == entity.id } ?: return
        music.playing = AudioPlayManager.isPlaying()
        LogUtils.i(TAG, "refreshPlayState playing ${AudioPlayManager.isPlaying()}")
        mBottomAdapter.notifyDataSetChanged()
    }

    /**
     * Built on first use from type, which it reads through that lazy property.
     */
    private val mBottomAdapter: MusicTypeListAdapter by lazy { MusicTypeListAdapter(type) }
}
