/*
 * Watches for files received from the device and, when a sport record summary arrives, parses it
 * and its companion files on the IO pool, then stores the merged result as one sport data record.
 * Nothing is parsed until init registers the callback. The summary is parsed first and supplies
 * the version and the names of the track, pace, heart rate, kilometre segment and mile segment
 * files, all read from the sport_record folder under the receive file directory. Each companion
 * file is parsed only for version 1, and a failure leaves just that part null, so a record is
 * still saved with whatever did parse. saveToDatabase fills a SportData from these parts and
 * passes it to HiDataManager.
 */
package lenovo.sport.module.device.work.dataSync.gps

import com.blankj.utilcode.util.ThreadUtils
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.LocationStatisticsEntity
import lenovo.sport.commponent.module.sport.SportHeartEntity
import lenovo.sport.commponent.module.sport.SportPaceEntity
import lenovo.sport.commponent.module.sport.SportSpeedEntity
import lenovo.sport.module.device.work.DeviceManager

object DeviceSportDataMgr {

    private const val TAG = "DeviceSportDataMgr"

    fun init() {
        // Only events delivered to this callback start a parse, so this must run before a sport
        // record file can arrive.
        DeviceManager.getInstance().registerListener(EventType.TYPE_RECEIVE_FILE, callback)
    }

