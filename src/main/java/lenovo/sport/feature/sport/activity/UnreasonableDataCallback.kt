/*
 * Handles the dialog about unreasonable sport data: confirming continues the sport, while
 * declining discards it, stops the service and finishes the sport.
 */
package lenovo.sport.feature.sport.activity

import lenovo.sport.commonui.dialog.CommonBottomTipDialog

internal class UnreasonableDataCallback(
    private val sportActivity: SportActivity
) : CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {
    override fun onSuccess() {
        sportActivity.onContinueSport(true)
    }

    override fun onFail() {
        sportActivity.onStopUnreasonableSport()
        sportActivity.stopService()
        sportActivity.finishSport()
    }
}
