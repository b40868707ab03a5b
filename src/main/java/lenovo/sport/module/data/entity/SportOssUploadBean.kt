/*
 * Builds one upload object from a sport record and its summary entity, all inside the init block
 * when the object is constructed. Scalar totals and summary statistics are copied field by field.
 * JSON sample arrays become typed lists through OssUploadHandler.convertList, pace entries are
 * split into a kilometre list and a mile list, and location segments are grouped. The course
 * record is re-parsed with Gson. The constructor declares JSONException, which reading the JSON
 * arrays can raise.
 */
package lenovo.sport.module.data.entity

import com.google.gson.Gson

import lenovo.sport.commponent.module.sport.OssLocationEntity
import lenovo.sport.commponent.module.sport.SportAltitudeEntity
import lenovo.sport.commponent.module.sport.SportCourseEntity
import lenovo.sport.commponent.module.sport.SportHeartEntity
import lenovo.sport.commponent.module.sport.SportOtherEntity
import lenovo.sport.commponent.module.sport.SportPaceEntity
import lenovo.sport.commponent.module.sport.SportSpeedEntity
import lenovo.sport.commponent.module.sport.SportStepFrequencyEntity
import lenovo.sport.module.data.sync.upload.OssUploadHandler

import org.json.JSONArray
import org.json.JSONException

class SportOssUploadBean @Throws(JSONException::class) constructor(bean: SportEntity, sportOtherEntity: SportOtherEntity) {
    var userId: Int?
    var startingTime: Long?
    var totalTime: Int?
    var step: Int?
    var distance: Int?
    var kcal: Float?
    var sportType: Int?
    var mac: String?

    var name: String?
    val sourceType: Int
    val repeated: Int
    /**
     * The speed, heart-rate, altitude, pace and cadence figures from here down are copied
     * unchanged from sportOtherEntity in init.
     */
    var fastSpeed: Float
    var averageSpeed: Float
    var slowSpeed: Float
    var highHeartRate: Int
    var averageHeartRate: Int
    var lowHeartRate: Int
    var highAltitude: Double
    var averageAltitude: Double
    var lowAltitude: Double
    var slowKmPace: Int
    var averageKmPace: Int
    var rapidKmPace: Int
    var slowMilePace: Int
    var averageMilePace: Int
    var rapidMilePace: Int
    var slowPace: Int
    var averagePace: Int
    var rapidPace: Int
    var averageCadence: Int
    /**
     * The kilometre and mile lists are both derived from bean.paces, each keeping only one unit.
     */
    var kmPaceArray: MutableList<SportSpeedEntity>?
    var milePaceArray: MutableList<SportSpeedEntity>?
    var paceArray: List<SportSpeedEntity>?
    var heartRateArray: List<SportHeartEntity>?
    var altitudeArray: List<SportAltitudeEntity>?
    var cadenceArray: List<SportStepFrequencyEntity>?
    var locationArray: MutableList<List<OssLocationEntity>>?

    val climb: Double
    val decline: Double

    /**
     * Declared as Any?, but init only ever stores the Int 1 or 0 here.
     */
    var isUpload: Any?
    var skipStopCount = 0
    /**
     * These counters start at 0 and are not assigned in init.
     */
    var skipCount = 0
    var skipMaxCount = 0
    var skipComboCount = 0
    var collectionTime = 0
    var paddleFrequency = 0
    var unusually: Int?
    var pullTime = 0

    /**
     * Left null by init, unlike the other sample lists.
     */
    var speedArray: MutableList<SportSpeedEntity>? = null

    val courseRecord: SportCourseEntity?

