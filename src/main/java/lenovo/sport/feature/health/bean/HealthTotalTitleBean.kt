/*
 * Serializable group holding a timeStamp, an isExpanded flag (false by default) and
 * HealthTotalContentBean details.
 */
package lenovo.sport.feature.health.bean

import java.io.Serializable

class HealthTotalTitleBean : Serializable {
    var isExpanded: Boolean = false
    var timeStamp: Long = 0

    var detailList: List<HealthTotalContentBean> = ArrayList()
}
