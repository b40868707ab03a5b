/*
 * Shows one album as a full-height bottom sheet. The cover, name, track count and track list come
 * from SportMusicViewModel.albumInfo, which loadData requests with albumId, so setAlbumId must be
 * called before the view is created. Tapping a track turns the album's tracks into MusicEntity
 * items, starts playback unless that track of this album is already playing, and opens
 * SportMusicPlayActivity with the same list. The tvSate button stores or clears this album as the
 * sport album in SportMusicManager and starts or finishes playback. A play listener lives from
 * onCreate to onDestroy and refreshes the list, and closing the sheet finishes the host activity.
 */
package lenovo.sport.feature.sport.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.sport.SportAlbumInfoBean
import lenovo.sport.common.storage.SportMusicManager
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.activity.music.SportMusicPlayActivity
import lenovo.sport.feature.sport.adapter.AlbumDetailsAdapter
import lenovo.sport.feature.sport.databinding.DialogAlbumDetailsBinding
import lenovo.sport.feature.sport.viewmodel.SportMusicViewModel
import lenovo.sport.module.play.MusicPlayListener
import lenovo.sport.module.play.MusicPlayManager
import lenovo.sport.module.play.models.MusicEntity

class AlbumDetailsDialog : BottomSheetDialogFragment() {
    private val TAG = "AlbumDetailsDialog"
    /**
     * Stays 0 until setAlbumId is called; loading, the adapter and every play and select decision
     * compare against this value.
     */
    private var albumId: Long = 0
    private lateinit var binding: DialogAlbumDetailsBinding
    private val mAdapter = AlbumDetailsAdapter()
    private lateinit var viewModel: SportMusicViewModel
    /**
     * Bound to the main looper so the delayed adapter refresh runs on the UI thread even if the
     * player reports from another thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Latest album emitted by albumInfo; it is null until the first emission, which is why the
     * click handlers check it first.
     */
    private var mCurrBean: SportAlbumInfoBean? = null
    fun setAlbumId(albumId: Long) {
        this.albumId = albumId
    }

