/*
 * Builds the OkHttp interceptors for the network layer: a logger, the handler that fills in null
 * "data", and a header interceptor. The header interceptor stamps each request with the session
 * token, language, time, app version and fixed client fields.
 */
package lenovo.sport.common.network.interceptor

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LanguageUtils

import java.util.Locale

import lenovo.sport.common.BuildConfig
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.UserDao

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

object InterceptorUtil {
    fun getLoggerInterceptor() = HttpLoggingInterceptor { message ->
        LogUtils.i("OKHTTP", message.toString())
    }.apply {
        // BODY level writes full request and response bodies to the log, not only headers.
        level = HttpLoggingInterceptor.Level.BODY
        // keep the auth token out of the log
        redactHeader("token")
    }

    fun getHandleErrorInterceptor() = HandleErrorInterceptor()

    fun getHeadWakeInterceptor(): Interceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
        // The token is read for every request, so a new login takes effect on the next call.
        builder.addHeader("token", UserDao.getToken())
        builder.addHeader(
            "Accept-Language",
            LanguageUtils.getAppContextLanguage().language.lowercase(Locale.getDefault())
        )
        // The time is sent in whole seconds; for example, 12345678 ms is sent as "12345".
        builder.addHeader("appTime", "${System.currentTimeMillis() / 1000}")
        builder.addHeader("appVersion", "${AppUtils.getAppVersionCode()}")
        builder.addHeader("clientType", "2")
        builder.addHeader("clientArea", "0")
        // Sends 1 when the BuildConfig flag is set and -1 otherwise.
        builder.addHeader("mallChannelType", "${if (BuildConfig.isHuaWei) 1 else -1}")
        return@Interceptor chain.proceed(builder.build())
    }
}
