/*
 * Implements CourseService by writing one info log line per request and returning. No method reads
 * its arguments beyond putting an id, index or status into that line, and none sends anything or
 * changes state. The two event getters hand back objects made when the service is created.
 */
package lenovo.sport.commponent.module.course

import android.content.Context
import lenovo.sport.common.SingleLiveEvent
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.course.CourseDetailBean
import lenovo.sport.common.network.entity.course.PlanDetailBean
import lenovo.sport.common.network.entity.course.PlanDetailTitleBean
import lenovo.sport.commponent.api.CourseService

/**
 * Stand-in for the course bridge to the watch (/course/api). The app's watch protocol holds no
 * frames for courses or training plans, so nothing here reaches a watch: each send is logged and
 * dropped, and the watch's heart rate and training status never arrive. It lets the course and
 * plan code that calls it run.
 */
class CourseServiceImpl : CourseService {

    private val TAG = "CourseServiceImpl"

    /**
     * Created once with the service, so every caller of the getters observes the same two event
     * objects.
     */
    private val trainDeviceHeartData = SingleLiveEvent<Int>()
    private val trainDeviceStatusLiveData = SingleLiveEvent<Int>()

    /**
     * Nothing is set up, so the other methods behave the same before and without init.
     */
    override fun init(context: Context?) {
    }

    override fun getCourseDeviceData() {
        LogUtils.i(TAG, "no watch frame: course configuration")
    }

    override fun requestCourseDeviceVersion() {
        LogUtils.i(TAG, "no watch frame: course version")
    }

    /**
     * data may be null; it isn't read.
     */
    override fun handCourseStart(data: List<Int>?) {
        LogUtils.i(TAG, "no watch frame: course start")
    }

    override fun getTrainDeviceHeartData(): SingleLiveEvent<Int> = trainDeviceHeartData

    override fun getTrainDeviceStatusLiveData(): SingleLiveEvent<Int> = trainDeviceStatusLiveData

    /**
     * Only courseId reaches the log; isFinishDownload isn't read.
     */
    override fun sendCourseAppStatus(courseId: Int, isFinishDownload: Boolean) {
        LogUtils.i(TAG, "no watch frame: app status of course $courseId")
    }

    /**
     * detailBean isn't read; only index reaches the log.
     */
    override fun sendTrainDetail(detailBean: CourseDetailBean, index: Int) {
        LogUtils.i(TAG, "no watch frame: train detail $index")
    }

    override fun sendTrainPlanStatus(status: Int) {
        LogUtils.i(TAG, "no watch frame: plan status $status")
    }

    override fun sendTrainResponseStatus() {
        LogUtils.i(TAG, "no watch frame: train response")
    }

    /**
     * All three arguments may be null, and none of them is read.
     */
    override fun sendTrainPlanInfo(
        detailBean: MutableList<PlanDetailBean>?,
        list: MutableList<PlanDetailTitleBean>?,
        remindTime: String?
    ) {
        LogUtils.i(TAG, "no watch frame: plan info")
    }
}
