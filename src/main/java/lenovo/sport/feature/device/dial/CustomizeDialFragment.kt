/*
 * Shows the dial customization hub: a card for each customization screen, an ad banner and a
 * looping preview video. initViews wires each card so a tap reads the connecting device MAC at
 * that moment, does nothing if it is empty, and otherwise opens that card's activity with the MAC
 * under "mac". It then hides cards according to DeviceDao.isSupport results. Banner items arrive
 * through the view model's adLiveData and are drawn by showBanner, with autoplay tied to onStart
 * and onStop. The video card registers this fragment as its SurfaceHolder callback, so the
 * MediaPlayer exists only while the surface does.
 */
package lenovo.sport.feature.device.dial

import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.SurfaceHolder
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.opts.BannerAdModel
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.commonui.utils.BannerGlideImageLoader
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.FragmentCustomDialBinding
import lenovo.sport.feature.device.dial.album.AlbumDialActivity
import lenovo.sport.feature.device.dial.album.AlbumDialNewActivity
import lenovo.sport.feature.device.dial.menuWallpaper.CustomMenuWallpaperActivity
import lenovo.sport.feature.device.dial.module.ModuleDialActivity
import lenovo.sport.feature.device.dial.puzzle.PuzzleDialActivity
import lenovo.sport.feature.device.dial.ring.CustomRingActivity
import lenovo.sport.feature.device.dial.video.VideoDialActivity
import lenovo.sport.feature.device.viewModel.DialMarketViewModel

/**
 * Hosts the customization cards and implements SurfaceHolder.Callback so the video card's surface
 * drives player creation and release.
 */
