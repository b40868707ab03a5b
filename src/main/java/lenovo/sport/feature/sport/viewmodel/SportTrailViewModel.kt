/*
 * Loads background music for trail sharing and merges a chosen track into a recorded video,
 * publishing each result through LiveData. getTrailMusic fetches music records on an IO coroutine
 * and posts them only when the request succeeds with a non-empty list. mux either passes the video
 * path straight through or writes a muxed copy into the trail directory and posts whichever path
 * observers should use. saveToAlbum copies a finished file to the album and only logs the outcome.
 */
package lenovo.sport.feature.sport.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.FileUtils
import java.io.File
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.sport.Music
import lenovo.sport.common.utils.AppPath
import lenovo.sport.module.record.MediaMuxerUtils

class SportTrailViewModel : BaseViewModel() {
    private val trailMusicList = MutableLiveData<List<Music>>()
    fun getTrailMusicList(): MutableLiveData<List<Music>> = trailMusicList

    fun getTrailMusic() {
        launchIO {
            try {
                val wakeApi = RetrofitManager.getInstance().apiWake
                val result = wakeApi.getShareMusic()
                // A failed or empty response posts nothing, so observers keep whatever list they
                // last received; exceptions are only logged.
                if (result.isSuccess() && CollectionUtils.isNotEmpty(result.data.records)) {
                    trailMusicList.postValue(result.data.records)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.i(TAG, "getTrailMusic error")
            }
        }
    }

    private val muxerResult = MutableLiveData<String>()

    fun getMuxerResult(): MutableLiveData<String> = muxerResult

    fun mux(videoPath: String, audioPath: String) {
        // With no audio there is nothing to merge, so the original video path is posted at once
        // without launching a coroutine.
        if (TextUtils.isEmpty(audioPath)) {
            muxerResult.postValue(videoPath)
            return
        }
        launchIO {
            val fileNameNoExtension = FileUtils.getFileNameNoExtension(videoPath)
            val fileExtension = FileUtils.getFileExtension(videoPath)
            // For example, a video at .../run.mp4 gives the trail directory plus "run_muxer.mp4",
            // keeping the source extension.
            val tempPath =
                AppPath.getTrailDir() + fileNameNoExtension + "_muxer" + "." + fileExtension
            // Any earlier output with the same name is deleted first, so a repeat mux of the same
            // video starts from an empty file.
            FileUtils.createFileByDeleteOldFile(tempPath)
            val muxAudioVideo = MediaMuxerUtils.muxAudioVideo(File(tempPath), audioPath, videoPath)
            LogUtils.i(TAG, " ux result: $muxAudioVideo")
            // On failure fall back to the original video without audio
            muxerResult.postValue(if (muxAudioVideo) tempPath else videoPath)
        }
    }

    fun saveToAlbum(context: Context, path: String) {
        launchIO {
            val saveVideoToAlbum = lenovo.sport.common.utils.FileUtils.saveVideoToAlbum(context, path)
            LogUtils.i(TAG, "saveToAlbum result: $saveVideoToAlbum")
        }
    }
}
