/*
 * A bottom sheet for one home card type, chosen by dataType, with three actions: hide the card,
 * open EditHomeCardActivity, or cancel. Hiding reads the shown and hidden card lists for the last
 * device MAC and the current connection state. It then moves the matching card to the end of the
 * hidden list, renumbers both lists and force-saves them together. onStart anchors the window to
 * the bottom edge and sizes it to the display width.
 */
package lenovo.sport.watch.android.view.home.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.HomeCardManager
import lenovo.sport.common.storage.model.HomeCardModel
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.commponent.Navigator
import lenovo.sport.module.device.work.DeviceManager
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.DialogEditHeartCardBinding
import lenovo.sport.watch.android.view.home.EditHomeCardActivity

class EditCardDialog(private val dataType: Int, context: Context) :
    BaseDialog<DialogEditHeartCardBinding>(context, R.style.BaseDialog) {
    override fun initViews() {
        super.initViews()
        // The title and tip are built by joining fixed strings around the name from getCardName.
        mBinding.tvTitle.text = mContext.getString(R.string.tip_21_0127_04) + getCardName() + mContext.getString(R.string.sport_card)
        mBinding.tvTip.text =
            mContext.getString(R.string.heart_card_diaolog_no_show_and) + getCardName() + mContext.getString(R.string.heart_card_diaolog_tip)
        mBinding.tvHide.setOnClickListener {
            // The card is hidden and saved before the dialog closes.
            hideCard()
            dismiss()
        }
        mBinding.tvEdit.setOnClickListener {
            Navigator.start(mContext, EditHomeCardActivity::class.java)
            dismiss()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun hideCard() {
        val lastDeviceMac = DeviceDao.getLastDeviceMac()
        val showCards =
            HomeCardManager.getInstance().getShowCards(lastDeviceMac, DeviceManager.getInstance().isConnected())
        val hideCards =
            HomeCardManager.getInstance().getHideCards(lastDeviceMac, DeviceManager.getInstance().isConnected())
        // Only the first shown card of this type is taken; if none is shown, nothing is changed or
        // saved.
        val model = showCards.find {
            it.type == dataType
        }
        model?.let {
            // With two cards already hidden this gives -3, the slot at the end of the hidden list;
            // the renumbering below writes the same value again.
            model.position = -(1 + hideCards.size)
            showCards.remove(model)
            hideCards.add(model)
            // Shown cards are numbered 1..n, hidden cards -1..-n
            val saveCards = arrayListOf<HomeCardModel>()
            showCards.forEachIndexed { index, cardModel ->
                cardModel.position = index + 1
                saveCards.add(cardModel)
            }
            hideCards.forEachIndexed { index, cardModel ->
                cardModel.position = -(index + 1)
                saveCards.add(cardModel)
            }
            // The full set of shown and hidden cards is saved under the same MAC the lists were
            // read from.
            HomeCardManager.getInstance().forceSave(lastDeviceMac, saveCards)
        }
    }

    /**
     * Maps dataType to a display name; 13 and any other value not listed fall back to the name
     * used for 0.
     */
    private fun getCardName(): String {
        return when (dataType) {
            0 -> mContext.getString(R.string.home_yundongjilv)
            1 -> mContext.getString(R.string.sleep)
            2 -> mContext.getString(R.string.heart_healthy)
            3 -> mContext.getString(R.string.weight_management)
            4 -> mContext.getString(R.string.home_xueya)
            5 -> mContext.getString(R.string.home_xueyang)
            6 -> mContext.getString(R.string.tip_21_0427_06)
            7 -> mContext.getString(R.string.home_pilaodu)
            8 -> mContext.getString(R.string.tiwen)
            9 -> mContext.getString(R.string.tip_21_0628_liu_1)
            10 -> mContext.getString(R.string.mianyili)
            11 -> mContext.getString(R.string.youxiaohuodong)
            12 -> mContext.getString(R.string.menstrual)
            14 -> mContext.getString(R.string.rainbow_title)
            else -> mContext.getString(R.string.home_yundongjilv)
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        val d = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(d)
        val attributes = window.attributes
        // Width is set to the full display width in pixels, while height keeps its current layout
        // value.
        window.setLayout(d.widthPixels, attributes.height)
        // A transparent background replaces the window's default one.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
