/*
 * Lists the cached AI dial history as an album grid with a select mode in which images can be
 * picked, deleted or sent through cropping. The title-bar menu toggles select mode, and selectNum
 * keeps selectImg and the "n/max" counter in sync with the adapter's select flags. Create crops
 * the selected images one by one: each crop result arrives in onActivityResult, which starts the
 * next crop until all paths are collected and then opens AiGcAlbumDialActivity. A device-state
 * listener is registered in initViews and removed in onDestroy.
 */
package lenovo.sport.feature.device.aiAlbum

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.UriUtils
import com.yalantis.ucrop.UCrop

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.SpaceItemDecoration
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.aiAlbum.order.AigcAlbumOrder
import lenovo.sport.feature.device.aigc.AiDialHistoryBean
import lenovo.sport.feature.device.aigc.utils.AiGcManager
import lenovo.sport.feature.device.aiAlbum.utils.AigcAlbumDeviceHelper
import lenovo.sport.feature.device.databinding.ActivityAiAlbumBinding

class AiGcAlbumActivity : BaseActivity<AiGcAlbumViewModel, ActivityAiAlbumBinding>() {


    private val albumAdapter = AiGcAlbumAdapter()

    /**
     * Snapshot of the selected items, rebuilt by selectNum; create, delete and the crop chain all
     * read it.
     */
    private var selectImg = listOf<AiDialHistoryBean>()

    /**
     * Cropped file paths in the same order as selectImg; its size tells onActivityResult which
     * image is cropped next.
     */
    private val imgCrop = ArrayList<String>()

    /**
     * Read on first use, so the value comes from AigcAlbumDeviceHelper when the counter or a size
     * check first needs it.
     */
    private val maxSize : Int by lazy { AigcAlbumDeviceHelper.getAiGcAlbumMaxSize() }

    override fun initData() {
        super.initData()
        ServiceManager.getDeviceService().sendData(AigcAlbumOrder.sendGetMaxSize())
    }

    override fun initViews() {
        super.initViews()

        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_STATE)

        setStatusBarColor(false)

        mBinding.aiTitleBar.setMenuText(getString(R.string.btn_cancel))
        displayLayout(isSelect = false)

        loadHistory()

        // Each item is half the window width after 24dp is taken off, e.g. a 1080px window where
        // 24dp is 72px gives (1080 - 72) / 2 = 504px.
        val width  = (UIHelper.getWindowWidth(this) - UIHelper.dp2px(24f)) / 2
        albumAdapter.setWidth(width)
        mBinding.aiAlbumRv.addItemDecoration(SpaceItemDecoration(UIHelper.dp2px(6f)))
        mBinding.aiAlbumRv.adapter = albumAdapter

