/*
 * Lists the assistant's saved notes from ChatGptCacheMgr in a RecyclerView, toggles an edit mode
 * with a bottom menu, and deletes notes only after a confirmation dialog. Every change of note or
 * selection rebuilds or redraws the whole list and then rechecks whether the delete button is
 * enabled. The activity result becomes OK after a deletion here, or when the details screen
 * returns OK.
 */
package lenovo.sport.module.gpt.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.adapter.CollectAdapter
import lenovo.sport.module.gpt.databinding.ActivityCollectBinding
import lenovo.sport.module.gpt.entity.CollectEntity
import lenovo.sport.module.gpt.utils.ChatGptCacheMgr

/**
 * The saved notes (to-dos) of the assistant (/chatGpt/todo): a note opens in
 * CollectDetailsActivity, and can be shared or deleted; the title menu switches to selecting
 * several notes for deletion. The result is OK once a note was removed, so the caller refreshes
 * its reminders.
 */
class CollectActivity : BaseActivity<BaseViewModel, ActivityCollectBinding>(), CollectAdapter.CheckoutSelect {
    private val adapter = CollectAdapter(this)

    /**
     * An OK from the details screen is passed on as this screen's own result, and the list is
     * reloaded from the cache.
     */
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            loadNotes()
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                // The menu toggles edit mode on and off.
                setEdit(!adapter.isEdit)
            }
        })
        mBinding.rvCollect.layoutManager = LinearLayoutManager(context)
        mBinding.rvCollect.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (!adapter.isEdit) {
                detailLauncher.launch(
                    Intent(context, CollectDetailsActivity::class.java).putExtra("noteId", adapter.data[position].entity.id)
                )
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            when (view.id) {
                R.id.ll_share -> ShareUtils.shareTextUrl(context, "", item.entity.answer)
                R.id.ll_delete -> confirmDelete(listOf(item))
            }
        }
        mBinding.tvCollectAll.setOnClickListener {
            // Selects all when any note is unselected, and otherwise clears all. With 3 notes and
            // 2 selected, one tap selects the third and a second tap clears all three.
            val selectAll = adapter.data.any { !it.isSelect }
            adapter.data.forEach { it.isSelect = selectAll }
            adapter.notifyDataSetChanged()
            checkRefresh()
        }
        mBinding.tvCollectDel.setOnClickListener {
            val selected = adapter.data.filter { it.isSelect }
            if (selected.isNotEmpty()) {
                confirmDelete(selected)
            }
        }
        // Edit mode starts off, which hides the bottom menu and disables delete before the notes
        // load.
        setEdit(false)
        loadNotes()
    }

    private fun loadNotes() {
        // Replaces every item with a new CollectEntity wrapper, so selection flags from before the
        // reload are not carried over.
        adapter.setList(ChatGptCacheMgr.getNotes().map { CollectEntity(it) })
    }

    private fun setEdit(edit: Boolean) {
        adapter.isEdit = edit
        mBinding.llCollectBottomMenu.visibility = if (edit) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
        checkRefresh()
    }

    private fun confirmDelete(notes: List<CollectEntity>) {
        // Deletion runs only in the dialog's callback, so the result turns OK when the user
        // confirms, not when the dialog opens.
        val dialog = CommonBottomTipDialog(
            context,
            getString(R.string.gpt_create_del_article),
            getString(R.string.gpt_create_confirm_del),
            arrayOf(getString(R.string.btn_cancel), getString(R.string.clock_shanchu))
        )
        dialog.setCallBack {
            notes.forEach { ChatGptCacheMgr.removeNote(it.entity) }
            setResult(Activity.RESULT_OK)
            loadNotes()
        }
        dialog.show()
    }

    /** The delete button works only while notes are selected. */
    override fun checkRefresh() {
        mBinding.tvCollectDel.isEnabled = adapter.data.any { it.isSelect }
    }
}
