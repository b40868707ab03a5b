/*
 * Turns a once-per-second tick, GPS fixes, heart readings and pause or resume events into the
 * running totals of a SportData record, and at the end derives its summary statistics. For type
 * 257, distance comes from the step count. For other types it comes from filtered GPS points kept
 * in LocationStatisticsEntity groups, and a new group is started at each pause. dealLocationEntity
 * is the per-second entry: it updates distance and splits, then speed segments, per-minute cadence
 * and altitude samples, the course position and voice prompts, and every 10 moving seconds it
 * persists a recovery snapshot through saveTemporaryData. Pause state lives on the record as
 * pauseTimeStamp and pauseDuration, and a restored session rebuilds its live fields from the
 * snapshot in dealTemporaryData. The two flags in the companion, isRestoreSport and isMute, are
 * shared by every record handled in the process.
 */
package lenovo.sport.module.step

import android.os.RemoteException
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.course.CourseActionDetail
import lenovo.sport.common.network.entity.course.CourseBroadcastBean
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.common.utils.SystemUtils
import lenovo.sport.common.utils.UserDataCalculate
import lenovo.sport.commponent.module.baidu.BaiduMapToolManager
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.LocationStatisticsEntity
import lenovo.sport.commponent.module.sport.SportAltitudeEntity
import lenovo.sport.commponent.module.sport.SportHeartEntity
import lenovo.sport.commponent.module.sport.SportPaceEntity
import lenovo.sport.commponent.module.sport.SportSpeedEntity
import lenovo.sport.commponent.module.sport.SportStepFrequencyEntity
import lenovo.sport.commponent.module.sport.SportTemporaryData
import lenovo.sport.commponent.module.sport.util.DouglasPeuckerUtil
import lenovo.sport.commponent.module.sport.util.LocationUtil

/**
 * Holds no instance state; every member is in the companion object and is called as
 * SportDataTool.method(...).
 */
class SportDataTool {


