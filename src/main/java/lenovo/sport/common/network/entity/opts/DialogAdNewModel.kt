/*
 * Maps string keys to DialogAdModel lists. closeDialogTime starts at zero and is excluded from
 * equality.
 */
package lenovo.sport.common.network.entity.opts

data class DialogAdNewModel(
    /**
     * 间隔时间
     */
    val intervalTime: Int,
    val map: Map<String, List<DialogAdModel>>
) {
    var closeDialogTime: Long = 0
}
