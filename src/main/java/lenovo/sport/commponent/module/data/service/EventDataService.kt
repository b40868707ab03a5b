/*
 * Routable provider contract for saving event records, reading back up to a given count, and
 * deleting some or all of them.
 */
package lenovo.sport.commponent.module.data.service

import com.alibaba.android.arouter.facade.template.IProvider
import lenovo.sport.commponent.module.data.EventData

interface EventDataService : IProvider {

    fun saveEventData(vararg dataArray: EventData)

    suspend fun queryEventData(limit: Int): List<EventData>

    fun deleteEventData(vararg dataArray: EventData)

    fun deleteAllEventData()
}
