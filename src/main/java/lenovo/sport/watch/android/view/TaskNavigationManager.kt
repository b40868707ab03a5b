/*
 * Decides where the app takes the user for a given task, based only on the task's id. Each branch
 * either posts a NavigationEvent on EventMgr's navigation channel, which is handled by whatever
 * observes it, or calls Navigator.start with a route string or an Activity class. Branches that
 * need the watch first check ServiceManager's device connection. When no device is connected, they
 * post a selection of tab 3 instead. An id that matches no branch falls through the when and does
 * nothing.
 */
package lenovo.sport.watch.android.view

import android.content.Context
import android.os.Bundle

import lenovo.sport.common.EventMgr
import lenovo.sport.common.event.NavigationEvent
import lenovo.sport.common.event.NavigationType
import lenovo.sport.common.storage.HealthWarningDao
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ap.AP_TASK_DAILY_RUN
import lenovo.sport.commponent.module.ap.AP_TASK_DIALY_BREATHE
import lenovo.sport.commponent.module.ap.AP_TASK_DIALY_BUY_DIAL
import lenovo.sport.commponent.module.ap.AP_TASK_DIALY_COURSE
import lenovo.sport.commponent.module.ap.AP_TASK_DIALY_INSTALL_DIAL
import lenovo.sport.commponent.module.ap.AP_TASK_DIALY_LOOK_REPORT
import lenovo.sport.commponent.module.ap.AP_TASK_DIALY_RIDE
import lenovo.sport.commponent.module.ap.AP_TASK_DIALY_SET_BP
import lenovo.sport.commponent.module.ap.AP_TASK_DIALY_SET_BS
import lenovo.sport.commponent.module.ap.AP_TASK_DIALY_SLEPP_MUSIC
import lenovo.sport.commponent.module.ap.AP_TASK_DIALY_STEP
import lenovo.sport.commponent.module.ap.AP_TASK_FIRST_BREATHE
import lenovo.sport.commponent.module.ap.AP_TASK_FIRST_BUY_DIAL
import lenovo.sport.commponent.module.ap.AP_TASK_FIRST_CONNECT
import lenovo.sport.commponent.module.ap.AP_TASK_FIRST_COURSE
import lenovo.sport.commponent.module.ap.AP_TASK_FIRST_COURSE_PLAN
import lenovo.sport.commponent.module.ap.AP_TASK_FIRST_HEART
import lenovo.sport.commponent.module.ap.AP_TASK_FIRST_RUN
import lenovo.sport.commponent.module.ap.AP_TASK_FIRST_SET_ALARM
import lenovo.sport.commponent.module.ap.AP_TASK_FIRST_SET_CONTACTS
import lenovo.sport.commponent.module.ap.AP_TASK_FIRST_SHARE_SPORT
import lenovo.sport.commponent.module.ap.AP_TASK_FIRST_SLEEP_MUSIC
import lenovo.sport.commponent.module.ap.AP_TASK_FIRST_VIP
import lenovo.sport.commponent.module.ap.AP_TASK_FIRST_WARNING
import lenovo.sport.commponent.module.ap.ApTaskModule
import lenovo.sport.feature.device.setting.clock.ClockActivity
import lenovo.sport.feature.health.bloodGlucose.BloodGlucoseActivity
import lenovo.sport.feature.health.bloodPressure.BloodPressureActivity
import lenovo.sport.feature.health.fatigue.activity.BreathTrainListActivity
import lenovo.sport.feature.health.warning.HealthWarningServiceUnOpenActivity
import lenovo.sport.watch.android.view.warning.HealthWarningServiceOpenActivity

/**
 * Holds no state of its own, so each call reads the connection state, device MAC and warning state
 * fresh.
 */
object TaskNavigationManager {

