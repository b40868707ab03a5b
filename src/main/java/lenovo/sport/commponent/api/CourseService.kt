/*
 * Declares a provider for syncing training courses with a device. It requests configuration and
 * version data and handles the start payload as a nullable list of Ints. It sends app, detail and
 * plan status, and sends a whole plan with its titles and reminder time. Heart rate and device
 * status come back as SingleLiveEvent<Int> streams.
 */
package lenovo.sport.commponent.api

import com.alibaba.android.arouter.facade.template.IProvider
import lenovo.sport.common.SingleLiveEvent
import lenovo.sport.common.network.entity.course.CourseDetailBean
import lenovo.sport.common.network.entity.course.PlanDetailBean
import lenovo.sport.common.network.entity.course.PlanDetailTitleBean

interface CourseService : IProvider {
    //请求训练配置
    fun getCourseDeviceData()

    //请求训练版本数据
    fun requestCourseDeviceVersion()

    //处理训练开始数据
    fun handCourseStart(data: List<Int>?)
    fun getTrainDeviceHeartData(): SingleLiveEvent<Int>
    fun getTrainDeviceStatusLiveData(): SingleLiveEvent<Int>

    //发送手机App状态
    fun sendCourseAppStatus(courseId: Int, isFinishDownload: Boolean)
    fun sendTrainDetail(detailBean: CourseDetailBean, index: Int)
    fun sendTrainPlanStatus(status: Int)
    fun sendTrainResponseStatus()

    //发送训练计划数据
    fun sendTrainPlanInfo(
        detailBean: MutableList<PlanDetailBean>?,
        list: MutableList<PlanDetailTitleBean>?,
        remindTime: String?
    )
}
