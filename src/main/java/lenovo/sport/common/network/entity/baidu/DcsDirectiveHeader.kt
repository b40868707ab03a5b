/*
 * Header of four non-null strings: name, namespace, message id and dialog request id.
 */
package lenovo.sport.common.network.entity.baidu

data class DcsDirectiveHeader(
    val name: String,
    val namespace: String,
    val messageId: String,
    val dialogRequestId: String
)
