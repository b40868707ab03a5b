/*
 * Reads binary sport files from a device and turns them into record objects. One is an index file
 * listing other files by kind, and the rest are per-kind files for segments, heart rate, pace and
 * GPS track. Every file shares a header read by fixed seeks: a 2-byte version at offset 8, a
 * 4-byte start timestamp at 20 and a 4-byte record count at 28. Fixed-size records are packed from
 * offset 128. Multi-byte fields have their byte order reversed before BleUtil.bytesToInt converts
 * them, and each method opens its file, reads it once and keeps no state between calls.
 */
package lenovo.sport.module.device.work.dataSync.gps

import android.text.TextUtils
import com.blankj.utilcode.util.CloseUtils
import java.io.RandomAccessFile
import kotlin.math.abs
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.common.utils.NumberUtils

object DeviceSportAnalysis {

    private const val TAG = "DeviceSportDataMgr"

    /***
     *  分段解析
     */
    fun analysisSegmentV1(filePath: String, version: Int): SegmentRecord? {
        // An empty path returns null before any file is opened; a missing or unreadable path
        // instead throws from the RandomAccessFile constructor.
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        val reader = RandomAccessFile(filePath, "r")
        reader.seek(8)
        val versionBytes = ByteArray(2)
        reader.read(versionBytes)
        // The version bytes are reversed before conversion, like every multi-byte field in these
        // files. The result must equal the caller's version exactly, or the method logs a warning,
        // closes the file and returns null.
        val fileVersion = BleUtil.bytesToInt(versionBytes.reversedArray())
        if (fileVersion != version) {
            LogUtils.w(TAG, "analysisSegmentV1 version mismatching version: $version, fileVersion:$fileVersion")
            CloseUtils.closeIO(reader)
            return null
        }
        reader.seek(20)
        val sportTimeStampBytes = ByteArray(4)
        reader.read(sportTimeStampBytes)
        val sportTimeStamp = BleUtil.bytesToInt(sportTimeStampBytes.reversedArray())

        reader.seek(28)
        val count = ByteArray(4)
        reader.read(count)
        // The count is signed, so a value of zero or below makes the loop below run zero times,
        // giving a record with an empty list.
        val size = BleUtil.bytesToInt(count.reversedArray())
        val dataList = ArrayList<Segment>()
        for (i in 0 until size) {
            // Each segment record is 12 bytes from offset 128: route (4), distance (4), countdown
            // (2) and start timestamp (2). For i = 3 the seek lands on 128 + 36 = 164.
            reader.seek((128 + i * 12).toLong())
            val byteArray = ByteArray(12)
            reader.read(byteArray)
            val mRoute = ByteArray(4)
            System.arraycopy(byteArray, 0, mRoute, 0, 4)
            val mDistance = ByteArray(4)
            System.arraycopy(byteArray, 4, mDistance, 0, 4)
            val mCountdown = ByteArray(2)
            System.arraycopy(byteArray, 8, mCountdown, 0, 2)
            val mStartTimestamp = ByteArray(2)
            System.arraycopy(byteArray, 10, mStartTimestamp, 0, 2)

            val route = BleUtil.bytesToInt(mRoute.reversedArray())
            val distance = BleUtil.bytesToInt(mDistance.reversedArray())
            val countdown = BleUtil.bytesToInt(mCountdown.reversedArray())
            val startTimestamp = BleUtil.bytesToInt(mStartTimestamp.reversedArray())
            dataList.add(Segment(route, distance, countdown, startTimestamp))
        }
        CloseUtils.closeIO(reader)
        return SegmentRecord(sportTimeStamp, dataList)
    }

