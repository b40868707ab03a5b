/*
 * Turns numeric response codes from the server into localized message strings. The two getErrorMsg
 * overloads share one table of seventeen codes, each mapped to an http_error string through the
 * common StringUtils.getString. They differ only in what an unlisted code returns. getExchangeMsg
 * has its own redemption-code table and reads strings from a Context the caller passes in. Code
 * 30000 is in both tables, so the text a user sees depends on which method the caller chooses.
 */
package lenovo.sport.commonui.utils

import android.content.Context

import lenovo.sport.common.utils.StringUtils
import lenovo.sport.commonui.R

object ResponseErrorUtils {

    @JvmStatic
    fun getErrorMsg(code: Int,msg:String):String{
        when(code){
            30000 -> return StringUtils.getString(R.string.http_error_30000)
            30100 -> return StringUtils.getString(R.string.http_error_30100)
            30101 -> return StringUtils.getString(R.string.http_error_30101)
            10000 -> return StringUtils.getString(R.string.http_error_10000)
            10001 -> return StringUtils.getString(R.string.http_error_10001)
            10002 -> return StringUtils.getString(R.string.http_error_10002)
            10003 -> return StringUtils.getString(R.string.http_error_10003)
            10004 -> return StringUtils.getString(R.string.http_error_10004)
            10005 -> return StringUtils.getString(R.string.http_error_10005)
            10006 -> return StringUtils.getString(R.string.http_error_10006)
            10007 -> return StringUtils.getString(R.string.http_error_10007)
            10008 -> return StringUtils.getString(R.string.http_error_10008)
            30200 -> return StringUtils.getString(R.string.http_error_30200)
            30201 -> return StringUtils.getString(R.string.http_error_30201)
            30202 -> return StringUtils.getString(R.string.http_error_30202)
            30203 -> return StringUtils.getString(R.string.http_error_30203)
            30204 -> return StringUtils.getString(R.string.http_error_30204)

        }
        return msg
    }

    @JvmStatic
    fun getErrorMsg(code: Int):String{
        when(code){
            30000 -> return StringUtils.getString(R.string.http_error_30000)
            30100 -> return StringUtils.getString(R.string.http_error_30100)
            30101 -> return StringUtils.getString(R.string.http_error_30101)
            10000 -> return StringUtils.getString(R.string.http_error_10000)
            10001 -> return StringUtils.getString(R.string.http_error_10001)
            10002 -> return StringUtils.getString(R.string.http_error_10002)
            10003 -> return StringUtils.getString(R.string.http_error_10003)
            10004 -> return StringUtils.getString(R.string.http_error_10004)
            10005 -> return StringUtils.getString(R.string.http_error_10005)
            10006 -> return StringUtils.getString(R.string.http_error_10006)
            10007 -> return StringUtils.getString(R.string.http_error_10007)
            10008 -> return StringUtils.getString(R.string.http_error_10008)
            30200 -> return StringUtils.getString(R.string.http_error_30200)
            30201 -> return StringUtils.getString(R.string.http_error_30201)
            30202 -> return StringUtils.getString(R.string.http_error_30202)
            30203 -> return StringUtils.getString(R.string.http_error_30203)
            30204 -> return StringUtils.getString(R.string.http_error_30204)
            else ->return StringUtils.getString(R.string.tip_1026_1)

        }
    }


    /**
     * Strings come from the passed Context instead of StringUtils. Here 30000 resolves to
     * redemption_code_error_30000, not http_error_30000. Codes 30007 to 30009 are not listed, so
     * they fall through and return msg.
     */
    fun getExchangeMsg(context: Context, code: Int, msg: String):String{
        when(code){
            30000 -> return context.getString(R.string.redemption_code_error_30000)
            30001 -> return context.getString(R.string.redemption_code_error_30001)
            30002 -> return context.getString(R.string.redemption_code_error_30002)
            30003 -> return context.getString(R.string.redemption_code_error_30003)
            30004 -> return context.getString(R.string.redemption_code_error_30004)
            30005 -> return context.getString(R.string.redemption_code_error_30005)
            30010 -> return context.getString(R.string.redemption_code_error_30010)
            30006 -> return context.getString(R.string.redemption_code_error_30006)
        }
        return msg
    }

}
