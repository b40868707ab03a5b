/*
 * One src and dst string pair; BaiduTranslate holds a list of these.
 */
package lenovo.sport.common.network.entity.baidu

data class BaiduText(val src: String, val dst: String)
