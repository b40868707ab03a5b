/*
 * Shows a full-height bottom sheet of featured albums. Tapping a row opens that album's detail
 * screen, and tapping a child view in a row toggles that album as the saved playback album. The
 * view model's album list fills the adapter. Choosing an album saves its id and cover and requests
 * its info, and the info observer converts the tracks and starts playback from the first one. A
 * play-state listener, registered in onCreate and unregistered in onDestroy, redraws the list
 * whenever play state changes. Hiding or destroying the sheet also finishes the host activity.
 */
package lenovo.sport.feature.sport.dialog

import android.os.Handler
import android.os.Looper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.sport.SportAlbumInfoBean
import lenovo.sport.common.network.entity.sport.SportFeaturedPlayBean
import lenovo.sport.common.storage.SportMusicManager
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.activity.music.SportAlbumInfoActivity
import lenovo.sport.feature.sport.adapter.AlbumListAdapter
import lenovo.sport.feature.sport.databinding.DialogAlbumListBinding
import lenovo.sport.feature.sport.viewmodel.SportMusicViewModel
import lenovo.sport.module.play.MusicPlayListener
import lenovo.sport.module.play.MusicPlayManager
import lenovo.sport.module.play.models.MusicEntity

class AlbumListDialog : BottomSheetDialogFragment() {
    private val TAG = "AlbumListDialog"
    private lateinit var binding: DialogAlbumListBinding
    private lateinit var viewModel: SportMusicViewModel
    private val mAdapter by lazy { AlbumListAdapter() }
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }
    private var mListener: MusicPlayListener = object : MusicPlayListener {
        override fun onPrepared() {

        }

        override fun onProgressChange(currentPosition: Int, duration: Int) {

        }

        override fun onCompletion() {

        }

        override fun onMusicPlayStateChange(isPlay: Boolean, musicId: Long) {
            LogUtils.i(TAG, "onMusicPlayStateChange isPlay: $isPlay")
            // Clearing pending posts before scheduling means a burst of play-state changes within
            // 100 ms produces a single list refresh, made after the last one.
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed({
                mAdapter.notifyDataSetChanged()
            }, 100L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogBg)
        this.viewModel =
            ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(
                SportMusicViewModel::class.java
            )

        // Paired with the unregister call in onDestroy, so play-state callbacks arrive for the
        // whole life of the fragment, not only while its view exists.
        MusicPlayManager.registerProgressListener(mListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        this.binding = DialogAlbumListBinding.inflate(inflater)
        // The adapter is attached and observers are set before loadData requests the list, so the
        // first result has a list to land in.
        initView()
        addObserve()
        loadData()
        return this.binding.root
    }

    private fun addObserve() {
        // Replaces the list, so a repeated delivery does not duplicate the albums shown.
        viewModel.albumList.observe(
            this
        ) { data: SportFeaturedPlayBean ->
            mAdapter.setList(data.data)
        }
        // Fires after getSportAlbumInfo is called from the child-click handler. That handler saves
        // the album id just before the request, and the id passed to startPlay here is read back
        // from SportMusicManager.
        viewModel.albumInfo.observe(
            this
        ) { bean: SportAlbumInfoBean? ->
            val musicList = ArrayList<MusicEntity>()
            // Assumes the album info is non-null; play starts from the first track, so an empty
            // music list starts nothing.
            if (bean!!.musicList.isEmpty()) return@observe
            musicList.addAll(bean.musicList.map { MusicEntity(it.musicId,it.filePath,it.musicName,it.cover,it.source) })
            MusicPlayManager.startPlay(musicList, bean.musicList[0].musicId, SportMusicManager.getAlbumId())
        }
    }

    private fun loadData() {
        viewModel.getSportFeaturedPlayList()
    }

    private fun initView() {
        binding.tvFeaturedPlaylist.text =
            getString(R.string.sport_featured_playlist, "")
        binding.rvSongList.adapter = mAdapter
        binding.rvSongList.layoutManager = LinearLayoutManager(context)
        // Taps within 300 ms of the last accepted one under this TAG are dropped, so a double tap
        // opens the album screen once.
        mAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            if (!DebouncingUtils.isValid(TAG, 300)) {
                return@setOnItemClickListener
            }
            val data = mAdapter.getItem(position)
            val bundle = Bundle()
            bundle.putLong("albumId", data.favoritesId)
            Navigator.start(requireContext(), SportAlbumInfoActivity::class.java, bundle)
        }
        mAdapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = mAdapter.getItem(position)
            // Toggle: if the saved album id is 7 and album 7 is tapped, the id is reset to -1, the
            // cover is cleared and playback stops. Any other album becomes the saved one, and its
            // tracks are fetched to start playing.
            if (item.favoritesId == SportMusicManager.getAlbumId()) {
                SportMusicManager.saveAlbumId(-1)
                SportMusicManager.saveAlbumCover("")
                MusicPlayManager.finishPlay()
            } else {
                SportMusicManager.saveAlbumId(item.favoritesId)
                SportMusicManager.saveAlbumCover(item.cover)
                viewModel.getSportAlbumInfo(item.favoritesId)
            }
            // Refreshes every row at once, without waiting for the delayed refresh that the
            // play-state listener posts.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog and its window exist by then. The sheet is sized to
        // the window height and opened expanded with collapse skipped, so it never rests
        // half-open.
        var window = dialog!!.window
        BarUtils.setStatusBarLightMode(window!!, true)
        val bottomSheet = dialog?.findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )!!
        bottomSheet.layoutParams.height =
            UIHelper.getWindowHeight(context) // 全屏展示
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet away closes the host activity too, not just the dialog.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    activity?.finish()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mAdapter.notifyDataSetChanged()
    }

    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
        super.onCancel(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checked first because requireActivity throws once the fragment is detached.
        if (activity != null) {
            requireActivity().finish()
        }
        MusicPlayManager.unregisterProgressListener(mListener)
    }
}
