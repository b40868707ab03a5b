/*
 * Client id and secret sent with the AI service's access-token request, as compile-time string
 * constants.
 */
package lenovo.sport.common.utils

/**
 * The Baidu AI application's credentials for the access-token request (GptService). They are
 * placeholders: the real values are not part of the sources.
 */
object BaiduCommon {
    const val clientId = "YOUR_BAIDU_CLIENT_ID"
    const val clientSecret = "YOUR_BAIDU_CLIENT_SECRET"
}
