/*
 * Loads an audio file into a SoundFile for the waveform editor and turns a chosen pixel range of
 * it into a stored MP3 ringtone. saveRingFile runs on the IO dispatcher: it picks an unused file
 * name, writes the range as a temporary WAV, converts that to MP3 with NativeLib, patches the text
 * encoding of the title and artist ID3 frames, enforces a size cap and appends a new entry to the
 * list kept through loadLocalRingFile and saveLocalRingFile. Results reach the UI only through the
 * two LiveData fields, and both operations show the shared dialog first and dismiss it on the main
 * thread.
 */
package lenovo.sport.feature.device.dial.ring.viewModel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.temp.BleUtil
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.ByteUtils
import lenovo.sport.feature.device.dial.ring.bean.LocalRingBean
import lenovo.sport.feature.device.dial.ring.bean.SongMetadataReader
import lenovo.sport.feature.device.dial.ring.bean.SoundFile
import lenovo.sport.feature.device.dial.ring.view.WaveformView
import lenovo.sport.lame.NativeLib

class CropRingViewModel : BaseRingViewModel() {

    /**
     * Set only when loading succeeds; a failed or null load posts nothing, so observers see no
     * update.
     */
    val soundFileLiveData = MutableLiveData<SoundFile>()
    /**
     * Outcome code of saveRingFile: 0 means saved, 1 means the result was over 400 KB and was
     * removed, and -1 means an exception stopped the save.
     */
    val cropFileLiveData = MutableLiveData<Int>()

