/*
 * Mutable serializable holder with no constructor parameters, so callers assign every var
 * afterwards; timeStamp starts at 0.
 */
package lenovo.sport.feature.health.bean

import java.io.Serializable

class HealthTotalContentBean : Serializable {
    var timeStamp: Long = 0

    var value: String = ""
    var timeContent: String = ""
    var valueDesc: String = ""
    var mac: String = ""
}
