package lenovo.sport.commponent

import com.alibaba.android.arouter.launcher.ARouter
import lenovo.sport.commponent.api.AliIotService
import lenovo.sport.commponent.api.ApService
import lenovo.sport.commponent.api.EnergyService
import lenovo.sport.commponent.api.GptService
import lenovo.sport.commponent.api.HeadlineService
import lenovo.sport.commponent.api.PayService
import lenovo.sport.commponent.api.TrendService
import lenovo.sport.commponent.api.TtsService
import lenovo.sport.commponent.api.WshService
import lenovo.sport.commponent.module.device.DeviceManagerService
import lenovo.sport.commponent.module.device.DeviceOtaService
import lenovo.sport.commponent.module.device.DeviceTransferService
import lenovo.sport.commponent.module.device.music.MusicLibraryModuleService
import lenovo.sport.commponent.module.device.translate.TranslateModuleService
import lenovo.sport.commponent.module.h5.H5Service

object ServiceManager {

    /**
     * Builds the listed providers once at startup so later lookups reuse the instances ARouter has
     * already created.
     */
    @JvmStatic
    fun analyzerInit() {
        // Resolve these service providers once up front
        //devicePage
        ARouter.getInstance().build("/devicePage/api").navigation()
        //GPT
        ARouter.getInstance().build("/gpt/api").navigation()
        //Translate
        ARouter.getInstance().build("/translate/api").navigation()
        // The aliiot path must match the one used in getAliIotService for the warm-up to have
        // effect.
        ARouter.getInstance().build("/aliiot/api").navigation()
    }

    @JvmStatic
    fun <T> getService(servicePath: String): T {
        // This cast is unchecked; a path bound to another type, or navigation returning null, only
        // fails where the caller first uses the result as T.
        return ARouter.getInstance().build(servicePath).navigation() as T
    }

    /**
     * 获取设备服务
     * @return DeviceManagerService
     */
    @JvmStatic
    fun getDeviceService(): DeviceManagerService {
        // The type parameter T is inferred from the declared return type, so no explicit type
        // argument is needed.
        return getService("/device/manager/api")
    }

    /**
     * File transfer service
     * @return DeviceTransferService
     */
    @JvmStatic
    fun getTransferService(): DeviceTransferService {
        return getService("/device/transfer/api")
    }

    /**
     * OTA 服务
     *
     * @return DeviceOtaService
     */
    @JvmStatic
    fun getOtaService(): DeviceOtaService {
        return getService<DeviceOtaService>("/device/ota/api")
    }

    @JvmStatic
    fun getH5Service(): H5Service {
        return getService<H5Service>("/h5/api")
    }

    /**
     * 支付服务
     *
     * @return PayService
     */
    @JvmStatic
    fun getPayService(): PayService {
        return getService("/pay/api")
    }

    /**
     * 阿里 IoT 服务
     *
     * @return AliIotService
     */
    @JvmStatic
    fun getAliIotService(): AliIotService {
        return getService("/aliiot/api")
    }

    /**
     * TTS服务
     * @return TtsService
     */
    @JvmStatic
    fun getTtsService(): TtsService {
        return getService("/tts/api")
    }

    @JvmStatic
    fun getHeadlineService(): HeadlineService {
        return getService<HeadlineService>("/headline/api")
    }

    /**
     * 音乐库服务服务
     * @return MusicLibraryModuleService
     */
    @JvmStatic
    fun getMusicLibraryService(): MusicLibraryModuleService {
        return getService("/music/library/api")
    }

    /**
     * AP Service
     * @return ApService
     */
    @JvmStatic
    fun getApService(): ApService {
        return getService("/ap/api")
    }

    @JvmStatic
    fun getWshService(): WshService {
        return getService("/wsh/api")
    }

    @JvmStatic
    fun getEnergyService(): EnergyService {
        return getService("/energy/api")
    }

    @JvmStatic
    fun getCourseService(): lenovo.sport.commponent.api.CourseService {
        return getService<lenovo.sport.commponent.api.CourseService>("/course/api")
    }

    @JvmStatic
    fun getGPTService(): GptService {
        // The same path is warmed up in analyzerInit, so the first call here avoids creating the
        // provider.
        return getService("/gpt/api")
    }

    @JvmStatic
    fun getTranslateService(): TranslateModuleService {
        // The same path is warmed up in analyzerInit as well.
        return getService<TranslateModuleService>("/translate/api")
    }

    @JvmStatic
    fun getTrendService(): TrendService {
        return getService<TrendService>("/trend/api")
    }
}
