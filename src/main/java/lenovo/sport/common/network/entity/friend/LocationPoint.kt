/*
 * Coordinate point carrying an address and a time.
 */
package lenovo.sport.common.network.entity.friend

/**
 * 点的坐标
 */
data class LocationPoint(var lonData: Double, var latData: Double, var address: String, var time: Long) {
    fun isEmpty(): Boolean {
        // Counts as empty when either coordinate is exactly 0.0, not only when both are.
        return this.lonData == 0.0 || this.latData == 0.0
    }
}
