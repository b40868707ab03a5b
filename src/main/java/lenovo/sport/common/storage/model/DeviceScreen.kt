/*
 * Immutable screen description holding width, height and screen type as integers.
 */
package lenovo.sport.common.storage.model

data class DeviceScreen(val width: Int, val height: Int, val screenType: Int)