    private val callback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            when (code) {
                // Codes other than 2 are ignored. The cast also smart-casts data to String for the
                // checks below, so a payload that is not a String throws here.
                2 -> data as String
                else -> return
            }
            // Other received files are ignored, because only a path containing this marker starts
            // a parse.
            if (!data.contains("sport_record_info")) return
            LogUtils.i(TAG, "收到运动汇总文件 开始解析")
            // Parsing reads several files, so it is submitted to the IO pool and onEvent returns
            // at once.
            ThreadUtils.getIoPool().submit {
                startAnalysis(data)
            }
        }
    }

    /**
     * infoPath is the summary file; companion files are found by joining dir with the names the
     * summary gives.
     */
    private fun startAnalysis(infoPath: String) {

        var sportRecord: SportRecord? = null
        var locusRecord: LocusRecord? = null
        var paceRecord: PaceRecord? = null
        var hrRecord: HrRecord? = null

        var mileSegmentRecord: SegmentRecord? = null

        val dir = AppPath.getReceiveFileDir() + "sport_record/"

        try {
            sportRecord = DeviceSportAnalysis.analysisSport(infoPath)
        } catch (e: Exception) {
            LogUtils.i(TAG, "analysis info error")
        }

        LogUtils.i(TAG, "sportRecord: $sportRecord")
        // Without a summary there is nothing to save, so a failed or null parse ends the run
        // before any companion file is read.
        if (sportRecord == null) {
            return
        }

        // For any version other than 1, every companion record stays null and only the summary
        // totals are saved.
        if (sportRecord.version == 1) {
            locusRecord = try {
                DeviceSportAnalysis.analysisLocusV1(
                    dir + sportRecord.trailFileName,
                    sportRecord.version
                )
            } catch (e: Exception) {
                LogUtils.i(TAG, "analysisLocus error: ${e.message}")
                null
            }
        }
        LogUtils.i(TAG, "locusRecord: $locusRecord")

        if (sportRecord.version == 1) {
            paceRecord = try {
                DeviceSportAnalysis.analysisPaceV1(
                    dir + sportRecord.paceFileName,
                    sportRecord.version
                )
            } catch (e: Exception) {
                LogUtils.i(TAG, "analysisPace error: ${e.message}")
                null
            }
        }
        LogUtils.i(TAG, "paceRecord: $paceRecord")

        if (sportRecord.version == 1) {
            hrRecord = try {
                DeviceSportAnalysis.analysisHrV1(
                    dir + sportRecord.hrFileName,
                    sportRecord.version
                )
            } catch (e: Exception) {
                LogUtils.i(TAG, "analysisHr error: ${e.message}")
                null
            }
        }
        LogUtils.i(TAG, "hrRecord: $hrRecord")

        var segmentKmRecord: SegmentRecord? = null
        if (sportRecord.version == 1) {
            segmentKmRecord = try {
                DeviceSportAnalysis.analysisSegmentV1(
                    dir + sportRecord.segmentKmFileName,
                    sportRecord.version
                )
            } catch (e: Exception) {
                LogUtils.i(TAG, "analysisSegment error: ${e.message}")
                null
            }
        }
        LogUtils.i(TAG, "segmentKmRecord: $segmentKmRecord")

        if (sportRecord.version == 1) {
            mileSegmentRecord = try {
                // The mile file uses the same segment parser as the kilometre file; only the file
                // name differs.
                DeviceSportAnalysis.analysisSegmentV1(
                    dir + sportRecord.segmentMileFileName,
                    sportRecord.version
                )
            } catch (e: Exception) {
                LogUtils.i(TAG, "segmentMileRecord error: ${e.message}")
                null
            }
        }
        LogUtils.i(TAG, "segmentMileRecord: $mileSegmentRecord")

        // Null parts are passed through, and saveToDatabase skips each one.
        saveToDatabase(
            sportRecord,
            locusRecord,
            paceRecord,
            hrRecord,
            segmentKmRecord,
            mileSegmentRecord
        )
    }

    private fun saveToDatabase(
        record: SportRecord,
        locusRecord: LocusRecord?,
        paceRecord: PaceRecord?,
        hrRecord: HrRecord?,
        segmentKmRecord: SegmentRecord?,
        mileSegmentRecord: SegmentRecord?
    ) {

        // With no user, the record is stored under uid 0.
        val uid = UserDao.getUser()?.uid ?: 0
        val deviceMac = DeviceDao.getLastDeviceMac()
        // The device name is stored as the sport name, and it is left blank when no device matches
        // that MAC.
        val sportName = DeviceDao.getDevice(deviceMac)?.name ?: ""

        val sd = SportData().create(
            uid,
            deviceMac,
            record.sportType,
            record.startTime.toLong(),
            record.duration,
            record.step,
            record.kcal,
            record.distance,
            sportName,
            record.heartRate
        )

        if (locusRecord != null) {
            // groupBy keeps the order in which keys first appear, so each segment becomes one
            // LocationStatisticsEntity. For example, indices 0, 0, 1 give two entries holding two
            // points and one point.
            val locationGroupBySegment = locusRecord.list.groupBy { it.segmentIndex }
            locationGroupBySegment.map { entry ->
                entry.value.map {
                    // Only latitude, longitude and time come from the file; the other fields are
                    // zero.
                    LocationEntity(it.lat, it.lon, it.time, 0F, 0.0, 0F)
                }
            }.forEach {
                sd.mLocationList.add(LocationStatisticsEntity(it))
            }
        }

        if (paceRecord != null) {
            sd.otherEntity.averagePace = paceRecord.avgPace
            sd.otherEntity.slowPace = paceRecord.minPace
            sd.otherEntity.rapidPace = paceRecord.maxPace
            // Per-km pace multiplied by 1.609344 gives a mile figure, e.g. 300 becomes 482. These
            // values are overwritten when a mile segment file is present.
            sd.otherEntity.averageMilePace = (paceRecord.avgPace * 1.609344f).toInt()
            sd.otherEntity.slowMilePace = (paceRecord.minPace * 1.609344f).toInt()
            sd.otherEntity.rapidMilePace = (paceRecord.maxPace * 1.609344f).toInt()
            //  速度
            sd.speedList =
                paceRecord.list.map { SportSpeedEntity(it.time.toLong(), 10, it.distance) }.toMutableList()
        }

        if (hrRecord != null) {
            sd.otherEntity.highHeartRate = hrRecord.maxHr
            sd.otherEntity.lowHeartRate = hrRecord.minHr
            sd.otherEntity.averageHeartRate = hrRecord.avgHr
            // Each sample becomes one SportHeartEntity; the extremes and the average come from the
            // file header.
            sd.heartRateList =
                hrRecord.list.map { SportHeartEntity(it.time.toLong(), it.hr) }.toMutableList()
        }

        if (segmentKmRecord != null) {
            sd.paceList = segmentKmRecord.list.map {
                SportPaceEntity(it.time.toLong(), it.duration, it.distance)
            }.toMutableList()

            // Only segments with a distance of at least 1000 count. For example, durations 300 and
            // 320 plus a 500-distance segment give 300, 320 and an average of 310.
            val filter = sd.paceList.filter { it.distance>=1000 }
                .map { it.duration }.toTypedArray()

            // When no segment qualifies, all three values are 0.
            sd.otherEntity.slowKmPace = filter.minOfOrNull { it } ?: 0
            sd.otherEntity.rapidKmPace = filter.maxOfOrNull { it } ?: 0
            sd.otherEntity.averageKmPace = if (filter.isNotEmpty()) filter.average().toInt() else 0


        }

        if (mileSegmentRecord != null) {
            sd.milePaceList = mileSegmentRecord.list.map {
                // Mile entries are built with the true flag. When this record exists, its values
                // replace the converted mile paces set in the pace block.
                SportPaceEntity(true, it.time.toLong(), it.duration, it.distance)
            }.toMutableList()

            // The threshold here is 1609, and with no qualifying segment the three mile values
            // become 0.
            val milePaceFilter = sd.milePaceList.filter {
                it.distance >= 1609 }
               .map { it.duration }.toTypedArray()

            sd.otherEntity.slowMilePace = milePaceFilter.minOfOrNull { it } ?: 0
            sd.otherEntity.rapidMilePace = milePaceFilter.maxOfOrNull { it } ?: 0
            sd.otherEntity.averageMilePace =
                if (milePaceFilter.isNotEmpty()) milePaceFilter.average().toInt() else 0
        }

        LogUtils.i(TAG, "saveToDatabase: $sd")

        // This is the only write, so a run that ends earlier stores nothing.
        HiDataManager.saveSportData(sd)
    }

}
