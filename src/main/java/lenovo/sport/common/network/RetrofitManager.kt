/*
 * Builds and holds Retrofit service clients for many backend APIs, each bound to a base URL taken
 * from Host or given as a fixed string. One Retrofit instance on Host.mainHost is created with the
 * manager and shared by several services. Every other service lazily builds its own Retrofit and
 * OkHttpClient the first time it is read. All clients share one interceptor chain: it rewrites
 * each request URL through Host.at, then adds headers, logs and handles errors. Callers reach a
 * single shared manager through getInstance or instance.
 */
package lenovo.sport.common.network

import com.hjq.gson.factory.GsonFactory

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.api.AccountService
import lenovo.sport.common.network.api.AiGcService
import lenovo.sport.common.network.api.AliService
import lenovo.sport.common.network.api.AliiotService
import lenovo.sport.common.network.api.BaiduService
import lenovo.sport.common.network.api.BiService
import lenovo.sport.common.network.api.BreathService
import lenovo.sport.common.network.api.CourseService
import lenovo.sport.common.network.api.DeviceService
import lenovo.sport.common.network.api.EBookService
import lenovo.sport.common.network.api.FriendService
import lenovo.sport.common.network.api.GptService
import lenovo.sport.common.network.api.GuardService
import lenovo.sport.common.network.api.GuidelinesService
import lenovo.sport.common.network.api.HealthService
import lenovo.sport.common.network.api.LocalMusicService
import lenovo.sport.common.network.api.MallService
import lenovo.sport.common.network.api.MedalService
import lenovo.sport.common.network.api.MenuWallpaperService
import lenovo.sport.common.network.api.MusicLibraryService
import lenovo.sport.common.network.api.MyApService
import lenovo.sport.common.network.api.OperateService
import lenovo.sport.common.network.api.OtherService
import lenovo.sport.common.network.api.PersonalRingService
import lenovo.sport.common.network.api.ReligionService
import lenovo.sport.common.network.api.ScanLoginService
import lenovo.sport.common.network.api.ScheduleService
import lenovo.sport.common.network.api.SportService
import lenovo.sport.common.network.api.SystemService
import lenovo.sport.common.network.api.UserService
import lenovo.sport.common.network.api.VideoService
import lenovo.sport.common.network.api.WeChatCallsService
import lenovo.sport.common.network.api.WearFitService
import lenovo.sport.common.network.api.WeatherService
import lenovo.sport.common.network.api.WeiLifeService
import lenovo.sport.common.network.api.XunfeiService
import lenovo.sport.common.network.host.Host
import lenovo.sport.common.network.interceptor.InterceptorUtil

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager {


    /**
     * Built eagerly when the manager is constructed, so Host.mainHost is read once at that moment.
     * Every service created from this field shares its OkHttpClient and connection pool.
     */
    private val retrofitWake = createRetrofit(Host.mainHost)

    val apiWake: WearFitService by lazy {
        retrofitWake.create(WearFitService::class.java)
    }

    val apiAccount: AccountService by lazy {
        retrofitWake.create(AccountService::class.java)
    }

    val apiGuard: GuardService by lazy {
        retrofitWake.create(GuardService::class.java)
    }

    val apiFriend: FriendService by lazy {
        retrofitWake.create(FriendService::class.java)
    }

    val apiUser: UserService by lazy {
        retrofitWake.create(UserService::class.java)
    }

    val apiDevice: DeviceService by lazy {
        retrofitWake.create(DeviceService::class.java)
    }

    val apiSystem: SystemService by lazy {
        retrofitWake.create(SystemService::class.java)
    }

    /**
     * From here on, most properties call createRetrofit inside lazy. Each one therefore gets its
     * own Retrofit and OkHttpClient on first access, even when it uses the same host as another
     * property. Kotlin's default lazy is synchronized, so each one is built only once, even under
     * concurrent reads.
     */
    val apiHealth: HealthService by lazy {
        createRetrofit(Host.healthHost).create(HealthService::class.java)
    }

    val apiSport: SportService by lazy {
        createRetrofit(Host.sportHost).create(SportService::class.java)
    }

    val apiWakeTrain: CourseService by lazy {
        createRetrofit(Host.courseHost).create(CourseService::class.java)
    }

    val apiWakeEvent: BiService by lazy {
        createRetrofit(Host.biHost).create(BiService::class.java)
    }

    val apiOperate: OperateService by lazy {
        createRetrofit(Host.operateHost).create(OperateService::class.java)
    }

    /**
     * Uses the same WearFitService interface as apiWake, but sends those calls to a different base
     * URL.
     */
    val apiAlpBind: WearFitService by lazy {
        createRetrofit(Host.alipBindHost).create(WearFitService::class.java)
    }

    val apiBreath: BreathService by lazy {
        createRetrofit(Host.breathHost).create(BreathService::class.java)
    }

    val apiMedal: MedalService by lazy {
        createRetrofit(Host.medalHost).create(MedalService::class.java)
    }

    val apiSchedule: ScheduleService by lazy {
        createRetrofit(Host.scheduleHost).create(ScheduleService::class.java)
    }

    /**
     * Uses the same host as apiHealth, but in a separate Retrofit instance, so the two do not
     * share a client.
     */
    val apiReligion: ReligionService by lazy {
        createRetrofit(Host.healthHost).create(ReligionService::class.java)
    }

    val apiMall: MallService by lazy {
        createRetrofit(Host.mallHost).create(MallService::class.java)
    }

    val apiScanLogin: ScanLoginService by lazy {
        createRetrofit(Host.scanLoginHost).create(ScanLoginService::class.java)
    }

    val apiGuidelines: GuidelinesService by lazy {
        createRetrofit(Host.headlinesHost).create(GuidelinesService::class.java)
    }

    val apiWeiLife: WeiLifeService by lazy {
        createRetrofit(Host.clusterHost).create(WeiLifeService::class.java)
    }
    val apiMyApService: MyApService by lazy {
        createRetrofit(Host.clusterHost).create(MyApService::class.java)
    }
    val apiOther: OtherService by lazy {
        createRetrofit(Host.clusterHost).create(OtherService::class.java)
    }


    /**
     * The base URL here is fixed rather than read from Host. Requests still pass through the
     * rewriting interceptor, so Host.at can change them.
     */
    val apiAigc: BaiduService by lazy {
        createRetrofit("https://afd.bj.baidubce.com/").create(BaiduService::class.java)
    }

    val apiMenuWallpaper: MenuWallpaperService by lazy {
        createRetrofit(Host.clusterHost).create(MenuWallpaperService::class.java)
    }

    val apiBaiduAiGc: AiGcService by lazy {
        createRetrofit(Host.clusterHost).create(AiGcService::class.java)
    }

    /**
     * Uses mainHost like retrofitWake, but builds its own Retrofit instead of reusing that field.
     */
    val apiBaiduGpt: GptService by lazy {
        createRetrofit(Host.mainHost).create(GptService::class.java)
    }

    val apiLocalMusic: LocalMusicService by lazy {
        createRetrofit(Host.breathHost).create(LocalMusicService::class.java)
    }

    val apiPersonalRing: PersonalRingService by lazy {
        createRetrofit(Host.breathHost).create(PersonalRingService::class.java)
    }

    val apiMusicLibrary: MusicLibraryService by lazy {
        createRetrofit(Host.clusterHost).create(MusicLibraryService::class.java)
    }

    val apiAli: AliService by lazy {
        retrofitWake.create(AliService::class.java)
    }

    val apiEBook: EBookService by lazy {
        createRetrofit(Host.clusterHost).create(EBookService::class.java)
    }

    val apiXunfei: XunfeiService by lazy {
        retrofitWake.create(XunfeiService::class.java)
    }
    val apiVideo: VideoService by lazy {
        createRetrofit(Host.clusterHost).create(VideoService::class.java)
    }

    val aliiot: AliiotService by lazy {
        retrofitWake.create(AliiotService::class.java)
    }

    val apiWeather: WeatherService by lazy {
        // The fixed base URL ends in a slash, which Retrofit requires of any base URL that has a
        // path. Without it, building fails with IllegalArgumentException.
        createRetrofit("https://weather.example/api/").create(WeatherService::class.java)
    }

    val weChatCalls: WeChatCallsService by lazy {
        createRetrofit(Host.wechatCallsHost).create(WeChatCallsService::class.java)
    }

    /**
     * Each call creates a new OkHttpClient through getOkHttpClient. All instances parse with the
     * one GsonFactory singleton, so the init callback applies to them all. The RxJava2 adapter
     * lets service methods return RxJava 2 types such as Observable.
     */
    private fun createRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .client(getOkHttpClient())
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Connect timeout is 60 seconds; read and write are 30 each. OkHttp runs application
     * interceptors in the order they are added. The URL rewrite therefore happens first, and the
     * header, logging and error interceptors all see the rewritten request.
     */
    private fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(1 * 60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { it.proceed(it.request().newBuilder().url(Host.at(it.request().url.toString())).build()) }
            .addInterceptor(InterceptorUtil.getHeadWakeInterceptor())
            .addInterceptor(InterceptorUtil.getLoggerInterceptor())
            .addInterceptor(InterceptorUtil.getHandleErrorInterceptor())
            .build()
    }

    /**
     * Property initializers and init blocks run in declaration order, so retrofitWake already
     * exists when this runs. The callback is still in place before the constructor returns, and so
     * before any service can parse a response. The callback is set on the shared GsonFactory, so
     * it also affects other code using that factory.
     */
    init {
        // Logs fields whose JSON type does not match the declared type
        GsonFactory.setJsonCallback { typeToken, fieldName, jsonToken ->
            LogUtils.e(
                "OKHTTP", "类型解析异常：" + typeToken + "#" + fieldName +
                        "，后台返回的类型为：" + jsonToken
            )
        }
    }

    /**
     * getInstance is the entry point for Java callers as a static method. The Kotlin property
     * would otherwise compile to a getter also named getInstance, clashing on the JVM. Renaming
     * the getter to instanceProp avoids that clash.
     */
    companion object {
        @JvmStatic
        fun getInstance() = SingletonHolder.instance

        /** The same singleton, for Kotlin callers that read it as a property. */
        @get:JvmName("instanceProp")
        val instance: RetrofitManager get() = SingletonHolder.instance
    }

    /**
     * The JVM initializes this holder only when it is first accessed, and class initialization
     * runs once under a lock. That makes the shared manager lazy and created exactly once.
     */
    private object SingletonHolder {
        val instance = RetrofitManager()
    }
}
