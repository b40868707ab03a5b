/*
 * Looks up ARouter service providers by route path and returns them cast to their interface types.
 * getService is the single lookup path, and each typed getter only supplies its path constant.
 * ARouter creates and initializes a provider on its first lookup and caches it afterwards.
 * analyzerInit triggers that first lookup early for four of the paths.
 */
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
import lenovo.sport.commponent.constant.ALIIOT_BUS_CODE_SERVICE
import lenovo.sport.commponent.constant.AP_SERVICE
import lenovo.sport.commponent.constant.COURSE_SERVICE
import lenovo.sport.commponent.constant.DEVICE_MANAGER_SERVICE
import lenovo.sport.commponent.constant.DEVICE_OTA_SERVICE
import lenovo.sport.commponent.constant.DEVICE_PAGE_SERVICE
import lenovo.sport.commponent.constant.DEVICE_TRANSFER_SERVICE
import lenovo.sport.commponent.constant.ENERGY_SERVICE
import lenovo.sport.commponent.constant.GPT_SERVICE
import lenovo.sport.commponent.constant.H5_SERVICE
import lenovo.sport.commponent.constant.HEADLINE_SERVICE
import lenovo.sport.commponent.constant.MUSIC_LIBRARY_SERVICE
import lenovo.sport.commponent.constant.PAY_SERVICE
import lenovo.sport.commponent.constant.TRANSLATE_SERVICE
import lenovo.sport.commponent.constant.TREND_SERVICE
import lenovo.sport.commponent.constant.TTS_SERVICE
import lenovo.sport.commponent.constant.WSH_SERVICE
import lenovo.sport.commponent.module.device.DeviceManagerService
import lenovo.sport.commponent.module.device.DeviceOtaService
import lenovo.sport.commponent.module.device.DeviceTransferService
import lenovo.sport.commponent.module.device.music.MusicLibraryModuleService
import lenovo.sport.commponent.module.device.translate.TranslateModuleService
import lenovo.sport.commponent.module.h5.H5Service

object ServiceManager {

    /**
     * Each navigation() result is discarded here, because only the side effect of creating and
     * caching the provider matters.
     */
    @JvmStatic
    fun analyzerInit() {
        // Resolve these service providers once up front
        //devicePage
        ARouter.getInstance().build(DEVICE_PAGE_SERVICE).navigation()
        //GPT
        ARouter.getInstance().build(GPT_SERVICE).navigation()
        //Translate
        ARouter.getInstance().build(TRANSLATE_SERVICE).navigation()
        // This is the same path that getAliIotService looks up later.
        ARouter.getInstance().build(ALIIOT_BUS_CODE_SERVICE).navigation()
    }

    /**
     * T is erased at runtime, so this cast is unchecked. A provider of the wrong type fails with
     * ClassCastException only at the caller, where the check against the concrete return type
     * happens.
     */
    @JvmStatic
    fun <T> getService(servicePath: String): T {
        // A new ARouter postcard is built on every call, but repeated calls for one path return
        // the cached provider.
        return ARouter.getInstance().build(servicePath).navigation() as T
    }

    /**
     * 获取设备服务
     * @return DeviceManagerService
     */
    @JvmStatic
    fun getDeviceService(): DeviceManagerService {
        // T is inferred from the declared return type, so no explicit type argument is needed.
        return getService(DEVICE_MANAGER_SERVICE)
    }

    /**
     * File transfer service
     * @return DeviceTransferService
     */
    @JvmStatic
    fun getTransferService(): DeviceTransferService {
        // If nothing is registered at this path, any failure surfaces where the caller first uses
        // the result.
        return getService(DEVICE_TRANSFER_SERVICE)
    }

    /**
     * OTA 服务
     *
     * @return DeviceOtaService
     */
    @JvmStatic
    fun getOtaService(): DeviceOtaService {
        // The explicit type argument here behaves the same as the inferred form in the other
        // getters.
        return getService<DeviceOtaService>(DEVICE_OTA_SERVICE)
    }

    @JvmStatic
    fun getH5Service(): H5Service {
        return getService<H5Service>(H5_SERVICE)
    }

    /**
     * 支付服务
     *
     * @return PayService
     */
    @JvmStatic
    fun getPayService(): PayService {
        return getService(PAY_SERVICE)
    }

    /**
     * 阿里 IoT 服务
     *
     * @return AliIotService
     */
    @JvmStatic
    fun getAliIotService(): AliIotService {
        // If analyzerInit ran first, this lookup returns the provider already created there.
        return getService(ALIIOT_BUS_CODE_SERVICE)
    }

    /**
     * TTS服务
     * @return TtsService
     */
    @JvmStatic
    fun getTtsService(): TtsService {
        // Each getter maps one path constant to one interface, so changing a route means changing
        // only its constant.
        return getService(TTS_SERVICE)
    }

    @JvmStatic
    fun getHeadlineService(): HeadlineService {
        return getService<HeadlineService>(HEADLINE_SERVICE)
    }

    /**
     * 音乐库服务服务
     * @return MusicLibraryModuleService
     */
    @JvmStatic
    fun getMusicLibraryService(): MusicLibraryModuleService {
        return getService(MUSIC_LIBRARY_SERVICE)
    }

    /**
     * AP Service
     * @return ApService
     */
    @JvmStatic
    fun getApService(): ApService {
        return getService(AP_SERVICE)
    }

    @JvmStatic
    fun getWshService(): WshService {
        return getService(WSH_SERVICE)
    }

    @JvmStatic
    fun getEnergyService(): EnergyService {
        return getService(ENERGY_SERVICE)
    }

    @JvmStatic
    fun getCourseService(): lenovo.sport.commponent.api.CourseService {
        // The type is written fully qualified because CourseService is not imported, unlike the
        // other api interfaces.
        return getService<lenovo.sport.commponent.api.CourseService>(COURSE_SERVICE)
    }

    @JvmStatic
    fun getGPTService(): GptService {
        // This path is also pre-resolved in analyzerInit.
        return getService(GPT_SERVICE)
    }

    @JvmStatic
    fun getTranslateService(): TranslateModuleService {
        // This path is also pre-resolved in analyzerInit. The returned type comes from the
        // translate module package, not the api package.
        return getService<TranslateModuleService>(TRANSLATE_SERVICE)
    }

    @JvmStatic
    fun getTrendService(): TrendService {
        // Like every getter, this repeats the route lookup on each call; only the provider
        // instance is reused from ARouter's cache.
        return getService<TrendService>(TREND_SERVICE)
    }
}
