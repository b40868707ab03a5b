/*
 * Gives each MAC address a stable serial number. getSn returns the value cached under CACHE_KEY +
 * mac; when that is empty, it makes a new one with genSn and stores it, so later calls for the
 * same MAC return the same string.
 */
package lenovo.sport.module.device.work.utils

import android.text.TextUtils
import kotlin.jvm.JvmStatic
import kotlin.random.Random
import lenovo.sport.common.storage.CacheManager

class SnUtils {
    companion object{
        const val CACHE_KEY = "GEN_DEVICE_SN_"

        @JvmStatic
        fun getSn(mac: String):String{
            var sn = CacheManager.getString(CACHE_KEY + mac)
            if (TextUtils.isEmpty(sn)) {
                sn = genSn()
                CacheManager.saveString(CACHE_KEY + mac, sn)
            }
            return sn
        }

        /**
         * A random number from 1 to 999 (the upper bound 1000 is excluded) is zero-padded to three
         * digits and appended, e.g. 7 becomes "007" and 42 becomes "042".
         */
        @JvmStatic
        fun genSn():String{
            var sn = "testapp0000000"
            val nextInt = Random.nextInt(1, 1000)
            if (nextInt < 10) {
                sn = """${sn}00${nextInt}"""
            } else if (nextInt < 100) {
                sn = """${sn}0${nextInt}"""
            } else {
                sn = """${sn}${nextInt}"""
            }
            return sn
        }
    }



}