    private var mListener: MusicPlayListener = object : MusicPlayListener {
        override fun onPrepared() {
        }

        override fun onProgressChange(progress: Int, duration: Int) {
        }

        override fun onMusicPlayStateChange(isPlay: Boolean, musicId: Long) {
            LogUtils.i(TAG, "onMusicPlayStateChange isPlay: $isPlay")
            //刷新adapter 播放状态
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed({
                mAdapter.notifyDataSetChanged()
            }, 100)
        }

        override fun onCompletion() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogBg)
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory
        ).get(SportMusicViewModel::class.java)
        // Registered here rather than with the view, so the listener matches the fragment's
        // lifetime and is removed in onDestroy.
        MusicPlayManager.registerProgressListener(mListener)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // initView and addObserve both need binding, so inflation comes first; loadData runs last,
        // once the adapter and observer are in place.
        binding = DialogAlbumDetailsBinding.inflate(inflater)
        initView()
        addObserve()
        loadData()
        return binding.root
    }

    private fun addObserve() {
        viewModel.albumInfo.observe(this) {
            mCurrBean = it
            showView(it)
        }
    }

    private fun showView(it: SportAlbumInfoBean) {
        binding.run {
            ImageUtil.load(ivAlbumCover, it.cover)
            tvAlbumName.text = it.favoritesName
            tvOnlineSongs.text = getString(R.string.sport_online_track, it.count)
            // Uses the dialog's albumId so the button shows whether this album is the one stored
            // in SportMusicManager.
            setSongListSate(tvSate, albumId)

            mAdapter.run {
                // Replaces the previous tracks so a repeated albumInfo emission does not duplicate them.
                setList(it.musicList)
                setAlbumId(this@AlbumDetailsDialog.albumId)
            }
        }
    }

    private fun initView() {
        binding.rvSongList.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@AlbumDetailsDialog.context)
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            if (mCurrBean == null) return@setOnItemClickListener
            // Rebuilt on each click from mCurrBean; position indexes the same order, because
            // showView gave the adapter this same musicList.
            val list = ArrayList<MusicEntity>()
            mCurrBean!!.musicList.forEach {
                list.add(MusicEntity(it.musicId, it.filePath, it.musicName, it.cover, it.source))
            }

            val musicId = list[position].musicId

            // Restarts only when needed. If track 5 of album 12 is playing and track 5 of album 12
            // is tapped, playback continues and only the player screen opens. A paused player,
            // another track or another album calls startPlay.
            if (!MusicPlayManager.isPlaying() || MusicPlayManager.getPlayMusicId() != musicId || MusicPlayManager.getPlayAlbumId() != albumId) {
                MusicPlayManager.startPlay(list, musicId, albumId)
            }
            val bundle = Bundle()
            bundle.putLong("musicId", musicId)
            bundle.putLong("albumId", albumId)
            bundle.putParcelableArrayList("musicList", list)
            Navigator.start(requireContext(), SportMusicPlayActivity::class.java, bundle)
        }

        binding.imgBack.setOnClickListener {
            dismiss()
            activity?.finish()
        }

        binding.tvSate.setOnClickListener {
            // If this album is not the stored one and data has loaded, select it and play it.
            // Otherwise clear the selection with -1 and an empty cover and stop playback. While
            // mCurrBean is null, the else branch runs whatever album is stored.
            if (albumId != SportMusicManager.getAlbumId() && mCurrBean != null) {
                //选择歌曲
                SportMusicManager.saveAlbumId(albumId)
                SportMusicManager.saveAlbumCover(mCurrBean!!.cover)
                playMusic()
            } else {
                //取消选择
                SportMusicManager.saveAlbumId(-1L)
                SportMusicManager.saveAlbumCover("")
                MusicPlayManager.finishPlay()
            }
            // Re-reads the stored album after the change so the button flips between its use and
            // cancel looks.
            setSongListSate(binding.tvSate, albumId)
        }
    }

    private fun loadData() {
        viewModel.getSportAlbumInfo(albumId)
    }

    private fun playMusic() {
        val list = ArrayList<MusicEntity>()
        mCurrBean!!.musicList.forEach {
            list.add(MusicEntity(it.musicId, it.filePath, it.musicName, it.cover, it.source))
        }
        // Starts at the album's first track under the album id that was just saved, which at this
        // point equals albumId.
        MusicPlayManager.startPlay(list, mCurrBean!!.musicList[0].musicId, SportMusicManager.getAlbumId())
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        BarUtils.setStatusBarLightMode(window, true)
        val bottomSheet = dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        // The sheet fills the window height and opens expanded. skipCollapsed means a downward
        // swipe goes straight to hidden.
        bottomSheet.layoutParams.height = UIHelper.getWindowHeight(context)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding the sheet ends the host activity as well, so no empty activity is left
                // behind.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) activity?.finish()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
        super.onCancel(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Redraws play state that may have changed while the dialog was not in front, for example
        // in SportMusicPlayActivity.
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The host activity closes together with the dialog, whichever way it was dismissed.
        activity?.finish()
        MusicPlayManager.unregisterProgressListener(mListener)
    }

    /**
     * If the stored sport album differs from albumId, the button shows a filled "use" look; if it
     * matches, it shows an outlined cancel look.
     */
    private fun setSongListSate(tvSate: TextView, albumId: Long) {
        if (SportMusicManager.getAlbumId() != albumId) {
            tvSate.text = resources.getText(R.string.sport_song_list_use)
            tvSate.setTextColor(resources.getColor(R.color.white))
            tvSate.background = resources.getDrawable(R.drawable.shape_ff7300_r16)
        } else {
            tvSate.text = resources.getText(R.string.btn_cancel)
            tvSate.setTextColor(resources.getColor(R.color.color_ff7300))
            tvSate.background = resources.getDrawable(R.drawable.shape_ff7300_r16_line)
        }
    }

}
