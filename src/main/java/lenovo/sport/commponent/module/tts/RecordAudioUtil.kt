/*
 * Records PCM audio through PcmRecorders into a PcmBuffer file under the voice path, and reports
 * the outcome through a BaseCallback: 0 with true after a normal release, -1 with false on error.
 * The object keeps shared state (the active recorder, a reset flag, the recording flag and the
 * current record type), which the listener clears when recording ends. Music playback is cleared
 * before each recording starts.
 */
package lenovo.sport.commponent.module.tts

import android.content.Context
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.JvmStatic
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.AppPath
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.tts.record.PcmBuffer
import lenovo.sport.commponent.module.tts.record.PcmRecorders

/**
 * Holds one recorder at a time; a new startRecord stops the previous one before replacing record.
 */
object RecordAudioUtil {
    private val TAG: String = "RecordAudioUtil"
    private var record: PcmRecorders? = null
    private var reset = false
    private var isRecoding = false
    private var mRecordType = -1
    @JvmStatic
    fun startRecord(recordType: Int, context: Context, callback: BaseCallback<Boolean>) {
        LogUtils.d(TAG, "startRecord recordType = $recordType")
        record?.stopRecord(true)
        mRecordType = recordType
        finishMusic()
        // Clears any leftover reset so that this recording's release still reaches the caller.
        reset = false
        isRecoding = true
        // The buffer below uses the same 16000 as the recorder's first argument.
        record = PcmRecorders(16000, 40)
        val buffer: PcmBuffer = PcmBuffer(
            context,
            16000,
            1,
            AppPath.getVoicePath() + "/record/encode.pcm",
            100
        )
        record!!.startRecording(object : PcmRecorders.PcmRecordListener {
            override fun onRecordStarted(success: Boolean) {
            }

            override fun onRecordReleased() {
                isRecoding = false
                mRecordType = -1
                buffer.renameToLocal("pcm")
                LogUtils.i(TAG, " onRecordReleased")
                // a reset stop releases the recorder without notifying the caller
                if (reset) {
                    reset = false
                    return
                }

                LogUtils.i(TAG, " callback")
                callback.callback(0, true)
            }

            override fun onError(e: Int) {
                reset = false
                isRecoding = false
                mRecordType = -1
                callback.callback(-1, false)
            }

            override fun onRecordBuffer(
                data: ByteArray,
                offset: Int,
                length: Int,
                volume: Int
            ) {
                // Each chunk goes in its own one-element queue; offset and length are ignored, so
                // the whole data array is written.
                val clq = ConcurrentLinkedQueue<ByteArray?>()
                clq.add(data)
                buffer.writeBuffer(clq)
            }
        })
    }

    private fun finishMusic() {
        ServiceManager.getMusicLibraryService().clearPlay()
    }

    /**
     * Flags are cleared at once here and cleared again by onRecordReleased; record is kept, so a
     * second call stops the same recorder again.
     */
    @JvmStatic
    fun stopRecord() {
        if (record != null) {
            record!!.stopRecord(true)
        }
        isRecoding = false
        mRecordType = -1
    }

    @JvmStatic
    fun resetRecord() {
        LogUtils.i("AudioUtil ", " resetRecord")
        // reset must be true before stopRecord so that the release callback sees it; onError also
        // clears it.
        reset = true
        stopRecord()
    }

    /**
     * True from startRecord until stop, release or error.
     */
    val isWorking: Boolean
        get() = isRecoding

    /**
     * Returns -1 when no recording is active.
     */
    fun getRecordType(): Int {
        return mRecordType
    }
}
