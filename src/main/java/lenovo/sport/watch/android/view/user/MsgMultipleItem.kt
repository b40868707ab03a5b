/*
 * Pairs a MessageEntity with a view-type code for a multi-type list adapter, whose type constants
 * sit in the companion.
 */
package lenovo.sport.watch.android.view.user

import com.chad.library.adapter.base.entity.MultiItemEntity

import lenovo.sport.common.network.entity.opts.MessageEntity

data class MsgMultipleItem(override val itemType: Int, val entity: MessageEntity) : MultiItemEntity {

    companion object {
        const val NORMAL_TEXT_VIEW = 1
        @Suppress("unused")
        const val NORMAL_IMG_VIEW = 2
    }
}
