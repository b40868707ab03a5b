/*
 * Adds ring order fields to MyOrderModel. The setters of its var fields are private, so outside
 * code can only read them.
 */
package lenovo.sport.common.network.entity.ring

import lenovo.sport.common.network.entity.other.MyOrderModel

class RingOrderModel : MyOrderModel() {
    var id: Long = 0
        private set
    var userId = 0
        private set
    var musicId = 0
        private set
    var payType = 0
        private set
    var payResult = 0
        private set
    var payPrice = 0.0
        private set
    /**
     * Unlike the vars above, these vals have no setter, so Kotlin code never changes them from the
     * empty string.
     */
    val paySign: String = ""
    val musicName: String = ""
    var payTime: Long = 0
        private set
    val remark: String = ""
    var equipmentId = 0
        private set
    var payPlatform = 0
        private set
}
