/*
 * Lets a web page start a course from native code. The call posts a tab-selection event, then a
 * course-click event, and then closes the hosting screen if its context is an Activity.
 */
package lenovo.sport.commponent.module.h5.api

import android.app.Activity
import android.webkit.JavascriptInterface
import lenovo.sport.common.EventMgr
import lenovo.sport.common.event.NavigationEvent
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.module.h5.JsApi

class CourseJsApi : JsApi() {

    private val TAG = "H5CommonJsApi"

    override fun getName(): String {
        return "android"
    }

    @JavascriptInterface
    fun course_StartCourse() {
        LogUtils.i(TAG, "启动课程-有计划跳计划详情界，无计划跳创建计划界面")
        EventMgr.getNavigationEvent().post(NavigationEvent.createSelectTab(1))
        EventMgr.getCommonEvent().post(EventMgr.COMMON_COURSE_CLICK)
        if (mContext is Activity) {
            (mContext as Activity).finish()
        }
    }
}
