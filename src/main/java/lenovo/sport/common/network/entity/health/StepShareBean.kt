/*
 * Holds a records list with current, size and total counters, all readable outside but set only
 * within the class.
 */
package lenovo.sport.common.network.entity.health

class StepShareBean {
    var current  = 0
        private set
    var records: List<StepShareDetailBean>? = null
        private set
    var size = 0
        private set
    var total = 0
        private set


    class StepShareDetailBean {

        /**
         * Writable from outside, unlike the other fields of a record.
         */
        var select: Boolean = false
        val alt: String = ""
        val img: String = ""
        val thumbnail: String = ""

    }


}
