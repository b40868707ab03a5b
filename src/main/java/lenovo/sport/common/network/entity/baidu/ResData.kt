/*
 * Holds an answer, part and index; toString shows only part and index, labeled Data.
 */
package lenovo.sport.common.network.entity.baidu

data class ResData(
        val answer:String?,
        val part: String?,
        val index: Int
) {
    override fun toString(): String {
        return "Data(part='$part', index=$index)"
    }
}
