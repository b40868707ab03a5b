/*
 * Splits a package string into a name and an integer version code; an optional version follows a
 * pipe and is encoded as major times 100 plus minor.
 */
package lenovo.sport.feature.device.appmarket

import lenovo.sport.common.utils.NumberUtils

class AppMarketUtils {

    companion object {

        /**
         * 解析软件包名
         * 以插件形式的触发的App，会用版本连接
         * 如 com.app.name1|2.0，表示com.app.name1的2.0版本
         */
        @JvmStatic
        fun analyzerPkg(pkg: String): Pair<String, Int> {
            val split = pkg.split("|")
            return Pair(
                split[0], if (split.size == 1) {
                    // With no pipe the version defaults to 101, the same code returned when
                    // version parsing throws.
                    101
                } else {
                    analyzerVersion(split[1])
                }
            )
        }

        /**
         * 解析版本号
         * 2.0，表示2.0版本
         */
        @JvmStatic
        fun analyzerVersion(version: String): Int {
            return try {
                val split = version.split(".")
                if (split.size == 1) {
                    100 * NumberUtils.parseInt(split[0])
                } else {
                    // Only the first two dot parts count, so "2.5.7" gives 100*2+5 = 205, while
                    // "2" alone gives 200.
                    100 * NumberUtils.parseInt(split[0]) + NumberUtils.parseInt(split[1])
                }
            } catch (e: Exception) {
                101
            }
        }
    }
}
