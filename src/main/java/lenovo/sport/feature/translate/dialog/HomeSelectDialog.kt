/*
 * Shows a full-width bottom dialog where the user picks the language for either the left or the
 * right side of a language pair. The pair is read from and saved to LanguageDataMgr, using the
 * home slots or the text slots depending on isHome. The two tabs change the shared isLeft field,
 * which decides which side a list tap saves. refreshView reads both sides again from the manager
 * and redraws the tabs, the labels and the list after every change.
 */
package lenovo.sport.feature.translate.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.feature.translate.R
import lenovo.sport.feature.translate.adapter.HomeLanguageAdapter
import lenovo.sport.feature.translate.common.LanguageDataMgr
import lenovo.sport.feature.translate.databinding.DialogHomeSelectBinding
import lenovo.sport.feature.translate.entity.LanguageEntity

/**
 * isLeft is the side being edited when the dialog opens, and list is the full set shown whatever
 * the side.
 */
class HomeSelectDialog(
    context: Context,
    var isLeft: Boolean,
    val list: List<LanguageEntity>,
    val isHome: Boolean = true
) : BaseDialog<DialogHomeSelectBinding>(context, R.style.BaseDialog) {

    /**
     * The adapter's isLeft flag is reset by every refreshView call before the list is reloaded.
     */
    private val mAdapter = HomeLanguageAdapter(isHome)

    override fun initViews() {
        super.initViews()
        setCancelable(true)
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvLeftLanguage.setOnClickListener {
            isLeft = true
            refreshView()
        }
        mBinding.tvRightLanguage.setOnClickListener {
            isLeft = false
            refreshView()
        }
        mBinding.rvLanguage.layoutManager = LinearLayoutManager(context)
        mBinding.rvLanguage.adapter = mAdapter

        // A tap saves the chosen language to the active side unless its id matches the other
        // side's current id, so while editing left with right set to id 2, tapping id 2 does
        // nothing.
        mAdapter.setOnItemClickListener { _, _, i ->
            val selected = mAdapter.data[i]
            val another = if (isLeft) getRight() else getLeft()
            // Both sides may not use the same language
            if (selected.id == another.id) return@setOnItemClickListener
            if (isLeft) {
                saveLeft(selected)
            } else {
                saveRight(selected)
            }
            // Rereads the saved pair so the labels show the new choice.
            refreshView()
        }
        // First paint, before any tab or item has been tapped.
        refreshView()
    }

    /**
     * Runs after every change, setting tab backgrounds from isLeft, tab labels from the stored
     * pair, and reloading the list.
     */
    private fun refreshView() {
        if (isLeft) {
            mBinding.tvLeftLanguage.setBackgroundResource(R.drawable.drawable_tv_select_normal_left)
            mBinding.tvRightLanguage.setBackgroundResource(R.drawable.drawable_tv_unselect_right)
        } else {
            mBinding.tvLeftLanguage.setBackgroundResource(R.drawable.drawable_tv_unselect_gray)
            mBinding.tvRightLanguage.setBackgroundResource(R.drawable.drawable_tv_select_normal)
        }
        val left = getLeft()
        val right = getRight()
        mBinding.tvLeftLanguage.text = LanguageDataMgr.getLanguageStr(left.id)
        mBinding.tvRightLanguage.text = LanguageDataMgr.getLanguageStr(right.id)

        mAdapter.isLeft = isLeft
        // Reloading the whole list makes the items redraw against the adapter's updated isLeft.
        mAdapter.setList(list)
    }

    /**
     * Reads the manager on every call with no local copy, so a save is seen at once.
     */
    private fun getLeft(): LanguageEntity {
        return if (isHome) {
            LanguageDataMgr.getHomeLeft()
        } else {
            LanguageDataMgr.getTextLeft()
        }
    }

    private fun getRight(): LanguageEntity {
        return if (isHome) {
            LanguageDataMgr.getHomeRight()
        } else {
            LanguageDataMgr.getTextRight()
        }
    }

    private fun saveLeft(entity: LanguageEntity) {
        if (isHome) {
            LanguageDataMgr.saveHomeLeft(entity)
        } else {
            LanguageDataMgr.saveTextLeft(entity)
        }
    }

    private fun saveRight(entity: LanguageEntity) {
        if (isHome) {
            LanguageDataMgr.saveHomeRight(entity)
        } else {
            LanguageDataMgr.saveTextRight(entity)
        }
    }

    /**
     * Lays the window out at the bottom with no animation and a transparent background.
     */
    override fun onStart() {
        super.onStart()
        window!!.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(0)
            val dm = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(dm)
            // Width becomes the display width in pixels, and height keeps the window's current
            // value.
            it.setLayout(dm.widthPixels, it.attributes.height)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
