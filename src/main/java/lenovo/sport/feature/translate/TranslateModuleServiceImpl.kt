/*
 * Connects the translation feature to the device service and passes translation requests on to
 * TranslateHelper. init adds a TranslateAnalyzer to the device service's analyzers and then
 * initializes TranslateDeviceHelper. The other methods keep no state of their own and forward
 * their arguments unchanged.
 */
package lenovo.sport.feature.translate

import android.content.Context

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.commponent.module.device.translate.TranslateModuleService
import lenovo.sport.commponent.module.translate.TextEntity
import lenovo.sport.feature.translate.common.TranslateHelper
import lenovo.sport.feature.translate.order.TranslateAnalyzer
import lenovo.sport.feature.translate.utils.TranslateDeviceHelper

class TranslateModuleServiceImpl : TranslateModuleService {

    private val TAG = "ReligionModuleServiceImpl"

    override fun init(context: Context) {
        LogUtils.i(TAG, "init")
        ServiceManager.getDeviceService().addAnalyzer(TranslateAnalyzer() as BleOrderAnalyzer)
        TranslateDeviceHelper.init()
    }

    fun getTAG(): String {
        return TAG
    }

    override fun textTranslate(
        context: String,
        languageCode: String,
        callback: BaseCallback<TextEntity>
    ) {
        // The parameter named context is the text to be translated, and it is passed through as
        // is.
        TranslateHelper.textTranslate(context, languageCode, callback)
    }

    override fun startTranslate(context: String, languageCode: String, callback: BaseCallback<String>) {
        TranslateHelper.startTranslate(context, languageCode, callback)
    }

    /**
     * This reports TranslateHelper's shared flag, so it reflects work started by any caller, not
     * only through this service.
     */
    override fun isWorking(): Boolean {
        return TranslateHelper.isWorking
    }
}
