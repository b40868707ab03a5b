/*
 * Serializable id and name pair with a selection flag.
 */
package lenovo.sport.feature.device.dial.bean

import java.io.Serializable

data class MyThemeTypeBean(var id: Int, var name: String) : Serializable {
    /**
     * Declared in the body, so equality and copy ignore it.
     */
    var isSelect = false
}