    /**
     * 加载音频文件 SoundFile
     */
    fun loadMusicFile(fileName: String) {
        defUI.showDialog.call()
        viewModelScope.launch(Dispatchers.IO) {
            var mSoundFile: SoundFile? = null
            try {
                // The progress callback always returns true, so loading is never cancelled from
                // here.
                mSoundFile = SoundFile.create(File(fileName).absolutePath) {
                    return@create true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The dialog is closed on the main thread before the result is posted, whether or not
            // loading worked.
            withContext(Dispatchers.Main) {
                defUI.dismissDialog.call()
            }

            mSoundFile?.apply {
                soundFileLiveData.postValue(this)
            }
        }
    }

    /**
     * 保存裁剪的音频文件
     */
    fun saveRingFile(
        context: Context,
        filePath: String,
        mSoundFile: SoundFile,
        mStartPos: Int,
        mEndPos: Int,
        mWaveformView: WaveformView
    ) {
        defUI.showDialog.call()

        // Declared outside the coroutine so the finally block can delete the temporary WAV, even
        // when an exception occurs after the path is built.
        var outM4aFilePath = ""
        viewModelScope.launch(Dispatchers.IO) {
            try {
                //生成 wav 文件
                val localRingDir = AppPath.getLocalRingDir()
                FileUtils.createOrExistsDir(localRingDir)
                val files = FileUtils.listFilesInDir(localRingDir)
                val fileName = FileUtils.getFileNameNoExtension(filePath)
                val reader = SongMetadataReader(context, filePath)


                var suffix = -1

                files.forEach {
                    val oldFileName = FileUtils.getFileName(it)
                    // Every existing file whose name contains the base name is checked, including
                    // the .mp3 files written here. One whose leftover text is not an integer is
                    // another song's and is skipped.
                    if (oldFileName.contains(fileName)) {
                        var oldSuffix: String? = oldFileName.replace(fileName, "")
                        oldSuffix = oldSuffix?.replace(".mp3", "")
                        // Example: with base name "song" and the files "song.mp3" and "song1.mp3"
                        // present, the leftovers are "" and "1", so suffix becomes 1. A leftover
                        // that still ends in ".wav" is not an integer and is skipped.
                        val oldSuffixInt =
                            if (TextUtils.isEmpty(oldSuffix)) 0 else oldSuffix!!.toIntOrNull() ?: return@forEach
                        suffix = Math.max(suffix, oldSuffixInt)
                    }
                }

                // With suffix 1 the new name is "song2"; with no match, suffix stays -1 and the
                // base name is used unchanged.
                val finallyFileName =
                    fileName + if (suffix < 0) "" else (Integer.toString(suffix + 1))

                outM4aFilePath = localRingDir + finallyFileName + ".wav"

                LogUtils.i(TAG, "outM4aFilePath = $outM4aFilePath")

                FileUtils.createOrExistsFile(outM4aFilePath)

                // The selection is measured in waveform pixels; it is mapped to seconds and then
                // to frames, the unit WriteWAVFile takes as start and count.
                val startTime = mWaveformView.pixelsToSeconds(mStartPos)
                val endTime = mWaveformView.pixelsToSeconds(mEndPos)

                val startFrame = mWaveformView.secondsToFrames(startTime)
                val endFrame = mWaveformView.secondsToFrames(endTime)
                // Rounded to whole seconds: a range from 3.2 s to 10.9 s gives 7.7 + 0.5 = 8.2,
                // stored as 8.
                val duration = (endTime - startTime + 0.5).toInt()

                LogUtils.i(TAG, "startTime = $startTime ; endTime = $endTime")
                LogUtils.i(TAG, "startFrame = $startFrame ; endFrame = $endFrame")
                LogUtils.i(TAG, "duration = $duration")
                LogUtils.i(
                    TAG,
                    "sampleRate = ${mSoundFile.sampleRate} ; channels = ${mSoundFile.channels} ; avgBitrateKbps = ${mSoundFile.avgBitrateKbps}"
                )

                // A failed WAV write removes the partial file and is logged, but the MP3
                // conversion below still runs.
                try {
                    mSoundFile.WriteWAVFile(
                        File(outM4aFilePath),
                        startFrame,
                        endFrame - startFrame
                    )
                } catch (e: Exception) {
                    FileUtils.delete(outM4aFilePath)
                    val writer = StringWriter()
                    e.printStackTrace(PrintWriter(writer))
                    LogUtils.e(TAG, "Error: Failed to create " + outM4aFilePath)
                    LogUtils.e(TAG, writer.toString())
                }

                //生成 mp3 文件
                val outMp3FilePath = localRingDir + finallyFileName + ".mp3"
                // The MP3 reuses the source's sample rate, channel count and average bitrate; the
                // final file name and the artist read from the source metadata are passed as bytes
                // for the tags.
                NativeLib.convert(
                    outM4aFilePath,
                    outMp3FilePath,
                    mSoundFile.sampleRate,
                    mSoundFile.channels,
                    mSoundFile.avgBitrateKbps,
                    finallyFileName.toByteArray(),
                    reader.mArtist.toByteArray()
                )

                val dataHexArray = FileIOUtils.readFile2BytesByChannel(outMp3FilePath)
                // The four bytes at offset 6 are taken as the ID3v2 tag size, so only that prefix
                // is searched for the frame IDs.
                val frameLength =
                    BleUtil.byteArrayToInt(ByteUtils.subBytes(dataHexArray, 6, 4))

                val frameArray = BleUtil.subBytes(dataHexArray, 0, frameLength)
                val titleArray = "TIT2".toByteArray()
                val artistArray = "TPE1".toByteArray()
                val titleContain = hasContainByte(frameArray, titleArray)
                val artistContain = hasContainByte(frameArray, artistArray)

                //0:ISO-8859-1、1:UTF-16，带BOM、2:UTF-16BE，不带 BOM、3：UTF-8
                if (titleContain.first || artistContain.first) {
                    if (titleContain.first) {
                        // An ID3v2 frame header is 4 bytes of ID, 4 of size and 2 of flags, so the
                        // byte 10 past the ID's start is the text encoding byte, and 3 marks it as
                        // UTF-8. The change is made in memory and written back only if a frame was
                        // found.
                        dataHexArray[titleContain.second + 4 + 4 + 2] = 3
                    }
                    if (artistContain.first) {
                        dataHexArray[artistContain.second + 4 + 4 + 2] = 3
                    }
                    FileIOUtils.writeFileFromBytesByStream(outMp3FilePath, dataHexArray);
                }

                //判断裁剪后生成的音频文件是否大于 400KB
                if (dataHexArray.size > 1024 * 400) {
                    cropFileLiveData.postValue(1)
                    FileUtils.delete(outMp3FilePath)
                    // Returning from launch still runs the finally block, which closes the dialog
                    // and deletes the WAV.
                    return@launch
                }

                val localRingList = loadLocalRingFile()
                val newRingBean = LocalRingBean()
                // The id is the current Unix time in seconds, so two saves within one second get
                // the same id.
                newRingBean.id = (System.currentTimeMillis() / 1000)
                newRingBean.name = finallyFileName
                newRingBean.singer = reader.mArtist
                newRingBean.album = reader.mAlbum
                newRingBean.fileUrl = outMp3FilePath
                newRingBean.fileSize = File(outMp3FilePath).length()
                newRingBean.duration = duration
                // The entry is appended to the list loaded just before, and the whole list is
                // saved back.
                localRingList.add(newRingBean)

                saveLocalRingFile(localRingList)

                cropFileLiveData.postValue(0)

            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "saveRingFile error = ${e.message}")
                cropFileLiveData.postValue(-1)

            } finally {
                // Runs on success, on the early return and on failure alike.
                withContext(Dispatchers.Main) {
                    defUI.dismissDialog.call()
                }
                if (!TextUtils.isEmpty(outM4aFilePath) && File(outM4aFilePath).exists()) {
                    FileUtils.delete(outM4aFilePath)
                }
            }
        }
    }

    private fun covertUnicode(data: String): String {
        val stringBuilder = java.lang.StringBuilder()
        val chars = data.toCharArray()
        for (char in chars) {
            val i = (char.toInt() shl 8 and 0xFF00) or (char.toInt() shr 8 and 0xFF)
            stringBuilder.append(Integer.toHexString(i).replace("00", ""))
        }
        return stringBuilder.toString()
    }

    /**
     *
     * containsByteArray：判断dataArray数组中是否包含字节containArray字节数组
     *
     * return值 first：是否包含；second：下标位置
     *
     * */
    internal fun hasContainByte(
        dataArray: ByteArray,
        containArray: ByteArray
    ): Pair<Boolean, Int> {
        // Returns the offset of the last match, not the first, because each later match overwrites
        // index; with no match it returns (false, 0).
        val containLength = containArray.size
        val tmpArray = ByteArray(containLength)
        var isContain = false
        var index = 0
        var offset = 0
        dataArray.forEach {
            // Keeps the window inside the array: with n data bytes and m pattern bytes, only
            // offsets 0 to n - m are compared, and the remaining loop steps do nothing.
            if (offset + containLength - 1 < dataArray.size) {
                //将数组一个一个截取出来，直到截取后的byte数组长度和containArray
                System.arraycopy(dataArray, offset, tmpArray, 0, tmpArray.size)
                if (Arrays.equals(tmpArray, containArray)) {
                    isContain = true
                    index = offset
                }
                offset += 1
            }
        }
        return Pair(isContain, index)
    }
}
