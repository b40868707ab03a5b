package lenovo.sport.feature.sport.activity

import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.data.SportData

internal class SportDataTipCallback(
    private val value: List<SportData>,
    private val activity: SportActivity
) : CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {
    override fun onSuccess() {
        // Only the first entry's start time is reset to the activity's timestamp; this is set
        // before initializeSport runs.
        value[0].startTime = activity.startTimeStamp
        activity.initializeSport()
    }

    override fun onFail() {
        // Declining deletes all the listed records before the step permission request.
        HiDataManager.deleteSportData(value)
        activity.requestStepPermission()

    }
}
