/*
 * Builds a popup whose content area holds a caller-supplied layout, optionally with a RecyclerView
 * filled from a list. The Builder creates one popup up front and each setter changes that
 * instance. addContentViewRoot must run before addRecyclerview, because the list is looked up
 * inside the inflated view.
 */
package lenovo.sport.commonui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.listener.OnItemClickListener
import lenovo.sport.commonui.databinding.PopupBaseCommonBinding
import lenovo.sport.commonui.popup.BasePopup
import lenovo.sport.commonui.viewHolder.BaseAdapter

class CommonPopupView(
    val context: Context
) : BasePopup<PopupBaseCommonBinding>(context) {


  open class Builder(private val context: Context) {

    private val commonPopupView: CommonPopupView = CommonPopupView(context)

    private lateinit var view: View

    fun addContentViewRoot(resId: Int): Builder {
      view = LayoutInflater.from(context).inflate(
          resId, null
      )
      // Clearing first means a repeated call replaces the content rather than stacking views.
      commonPopupView.mBinding.commonContentArea.removeAllViews()

      commonPopupView.mBinding.commonContentArea.addView(view)
      return this
    }

    fun <T, VB : ViewBinding> addRecyclerview(
        viewId: Int, adapter: BaseAdapter<T, VB>, listData: List<T>,
        callback: OnItemClickListener
    ): Builder {
      // This throws if addContentViewRoot was never called, since view is lateinit, or if the id
      // is missing from the inflated layout.
      val recyclerview = view.findViewById<RecyclerView>(viewId)!!
      recyclerview.adapter = adapter
      adapter.setList(listData)
      adapter.setOnItemClickListener(callback)
      return this
    }

    fun setOutsideTouchable(set: Boolean): Builder {
      // Outside touch and focus are always set together, both on or both off.
      commonPopupView.isOutsideTouchable = set
      commonPopupView.isFocusable = set
      return this
    }

    fun builder(): CommonPopupView {
      return commonPopupView
    }

  }
}