    /***
     *  心率数据解析
     */
    fun analysisHrV1(filePath: String, version: Int): HrRecord? {
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        val reader = RandomAccessFile(filePath, "r")
        reader.seek(8)
        val versionBytes = ByteArray(2)
        reader.read(versionBytes)
        val fileVersion = BleUtil.bytesToInt(versionBytes.reversedArray())
        if (fileVersion != version) {
            LogUtils.w(TAG, "analysisHrV1 version mismatching version: $version, fileVersion:$fileVersion")
            CloseUtils.closeIO(reader)
            return null
        }
        reader.seek(20)
        val sportTimeStampBytes = ByteArray(4)
        reader.read(sportTimeStampBytes)
        val sportTimeStamp = BleUtil.bytesToInt(sportTimeStampBytes.reversedArray())

        reader.seek(28)
        val count = ByteArray(4)
        reader.read(count)
        val size = BleUtil.bytesToInt(count.reversedArray())

        // The heart-rate summary values are single bytes at 32, 33 and 34 in max, min, avg order.
        // They go to bytesToInt without reversal, since one byte has no order.
        reader.seek(32)
        val max = ByteArray(1)
        reader.read(max)
        val maxHr = BleUtil.bytesToInt(max)

        reader.seek(33)
        val min = ByteArray(1)
        reader.read(min)
        val minHr = BleUtil.bytesToInt(min)

        reader.seek(34)
        val avg = ByteArray(1)
        reader.read(avg)
        val avgHr = BleUtil.bytesToInt(avg)

        val dataList = ArrayList<HeartRate>()
        for (i in 0 until size) {
            // Heart-rate records are 5 bytes: a 4-byte timestamp, then a 1-byte bpm. Record i
            // starts at 128 + 5i, so record 2 begins at 138.
            reader.seek((128 + i * 5).toLong())
            val byteArray = ByteArray(5)
            reader.read(byteArray)
            val mTimestamp = ByteArray(4)
            System.arraycopy(byteArray, 0, mTimestamp, 0, 4)
            val mBpm = ByteArray(1)
            System.arraycopy(byteArray, 4, mBpm, 0, 1)

            val timestamp = BleUtil.bytesToInt(mTimestamp.reversedArray())
            val bpm = BleUtil.bytesToInt(mBpm)
            dataList.add(HeartRate(timestamp, bpm))
        }
        CloseUtils.closeIO(reader)
        return HrRecord(sportTimeStamp, maxHr, minHr, avgHr, dataList)
    }

    /***
     *  配速数据解析
     */
    fun analysisPaceV1(filePath: String, version: Int): PaceRecord? {
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        val reader = RandomAccessFile(filePath, "r")
        reader.seek(8)
        val versionBytes = ByteArray(2)
        reader.read(versionBytes)
        val fileVersion = BleUtil.bytesToInt(versionBytes.reversedArray())
        if (fileVersion != version) {
            LogUtils.w(TAG, "analysisPaceV1 version mismatching version: $version, fileVersion:$fileVersion")
            CloseUtils.closeIO(reader)
            return null
        }
        reader.seek(20)
        val sportTimeStampBytes = ByteArray(4)
        reader.read(sportTimeStampBytes)
        val sportTimeStamp = BleUtil.bytesToInt(sportTimeStampBytes.reversedArray())

        reader.seek(28)
        val count = ByteArray(4)
        reader.read(count)
        val size = BleUtil.bytesToInt(count.reversedArray())

        // The pace summary values are 2 bytes each at 32, 34 and 36 (max, min, avg), each reversed
        // before conversion.
        reader.seek(32)
        val max = ByteArray(2)
        reader.read(max)
        val maxPace = BleUtil.bytesToInt(max.reversedArray())

        reader.seek(34)
        val min = ByteArray(2)
        reader.read(min)
        val minPace = BleUtil.bytesToInt(min.reversedArray())

        reader.seek(36)
        val avg = ByteArray(2)
        reader.read(avg)
        val avgPace = BleUtil.bytesToInt(avg.reversedArray())

        val dataList = ArrayList<Pace>()
        for (i in 0 until size) {
            // Pace records are 10 bytes: timestamp (4), distance (4) and pace (2). Record 1 starts
            // at 138.
            reader.seek((128 + i * 10).toLong())
            val byteArray = ByteArray(10)
            reader.read(byteArray)
            val mTimestamp = ByteArray(4)
            System.arraycopy(byteArray, 0, mTimestamp, 0, 4)
            val mDistance = ByteArray(4)
            System.arraycopy(byteArray, 4, mDistance, 0, 4)
            val mPace = ByteArray(2)
            System.arraycopy(byteArray, 8, mPace, 0, 2)

            val timestamp = BleUtil.bytesToInt(mTimestamp.reversedArray())
            val distance = BleUtil.bytesToInt(mDistance.reversedArray())
            val pace = BleUtil.bytesToInt(mPace.reversedArray())
            dataList.add(Pace(timestamp, distance, pace))
        }
        CloseUtils.closeIO(reader)
        return PaceRecord(sportTimeStamp, maxPace, minPace, avgPace, dataList)
    }

