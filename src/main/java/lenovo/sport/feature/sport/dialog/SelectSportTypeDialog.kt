/*
 * Popup that lists sport types and reports which row the user tapped. The list goes to a lazily
 * created adapter in initViews. A tap passes that row's position to the callback and then
 * dismisses the dialog. onCreate adds a drop shadow to the container, and onStart pins the window
 * near the top centre at half the screen width.
 */
package lenovo.sport.feature.sport.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ShadowUtils
import lenovo.sport.common.network.entity.sport.SportTypeModel
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.adapter.SelectTypeAdapter
import lenovo.sport.feature.sport.databinding.DialogSelectSportTypeBinding

class SelectSportTypeDialog(
    context: Context,
    list: List<SportTypeModel>,
    private var callback: OnDialogSelectCallBack
) : BaseDialog<DialogSelectSportTypeBinding>(context, R.style.BaseDialog2) {

    private val adapter: SelectTypeAdapter by lazy { SelectTypeAdapter() }
    private var dataList: List<SportTypeModel> = list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = ShadowUtils.Config().setShadowColor(ContextCompat.getColor(context, R.color.color_1A333333))
            .setShadowRadius(UIHelper.dp2px(12f).toFloat())
            .setShadowSize(UIHelper.dp2px(8f))
        ShadowUtils.apply(mBinding.container, config)
    }

    override fun initViews() {
        super.initViews()
        mBinding.rvDialog.adapter = adapter
        adapter.setList(dataList)
        // The position indexes the list given to the constructor, which the adapter receives as
        // is.
        adapter.setOnItemClickListener { _, _, position ->
            callback?.onItemClick(position)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        val dm: DisplayMetrics? = DisplayMetrics().apply { window.windowManager.defaultDisplay.getMetrics(this) }
        // The width is half the display width in pixels, so a 1080-pixel-wide screen gives 540.
        val width = (dm!!.widthPixels * 0.5).toInt()
        window.attributes = window.attributes.apply {
            this.width = width
            // These offsets are in pixels, measured from the top-centre gravity position.
            y = 120
            x = 20
        }
        // A transparent window background leaves only the layout's own container and its shadow
        // visible.
        window.setBackgroundDrawable(ColorDrawable(0))
    }

    interface OnDialogSelectCallBack {
        fun onItemClick(position: Int)
    }
}
