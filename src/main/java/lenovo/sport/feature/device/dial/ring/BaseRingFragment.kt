/*
 * Base fragment for ring screens that ties a list adapter, an embedded bottom music player and the
 * device ring manager together. A device-state listener and a RingMgr callback are registered in
 * initData and removed in onDestroyView. Ring reports from the device flow through compareRing to
 * mark which list entry is set. Lifecycle and visibility hooks pause local preview playback unless
 * RingMgr reports device playback. Purchases go through a pay dialog to the view model, or
 * straight to RingMgr for installation.
 */
package lenovo.sport.feature.device.dial.ring

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.DebouncingUtils

import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.ring.PersonalRingEntity
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DownloadMgr
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.dialog.PayTypeNewDialog
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.pay.PayWayEnum
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.dial.ring.adapter.RingHomeItemAdapter
import lenovo.sport.feature.device.dial.ring.viewModel.BaseRingViewModel
import lenovo.sport.module.play.MusicPlayManager
import lenovo.sport.module.play.models.MusicEntity

abstract class BaseRingFragment<VM : BaseRingViewModel, VB : ViewBinding> : BaseFragment<VM, VB>() {
    /**
     * Subclasses fill this adapter; compareRing reads and updates its data in place.
     */
    val mAdapter = RingHomeItemAdapter()
    private var musicPlayFragment: BottomMusicPlayFragment? = null
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Finds the player declared in the layout as a child fragment; when it is absent this is
        // null, and every later use goes through a null-safe call.
        musicPlayFragment =
            childFragmentManager.findFragmentById(R.id.music_play_fragment) as BottomMusicPlayFragment?
        musicPlayFragment?.setTag(TAG)
    }

    /**
     * Any device-state event other than connected closes the hosting activity.
     */
    private val mStateListener = OnEventListener { type, code, any ->
        if (type == EventType.TYPE_DEVICE_STATE && code != DeviceState.STATE_CONNECTED) {
            activity?.finish()
        }
    }
    private val ringCallback = object : RingMgr.OnRingCallback {
        override fun deviceCurrentRing(typeId: Int, musicId: String) {
            compareRing(typeId.toString(), musicId)
        }

        override fun startDevicePlayRing() {
            (musicPlayFragment as? BottomMusicPlayFragment)?.setViewVisibility(false, false)
        }
    }

    override fun initData() {
        super.initData()
        // Paired with the unregister calls in onDestroyView, so events arrive only while the view
        // exists.
        ServiceManager.getDeviceService().registerListener(mStateListener, EventType.TYPE_DEVICE_STATE)
        RingMgr.registerRingCallback(ringCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ServiceManager.getDeviceService().unregisterListener(mStateListener)
        RingMgr.unregisterRingCallback(ringCallback)
    }

    fun startMusicPlay(item: PersonalRingEntity) {
        if (!isAdded) return
        musicPlayFragment?.let {
            val musicEntity = MusicEntity(item.id, item.filePath, item.name, item.cover, item.singer)
            musicEntity.localFile = item.isLocalFile
            it.startPlayMusic(musicEntity)
        }
    }


    fun deletePlayMusic(musicId: Long) {
        if (!isAdded) return
        musicPlayFragment?.deletePlayMusic(musicId)
    }


    override fun onResume() {
        super.onResume()
        if (!isAdded) return
        LogUtils.i(TAG, "onResume")
        musicPlayFragment?.setViewVisibility(true)
    }

    override fun onPause() {
        super.onPause()
        if (!isAdded) return
        LogUtils.i(TAG, "onPause")
        // Pauses the preview when leaving the screen, unless RingMgr marks the playback as coming
        // from the device, and only then hides the player.
        if (MusicPlayManager.isInit() && MusicPlayManager.isPlaying()
            && !RingMgr.getFromDevicePlay()
        ) {
            MusicPlayManager.pause()
            musicPlayFragment?.setViewVisibility(false)
        }
    }

    @Deprecated("Deprecated in Java", ReplaceWith("super.setUserVisibleHint(isVisibleToUser)"))
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isAdded) return
        LogUtils.i(TAG, "setUserVisibleHint = $isVisibleToUser")
        // Applies the same pause rule when a pager hides this page; the player's visibility
        // follows the hint either way.
        if (!isVisibleToUser) {
            if (MusicPlayManager.isInit() && MusicPlayManager.isPlaying()
                && !RingMgr.getFromDevicePlay()
            ) {
                MusicPlayManager.pause()
            }
        }
        musicPlayFragment?.setViewVisibility(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isAdded) return
        LogUtils.i(TAG, "onHiddenChanged = $hidden")
        if (hidden) {
            if (MusicPlayManager.isInit() && MusicPlayManager.isPlaying()
                && !RingMgr.getFromDevicePlay()
            ) {
                MusicPlayManager.pause()
            }
        }
        musicPlayFragment?.setViewVisibility(!hidden)
    }


    override fun showLoading() {
        super.showLoading()
        Loading2Dialog.showLoading(mContext)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        Loading2Dialog.dismissLoading()
    }

    /**
     * Only entries with layoutType 0 take part, and typeId is only logged. Every set entry (status
     * 1) is cleared, and the entry whose firmwareId text equals musicId is set. Each change
     * refreshes its row with the TYPE_FREE payload. Example: firmwareId 5 with status 1,
     * firmwareId 7 with status 0 and musicId "7" end as 5 → 0 and 7 → 1.
     */
    open fun compareRing(typeId: String, musicId: String) {
        LogUtils.i(TAG, "compareRing typeId = $typeId ; musicId = $musicId")
        if (mAdapter.data.isEmpty()) return
        val itemList = mAdapter.data
        for ((i, item) in itemList.withIndex()) {
            val ringEntity = item
            if (ringEntity.layoutType == 0) {
                if (ringEntity.setStatus == 1) {
                    itemList[i].setStatus = 0
                    mAdapter.notifyItemChanged(i, RingHomeItemAdapter.TYPE_FREE)
                }
                if (ringEntity.firmwareId.toString() == musicId) {
                    itemList[i].setStatus = 1
                    mAdapter.notifyItemChanged(i, RingHomeItemAdapter.TYPE_FREE)
                }
            }
        }
    }

    fun startPurchaseRing(position: Int, entity: PersonalRingEntity) {
        // Pausing comes before the debounce check, so even a rejected tap stops the preview.
        if (MusicPlayManager.isInit() && MusicPlayManager.isPlaying()) {
            MusicPlayManager.pause()
        }
        // Ignores a tap within 1000 ms of the last valid one under the TAG key; a ring that is
        // already set, a running install or download, or a detached fragment also stops the flow
        // here.
        if (!DebouncingUtils.isValid(TAG, 1000)) return
        if (entity.setStatus == 1) return
        if (ServiceManager.getTransferService().isInstalling() || DownloadMgr.isDownloading()) return
        val activity = this.activity ?: return
        // Paid rings need a purchase unless the user is a VIP
        if (entity.feeType == 1 && !UserDao.isVip()) {
            // Each payment option passes the same activity, position and entity to the view model,
            // and differs only in its PayWayEnum value.
            PayTypeNewDialog(mContext, object : PayTypeNewDialog.OnCallBack {
                override fun aliPay() {
                    mViewModel.purchaseRing(
                        activity, position, entity,
                        PayWayEnum.ALI
                    )
                }

                override fun weChatPay() {
                    mViewModel.purchaseRing(activity, position, entity, PayWayEnum.WECAHT)
                }

                override fun paypal() {
                    mViewModel.purchaseRing(
                        activity, position, entity, PayWayEnum.PAYPAL
                    )
                }

                override fun stripePay() {
                    mViewModel.purchaseRing(activity, position, entity, PayWayEnum.STRIPE)
                }
            }).showBuyMenuWallpaper()
        } else {
            RingMgr.startInstallRing(entity)
        }
    }
}