    /***
     *  运动路径数据解析
     */
    fun analysisLocusV1(filePath: String, version: Int): LocusRecord? {
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        val reader = RandomAccessFile(filePath, "r")
        reader.seek(8)
        val versionBytes = ByteArray(2)
        reader.read(versionBytes)
        val fileVersion = BleUtil.bytesToInt(versionBytes.reversedArray())
        if (fileVersion != version) {
            LogUtils.w(TAG, "analysisLocusV1 version mismatching version: $version, fileVersion:$fileVersion")
            CloseUtils.closeIO(reader)
            return null
        }
        reader.seek(20)
        val sportTimeStampBytes = ByteArray(4)
        reader.read(sportTimeStampBytes)
        val sportTimeStamp = BleUtil.bytesToInt(sportTimeStampBytes.reversedArray())

        reader.seek(28)
        val count = ByteArray(4)
        reader.read(count)
        val size = BleUtil.bytesToInt(count.reversedArray())

        // Track files add a 4-byte distance at 56 and a 2-byte duration at 60 to the common
        // header.
        reader.seek(56)
        val distanceBytes = ByteArray(4)
        reader.read(distanceBytes)
        val distance = BleUtil.bytesToInt(distanceBytes.reversedArray())

        reader.seek(60)
        val durationBytes = ByteArray(2)
        reader.read(durationBytes)
        val duration = BleUtil.bytesToInt(durationBytes.reversedArray())

        val dataList = ArrayList<Location>()
        for (i in 0 until size) {
            // Track records are 19 bytes. Byte 4 of each record is not read, and the time field
            // comes from bytes 5–6.
            reader.seek((128 + i * 19).toLong())
            val byteArray = ByteArray(19)
            reader.read(byteArray)
            val mTimestamp = ByteArray(4)
            System.arraycopy(byteArray, 0, mTimestamp, 0, 4)
            val mTime = ByteArray(2)
            System.arraycopy(byteArray, 5, mTime, 0, 2)
            // Byte 7 is a sign flag: exactly 1 makes the longitude negative, and any other value
            // leaves it positive. Bytes 13 and 14 play the same roles for latitude.
            val mLongUnits = byteArray[7].toInt() == 1
            val mLongDecimal = byteArray[8].toInt() and 0xFF
            val mLong = ByteArray(4)
            System.arraycopy(byteArray, 9, mLong, 0, 4)
            val mLatUnits = byteArray[13].toInt() == 1
            val mLatDecimal = byteArray[14].toInt() and 0xFF
            val mLat = ByteArray(4)
            System.arraycopy(byteArray, 15, mLat, 0, 4)

            val timestamp = BleUtil.bytesToInt(mTimestamp.reversedArray())
            val time = BleUtil.bytesToInt(mTime.reversedArray())
            val lng = if (mLongUnits) {
                -toDouble(mLongDecimal, abs(BleUtil.bytesToInt(mLong.reversedArray())))
            } else {
                toDouble(mLongDecimal, abs(BleUtil.bytesToInt(mLong.reversedArray())))
            }
            val lat = if (mLatUnits) {
                -toDouble(mLatDecimal, abs(BleUtil.bytesToInt(mLat.reversedArray())))
            } else {
                toDouble(mLatDecimal, abs(BleUtil.bytesToInt(mLat.reversedArray())))
            }
            dataList.add(Location(timestamp, time, lng, lat))
        }
        CloseUtils.closeIO(reader)
        return LocusRecord(sportTimeStamp, distance, duration, dataList)
    }

