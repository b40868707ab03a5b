/*
 * Enumerates navigation targets: connecting devices, sport modes, device-started workouts, course
 * plans and health reports.
 */
package lenovo.sport.common.event

enum class NavigationType {
    DEVICE_CONNECTED,
    GO_SPORT,
    GO_RUN,
    GO_KEEP,
    GO_OUTDOOR_RUN_FROM_DEVICE,
    GO_INDOOR_RUN_FROM_DEVICE,
    GO_WALKING_FROM_DEVICE,
    GO_RIDE_FROM_DEVICE,
    GO_COURSE_PLAN,
    LOOK_HEALTH_REPORT,
    CONNECT_DEVICE
}
