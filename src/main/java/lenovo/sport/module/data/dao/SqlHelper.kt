/*
 * Builds raw SQLite queries for the Room DAOs from filter settings. Numeric filters are written
 * straight into the SQL text. A non-empty mac is added as a ? placeholder, and its value goes into
 * the bind-argument array passed alongside, so placeholders and values stay in order. The health
 * and sport builders return full rows. The day and month builders return one date string for each
 * distinct day or month that has data.
 */
package lenovo.sport.module.data.dao

import android.text.TextUtils

import androidx.sqlite.db.SimpleSQLiteQuery

import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commponent.module.data.HealthConfig
import lenovo.sport.commponent.module.data.SportConfig

object SqlHelper {
    /**
     * 查询数据
     */
    fun createQuerySql(uid: Int, config: HealthConfig): SimpleSQLiteQuery {
        val queryBuffer = StringBuffer("SELECT * FROM tab_health WHERE")
        // Stays empty unless a mac filter is added, in which case it holds the one value for the
        // single placeholder.
        val bindArgs = ArrayList<Any?>()
        // 用户uid,必须条件
        queryBuffer.append(" uid = ${uid}")
        // 数据类型,必须条件
        queryBuffer.append(" AND type = ${config.type}")
        // 开始时间和结束时间，非必须条件
        if (config.startTime >= 0 && config.endTime >= 0) {
            queryBuffer.append(" AND time between ${config.startTime} AND ${config.endTime}")
        }
        // 绑定的设备mac地址，非必须条件
        if (!TextUtils.isEmpty(config.mac)) {
            queryBuffer.append(" AND mac = ?")
            bindArgs.add(config.mac)
        }
        // sql语句最后添加排序方式，asc:升序,desc:降序
        queryBuffer.append(" ORDER BY time ${if (config.isDesc) "DESC" else "ASC"}")
        // 限制查询的数量，非必须条件
        if (config.limit > 0) {
            queryBuffer.append(" LIMIT ${config.limit}")
        }
        return SimpleSQLiteQuery(queryBuffer.toString(), bindArgs.toTypedArray())
    }

    /**
     * 某个月内某个数据类型每天都有哪些日期， 不分页，全部查询
     */
    fun createQueryDay(
        uid: Int,
        type: Int,
        time: Long,
        mac: String?
    ): SimpleSQLiteQuery {

        // Time is multiplied by 1000 before formatting, so callers pass seconds, the unit that
        // date(time, 'unixepoch') reads from the column. The yyyy-MM text must match the
        // strftime('%Y-%m') result it is compared with below.
        val month = DateUtil.toString(time * 1000, "yyyy-MM")
        // select strftime('%Y-%m-%d',date(time,'unixepoch','localtime')) as a from tab_health where strftime('%Y-%m',date(time,'unixepoch','localtime')) = '2019-08' group by a
        val queryBuffer =
            StringBuffer("SELECT strftime('%Y-%m-%d', date(time, 'unixepoch', 'localtime')) AS rq FROM tab_health WHERE")
        val bindArgs = ArrayList<Any?>()

        // 用户uid,必须条件
        queryBuffer.append(" uid = ${uid}")
        // 数据类型,必须条件
        queryBuffer.append(" AND type = ${type}")
        // 绑定的设备mac地址，非必须条件
        if (!TextUtils.isEmpty(mac)) {
            queryBuffer.append(" AND mac = ?")
            bindArgs.add(mac)
        }
        // 月份
        queryBuffer.append( " AND strftime('%Y-%m', date(time, 'unixepoch', 'localtime')) = '${month}'")
        // 日期分组
        queryBuffer.append(" GROUP BY rq")
        return SimpleSQLiteQuery(queryBuffer.toString(), bindArgs.toTypedArray())
    }

    fun createQueryMonth(
        uid: Int,
        type: Int,
        time: Long,
        mac: String?
    ): SimpleSQLiteQuery {
        // Uses the same seconds-to-text step as createQueryDay, here compared with strftime('%Y').
        val year = DateUtil.toString(time * 1000, "yyyy")
        // select strftime('%Y-%m',date(time,'unixepoch','localtime')) as a from tab_health where strftime('%Y',date(time,'unixepoch','localtime')) = '2019' group by a
        val queryBuffer =
            StringBuffer("SELECT strftime('%Y-%m', date(time, 'unixepoch', 'localtime')) AS rq FROM tab_health WHERE")
        val bindArgs = ArrayList<Any?>()

        // 用户uid,必须条件
        queryBuffer.append(" uid = ${uid}")
        // 数据类型,必须条件
        queryBuffer.append(" AND type = ${type}")
        // 绑定的设备mac地址，非必须条件
        if (!TextUtils.isEmpty(mac)) {
            queryBuffer.append(" AND mac = ?")
            bindArgs.add(mac)
        }
        // 年份
        queryBuffer.append( " AND strftime('%Y', date(time, 'unixepoch', 'localtime')) = '${year}'")
        // 日期分组
        queryBuffer.append(" GROUP BY rq")
        return SimpleSQLiteQuery(queryBuffer.toString(), bindArgs.toTypedArray())
    }


    /**
     * 查询数据
     */
    fun createQuerySql(uid: Int, config: SportConfig): SimpleSQLiteQuery {
        val queryBuffer = StringBuffer("SELECT * FROM tab_sport WHERE")
        val bindArgs = ArrayList<Any?>()
        // 用户uid,必须条件
        queryBuffer.append(" uid = ${uid}")
        // 数据类型,非必须条件
        if (config.typeList.isNotEmpty()){
            var i = 0
            config.typeList.forEach {
                val type = (it as Number).toInt()
                if (i == 0){
                    queryBuffer.append(" AND (type = '${type}'")
                } else {
                    queryBuffer.append(" or type = '${type}'")
                }
                i++
            }
            // Closes the group opened by the first element; this runs only when the list is
            // non-empty.
            queryBuffer.append(")")
        }
        // 开始时间和结束时间，非必须条件
        if (config.startTime >= 0 && config.endTime >= 0) {
            queryBuffer.append(" AND time between ${config.startTime} AND ${config.endTime}")
        }
        // 绑定的设备mac地址，非必须条件
        if (!TextUtils.isEmpty(config.mac)) {
            queryBuffer.append(" AND mac = ?")
            bindArgs.add(config.mac)
        }
        // 同步状态,非必须条件
        if (config.synStateList.isNotEmpty()){
            var i = 0
            config.synStateList.forEach {
                val state = (it as Number).toInt()
                if (i == 0){
                    queryBuffer.append(" AND (syncState = '${state}'")
                } else {
                    queryBuffer.append(" or syncState = '${state}'")
                }
                i++
            }
            queryBuffer.append(")")
        }
        // sql语句最后添加排序方式，asc:升序,desc:降序
        queryBuffer.append(" ORDER BY time ${if (config.isDesc) "DESC" else "ASC"}")
        // 限制查询的数量，非必须条件
        if (config.limit > 0) {
            queryBuffer.append(" LIMIT ${config.limit}")
        }
        return SimpleSQLiteQuery(queryBuffer.toString(), bindArgs.toTypedArray())
    }
}
