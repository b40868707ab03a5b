/*
 * Creates each row holder by calling the supplied ViewBinding inflate function and wrapping the
 * binding in a BaseViewHolder. Layout id 0 is passed to the parent because inflation goes through
 * the binding instead.
 */
package lenovo.sport.commonui.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseAdapter<T, VB : ViewBinding> @JvmOverloads constructor(private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder<VB>>(0, data) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = inflate.invoke(inflater, parent, false)
        return BaseViewHolder(binding)
    }
}
