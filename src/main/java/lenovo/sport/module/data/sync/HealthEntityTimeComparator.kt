/*
 * Orders HealthEntity objects by ascending time, and a null argument throws NullPointerException
 * through the !! calls.
 */
package lenovo.sport.module.data.sync

import lenovo.sport.module.data.entity.HealthEntity

class HealthEntityTimeComparator : Comparator<HealthEntity> {

    override fun compare(o1: HealthEntity?, o2: HealthEntity?): Int {

        return compareValues(o1!!.time,o2!!.time)

    }
}