    /**
     * Its two mutable flags are process-wide, so one session's restore or mute state also applies
     * to whatever SportData is passed next.
     */
    companion object {

        private const val TAG = "SportDataTool"

        /**
         * 恢复运动标记，收到定位数据前不记录超过10秒的速度分段
         */
        private var isRestoreSport: Boolean = false

        /**
         * Written only by dealMuteVoice and read by dealCourseBroadcast; when true, voice prompts
         * are skipped but their positions still advance.
         */
        private var isMute: Boolean = false

        /**
         * 每秒处理一次运动数据
         */
        fun dealLocationEntity(
            location: LocationEntity?,
            sportData: SportData,
            stepAll: Int,
            mSportListener: ISportListener?
        ) {
            // 处理跑步运动数据
            sportData.duration += 1
            // The step count is the caller's running total, not a per-second delta, so it
            // overwrites the field rather than adding to it.
            sportData.step = stepAll
            // Type 257 derives distance from steps and counts split time by ticks; every other
            // type takes distance from GPS inside dealLocationData, where kmDuration and
            // mileDuration are used as running sums of earlier split lengths instead.
            if (sportData.type == 257) {
                // For type 257 these count the seconds since the last recorded split and are reset
                // to 0 when a split is added.
                sportData.kmDuration += 1
                sportData.mileDuration += 1
                sportData.distance = UserDataCalculate.getMoveDistance(stepAll).toInt()
                //KM
                val currentTime = sportData.startTime + sportData.duration
                // At most one split per tick: distance 2010 with kmDistance 1000 gives 1010,
                // records a split of kmDuration seconds and moves kmDistance to 2000; a jump past
                // two boundaries is caught on later ticks.
                if (sportData.distance - sportData.kmDistance >= 1000) {
                    //处理配速
                    sportData.paceList.add(
                        SportPaceEntity(
                            currentTime - sportData.kmDuration,
                            sportData.kmDuration, 1000
                        )
                    )
                    sportData.kmDuration = 0
                    sportData.kmDistance += 1000
                }
                //Mile
                if (sportData.distance - sportData.mileDistance >= 1609) {
                    //处理配速
                    sportData.milePaceList.add(
                        SportPaceEntity(
                            true,
                            currentTime - sportData.mileDuration, sportData.mileDuration, 1609
                        )
                    )
                    sportData.mileDuration = 0
                    sportData.mileDistance += 1609
                }
            } else {
                // A null location means no fix this second; duration and the other data below
                // still advance.
                if (location != null) {
                    // The first fix after a restore clears the flag, which lets dealSportData
                    // record speed segments longer than 10 seconds again.
                    if (isRestoreSport) {
                        isRestoreSport = false
                    }
                    //处理GPS数据
                    dealLocationData(sportData, location, mSportListener)
                }

            }
            //处理其他运动数据
            dealSportData(sportData, location)
            // These run after distance is updated above, because dealSportData splits the new
            // distance into speed segments; the course position and broadcasts advance one second
            // per tick.
            dealCourseData(sportData)
            dealCourseBroadcast(sportData)
        }

        /**
         * Loads the course plan only into an empty list, so repeated calls keep the first plan and
         * never duplicate actions; an empty courseList leaves it unchanged.
         */
        fun dealCoursePeriodData(courseList: List<CourseActionDetail>, sportData: SportData) {
            if (sportData.courseRecord.courseActionDetailList.isEmpty() && courseList.isNotEmpty()) {
                sportData.courseRecord.courseActionDetailList.addAll(courseList)
            }
            LogUtils.i(TAG, "courseSize = ${sportData.courseRecord.courseActionDetailList.size}")
        }

        /**
         * The same fill-once rule as dealCoursePeriodData, for the broadcast list that
         * dealCourseBroadcast walks by courseBroadcastPos.
         */
        fun dealCourseBroadcastData(
            courseBroadcastList: List<CourseBroadcastBean>,
            sportData: SportData
        ) {
            if (sportData.courseRecord.courseBroadcastList.isEmpty() && courseBroadcastList.isNotEmpty()) {
                sportData.courseRecord.courseBroadcastList.addAll(courseBroadcastList)
            }
            LogUtils.i(
                TAG,
                "courseBroadcastSize = ${sportData.courseRecord.courseBroadcastList.size}"
            )
        }

        fun dealMuteVoice(isMute: Boolean) {
            this.isMute = isMute
        }

        /**
         * Opens a new empty location group so that points after a pause are not joined to the
         * points before it, since distance is measured only within a group. If the last group is
         * still empty, no second empty group is added, so repeated pauses leave at most one.
         */
        fun dealPauseLocation(sportData: SportData) {
            if (sportData.mLocationList.isEmpty()) {
                sportData.mLocationList.add(LocationStatisticsEntity(ArrayList()))
            } else {
                val groupEntity = sportData.mLocationList[sportData.mLocationList.size - 1]
                if (groupEntity.statisticsList.isNotEmpty()) {
                    sportData.mLocationList.add(LocationStatisticsEntity(ArrayList()))
                }
            }
        }

        /**
         * Stores the pause start in whole seconds and persists it at once, so that after a process
         * restart during the pause dealTemporaryData can still count the paused time.
         */
        fun dealPauseOperation(sportData: SportData) {
            sportData.pauseTimeStamp = System.currentTimeMillis() / 1000
            saveTemporaryData(sportData)
        }

        /**
         * Does nothing unless a pause is open. Example: paused at 1000 s and resumed at 1045 s
         * adds 45 to pauseDuration; a clock that moved backwards adds nothing but still closes the
         * pause.
         */
        fun dealContinueOperation(sportData: SportData) {
            if (sportData.pauseTimeStamp > 0) {
                val currentTime = System.currentTimeMillis() / 1000
                if (currentTime > sportData.pauseTimeStamp) {
                    sportData.pauseDuration += (currentTime - sportData.pauseTimeStamp).toInt()
                }
                sportData.pauseTimeStamp = 0
                saveTemporaryData(sportData)
            }
        }

        /**
         * Closes any open pause the same way as dealContinueOperation, then checks the
         * tick-counted duration against wall time.
         */
        fun finishSportOperation(sportData: SportData) {
            val currentTime = System.currentTimeMillis() / 1000
            if (sportData.pauseTimeStamp > 0) {
                if (currentTime > sportData.pauseTimeStamp) {
                    sportData.pauseDuration += (currentTime - sportData.pauseTimeStamp).toInt()
                }
                sportData.pauseTimeStamp = 0
            }
            // Example: start 1000, now 1700 and pauseDuration 100 give 600; if only 590 ticks
            // arrived, duration becomes 600. A smaller wall-clock value never lowers it.
            val duration = (currentTime - sportData.startTime - sportData.pauseDuration).toInt()
            if (duration > sportData.duration) {
                sportData.duration = duration
                // For type 257, the split counters are then set to the whole duration.
                if (sportData.type == 257) {
                    sportData.kmDuration = duration
                    sportData.mileDuration = duration
                }
            }
        }

        /**
         * Rebuilds split markers and pace lists from the stored track before the summary; for type
         * 257 it only appends the unfinished final splits.
         */
        fun dealKmPaceLocation(sportData: SportData) {
            if (sportData.mLocationList.isNotEmpty()) {
                val optimizedList = sportData.mLocationList.map { groupEntity ->
                    return@map if (groupEntity.statisticsList.isNotEmpty()) {
                        LocationStatisticsEntity(
                            DouglasPeuckerUtil.douglasPeucker(
                                groupEntity.statisticsList, 4.0
                            )
                        )
                    } else {
                        LocationStatisticsEntity(groupEntity.statisticsList)
                    }
                }
                // All isKM and isMile flags are cleared so that the loop below can set them again
                // from the recomputed distances.
                sportData.mLocationList.forEach { groupEntity ->
                    groupEntity.statisticsList.forEach {
                        it.isKM = false
                        it.isMile = false
                    }
                }
            }
            if (sportData.type == 257) {
                // Distance beyond the last full km, if any, becomes a short final split; distance
                // 2350 with kmDistance 2000 adds a 350 m entry lasting kmDuration seconds.
                if (sportData.distance - sportData.kmDistance > 0) {
                    sportData.paceList.add(
                        SportPaceEntity(
                            sportData.startTime + sportData.duration - sportData.kmDuration,
                            sportData.kmDuration,
                            sportData.distance - sportData.kmDistance
                        )
                    )
                }
                if (sportData.distance - sportData.mileDistance > 0) {
                    sportData.milePaceList.add(
                        SportPaceEntity(
                            true,
                            sportData.startTime + sportData.duration - sportData.mileDuration,
                            sportData.mileDuration,
                            sportData.distance - sportData.mileDistance
                        )
                    )
                }
            } else {
                // Both lists are rebuilt from scratch out of pairs of consecutive points in the
                // same group, so gaps between groups (pauses) add neither time nor distance.
                sportData.paceList.clear()
                sportData.milePaceList.clear()
                var startTime = 0L
                var kmDistance = 0.0
                var kmDuration = 0
                var mileStartTime = 0L
                var mileDistance = 0.0
                var mileDuration = 0
                for (x in 0 until sportData.mLocationList.size) {
                    val groupEntity = sportData.mLocationList[x]
                    if (groupEntity.statisticsList.isNotEmpty()) {
                        for (y in 0 until groupEntity.statisticsList.size - 1) {
                            val locationEntity = groupEntity.statisticsList[y]
                            val nextLocationEntity = groupEntity.statisticsList[y + 1]
                            // The split start moves to the first point of each group, while
                            // kmDuration keeps the time gathered in earlier groups.
                            if (startTime == 0L || y == 0) {
                                startTime = locationEntity.timeStamp
                            }
                            if (mileStartTime == 0L || y == 0) {
                                mileStartTime = locationEntity.timeStamp
                            }
                            // 处理配速
                            kmDuration += (nextLocationEntity.timeStamp - locationEntity.timeStamp).toInt()
                            kmDistance += LocationUtil.getDistance(
                                locationEntity,
                                nextLocationEntity
                            )
                            //Mile
                            mileDuration += (nextLocationEntity.timeStamp - locationEntity.timeStamp).toInt()
                            mileDistance += LocationUtil.getDistance(
                                locationEntity,
                                nextLocationEntity
                            )
                            // Leftover distance carries over: 1030 m accumulated records a 1000 m
                            // split ending at nextLocationEntity and starts the next km with 30 m.
                            if (kmDistance >= 1000) {
                                nextLocationEntity.isKM = true
                                sportData.paceList.add(
                                    SportPaceEntity(
                                        startTime, kmDuration,
                                        1000
                                    )
                                )
                                kmDistance -= 1000
                                startTime = nextLocationEntity.timeStamp
                                kmDuration = 0
                            }
                            // The same carry-over applies with 1609 m, independent of the km
                            // counters.
                            if (mileDistance >= 1609) {
                                nextLocationEntity.isMile = true
                                sportData.milePaceList.add(
                                    SportPaceEntity(
                                        true, mileStartTime,
                                        mileDuration, 1609
                                    )
                                )
                                mileDistance -= 1609
                                mileStartTime = nextLocationEntity.timeStamp
                                mileDuration = 0
                            }
                        }
                    }
                }
                // A trailing partial split keeps its real distance, truncated to whole metres;
                // dealOtherKmPace later ignores it because it is under 1000.
                if (kmDistance > 0 && kmDuration > 0) {
                    sportData.paceList.add(
                        SportPaceEntity(
                            startTime, kmDuration,
                            kmDistance.toInt()
                        )
                    )
                }
                if (mileDistance > 0 && mileDuration > 0) {
                    sportData.milePaceList.add(
                        SportPaceEntity(
                            true, mileStartTime, mileDuration,
                            mileDistance.toInt()
                        )
                    )
                }
            }
        }

        /**
         * Final pass at the end of a session: clears the recovery snapshot and sync state, settles
         * steps and kcal, then fills the summary fields in otherEntity.
         */
        fun finishSportData(sportData: SportData, location: LocationEntity?, stepAll: Int) {
            sportData.syncState = 0
            sportData.otherEntity.sportTemporaryData = null
            sportData.step = stepAll
            // Type 258 estimates kcal from a step count derived from distance; other types use the
            // real step total.
            if (sportData.type == 258) {
                sportData.kcal =
                    NumberUtils.formatNumber(
                        UserDataCalculate.getKcal(UserDataCalculate.getStep(sportData.distance))
                            .toFloat(),
                        2
                    )
            } else {
                sportData.kcal = NumberUtils.formatNumber(
                    UserDataCalculate.getKcal(stepAll).toFloat(),
                    2
                )
            }
            // dealSportData samples cadence and altitude only when duration is a multiple of 60,
            // so a leftover part-minute gets one last sample here; duration 150 adds a sample for
            // the final 30 s.
            if (sportData.duration % 60 > 0) {
                val currentTime = sportData.startTime + sportData.duration
                var step = 0
                for (entity in sportData.stepFrequencyList) {
                    step += entity.stepFrequency
                }
                // Steps already counted in earlier samples are subtracted, and a negative result
                // becomes 0.
                step = if (sportData.step - step > 0) sportData.step - step else 0
                sportData.stepFrequencyList.add(SportStepFrequencyEntity(currentTime, step))
                if (location != null) {
                    if (sportData.altitudeList.size > 0) {
                        val altitude = sportData.altitudeList[sportData.altitudeList.size - 1].altitude
                        // Climb and decline add the rounded absolute change from the last altitude
                        // sample; equal heights add nothing.
                        if (altitude < location.altitude) {
                            sportData.otherEntity.climb += NumberUtils.formatNumber(
                                Math.abs(location.altitude - altitude), 1
                            )
                        } else if (altitude > location.altitude) {
                            sportData.otherEntity.decline += NumberUtils.formatNumber(
                                Math.abs(altitude - location.altitude), 1
                            )
                        }
                    }
                    sportData.altitudeList.add(SportAltitudeEntity(currentTime, location.altitude))
                    sportData.currentAltitude = location.altitude
                }
            }
            // A trailing empty group, such as one opened by dealPauseLocation before stopping, is
            // dropped.
            if (sportData.mLocationList.isNotEmpty()) {
                val entity = sportData.mLocationList[sportData.mLocationList.size - 1]
                if (entity.statisticsList.isNullOrEmpty()) {
                    sportData.mLocationList.removeAt(sportData.mLocationList.size - 1)
                }
            }
            // The summary helpers read speedList, heartRateList, altitudeList, stepFrequencyList,
            // paceList and milePaceList as they stand at this point.
            dealUnusuallyData(sportData)
            dealOtherSpeedAndPace(sportData)
            dealOtherHeartAndAltitude(sportData)
            dealOtherKmPace(sportData)
            dealOtherMilePace(sportData)
        }

        /**
         * 恢复运动相关操作
         */
        fun dealTemporaryData(sportData: SportData) {
            // Restore happens only if a snapshot was saved. Its live values replace the record's,
            // which matters for the km and mile counters that drive split timing.
            val tmpData = sportData.otherEntity.sportTemporaryData
            if (tmpData != null) {
                sportData.heart = tmpData.heart
                sportData.currentAltitude = tmpData.currentAltitude
                sportData.speed = tmpData.speed
                sportData.pace = tmpData.pace
                sportData.gpsAccuracy = tmpData.gpsAccuracy
                sportData.kmDistance = tmpData.kmDistance
                sportData.kmDuration = tmpData.kmDuration
                sportData.mileDistance = tmpData.mileDistance
                sportData.mileDuration = tmpData.mileDuration
                val currentTime = System.currentTimeMillis() / 1000
                var pauseDuration = tmpData.pauseDuration
                // If the snapshot was taken while paused, all time until now counts as pause,
                // including the time the process was gone.
                if (tmpData.pauseTimeStamp > 0) {
                    if (currentTime > tmpData.pauseTimeStamp) {
                        pauseDuration += (currentTime - tmpData.pauseTimeStamp).toInt()
                        tmpData.pauseDuration = pauseDuration
                    }
                }
                // Both the snapshot and the record end with no open pause, so the session resumes
                // as running.
                tmpData.pauseTimeStamp = 0
                sportData.pauseDuration = pauseDuration
                sportData.pauseTimeStamp = 0
                // Otherwise, time missed while the process was gone is recovered from wall time:
                // start 1000, now 2000 and pause 200 give 800 s, which replaces a lower tick
                // count.
                val duration = (currentTime - sportData.startTime - sportData.pauseDuration).toInt()
                if (duration > sportData.duration) {
                    sportData.duration = duration
                    if (sportData.type == 257) {
                        sportData.kmDuration = duration
                        sportData.mileDuration = duration
                    }
                }
            }
            // Only types other than 257 set the flag; dealSportData then holds back speed segments
            // longer than 10 s until the first fix arrives.
            if (sportData.type != 257) {
                isRestoreSport = true
            }
        }

        /**
         * The timestamp is start time plus moving seconds, matching the other sample lists, not
         * wall time.
         */
        fun dealSportHeart(heart: Int, sportData: SportData) {
            sportData.heart = heart
            sportData.heartRateList.add(
                SportHeartEntity(
                    sportData.startTime + sportData.duration,
                    heart
                )
            )
        }

        /**
         * Called when the first GPS point arrives, and discards any step or distance values set
         * before the track began.
         */
        private fun initData(sportDetail: SportData) {
            sportDetail.step = 0
            sportDetail.kcal = 0F
            sportDetail.distance = 0
        }

        private fun dealSportData(
            sportDetail: SportData,
            location: LocationEntity?
        ) {
            // 处理运动公用数据
            sportDetail.kcal =
                if (sportDetail.type == 258) {
                    NumberUtils.formatNumber(
                        UserDataCalculate.getKcal(
                            UserDataCalculate.getStep(
                                sportDetail.distance
                            )
                        ).toFloat(), 2
                    )
                } else {
                    NumberUtils.formatNumber(
                        UserDataCalculate.getKcal(sportDetail.step).toFloat(),
                        2
                    )
                }
            // A segment is measured from the end of the last speed segment, or from the start when
            // there is none yet.
            val currentTime = sportDetail.startTime + sportDetail.duration
            val durationTime =
                currentTime - if (sportDetail.speedList.isNotEmpty()) sportDetail.speedList[sportDetail.speedList.size - 1].timeStamp else sportDetail.startTime
            // A segment is cut once 10 or more seconds have passed. After a restore and before any
            // fix, types other than 257 cut only a gap of exactly 10 s, so a longer gap stays open
            // until the flag clears.
            if (durationTime >= 10 &&
                (sportDetail.type == 257
                        || !(durationTime > 10 && isRestoreSport))
            ) {
                // Segment distance is the total distance minus all earlier segment distances,
                // floored at 0.
                var pointStep = sportDetail.distance
                var step = 0
                for (entity in sportDetail.speedList) {
                    step += entity.distance
                }
                pointStep = if (pointStep - step > 0) pointStep - step else 0
                sportDetail.speedList.add(
                    SportSpeedEntity(
                        currentTime.toLong(), durationTime.toInt(),
                        pointStep
                    )
                )
                // Example: 10 s and 35 m give a speed of 3.5 m/s and a pace of 285 s/km; with 0 m
                // the pace is 0.
                sportDetail.speed = NumberUtils.formatNumber(1F * pointStep / durationTime.toInt(), 2)
                sportDetail.pace =
                    if (pointStep > 0) (durationTime.toInt() * 1000F / pointStep).toInt() else 0
            }
            // Cadence and altitude are sampled at each full minute of moving time, and the step
            // figure is the steps taken since the previous sample.
            if (sportDetail.duration % 60 == 0) {
                var step = 0
                for (entity in sportDetail.stepFrequencyList) {
                    step += entity.stepFrequency
                }
                step = if (sportDetail.step - step > 0) sportDetail.step - step else 0
                sportDetail.stepFrequencyList.add(SportStepFrequencyEntity(currentTime, step))
                // Without a fix in this tick, no altitude sample is taken for that minute.
                if (location != null) {
                    if (sportDetail.altitudeList.size > 0) {
                        val altitude = sportDetail.altitudeList[sportDetail.altitudeList.size - 1].altitude
                        if (altitude < location.altitude) {
                            sportDetail.otherEntity.climb += NumberUtils.formatNumber(
                                Math.abs(location.altitude - altitude),
                                1
                            )
                        } else if (altitude > location.altitude) {
                            sportDetail.otherEntity.decline += NumberUtils.formatNumber(
                                Math.abs(altitude - location.altitude),
                                1
                            )
                        }
                    }
                    sportDetail.altitudeList.add(SportAltitudeEntity(currentTime, location.altitude))
                    sportDetail.currentAltitude = location.altitude
                }
            }
            // A recovery snapshot is saved every 10 moving seconds; pause and resume also save
            // one.
            if (sportDetail.duration % 10 == 0) {
                saveTemporaryData(sportDetail)
            }
        }

        /**
         * Moves through course actions by elapsed seconds, one second per call.
         */
        private fun dealCourseData(sportDetail: SportData) {
            if (sportDetail.courseRecord.courseActionDetailList.isNotEmpty() && sportDetail.courseRecord.coursePosition < sportDetail.courseRecord.courseActionDetailList.size) {
                val courseActionDetail =
                    sportDetail.courseRecord.courseActionDetailList[sportDetail.courseRecord.coursePosition]
                sportDetail.courseRecord.courseDuration += 1
                // An action lasts actionCount * count + rest seconds: actionCount 10, count 3 and
                // rest 15 give 45 s, after which the next action starts with courseDuration 0.
                if (courseActionDetail.actionCount * courseActionDetail.count + courseActionDetail.rest <= sportDetail.courseRecord.courseDuration) {
                    sportDetail.courseRecord.coursePosition += 1
                    sportDetail.courseRecord.courseDuration = 0
                }
            } else {
                // With no plan, or after the last action, courseDuration keeps counting.
                sportDetail.courseRecord.courseDuration += 1
            }
        }

        /**
         * At most one broadcast fires per tick, in list order, once moving duration reaches its
         * point; if several points are due, they fire on successive seconds.
         */
        private fun dealCourseBroadcast(sportDetail: SportData) {
            if (sportDetail.courseRecord.courseBroadcastList.isNotEmpty() && sportDetail.courseRecord.courseBroadcastPos < sportDetail.courseRecord.courseBroadcastList.size) {
                val bean =
                    sportDetail.courseRecord.courseBroadcastList[sportDetail.courseRecord.courseBroadcastPos]
                if (sportDetail.duration >= bean.point) {
                    // 2 为语音播报
                    if (bean.operaType == 2 && !isMute) {
                        // Null content is spoken as an empty string; the TTS language is zh when
                        // the system language contains it, otherwise en.
                        BaiduMapToolManager.startTtsPlay(
                            bean.content ?: "",
                            if (SystemUtils.getLanguage().language.contains("zh")) "zh" else "en"
                        )
                    }
                    // The position advances for every due entry, including muted or non-voice
                    // ones, so those are never retried.
                    sportDetail.courseRecord.courseBroadcastPos += 1
                }
            }
        }

        /**
         * 处理跑步定位数据
         */
        private fun dealLocationData(
            sportDetail: SportData,
            location: LocationEntity,
            mRemoteCallbackList: ISportListener?
        ) {
            // The very first point starts the track: initData resets step, kcal and distance, and
            // the point is taken without any filtering.
            if (sportDetail.mLocationList.isEmpty()) {
                initData(sportDetail)
                LogUtils.i(
                    TAG,
                    "第一个数据点：${location.longitude} ; ${location.latitude}"
                )
                val locations = ArrayList<LocationEntity>()
                locations.add(location)
                sportDetail.mLocationList.add(LocationStatisticsEntity(locations))
                sportDetail.currentAltitude = location.altitude
                notifyGps(location, mRemoteCallbackList, 0, 0)
            } else {
                val statisticsEntity =
                    sportDetail.mLocationList[sportDetail.mLocationList.size - 1]
                // After a pause, the first point of the new group is also taken unfiltered,
                // because the group has no earlier point to measure from.
                if (statisticsEntity.statisticsList.isEmpty()) {
                    statisticsEntity.statisticsList.add(location)
                    notifyGps(
                        location,
                        mRemoteCallbackList,
                        sportDetail.mLocationList.size - 1,
                        statisticsEntity.statisticsList.size - 1
                    )
                    //首个定位点精度大于10且当前点精度不大于10时，用当前点替换首个定位点
                    if (sportDetail.mLocationList.size == 2) {
                        val firstList = sportDetail.mLocationList[0]
                        // Applies only while there are exactly two groups and the first group
                        // holds a single point.
                        if (firstList.statisticsList.size == 1 && firstList.statisticsList[0].accuracy > 10F && location.accuracy <= 10F) {
                            firstList.statisticsList[0] = location
                            notifyGps(location, mRemoteCallbackList, 0, 0)
                        }
                    }
                } else {
                    // Movement is measured from the last kept point in the current group.
                    val movingDistance =
                        LocationUtil.getDistance(
                            statisticsEntity.statisticsList[statisticsEntity.statisticsList.size - 1],
                            location
                        )
                    // A fix is kept only when it moved, reports a positive speed and has an
                    // accuracy value of 50 or less; rejected fixes are only logged and change no
                    // data.
                    if (movingDistance > 0 && location.speed > 0 && location.accuracy <= 50) {
                        //首个定位点精度大于10且当前点精度不大于10时，用当前点替换首个定位点
                        if (sportDetail.mLocationList.size == 1 && statisticsEntity.statisticsList.size == 1
                            && statisticsEntity.statisticsList[0].accuracy > 10F && location.accuracy <= 10F
                        ) {
                            // Replacing the lone first point keeps its index, so listeners get
                            // group index and 0 and can overwrite it.
                            statisticsEntity.statisticsList[0] = location
                            notifyGps(
                                location,
                                mRemoteCallbackList,
                                sportDetail.mLocationList.size - 1,
                                0
                            )
                        } else {
                            // Distance is recomputed from all groups on every kept fix, and
                            // completed splits are counted from the points already flagged, so the
                            // totals follow the stored track. The new point is added only
                            // afterwards, so this distance ends at the previous point.
                            var totalDistance = 0
                            var totalKm = 0
                            var totalMile = 0
                            for (groupEntity in sportDetail.mLocationList) {
                                if (groupEntity.statisticsList.isNotEmpty()) {
                                    totalDistance +=
                                        LocationUtil.getDistance(groupEntity.statisticsList).toInt()
                                }
                                for (entity in groupEntity.statisticsList) {
                                    if (entity.isKM) {
                                        totalKm += 1
                                    }
                                    if (entity.isMile) {
                                        totalMile += 1
                                    }
                                }
                            }
                            sportDetail.distance = totalDistance
                            // A split is due when the whole kilometres exceed the flagged points:
                            // distance 2050 with one isKM point gives 2 > 1, so this fix is
                            // flagged.
                            if (sportDetail.distance / 1000 > totalKm) {
                                location.isKM = true
                                // kmDuration holds the sum of earlier split lengths here, so the
                                // difference is this split's length: with start 1000, a first
                                // split at 1300 gives 300 and a second at 1620 gives 320.
                                val duration =
                                    (location.timeStamp - sportDetail.startTime - sportDetail.kmDuration).toInt()
                                sportDetail.kmDuration += duration
                                sportDetail.paceList.add(
                                    SportPaceEntity(
                                        false, location.timeStamp - duration,
                                        if (duration > 0) duration else 0, 1000
                                    )
                                )
                            }
                            // The same rule for miles: distance 3300 with one isMile point gives 2
                            // > 1, and mileDuration accumulates in the same way.
                            if (sportDetail.distance / 1609 > totalMile) {
                                location.isMile = true
                                val duration =
                                    (location.timeStamp - sportDetail.startTime - sportDetail.mileDuration).toInt()
                                sportDetail.mileDuration += duration
                                sportDetail.milePaceList.add(
                                    SportPaceEntity(
                                        true, location.timeStamp - duration,
                                        if (duration > 0) duration else 0,
                                        1609
                                    )
                                )
                            }
                            // The point is appended and announced after the split check, so its
                            // isKM or isMile flag is already set when listeners see it.
                            statisticsEntity.statisticsList.add(location)
                            notifyGps(
                                location,
                                mRemoteCallbackList,
                                sportDetail.mLocationList.size - 1,
                                statisticsEntity.statisticsList.size - 1
                            )
                        }
                    } else {
                        LogUtils.w(
                            TAG,
                            "当前速度小于0或距离小于0或精度大于30 speed = ${location.speed} ; movingDistance = $movingDistance ; accuracy = ${location.accuracy} (${location.longitude},${location.latitude})"
                        )
                    }
                }
            }

        }

        /**
         * Tells the listener where the point sits: groupIndex in mLocationList and index within
         * that group's list; a replaced point reuses its old position.
         */
        private fun notifyGps(
            location: LocationEntity,
            mRemoteCallbackList: ISportListener?,
            groupIndex: Int,
            index: Int
        ) {
            mRemoteCallbackList?.let {
                // A RemoteException from the listener is logged and swallowed, so a lost callback
                // does not stop data processing.
                try {
                    it.onSportGps(
                        location,
                        groupIndex,
                        index
                    )
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    LogUtils.e(
                        TAG,
                        "onSportGps RemoteException: ${e.message}"
                    )
                }
            }
        }

        /**
         * 保存临时恢复数据
         * 保存间隔，每10秒保存一次或者有状态的更新都保存
         */
        fun saveTemporaryData(sportData: SportData) {
            // The record is marked with sync state 64 before saving; finishSportData later sets it
            // back to 0.
            sportData.syncState = 64
            // The existing snapshot object is reused when present, so it is updated in place.
            val tmpEntity = sportData.otherEntity.sportTemporaryData
                ?: SportTemporaryData()
            tmpEntity.heart = sportData.heart
            tmpEntity.speed = sportData.speed
            tmpEntity.pace = sportData.pace
            tmpEntity.currentAltitude = sportData.currentAltitude
            tmpEntity.gpsAccuracy = sportData.gpsAccuracy
            tmpEntity.kmDistance = sportData.kmDistance
            tmpEntity.kmDuration = sportData.kmDuration
            tmpEntity.mileDistance = sportData.mileDistance
            tmpEntity.mileDuration = sportData.mileDuration
            tmpEntity.pauseDuration = sportData.pauseDuration
            tmpEntity.pauseTimeStamp = sportData.pauseTimeStamp
            sportData.otherEntity.sportTemporaryData = tmpEntity
            // The whole record, snapshot included, is written through HiDataManager on every call.
            HiDataManager.replaceSportData(sportData)
        }

        /**
         * 处理异常数据
         */
        private fun dealUnusuallyData(sportDetail: SportData) {
            // Checks each speed segment against a per-type limit and stores 0 or 1 in
            // otherEntity.unusually.
            var count = 0
            var unusually = 0
            var isTime = false
            var speed = 0F
            when (sportDetail.type) {
                // Types 256, 257 and 259 are judged by pace in seconds per km, which is abnormal
                // below the limit; type 258 is judged by speed in km/h, which is abnormal above
                // 70.
                256, 257 -> {
                    isTime = true
                    speed = 90F
                }
                258 -> {
                    speed = 70F
                }
                259 -> {
                    isTime = true
                    speed = 180F
                }
            }
            for (speedEntity in sportDetail.speedList) {
                // Example for type 257: 10 s over 120 m is 83 s/km, under 90, so the segment is
                // abnormal; segments with no distance count as normal.
                val isUnusual = speedEntity.distance > 0 && if (isTime) {
                    speedEntity.duration * 1F / (speedEntity.distance / 1000F) < speed
                } else {
                    speedEntity.distance / 1000F / (speedEntity.duration / 3600F) > speed
                }
                // 连续计数，遇到正常分段重新计数
                if (!isUnusual) {
                    count = 0
                    unusually = 0
                    continue
                }
                count += 1
                // Four abnormal segments in a row set the flag and end the check.
                if (count >= 4) {
                    unusually = 1
                    break
                }
                // A single abnormal segment sets the flag, but a later normal one clears it again,
                // so without a run of four the result is 1 only if the list ends with an abnormal
                // segment.
                unusually = 1
            }
            sportDetail.otherEntity.unusually = unusually
        }

        /**
         * 处理其他速度和配速数据
         */
        private fun dealOtherSpeedAndPace(sportDetail: SportData) {
            // Zero-distance segments are dropped, so the pace values below never divide by zero.
            val statisticsSpeedList =
                sportDetail.speedList.filter { it.distance > 0 }
            // Segment speeds are in metres per second, so 35 m in 10 s gives 3.5; both extremes
            // are 0 when no segment has distance.
            sportDetail.otherEntity.fastSpeed =
                NumberUtils.formatNumber(statisticsSpeedList.map { it.distance * 1F / it.duration }
                    .maxOrNull() ?: 0F, 2)
            sportDetail.otherEntity.slowSpeed =
                NumberUtils.formatNumber(statisticsSpeedList.map { it.distance * 1F / it.duration }
                    .minOrNull() ?: 0F, 2)
            sportDetail.otherEntity.averageSpeed =
                NumberUtils.formatNumber(sportDetail.distance * 1F / sportDetail.duration, 2)
            // Pace per segment is in seconds per km; slowPace takes the smallest value and
            // rapidPace the largest, and both are 0 when no segment has distance.
            sportDetail.otherEntity.slowPace =
                statisticsSpeedList.map { (it.duration * 1F / (it.distance / 1000F)).toInt() }.minOrNull() ?: 0
            sportDetail.otherEntity.rapidPace =
                statisticsSpeedList.map { (it.duration * 1F / (it.distance / 1000F)).toInt() }.maxOrNull() ?: 0
            sportDetail.otherEntity.averagePace =
                (sportDetail.duration * 1F / (sportDetail.distance / 1000F)).toInt()
        }

        /**
         * 处理其他心率和海拔数据
         */
        private fun dealOtherHeartAndAltitude(sportDetail: SportData) {
            sportDetail.otherEntity.highHeartRate =
                sportDetail.heartRateList.map { it.heart }.maxOrNull() ?: 0
            // An empty list averages to NaN, which toInt turns into 0.
            sportDetail.otherEntity.averageHeartRate =
                (sportDetail.heartRateList.map { it.heart }).average()
                    .toInt()
            sportDetail.otherEntity.lowHeartRate =
                sportDetail.heartRateList.map { it.heart }.minOrNull() ?: 0
            // The altitude extremes and mean are 0.0 when no sample was taken.
            sportDetail.otherEntity.highAltitude =
                NumberUtils.formatNumber(sportDetail.altitudeList.map { it.altitude }.maxOrNull() ?: 0.0, 2).toDouble()
            sportDetail.otherEntity.averageAltitude =
                NumberUtils.formatNumber(
                    if (sportDetail.altitudeList.isNotEmpty()) {
                        sportDetail.altitudeList.map { it.altitude }.average()
                    } else {
                        0.0
                    }, 2
                ).toDouble()
            sportDetail.otherEntity.lowAltitude =
                NumberUtils.formatNumber(sportDetail.altitudeList.map { it.altitude }.minOrNull() ?: 0.0, 2).toDouble()
            //平均步频
            sportDetail.otherEntity.averageCadence =
                if (sportDetail.stepFrequencyList.isNotEmpty()) {
                    // The mean of the per-minute step counts; the final part-minute sample from
                    // finishSportData counts as a full entry.
                    sportDetail.stepFrequencyList.map { it.stepFrequency }.average()
                        .toInt()
                } else {
                    0
                }
        }

        /**
         * Only full 1000 m splits count, so the short final split is excluded; the values are
         * split durations in seconds.
         */
        private fun dealOtherKmPace(sportDetail: SportData) {
            val statisticsPaceList =
                sportDetail.paceList.filter { it.distance >= 1000 }
            val durationList = ArrayList<Int>()
            for (entity in statisticsPaceList) {
                durationList.add(entity.duration)
            }
            // slowKmPace takes the shortest split and rapidKmPace the longest; all three values
            // are 0 when there is no full split.
            sportDetail.otherEntity.slowKmPace = durationList.minOrNull() ?: 0
            sportDetail.otherEntity.rapidKmPace = durationList.maxOrNull() ?: 0
            sportDetail.otherEntity.averageKmPace = if (durationList.isNotEmpty()) {
                durationList.average().toInt()
            } else {
                0
            }
        }

        /**
         * Works the same as dealOtherKmPace, for the 1609 m splits in milePaceList.
         */
        private fun dealOtherMilePace(sportDetail: SportData) {
            val statisticsPaceList =
                sportDetail.milePaceList.filter { it.distance >= 1609 }
            val durationList = ArrayList<Int>()
            for (entity in statisticsPaceList) {
                durationList.add(entity.duration)
            }
            sportDetail.otherEntity.slowMilePace = durationList.minOrNull() ?: 0
            sportDetail.otherEntity.rapidMilePace = durationList.maxOrNull() ?: 0
            sportDetail.otherEntity.averageMilePace = if (durationList.isNotEmpty()) {
                durationList.average().toInt()
            } else {
                0
            }
        }

    }

}
