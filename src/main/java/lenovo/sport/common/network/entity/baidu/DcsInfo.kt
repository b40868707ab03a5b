/*
 * Wraps a single directive; the dcs list in DcsData holds these wrappers.
 */
package lenovo.sport.common.network.entity.baidu

data class DcsInfo(
    val directive: DcsDirective
)
