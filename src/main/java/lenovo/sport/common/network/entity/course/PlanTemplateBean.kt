/*
 * Holds a plan template's summary; outside code can only read id, courseCategory and num.
 */
package lenovo.sport.common.network.entity.course

import java.io.Serializable

class PlanTemplateBean:Serializable {
    var id :Int = 0
        private set
    val name:String=""
    val description:String=""
    val coverImg=""
    var courseCategory=0
        private set
    var num=0
        private set
}
