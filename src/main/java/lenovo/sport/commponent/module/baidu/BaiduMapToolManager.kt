/*
 * Initializes the Baidu map SDK once, returns text unchanged under a Chinese system locale or
 * translated to English otherwise, and speaks TTS texts one at a time from a FIFO queue.
 * startTtsPlay enqueues a text and calls newPlayMedia, which speaks the queue head only when the
 * queue is non-empty and the TTS service is idle. A nonzero playback callback drops the head
 * through newStopMediaPlayToNext and retries with the next text. The queue is the only shared
 * state and has no locking.
 */
package lenovo.sport.commponent.module.baidu

import android.text.TextUtils
import com.baidu.mapapi.SDKInitializer
import java.util.LinkedList
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.utils.SystemUtils
import lenovo.sport.commponent.ServiceManager

object BaiduMapToolManager {
    private const val TAG = "BaiduMapToolManager"
    /**
     * The head is the text being spoken or waiting to be spoken; texts leave only through poll in
     * newStopMediaPlayToNext.
     */
    private val mMessageQueue = LinkedList<String>()
    fun initBuiDuMapAndNav() {
        // The guard makes repeated calls no-ops; privacy agreement is recorded before initialize,
        // as the SDK requires.
        if (!SDKInitializer.isInitialized()) {
            LogUtils.i(TAG, "sdk start init")
            SDKInitializer.setAgreePrivacy(BaseApplication.getContext(),true)
            SDKInitializer.initialize(BaseApplication.getContext())
        }
    }

    /**
     * 判断是否是中文，非中文的通过翻译key 进行翻译
     * */
     fun getTransText(content: String, callback: BaseCallback<String>) {
          val language = SystemUtils.getLanguage()
          // Empty content returns without ever invoking callback.
          if (TextUtils.isEmpty(content)) {
               return
          }
          // Matches language codes such as zh; the text goes back unchanged with code 0.
          if (language.language.contains("zh")) {
               callback.callback(0,content)
               return
          }
          ServiceManager.getTranslateService().startTranslate(
               content,
               "en",
               object : BaseCallback<String>() {
                    override fun callback(code: Int, t: String) {
                         // A -1 result falls back to the original text, so callback always
                         // receives code 0.
                         if (code == -1) {
                              /**
                               * 翻译失败时返回原文
                               * */
                              callback.callback(0, content)
                         } else {
                              callback.callback(0, t)
                         }
                    }

               })

     }
    //将传递过来的数据进行排序，先进先出
    public fun startTtsPlay(text: String,language: String) {
        mMessageQueue.add(text)
        LogUtils.i(TAG, "add text = $text")
        newPlayMedia(language)
    }

    private fun newPlayMedia(audio: String) {
        if (mMessageQueue.isEmpty()) {
            LogUtils.i(TAG, "play tts is empty")
            return
        }
        // While busy, the new text simply stays queued.
        if (ServiceManager.getTtsService().isTtsPaying()) {
            LogUtils.i(TAG, "tts is playing = ${mMessageQueue.peek()}")
            return
        }
        // Uses peek, not poll, so the head stays queued while it plays.
        mMessageQueue.peek()?.let {
            ServiceManager.getTtsService().playTextSocket(it
                , audio, "tag",
                object : BaseCallback<String>() {
                    override fun callback(code: Int, t: String) {
                        // Example: queue [A, B] and A reports a nonzero code, so A is stopped and
                        // dropped, then B is tried with the same language.
                        if (code != 0) {
                            newStopMediaPlayToNext()
                            newPlayMedia(audio)
                        }
                    }

                })
        }
    }

    private fun newStopMediaPlayToNext() {
        if (ServiceManager.getTtsService().isTtsPaying()) {
            ServiceManager.getTtsService().stopPlay()
        }
        // On an empty queue, poll returns null rather than throwing.
        mMessageQueue.poll()
    }

    fun clearMapKey(){
        CacheManager.remove("device_sn")
        CacheManager.remove("device_gpt_sn")
        CacheManager.remove("baidu_map_key")
    }



}
