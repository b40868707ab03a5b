/*
 * Shows the memos stored in MemorandumMgr, or an empty placeholder when there are none. Tapping a
 * row opens MemorandumDesActivity with the model passed in a Bundle under "model". Tapping a child
 * view of a row stores that row's index in currentSelect and opens a popup whose three entries
 * lead to share, rename and delete. The rename and delete dialogs act on the row at currentSelect,
 * update the adapter and persist the change through MemorandumMgr. The list is reloaded in onStart
 * and on EventMgr.COMMON_NOTES, and the subscription is dropped in onDestroy.
 */
package lenovo.sport.feature.device.memorandum

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.memorandum.MemorandumMgr
import lenovo.sport.common.storage.memorandum.MemorandumModel
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.commonui.databinding.ItemPopupTextBinding
import lenovo.sport.commonui.dialog.BaseCommonDialog
import lenovo.sport.commonui.view.CommonPopupView
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityMemorandumListBinding

class MemorandumListActivity : BaseActivity<BaseViewModel, ActivityMemorandumListBinding>() {

    /**
     * Holds the MemorandumModel list; currentSelect and every dialog action index into its data.
     */
    private val mAdapter = MemorandumAdapter()
    private var popupView: CommonPopupView? = null
    /**
     * Lazy, so the one listener instance is handed to the popup the first time showPopup builds
     * it. The popup is dismissed before any check, and nothing else runs until a row has been
     * selected. Positions follow the order of the list in showPopup: 0 goes to share, 1 to
     * reNameDialog and 2 to delDialog.
     */
    private val mPopItemClick by lazy {
        OnItemClickListener { adapter, _, position ->
            LogUtils.i(TAG, ">>>${adapter.data[position]}")
            popupView?.dismiss()
            if (currentSelect == -1) return@OnItemClickListener
            when (position) {
                0 -> {
                    share()
                }

                1 -> {
                    reNameDialog()
                }

                2 -> {
                    delDialog()
                }
            }
        }
    }
    /**
     * Shared by the rename and delete dialogs, so opening either one dismisses and replaces
     * whichever dialog was open before.
     */
    private var mReNameDialog: BaseCommonDialog? = null

