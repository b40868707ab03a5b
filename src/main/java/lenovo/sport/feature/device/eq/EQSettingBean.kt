/*
 * One selectable EQ row; id -1 marks the custom entry.
 */
package lenovo.sport.feature.device.eq

data class EQSettingBean(var id: Int = 0, var title: String = "", var check: Boolean = false, var isCustom: Boolean = false)
