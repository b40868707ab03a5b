/*
 * Five required read-only fields plus one mutable flag kept outside the constructor.
 */
package lenovo.sport.common.network.entity.device.dial

data class DialModule(
    val id: Int,
    val name: String,
    val firmwareId: Int,
    val icon: String,
    val type: Int
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts at false.
     */
    var isSelect = false
}