    /**
     * Index in mAdapter.data of the row whose child view was last tapped. It is -1 until the first
     * tap and is not reset after an action.
     */
    private var currentSelect = -1
    /**
     * Working copy of the new name. It is seeded from the selected model when the rename dialog
     * opens, overwritten on every edit callback, and written to the model only by the right
     * button.
     */
    private var mDialogUpdateName = ""

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack {
            finish()
        }
        mBinding.rvMemorandum.apply {
            layoutManager = LinearLayoutManager(this@MemorandumListActivity.context)
            adapter = mAdapter
        }
        // Row taps only navigate; currentSelect is left unchanged.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val model = adapter.data[position] as MemorandumModel
            val params = Bundle()
            params.putSerializable("model", model)
            Navigator.start(context, MemorandumDesActivity::class.java, params)
        }
        // The clicked child view becomes the popup's anchor.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            currentSelect = position
            showPopup(view)
        }
    }

    override fun addObserve() {
        super.addObserve()
        // Reload the list when the common event 2 is posted
        EventMgr.commonEvent.subscribe(this) {
            when (it) {
                EventMgr.COMMON_NOTES -> {
                    refreshData()
                }

            }
        }
    }

    private fun showPopup(view: View) {
        // The popup and its item list are built once and then reused for every row.
        if (popupView == null) {
            val list = listOf(getString(R.string.fenxiang), getString(R.string.memorandum_rename), getString(R.string.clock_shanchu))
            popupView = CommonPopupView.Builder(context)
                .addContentViewRoot(R.layout.layout_popup_text)
                .addRecyclerview(R.id.rv_pop, PopupTextAdapter(), list, mPopItemClick)
                .builder()
        }
        // Drops the popup below the anchor, shifted 300 px toward the start.
        popupView?.showAsDropDown(view, -300, 0, Gravity.START)
    }

    private fun reNameDialog() {
        mDialogUpdateName = mAdapter.data[currentSelect].generateName
        mReNameDialog?.dismiss()
        mReNameDialog = null
        mReNameDialog = BaseCommonDialog.Builder(context)
            .addContentViewRoot(R.layout.dialog_re_name)
            .setGravity(Gravity.CENTER)
            .setCancelTouchOut(false)
            .setTitle(getString(R.string.memorandum_rename2), getColor(R.color.black))
            .setTitleGravity(Gravity.CENTER)
            .setEditContent(R.id.dialog_et_name, mDialogUpdateName, object : BaseCallback<String>() {
                override fun callback(`val`: Int, data: String) {
                    LogUtils.i(TAG, "reNameDialog $data")
                    mDialogUpdateName = data
                }
            })
            .setLeftBtnListener {
                mReNameDialog?.dismiss()
            }
            .setRightBtnListener {
                mReNameDialog?.dismiss()
                // Stops the action if the list has shrunk since the row was picked. For example,
                // with currentSelect 3 and only 3 rows left, it returns without doing anything.
                if (currentSelect >= mAdapter.data.size) {
                    return@setRightBtnListener
                }
                // Changes the model in place, redraws only that row, then saves the same object.
                mAdapter.data[currentSelect].generateName = mDialogUpdateName
                mAdapter.notifyItemChanged(currentSelect)
                MemorandumMgr.save(mAdapter.data[currentSelect])
            }
            .builder()
        mReNameDialog?.show()
    }

    private fun delDialog() {
        mReNameDialog?.dismiss()
        mReNameDialog = null
        mReNameDialog = BaseCommonDialog.Builder(context)
            .addContentViewRoot(R.layout.dialog_del)
            .setGravity(Gravity.BOTTOM)
            .setCancelTouchOut(false)
            .setTitle(getString(R.string.tip89), getColor(R.color.black))
            .setTextContentTitle(R.id.dialog_del_des, getString(R.string.memorandum_delete_tip))
            .setLeftBtnListener {
                mReNameDialog?.dismiss()
            }
            .setRightBtnListener {
                mReNameDialog?.dismiss()
                if (currentSelect >= mAdapter.data.size) {
                    return@setRightBtnListener
                }
                // The memo is removed from storage first and then from the adapter. removeAt moves
                // every later row down one index, so the whole list is rebound. The empty
                // placeholder appears only on the next refreshData.
                MemorandumMgr.delete(mAdapter.data[currentSelect])
                mAdapter.data.removeAt(currentSelect)
                mAdapter.notifyDataSetChanged()
            }
            .builder()
        mReNameDialog?.show()
    }

    private fun share() {
        ShareUtils.shareFile(this, mAdapter.data[currentSelect].path)
    }

    /**
     * Reloads on every start, so changes made on other screens show up when the user returns.
     */
    override fun onStart() {
        super.onStart()
        refreshData()
    }

    private fun refreshData() {
        val list = MemorandumMgr.getList()
        // When the list is empty, the adapter keeps its old rows and only the RecyclerView is
        // hidden.
        if (list.isNotEmpty()) {
            mBinding.llEmpty.visibility = View.GONE
            mBinding.rvMemorandum.visibility = View.VISIBLE
            mAdapter.setList(list)
        } else {
            mBinding.llEmpty.visibility = View.VISIBLE
            mBinding.rvMemorandum.visibility = View.GONE
        }
    }

    /**
     * Adapter for the popup rows. Each item's index is found by looking up its text, and the
     * divider is hidden on the last row. With three entries, the entry at index 2 equals itemCount
     * - 1, so its line is GONE.
     */
    class PopupTextAdapter : BaseAdapter<String, ItemPopupTextBinding>({ i, p, a ->
        ItemPopupTextBinding.inflate(i, p, a)
    }) {
        override fun convert(holder: BaseViewHolder<ItemPopupTextBinding>, item: String) {
            val position = getItemPosition(item)
            holder.binding.tvText.text = item
            if (position == itemCount - 1) {
                holder.binding.line.visibility = View.GONE
            } else {
                holder.binding.line.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Closes the popup and ends the EventMgr subscription opened in addObserve.
     */
    override fun onDestroy() {
        super.onDestroy()
        popupView?.dismiss()
        EventMgr.commonEvent.unsubscribe(this)
    }
}
