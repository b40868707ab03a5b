/*
 * Request body that pairs an sn string with a prompt.
 */
package lenovo.sport.common.network.entity.aigc

data class SubmitBean(val sn: String, val prompt: String)