    /**
     * context is only handed to Navigator.start, and the event-posting branches do not use it.
     */
    fun advJump(
        context: Context,
        task: ApTaskModule
    ) {
        val id = task.id
        when (id) {
            // Tab index 3 is also the fallback in every branch below that needs a connected
            // device.
            AP_TASK_FIRST_CONNECT -> {
                EventMgr.getNavigationEvent().post(NavigationEvent.createSelectTab(3))
            }
            AP_TASK_FIRST_VIP -> {
                Navigator.start(context, "/appPage/vip")
            }
            AP_TASK_FIRST_SHARE_SPORT -> {
                Navigator.start(context, "/sportPage/list")
            }
            AP_TASK_FIRST_COURSE -> {
                // The first-time and daily course tasks post the same GO_KEEP event, just as the
                // first-time and daily run tasks both post GO_RUN.
                EventMgr.getNavigationEvent() .post(NavigationEvent.createEvent(NavigationType.GO_KEEP))
            }
            AP_TASK_FIRST_COURSE_PLAN -> {
                EventMgr.getNavigationEvent()
                    .post(NavigationEvent.createEvent(NavigationType.GO_COURSE_PLAN))
            }
            AP_TASK_FIRST_BUY_DIAL -> {
                // The dial market opens only while a device is connected; otherwise the user is
                // sent to tab 3.
                if (ServiceManager.getDeviceService().isConnected())
                    Navigator.start(context, "/devicePage/dialMarket")
                else
                    EventMgr.getNavigationEvent() .post(NavigationEvent.createSelectTab(3))
            }
            AP_TASK_FIRST_RUN -> {
                EventMgr.getNavigationEvent() .post(NavigationEvent.createEvent(NavigationType.GO_RUN))
            }
            AP_TASK_FIRST_HEART -> {
                Navigator.start(context, "/health/heart")
            }
            AP_TASK_FIRST_WARNING -> {
                // openState 0 selects HealthWarningServiceUnOpenActivity and any other value
                // selects HealthWarningServiceOpenActivity. The raw state is passed under openType
                // either way, so a state of 0 arrives there as openType 0.
                var warningState = HealthWarningDao.openState()
                val value = if (warningState == 0) {
                    HealthWarningServiceUnOpenActivity::class.java
                } else {
                    HealthWarningServiceOpenActivity::class.java
                }
                Navigator.start(context, value, Bundle().apply {
                    putInt("openType", warningState)
                })
            }
            AP_TASK_FIRST_SET_CONTACTS -> {
                // Contacts follow the same rule as the dial market: the route with a connection,
                // tab 3 without one.
                if (ServiceManager.getDeviceService().isConnected()) {
                    Navigator.start(context, "/devicePage/contact")
                } else {
                    EventMgr.getNavigationEvent().post(NavigationEvent.createSelectTab(3))
                }
            }
            AP_TASK_FIRST_SET_ALARM -> {
                if (ServiceManager.getDeviceService().isConnected()) {
                    // The MAC is read only after the connection check passes, and it reaches the
                    // clock screen under the mac key.
                    val currentDeviceMac =
                        ServiceManager.getDeviceService().getCurrentDeviceMac()
                    val bundle = Bundle()
                    bundle.putString("mac", currentDeviceMac)
                    Navigator.start(context, ClockActivity::class.java, bundle)
                } else {
                    EventMgr.getNavigationEvent().post(NavigationEvent.createSelectTab(3))
                }
            }
            AP_TASK_FIRST_BREATHE -> {
                // The first-time and daily breathing tasks open the same list screen with no
                // extras.
                Navigator.start(context, BreathTrainListActivity::class.java)
            }
            AP_TASK_FIRST_SLEEP_MUSIC -> {
                // Both sleep-music tasks open this route with param_1 set to 1.
                Navigator.start(context, "/health/sleepMusic",Bundle().apply {
                    putInt("param_1", 1)
                })
            }
            AP_TASK_DAILY_RUN -> {
                EventMgr.getNavigationEvent() .post(NavigationEvent.createEvent(NavigationType.GO_RUN))
            }
            AP_TASK_DIALY_STEP -> {
                // The step task goes to GO_SPORT, while the ride task below uses
                // GO_RIDE_FROM_DEVICE.
                EventMgr.getNavigationEvent() .post(NavigationEvent.createEvent(NavigationType.GO_SPORT))
            }
            AP_TASK_DIALY_RIDE -> {
                EventMgr.getNavigationEvent()
                    .post(NavigationEvent.createEvent(NavigationType.GO_RIDE_FROM_DEVICE))
            }
            AP_TASK_DIALY_COURSE -> {
                EventMgr.getNavigationEvent().post(NavigationEvent.createEvent(NavigationType.GO_KEEP))
            }
            // Buying and installing a dial share this branch, which matches the first-time dial
            // purchase: the market if connected, tab 3 if not.
            AP_TASK_DIALY_BUY_DIAL, AP_TASK_DIALY_INSTALL_DIAL -> {
                if (ServiceManager.getDeviceService().isConnected())
                    Navigator.start(context, "/devicePage/dialMarket")
                else
                    EventMgr.getNavigationEvent().post(NavigationEvent.createSelectTab(3))
            }
            AP_TASK_DIALY_SLEPP_MUSIC -> {
                Navigator.start(context, "/health/sleepMusic",Bundle().apply {
                    putInt("param_1", 1)
                })
            }
            AP_TASK_DIALY_BREATHE -> {
                Navigator.start(context, BreathTrainListActivity::class.java)
            }
            AP_TASK_DIALY_SET_BS -> {
                // The glucose and pressure screens open directly, without any device connection
                // check.
                Navigator.start(context, BloodGlucoseActivity::class.java)
            }
            AP_TASK_DIALY_SET_BP -> {
                Navigator.start(context, BloodPressureActivity::class.java)
            }
            AP_TASK_DIALY_LOOK_REPORT -> {
                // The report task only posts an event, and no screen is started from here.
                EventMgr.getNavigationEvent()
                    .post(NavigationEvent.createEvent(NavigationType.LOOK_HEALTH_REPORT))
            }
        }
    }



}
