/*
 * Turns navigation events from EventMgr into actions on the owning MainActivity, and register()
 * must be called for any of it to happen. It subscribes with the activity as owner and dispatches
 * on event type: 1 selects the carried page, 2 starts the carried intent, and any other type falls
 * back to a lookup by classify. The sport classifies select page 1, device connection selects page
 * 2 and starts its connect flow, and unmatched classifies are ignored.
 */
package lenovo.sport.watch.android.view

import lenovo.sport.common.EventMgr
import lenovo.sport.common.event.NavigationEvent
import lenovo.sport.common.event.NavigationType
import lenovo.sport.feature.health.report.HealthReportDialog

class MainNavigationManager(val holder: MainActivity) {
    fun register() {
        EventMgr.getNavigationEvent().subscribe(holder) {
            when (it.getEventType()) {
                // 切换页面
                1 -> {
                    holder.selectPage(it.getPage())
                }

                // 启动Activity
                2 -> {
                    holder.startActivity(it.getIntent())
                }

                else -> {
                    otherNavigation(it)
                }
            }
        }
    }

    private fun otherNavigation(event: NavigationEvent) {
        val classify = event.getClassify()
        if (classify == NavigationType.DEVICE_CONNECTED) {//去设备连接
            // The connect flow starts only when the device fragment exists and is added; otherwise
            // this event is dropped.
            if (holder.deviceFragment != null && holder.deviceFragment.isAdded) {
                // Page 2 is selected before the connect process begins, so that tab is showing
                // when it starts.
                holder.selectPage(2)
                holder.deviceFragment.beginConnectedProcess()
            }
        } else if (classify == NavigationType.GO_SPORT) {//去运动
            // Every sport entry from here down to the course plan maps to the same page, index 1.
            holder.selectPage(1)
        } else if (classify == NavigationType.GO_RUN) {//去跑步
            holder.selectPage(1)
        } else if (classify == NavigationType.GO_KEEP) {//去keep
            holder.selectPage(1)
        } else if (classify == NavigationType.GO_OUTDOOR_RUN_FROM_DEVICE) {//去室外跑
            holder.selectPage(1)
        } else if (classify == NavigationType.GO_INDOOR_RUN_FROM_DEVICE) {//去室内跑
            holder.selectPage(1)
        } else if (classify == NavigationType.GO_WALKING_FROM_DEVICE) {//去快走
            holder.selectPage(1)
        } else if (classify == NavigationType.GO_RIDE_FROM_DEVICE) {//去骑行
            holder.selectPage(1)
        } else if (classify == NavigationType.GO_COURSE_PLAN) {//去课程训练
            holder.selectPage(1)
        } else if (classify == NavigationType.LOOK_HEALTH_REPORT) {//查看健康报告
            HealthReportDialog.showHealthReportDialog(holder.deviceFragment.mContext)
        } else if (classify == NavigationType.CONNECT_DEVICE) {//去连接设备
            holder.addDevice()
        }
    }

}
