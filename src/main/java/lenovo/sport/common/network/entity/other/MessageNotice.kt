/*
 * Mutable data class with a notice title and an isShow flag stored as Int.
 */
package lenovo.sport.common.network.entity.other

data class MessageNotice(var isShow: Int, var title: String)
