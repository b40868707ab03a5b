/*
 * Takes the distance from the motion calibration dialog, stores it on the sport record, opens that
 * record's details screen, then stops the service and finishes the sport.
 */
package lenovo.sport.feature.sport.activity

import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.feature.sport.dialog.MotionCalibrationDialog

internal  class ShowMotionCalibrationCallback(
    private val value: SportData,
    private val activity: SportActivity
) : MotionCalibrationDialog.OnMotionCalibrationChange {
    override fun onChange(distance: Int) {
        value.distance = distance
        SportDetailsActivity.startSportDetailActivity(activity, true, value)
        activity.stopService()
        activity.finishSport()
    }

}
