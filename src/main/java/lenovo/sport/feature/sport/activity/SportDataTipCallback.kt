package lenovo.sport.feature.sport.activity

import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.data.SportData

internal class SportDataTipCallback(
    private val value: List<SportData>,
    private val activity: SportActivity
) : CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {
    override fun onSuccess() {
        // The activity takes the first entry's start time, so the sport resumed is that record;
        // this is set before initializeSport runs.
        activity.startTimeStamp = value[0].startTime
        activity.initializeSport()
    }

    override fun onFail() {
        // Declining deletes all the listed records before the step permission request.
        HiDataManager.deleteSportData(value)
        activity.requestStepPermission()

    }
}