    init {
        userId = bean.uid
        startingTime = bean.time
        totalTime = bean.duration.toInt()
        step = bean.step
        distance = bean.distance
        kcal = bean.kcal
        sportType = bean.type
        mac = bean.mac
        name = sportOtherEntity.name
        sourceType = sportOtherEntity.sourceType
        repeated = sportOtherEntity.repeated
        fastSpeed = sportOtherEntity.fastSpeed
        averageSpeed = sportOtherEntity.averageSpeed
        slowSpeed = sportOtherEntity.slowSpeed
        highHeartRate = sportOtherEntity.highHeartRate
        averageHeartRate = sportOtherEntity.averageHeartRate
        lowHeartRate = sportOtherEntity.lowHeartRate
        highAltitude = sportOtherEntity.highAltitude
        averageAltitude = sportOtherEntity.averageAltitude
        lowAltitude = sportOtherEntity.lowAltitude
        slowKmPace = sportOtherEntity.slowKmPace
        averageKmPace = sportOtherEntity.averageKmPace
        rapidKmPace = sportOtherEntity.rapidKmPace
        slowMilePace = sportOtherEntity.slowMilePace
        averageMilePace = sportOtherEntity.averageMilePace
        rapidMilePace = sportOtherEntity.rapidMilePace
        slowPace = sportOtherEntity.slowPace
        averagePace = sportOtherEntity.averagePace
        rapidPace = sportOtherEntity.rapidPace
        averageCadence = sportOtherEntity.averageCadence
        // bean.paces is parsed twice, once per unit. An entry with isMile true reaches only
        // milePaceArray, and one with isMile false reaches only kmPaceArray.
        kmPaceArray = coverPaceData(false, bean.paces)
        milePaceArray = coverPaceData(true, bean.paces)
        paceArray =
            OssUploadHandler.convertList(SportSpeedEntity::class.java, bean.seconds)
        heartRateArray =
            OssUploadHandler.convertList(
                SportHeartEntity::class.java,
                bean.heartRates
            )
        altitudeArray =
            OssUploadHandler.convertList(
                SportAltitudeEntity::class.java,
                bean.altitudes
            )
        cadenceArray =
            OssUploadHandler.convertList(
                SportStepFrequencyEntity::class.java,
                bean.stepFrequencs
            )
        locationArray = coverLocationData(bean.locations)

        climb = sportOtherEntity.climb
        decline = sportOtherEntity.decline

        // 1 when bit 0x2 of the sync state is set, otherwise 0
        isUpload = if (bean.syncState and 2 == 2) {
            // For syncState 6, 6 and 2 equals 2, so the result is 1. For syncState 5, 5 and 2 is
            // 0, so the result is 0.
            1
        } else {
            0
        }
        unusually = sportOtherEntity.unusually

        courseRecord =
            Gson().fromJson(bean.courseRecord.toString(), SportCourseEntity::class.java)
    }

    // Converts each nested location segment, skipping empty ones
    private fun coverLocationData(jsonArray: JSONArray): MutableList<List<OssLocationEntity>> {
        val entities = mutableListOf<List<OssLocationEntity>>()
        // Top-level items that are not JSONArray are skipped without error.
        for (i in 0 until jsonArray.length()) {
            val item = jsonArray[i]
            if (item is JSONArray) {
                val locations = OssUploadHandler.convertList(OssLocationEntity::class.java, item)
                // Because empty segments are dropped, output positions can differ from input
                // positions. For example, input [[a],[],[b]] yields two segments, holding a and b.
                if (locations.isNotEmpty()) {
                    entities.add(locations)
                }
            }
        }
        return entities
    }

    // Keeps the pace entries of the requested unit (mile or km) as speed entries
    private fun coverPaceData(isMile: Boolean, jsonArray: JSONArray): MutableList<SportSpeedEntity> {
        // Each kept entry keeps only timeStamp, duration and distance, so the isMile flag is not
        // carried into the result.
        return OssUploadHandler.convertList(SportPaceEntity::class.java, jsonArray).filter { isMile == it.isMile }
            .map { SportSpeedEntity(it.timeStamp, it.duration, it.distance) }.toMutableList()
    }

}
