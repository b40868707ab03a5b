/*
 * Carries the filter for a sport-record query: time range, types, device address, sort order,
 * limit, cloud lookup, cloud paths and sync states. Callers usually assemble it with Builder. It
 * travels as a Parcelable, so writeToParcel and the Parcel constructor must handle the fields in
 * the same order.
 */
package lenovo.sport.commponent.module.data

import android.os.Parcel
import android.os.Parcelable

class SportConfig() : Parcelable {

    // 开始查询时间
    var startTime: Long = 0

    // 截止查询时间
    var endTime: Long = 0

    // 运动类型列表
    var typeList: List<Int> = arrayListOf()

    // 设备地址
    var mac: String? = ""

    // 是否降序
    var isDesc: Boolean = false

    // 最大取值
    var limit: Int = 0

    // 是否查询云端
    var isQueryOss: Boolean = true

    // 云端地址列表
    var ossPathList: List<String> = arrayListOf()

    // 同步状态列表
    var synStateList: List<Int> = arrayListOf()

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and turns a null array into
     * an empty list.
     */
    constructor(parcel: Parcel) : this() {
        startTime = parcel.readLong()
        endTime = parcel.readLong()
        typeList = parcel.createIntArray()?.toList() ?: arrayListOf()
        mac = parcel.readString()
        // The flag is written as the byte 1 or 0, and any nonzero byte reads back as true.
        isDesc = parcel.readByte() != 0.toByte()
        limit = parcel.readInt()
        isQueryOss = parcel.readByte() != 0.toByte()
        ossPathList = parcel.createStringArray()?.toList() ?: arrayListOf()
        synStateList = parcel.createIntArray()?.toList() ?: arrayListOf()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startTime)
        dest.writeLong(endTime)
        // Lists are flattened to arrays because Parcel writes arrays, not lists.
        dest.writeIntArray(typeList.toIntArray())
        dest.writeString(mac)
        dest.writeByte(if (isDesc) 1 else 0)
        dest.writeInt(limit)
        dest.writeByte(if (isQueryOss) 1 else 0)
        dest.writeStringArray(ossPathList.toTypedArray())
        dest.writeIntArray(synStateList.toIntArray())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Type list, start time and end time are required up front; the rest have defaults. Note that
     * isDesc defaults to true here but to false on a SportConfig made with the no-arg constructor,
     * and mac is never null.
     */
    class Builder(private var typeList: List<Int>, private var startTime: Long, private var endTime: Long) {

        private var mac: String = ""
        private var isDesc: Boolean = true
        private var limit: Int = 0
        private var isQueryOss: Boolean = true
        private var ossPathList: List<String> = arrayListOf()
        private var synStateList: List<Int> = arrayListOf()

        fun setIsDesc(isDesc: Boolean): Builder {
            this.isDesc = isDesc
            return this
        }

        fun setMac(mac: String): Builder {
            this.mac = mac
            return this
        }

        /**
         * Lets a caller overwrite the start time given to the constructor.
         */
        fun setStartTime(startTime: Long): Builder {
            this.startTime = startTime
            return this
        }

        fun setEndTime(endTime: Long): Builder {
            this.endTime = endTime
            return this
        }

        fun setLimit(limit: Int): Builder {
            this.limit = limit
            return this
        }

        fun setQueryOss(queryOss: Boolean): Builder {
            this.isQueryOss = queryOss
            return this
        }

        fun setOssPathList(ossPathList: List<String>): Builder {
            this.ossPathList = ossPathList
            return this
        }

        fun setSynStateList(synStateList: List<Int>): Builder {
            this.synStateList = synStateList
            return this
        }

        /**
         * Assigns every builder field to a fresh config, including the same list references that
         * were passed in.
         */
        fun build(): SportConfig {
            val sportConfig = SportConfig()
            sportConfig.startTime = startTime
            sportConfig.endTime = endTime
            sportConfig.typeList = typeList
            sportConfig.mac = mac
            sportConfig.isDesc = isDesc
            sportConfig.limit = limit
            sportConfig.isQueryOss = isQueryOss
            sportConfig.ossPathList = ossPathList
            sportConfig.synStateList = synStateList
            return sportConfig
        }
    }

    /**
     * Named CREATOR so the Android Parcelable machinery can find it; newArray hands back an array
     * of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<SportConfig> {
        override fun createFromParcel(parcel: Parcel): SportConfig {
            return SportConfig(parcel)
        }

        override fun newArray(size: Int): Array<SportConfig?> {
            return arrayOfNulls(size)
        }
    }
}
