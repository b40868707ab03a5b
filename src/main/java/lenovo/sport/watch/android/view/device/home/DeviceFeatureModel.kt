/*
 * Wraps one integer type; equal types make equal models.
 */
package lenovo.sport.watch.android.view.device.home

data class DeviceFeatureModel(val type: Int)
