package lenovo.sport.module.device.ota

import android.app.Activity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * The DFU service that NordicOtaMgr and NordicDialUtil start: the Nordic library does the
 * transfer; its progress notification opens the app at its start screen.
 */
class NordicDfuService : DfuBaseService() {

    @Suppress("UNCHECKED_CAST")
    override fun getNotificationTarget(): Class<out Activity> = Class.forName(
        packageManager.getLaunchIntentForPackage(packageName)!!.component!!.className
    ) as Class<out Activity>
}
