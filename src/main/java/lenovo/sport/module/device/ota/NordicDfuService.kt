/*
 * Tapping the transfer's progress notification opens the activity class returned here, while the
 * rest of the DFU work is inherited from DfuBaseService.
 */
package lenovo.sport.module.device.ota

import android.app.Activity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * The DFU service that NordicOtaMgr and NordicDialUtil start: the Nordic library does the
 * transfer; its progress notification opens NotificationActivity.
 */
class NordicDfuService : DfuBaseService() {

    override fun getNotificationTarget(): Class<out Activity> = NotificationActivity::class.java
}