class CustomizeDialFragment : BaseFragment<DialMarketViewModel, FragmentCustomDialBinding>(), SurfaceHolder.Callback {
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed; resetting it to null lets a later
     * surfaceCreated build a fresh player.
     */
    private var mediaPlayer: MediaPlayer? = null
    override fun initViews() {
        // A device type of 1 for the current MAC swaps the album card texts and adds a "title"
        // extra when the album screen opens.
        val isOtherDevice = DeviceLocalSupports.getDeviceType(DeviceDao.getCurrentDeviceMac()) == 1
        if (isOtherDevice) {
            mBinding.tvAlbumTitle.text = getString(R.string.dial_new_album_title_other)
            mBinding.tvAlbumDes.text = getString(R.string.dial_new_album_desc_other)
        }
        mBinding.ivAlbum.setBackgroundResource(R.drawable.img_album_zh)
        mBinding.ivModule.setBackgroundResource(R.drawable.img_module_zh)
        mBinding.ivMenu.setBackgroundResource(R.drawable.img_menu_zh)
        mBinding.clAlbum.setOnClickListener {
            // The MAC is read on each tap rather than once in initViews, so a tap follows the
            // current connection; TextUtils.isEmpty treats null as empty, so a null MAC also
            // ignores the tap.
            var mac: String? = ServiceManager.getDeviceService().connectingMac
            if (TextUtils.isEmpty(mac)) {
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString("mac", mac)
            // For other device types no "title" extra is sent, and the album screen gets only the
            // MAC.
            if(isOtherDevice) bundle.putString("title", getString(R.string.dial_new_album_title_other))
            // Flag 136 picks AlbumDialNewActivity over AlbumDialActivity; because the visibility
            // check below keeps the album card when either 36 or 136 is supported, a device with
            // only 36 reaches AlbumDialActivity.
            if (DeviceDao.isSupport(136)){
                Navigator.start(mContext, AlbumDialNewActivity::class.java, bundle)
            } else {
                Navigator.start(mContext, AlbumDialActivity::class.java, bundle)
            }
        }
        mBinding.clModule.setOnClickListener {
            var mac: String? = ServiceManager.getDeviceService().connectingMac
            if (TextUtils.isEmpty(mac)) {
                return@setOnClickListener
            }
            var bundle = Bundle()
            bundle.putString("mac", mac)
            Navigator.start(mContext, ModuleDialActivity::class.java, bundle)
        }
        mBinding.clPuzzle.setOnClickListener {
            var mac: String? = ServiceManager.getDeviceService().connectingMac
            if (TextUtils.isEmpty(mac)) {
                return@setOnClickListener
            }
            var bundle = Bundle()
            bundle.putString("mac", mac)
            Navigator.start(mContext, PuzzleDialActivity::class.java, bundle)
        }
        mBinding.clMenu.setOnClickListener {
            var mac: String? = ServiceManager.getDeviceService().connectingMac
            if (TextUtils.isEmpty(mac)) {
                return@setOnClickListener
            }
            var bundle = Bundle()
            bundle.putString("mac", mac)
            Navigator.start(mContext, CustomMenuWallpaperActivity::class.java, bundle)
        }
        mBinding.clPersonalRing.setOnClickListener {
            var mac: String? = ServiceManager.getDeviceService().connectingMac
            if (TextUtils.isEmpty(mac)){
                return@setOnClickListener
            }
            var bundle = Bundle()
            bundle.putString("mac", mac)
            Navigator.start(mContext, CustomRingActivity::class.java, bundle)
        }
        mBinding.clVideo.setOnClickListener {
            var mac: String? = ServiceManager.getDeviceService().connectingMac
            if (TextUtils.isEmpty(mac)) {
                return@setOnClickListener
            }
            var bundle = Bundle()
            bundle.putString("mac", mac)
            Navigator.start(mContext, VideoDialActivity::class.java, bundle)
        }
        // Hide entries whose feature flag the connected device does not report
        if (!DeviceDao.isSupport(36) && !DeviceDao.isSupport(136))
            mBinding.clAlbum.visibility = View.GONE
        if (!DeviceDao.isSupport(137))
            mBinding.clModule.visibility = View.GONE
        if (!DeviceDao.isSupport(140))
            mBinding.clPuzzle.visibility = View.GONE
        if (!DeviceDao.isSupport(157))
            mBinding.clMenu.visibility = View.GONE
        if (!DeviceDao.isSupport(167))
            mBinding.clPersonalRing.visibility = View.GONE
        // Only the video card is set visible explicitly, and the surface callback is added only
        // here, so no MediaPlayer is ever created when flag 184 is unsupported.
        if (DeviceDao.isSupport(184)){
            mBinding.clVideo.visibility = View.VISIBLE
            mBinding.ivVideo.holder.addCallback(this)
        } else {
            mBinding.clVideo.visibility = View.GONE
        }

    }

    override fun onStart() {
        super.onStart()
        // Autoplay runs only while the fragment is started; onStop pauses it.
        mBinding.banner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        mBinding.banner.stopAutoPlay()
    }

    override fun loadData() {
        super.loadData()
    }

    override fun addObserve() {
        super.addObserve()
        // Every emission rebuilds the banner from scratch through showBanner.
        mViewModel.adLiveData.observe(this) { data ->
            showBanner(data)
        }
    }

    private fun showBanner(data: List<BannerAdModel>?) {
        // A null or empty list hides the whole banner card instead of showing an empty carousel.
        if (CollectionUtils.isEmpty(data)) {
            mBinding.cardBanner.visibility = View.GONE
            return
        }
        mBinding.cardBanner.visibility = View.VISIBLE
        val list = ArrayList<String>()
        if (data != null) {
            for (info in data) {
                // Image URLs are added in data order, so a banner position is also an index into
                // data.
                list.add(info.img)
            }
        }
        mBinding.banner.setImages(list)
                .setImageLoader(BannerGlideImageLoader())
                .setOnBannerListener { position: Int ->
                    val item = data!![position]
                    val bundle = Bundle()
                    bundle.putSerializable("model", item.jumpVo)
                    Navigator.start(mContext, "/appPage/transfer", bundle)
                }.start()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        LogUtils.i(TAG, "surfaceCreated")
        // MediaPlayer.create returns null when the raw resource cannot be prepared; in that case
        // nothing plays and surfaceDestroyed has nothing to release.
        mediaPlayer = MediaPlayer.create(mContext, R.raw.ic_video_dial)
        if (mediaPlayer != null){
            // Looping and the display target are set before start, so the preview plays on this
            // surface and repeats without end.
            mediaPlayer!!.isLooping = true
            mediaPlayer!!.setDisplay(holder)
            mediaPlayer!!.start()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        LogUtils.i(TAG, "surfaceDestroyed")
        if (mediaPlayer != null){
            // Playback is stopped before release, and the field is then cleared so no released
            // player is reused.
            mediaPlayer!!.stop()
        }
        if (mediaPlayer != null){
            mediaPlayer!!.release()
        }
        mediaPlayer = null
    }
}
