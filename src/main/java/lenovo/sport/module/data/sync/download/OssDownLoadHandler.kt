/*
 * Rebuilds a local SportEntity from a sport record read back from the object store. Optional lists
 * are serialized with Gson and reparsed into org.json arrays. The km and mile pace lists are
 * merged back into one pace array. The summary fields are copied into a SportOtherEntity that is
 * stored as JSON. The upload flag becomes the entity's sync state, and the row is stamped with the
 * current time in seconds.
 */
package lenovo.sport.module.data.sync.download

import com.google.gson.Gson
import lenovo.sport.commponent.module.sport.SportOtherEntity
import lenovo.sport.commponent.module.sport.SportPaceEntity
import lenovo.sport.module.data.entity.SportEntity
import lenovo.sport.module.data.entity.SportOssUploadBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns a sport record downloaded from OSS (the SportOssUploadBean that SportUploadManager puts
 * there) back into the SportEntity row it was made from.
 */
object OssDownLoadHandler {

    fun dealSportOssData(uid: Int, bean: SportOssUploadBean): SportEntity {
        val gson = Gson()
        // A null list becomes an empty JSONArray, and any other value goes through Gson to JSON
        // text and is parsed back, so every array column is non-null.
        fun array(list: Any?): JSONArray = if (list == null) JSONArray() else JSONArray(gson.toJson(list))

        // km and mile paces were split from one paces array by isMile; they go back into one
        val paces = JSONArray()
        // The isMile flag is restored from the list each entry came from; all km entries are
        // written before all mile entries, whatever their order was before the split.
        bean.kmPaceArray?.forEach { paces.put(SportPaceEntity(false, it.timeStamp, it.duration, it.distance).toJson()) }
        bean.milePaceArray?.forEach { paces.put(SportPaceEntity(true, it.timeStamp, it.duration, it.distance).toJson()) }

        val other = SportOtherEntity()
        other.name = bean.name
        other.sourceType = bean.sourceType
        other.repeated = bean.repeated
        other.fastSpeed = bean.fastSpeed
        other.averageSpeed = bean.averageSpeed
        other.slowSpeed = bean.slowSpeed
        other.highHeartRate = bean.highHeartRate
        other.averageHeartRate = bean.averageHeartRate
        other.lowHeartRate = bean.lowHeartRate
        other.highAltitude = bean.highAltitude
        other.averageAltitude = bean.averageAltitude
        other.lowAltitude = bean.lowAltitude
        other.slowKmPace = bean.slowKmPace
        other.averageKmPace = bean.averageKmPace
        other.rapidKmPace = bean.rapidKmPace
        other.slowMilePace = bean.slowMilePace
        other.averageMilePace = bean.averageMilePace
        other.rapidMilePace = bean.rapidMilePace
        other.slowPace = bean.slowPace
        other.averagePace = bean.averagePace
        other.rapidPace = bean.rapidPace
        other.averageCadence = bean.averageCadence
        other.climb = bean.climb
        other.decline = bean.decline
        // A missing value becomes 0; the other fields are copied as they are.
        other.unusually = bean.unusually ?: 0
        other.skipCount = bean.skipCount
        other.skipStopCount = bean.skipStopCount
        other.skipComboCount = bean.skipComboCount
        other.skipMaxCount = bean.skipMaxCount
        other.paddleFrequency = bean.paddleFrequency
        other.pullTime = bean.pullTime
        other.collectionTime = bean.collectionTime

        // the file is on OSS (bit 1); bit 2 when the server record was made too
        val uploaded = (bean.isUpload as? Number)?.toInt() == 1
        // Missing numbers default to 0 and a missing MAC to an empty string, totalTime is widened
        // to Long, a null courseRecord becomes an empty object, and the last argument is the
        // current time in seconds.
        return SportEntity(
            0L,
            uid,
            bean.mac ?: "",
            bean.startingTime ?: 0L,
            bean.sportType ?: 0,
            bean.distance ?: 0,
            bean.step ?: 0,
            (bean.totalTime ?: 0).toLong(),
            bean.kcal ?: 0f,
            array(bean.altitudeArray),
            paces,
            array(bean.heartRateArray),
            array(bean.locationArray),
            array(bean.cadenceArray),
            array(bean.paceArray),
            if (bean.courseRecord == null) JSONObject() else JSONObject(gson.toJson(bean.courseRecord)),
            other.toJson(),
            if (uploaded) 3 else 1,
            System.currentTimeMillis() / 1000
        )
    }
}
