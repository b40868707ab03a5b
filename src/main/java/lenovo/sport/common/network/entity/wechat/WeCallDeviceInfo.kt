/*
 * Holds a single device status, reported as an integer code.
 */
package lenovo.sport.common.network.entity.wechat

data class WeCallDeviceInfo(val deviceStatus: Int)