    /***
     *  运动信息解析
     */
    fun analysisSport(filePath: String): SportRecord {
        // Unlike the V1 parsers, this method has no empty-path check and no version comparison.
        // The version read at offset 8 is returned inside the record instead.
        val reader = RandomAccessFile(filePath, "r")

        reader.seek(8)
        val versionBytes = ByteArray(2)
        reader.read(versionBytes)
        val version = BleUtil.bytesToInt(versionBytes.reversedArray())

        // The header fields are: kind at 18 (2 bytes); timestamp at 20, distance at 24, count at
        // 28, calorie at 32, average heart rate at 36 and average pace at 40 (4 bytes each); and a
        // single extra byte at 44.
        reader.seek(18)
        val typeBytes = ByteArray(2)
        reader.read(typeBytes)
        val type = BleUtil.bytesToInt(typeBytes.reversedArray())

        reader.seek(20)
        val sportTimeStampBytes = ByteArray(4)
        reader.read(sportTimeStampBytes)
        val sportTimeStamp = BleUtil.bytesToInt(sportTimeStampBytes.reversedArray())

        reader.seek(24)
        val distanceBytes = ByteArray(4)
        reader.read(distanceBytes)
        val distance = BleUtil.bytesToInt(distanceBytes.reversedArray())

        // number of 64-byte file entries following the header
        reader.seek(28)
        val countBytes = ByteArray(4)
        reader.read(countBytes)
        val count = BleUtil.bytesToInt(countBytes.reversedArray())

        reader.seek(32)
        val calorieBytes = ByteArray(4)
        reader.read(calorieBytes)
        val calorie = BleUtil.bytesToInt(calorieBytes.reversedArray())

        reader.seek(36)
        val avgHrByteBytes = ByteArray(4)
        reader.read(avgHrByteBytes)
        val avgHr = BleUtil.bytesToInt(avgHrByteBytes.reversedArray())

        reader.seek(40)
        val avgPaceByteBytes = ByteArray(4)
        reader.read(avgPaceByteBytes)
        val avgPace = BleUtil.bytesToInt(avgPaceByteBytes.reversedArray())

        reader.seek(44)
        val extraBytes = ByteArray(1)
        reader.read(extraBytes)
        val extra = BleUtil.bytesToInt(extraBytes.reversedArray())

        var mSegmentFile = ""
        var mTrailFile = ""
        var mHeartFile = ""
        var mPaceFile = ""
        var mSummaryFile = ""
        // Each entry is a kind byte followed by a 63-byte name. Kinds 0x01–0x05 fill the segment,
        // trail, heart, pace and summary names, and other kinds are skipped. A kind absent from
        // the file leaves its name empty, and a repeated kind keeps the last entry's name.
        for (i in 0 until count) {
            reader.seek((128 + i * 64).toLong())
            val byteArray = ByteArray(64)
            reader.read(byteArray)
            // This val shadows the header type only inside the loop, so SportRecord below still
            // gets the header kind read at offset 18.
            val type = byteArray[0].toInt()
            val mFileName = ByteArray(63)
            System.arraycopy(byteArray, 1, mFileName, 0, 63)
            when (type) {
                0x01 -> mSegmentFile = getFileName(mFileName)
                0x02 -> mTrailFile = getFileName(mFileName)
                0x03 -> mHeartFile = getFileName(mFileName)
                0x04 -> mPaceFile = getFileName(mFileName)
                0x05 -> mSummaryFile = getFileName(mFileName)
                else -> {}
            }
        }
        CloseUtils.closeIO(reader)
        return SportRecord(type, sportTimeStamp, distance, calorie, avgHr, avgPace, extra, mSegmentFile, mTrailFile, mHeartFile, mPaceFile, mSummaryFile, version)
    }

    /**
     * Builds a string from a fixed-width name field, one char per byte.
     */
    private fun getFileName(arr: ByteArray): String {
        val buffer = StringBuilder()
        for (char in arr) {
            // Zero bytes are dropped wherever they appear, not just at the end. Padding therefore
            // never reaches the name, and a zero in the middle simply joins the parts around it.
            if (char.toInt() != 0x00) {
                // Byte.toUInt sign-extends, so bytes 0x80–0xFF turn into negative ints here. The
                // require below then throws IllegalArgumentException, which means only bytes
                // 0x01–0x7F can make it into a name.
                val index = char.toUInt().toInt()
                require(!(index < 0 || index > Character.MAX_VALUE.code)) { "Invalid Char code: $index" }
                buffer.append(index.toChar())
            }
        }
        return buffer.toString()
    }

    /**
     * Builds a decimal from a whole part zs and a fraction xs, read as exactly eight digits after
     * the point.
     */
    private fun toDouble(zs: Int, xs: Int): Double {
        var xStr = xs.toString()
        // A fraction shorter than eight digits is padded with leading zeros: xs = 5 becomes
        // "00000005", so zs = 12 gives 12.00000005.
        val diff = (8 - xStr.length)
        if (diff >= 0) {
            for (index in 0 until diff) {
                xStr = "0$xStr"
            }
        } else {
            // A fraction longer than eight digits keeps only its first eight, so 1234567890
            // becomes "12345678".
            xStr = xStr.substring(0,8)
        }
        // The joined text is parsed by NumberUtils.parseDouble; for example, zs 116 and xs 397128
        // give "116.00397128".
        return NumberUtils.parseDouble("$zs.$xStr")
    }
}