        initClick()
    }

    private fun initClick(){
        mBinding.aiTitleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack{
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                LogUtils.i(TAG, "onClickMenu ${albumAdapter.mIsSelect}")
                albumAdapter.setSelect(!albumAdapter.mIsSelect)
                displayLayout(albumAdapter.mIsSelect)

                selectNum()

                // Leaving select mode calls refreshSelect(true), which unticks the select-all box
                // and clears every item's select flag.
                if (!albumAdapter.mIsSelect){
                    refreshSelect(true)
                }
            }

        })

        mBinding.checkBoxLayout.setOnClickListener {
            // Passing the current checked state lets refreshSelect invert it, so each tap toggles
            // select-all on or off for every item.
            refreshSelect(mBinding.checkBox.isChecked)
            selectNum()
        }

        mBinding.aiAlbumCreate.setOnClickListener {
            if (CollectionUtils.isEmpty(selectImg)){
                LogUtils.i(TAG, "selectImg isEmpty")
                ToastUtils.showToast(getString(R.string.ai_album_create_tips))
                return@setOnClickListener
            }
            // Guards the selection against the limit before any crop starts, since the whole
            // selection is cropped and handed on together.
            if (selectImg.size > maxSize){
                ToastUtils.showToast(getString(R.string.ai_album_exceed_max))
                return@setOnClickListener
            }
            // Clears paths from an earlier run so the count in onActivityResult starts from zero;
            // the first image is cropped here and the rest follow from onActivityResult.
            imgCrop.clear()
            getMViewModel().startCrop(this, selectImg[0].icon)
        }

        mBinding.aiAlbumDel.setOnClickListener {
            if (CollectionUtils.isEmpty(selectImg)){
                LogUtils.i(TAG, "selectImg isEmpty")
                ToastUtils.showToast(getString(R.string.ai_album_del_tips))
                return@setOnClickListener
            }
            AiGcManager.removeHistoryCache(selectImg)
            // Passing true keeps the menu icon hidden, since the page is still in select mode
            // after a delete.
            loadHistory(true)
            selectNum()
        }

        albumAdapter.setOnItemClickListener { adapter, _, i ->
            val entity = adapter.data[i] as AiDialHistoryBean
            // In select mode a tap toggles the item and updates the counter and the select-all
            // box; outside it the item is opened in the detail page.
            if (albumAdapter.mIsSelect){
                entity.select = !entity.select
                selectNum()

                adapter.notifyItemChanged(i)
                checkRefresh()
            }else {
                val bundle = Bundle().apply {
                    putSerializable("ai_album", entity)
                }
                Navigator.start(this, AiGcAlbumDetailsActivity::class.java , bundle)
            }
        }
    }

    /**
     * 多选状态下选择后，刷新全选勾选状态
     */
    private fun checkRefresh() {
        val select = albumAdapter.data.filter { it.select }
        if (CollectionUtils.isEmpty(select)) {
            mBinding.checkBox.isChecked = false
        } else {
            // The box is ticked only when every item is selected, e.g. 3 of 4 selected leaves it
            // unticked.
            mBinding.checkBox.isChecked = select.size == albumAdapter.data.size
        }
        mBinding.checkBoxTv.text =
            getString(if (mBinding.checkBox.isChecked) R.string.select_not_all else R.string.select_all)
    }

    private fun refreshSelect(isChecked: Boolean) {
        mBinding.checkBox.isChecked = !isChecked
        mBinding.checkBoxTv.text =
            getString(if (mBinding.checkBox.isChecked) R.string.select_not_all else R.string.select_all)
        for (data in albumAdapter.data) {
            data.select = mBinding.checkBox.isChecked
        }
        albumAdapter.notifyDataSetChanged()
    }

    private fun displayLayout(isSelect: Boolean){
        if (isSelect){
            mBinding.aiTitleBar.tvMenu.visibility = View.VISIBLE
            mBinding.aiTitleBar.ivMenu.visibility = View.GONE
            mBinding.aiAlbumOperate.visibility = View.VISIBLE
        }else {
            mBinding.aiTitleBar.tvMenu.visibility = View.GONE
            mBinding.aiTitleBar.ivMenu.visibility = View.VISIBLE
            mBinding.aiAlbumOperate.visibility = View.GONE
        }
    }

    private fun selectNum() {
        selectImg = albumAdapter.data.filter { it.select }
        val size = selectImg.size
        val tip = String.format("%d/%d", size, maxSize)
        mBinding.aiAlbumMaxSize.text = tip
    }

    /**
     * When the cache is empty the list, menu and operate bar are hidden and the empty view shown;
     * otherwise the adapter is given the cache as its new data.
     */
    private fun loadHistory(del : Boolean = false) {
        val cache = AiGcManager.historyCache
        if (CollectionUtils.isEmpty(cache)) {
            albumAdapter.mIsSelect = false
            mBinding.aiAlbumRv.visibility = View.GONE
            mBinding.aiTitleBar.ivMenu.visibility = View.GONE
            mBinding.aiTitleBar.tvMenu.visibility = View.GONE
            mBinding.aiHistoryNotEmpty.visibility = View.VISIBLE
            mBinding.aiAlbumOperate.visibility = View.GONE
        } else {
            mBinding.aiAlbumRv.visibility = View.VISIBLE
            if (!del){
                mBinding.aiTitleBar.ivMenu.visibility = View.VISIBLE
            }
            mBinding.aiHistoryNotEmpty.visibility = View.GONE
            albumAdapter.setNewInstance(cache)
        }
    }

    private val mCallback = object : OnEventListener{
        override fun onEvent(type: EventType, sta: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_STATE) {
                // Any state other than connected sends the user back to the main page, since the
                // crop and dial steps need the connected device.
                if (sta != DeviceState.STATE_CONNECTED) {
                    Navigator.start(getContext(), "/appPage/main")
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val output = UCrop.getOutput(data!!)
            LogUtils.i(TAG, "crop success path ${UriUtils.uri2File(output).path}")
            imgCrop.add(UriUtils.uri2File(output).path)

            // index is the number of selected images still waiting to be cropped, e.g. 3 selected
            // and 1 path collected gives 2, so the next crop is selectImg[3 - 2], the second
            // image.
            val index = selectImg.size - imgCrop.size
            if (index == 0) {
                LogUtils.i(TAG, "onActivityResult crop complete")
                startCustom()
            }else{
                LogUtils.i(TAG, "onActivityResult>>>>${selectImg.size}")
                // This holds only when index is negative, that is more paths were collected than
                // images were selected, and then no further crop is started.
                if ((selectImg.size - index) > selectImg.size){
                    return
                }
                getMViewModel().startCrop(this, selectImg[selectImg.size - index].icon)
            }
        }
    }

    private fun startCustom() {
        val mac = ServiceManager.getDeviceService().connectingMac
        // Without a connecting mac the collected crops are not passed on and nothing opens.
        if (TextUtils.isEmpty(mac)){
            return
        }

        // The dial page gets the device mac, the cropped paths in selection order, the current
        // page title and the size limit.
        val bundle = Bundle().apply {
            putString("mac", mac)
            putStringArrayList("imgPaths", imgCrop)
            putString("title", mBinding.aiTitleBar.getTvTitle().text.toString())
            putInt("imgMaxSize",maxSize)
        }
        Navigator.start(getContext(), AiGcAlbumDialActivity::class.java, bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(mCallback)
    }

}
