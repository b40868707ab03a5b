/*
 * Gives quick-adapter rows typed access to their generated view binding: the binding's root
 * becomes the holder's item view, and both properties return the one binding passed to the
 * constructor.
 */
package lenovo.sport.commonui.viewHolder

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder as QuickViewHolder

/**
 * Holder for BaseAdapter/BaseMultiAdapter rows: keeps the row's view binding. Kotlin reads it as
 * `binding`; Java as getBinding() or getBinding_2().
 */
open class BaseViewHolder<VB : ViewBinding>(private val viewBinding: VB) : QuickViewHolder(viewBinding.root) {

    val binding: VB
        @JvmName("getBinding") get() = viewBinding

    val binding_2: VB
        get() = viewBinding
}
