/*
 * Turns server error codes into localized messages from string resources, and falls back to the
 * server's own message for any code not listed.
 */
package lenovo.sport.commonui.utils

import com.blankj.utilcode.util.StringUtils

import kotlin.jvm.JvmStatic

import lenovo.sport.commonui.R

object HttpErrorCodeUtils {
    /**
     * Lets Java code call getErrorMsg on the class itself rather than through INSTANCE.
     */
    @JvmStatic
    fun getErrorMsg(code:Int,msg:String):String{
        // Codes 10000 to 10008, 30000, 30100 and 30101 each ignore msg and return a fixed resource
        // string. Because 10009 is not listed, it returns msg unchanged.
        return when(code){
            10000->{
                StringUtils.getString(R.string.http_error_code_10000)
            }
            10001->{
                StringUtils.getString(R.string.http_error_code_10001)
            }
            10002->{
                StringUtils.getString(R.string.http_error_code_10002)
            }
            10003->{
                StringUtils.getString(R.string.http_error_code_10003)
            }
            10004->{
                StringUtils.getString(R.string.http_error_code_10004)
            }
            10005->{
                StringUtils.getString(R.string.http_error_code_10005)
            }
            10006->{
                StringUtils.getString(R.string.http_error_code_10006)
            }
            10007->{
                StringUtils.getString(R.string.http_error_code_10007)
            }
            10008->{
                StringUtils.getString(R.string.http_error_code_10008)
            }
            10010->{
                // Code 10010 is the only case that puts msg inside the result: String.format
                // inserts it into the timeout_captcha resource's placeholder.
                String.format(StringUtils.getString(R.string.timeout_captcha),msg)
            }
            30000->{
                StringUtils.getString(R.string.http_error_code_30000)
            }
            30100->{
                StringUtils.getString(R.string.http_error_code_30100)
            }
            30101->{
                StringUtils.getString(R.string.http_error_code_30101)
            }
            else-> msg
        }
    }
}
