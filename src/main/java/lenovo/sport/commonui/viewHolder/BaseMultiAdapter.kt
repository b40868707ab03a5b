/*
 * Maps each view type to a ViewBinding inflate function registered through addViewBinding.
 * onCreateDefViewHolder looks that function up by viewType, inflates against the parent without
 * attaching, and wraps the binding in a BaseViewHolder. Every view type the items report must be
 * registered before holders are created, otherwise creation throws IllegalArgumentException.
 */
package lenovo.sport.commonui.viewHolder

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class BaseMultiAdapter<T : MultiItemEntity>(data: MutableList<T>? = null) : BaseMultiItemQuickAdapter<T, BaseViewHolder<ViewBinding>>(data) {
    /**
     * The map is lazy with no synchronization, so registration and lookup must stay on one thread.
     */
    val bindings: SparseArray<(LayoutInflater, ViewGroup, Boolean) -> ViewBinding> by lazy(LazyThreadSafetyMode.NONE) { SparseArray() }

    /**
     * ViewBinding管理
     * @param [type] Int
     * @param [inflate] Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding>
     */
    fun addViewBinding(type: Int, inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding) {
        // Registering the same type a second time replaces the earlier inflate function.
        bindings.put(type, inflate)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewBinding> {
        // 取得viewType对应的inflate方法
        val inflate = requireNotNull(bindings[viewType]) { "ViewType: $viewType found ViewBinding，please use addViewBinding() first!" }
        // 使用inflate方法创建出ViewBinding，并套一层RecyclerViewHolder
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = inflate.invoke(inflater, parent, false)
        return BaseViewHolder(binding)
    }
}
