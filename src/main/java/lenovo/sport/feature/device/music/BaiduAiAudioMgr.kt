/*
 * Connects a paired device to phone-side audio. Recording commands from the device service start
 * or stop a microphone recording, and the recording is turned into text by speech recognition.
 * genAudio then looks up a track for that text, the track is cached in AiAudioCacheMgr, and the
 * outcome goes back to the device as AiAudioOrder packets. Song lists per class id come from a
 * same-day cache or from the network, and songs can be played by id. Play commands pass through a
 * main-looper Handler with a 100 ms delay. init must run first so that the recording events and
 * the playback-state reports reach this object.
 */
package lenovo.sport.feature.device.music

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.baidu.AudioModel
import lenovo.sport.common.network.entity.music.library.MusicLibraryEntity
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceSettingDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.RxTimerUtil
import lenovo.sport.common.utils.ScoControl
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.api.AsrCallback
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.tts.RecordAudioUtil
import lenovo.sport.feature.device.music.order.AiAudioOrder
import lenovo.sport.module.play.AudioPlayListener
import lenovo.sport.module.play.AudioPlayManager
import lenovo.sport.module.play.models.AudioEntity

object BaiduAiAudioMgr {

    private const val TAG = "BaiduAiAudioMgr"

    /**
     * Separate message codes let each kind of play command be de-duplicated on its own with
     * removeMessages, without cancelling the other kind.
     */
    private const val HANDLER_CODE = 1000
    private const val AI_HANDLER_CODE = 1001

    /**
     * maxSize is both the count asked of the API and the cap on entries sent to the device.
     * maxString is the name cut-off, so a 20-character name becomes its first 15 characters plus
     * "…".
     */
    private const val maxSize = 20      //获取最大长度
    private const val maxString = 15    //播放音频名称最大长度

    const val BUSINESS_TYPE = "BaiduAiAudioMgr"

    /**
     * Overwritten from the maxNum field of every handled recording command.
     */
    private var maxLength = 300

    /**
     * The one timer shared by recordCountDown and stopRecord, so cancelling it in stopRecord also
     * ends a running countdown.
     */
    private val timerUtil: RxTimerUtil by lazy { RxTimerUtil() }

    /**
     * Bound to the main looper, so queued play operations run on the main thread whatever thread
     * posted them. A message without data is dropped.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.data == null) {
                return
            }
            if (msg.what == HANDLER_CODE) {
                val bundle = msg.data
                val classId = bundle.getInt("classId")
                val musicId = bundle.getInt("musicId")
                val operate = bundle.getInt("operate")
                handlerOperatePlay(classId, musicId, operate)
            } else if (msg.what == AI_HANDLER_CODE) {
                val operate = msg.data.getInt("operate")
                // 0 plays the cached recognition result once and then clears it; with nothing
                // cached it toggles play/pause. 1 pauses only if playing. 2 and 3 request a new
                // track using the literal previous/next text with isOperate set, so it plays at
                // once instead of being reported.
                when (operate) {
                    0 -> {
                        if (AiAudioCacheMgr.getAiMusic() != null) {
                            playAiMusic()
                            AiAudioCacheMgr.clearAiMusic()
                        } else {
                            AudioPlayManager.playPause()
                        }
                    }
                    1 -> {
                        if (AudioPlayManager.isPlaying()) {
                            AudioPlayManager.playPause()
                        }
                    }
                    2 -> {
                        getAudioUrl("上一首", true)
                    }
                    3 -> {
                        getAudioUrl("下一首", true)
                    }
                }

            }

        }
    }

    /**
     * Only recording events whose map has type 2 are acted on. A missing or wrongly typed state or
     * maxNum throws inside the try, so a malformed payload is only logged and no recording starts.
     */
    private val callback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_RECORDING_OPERATE) {
                try {
                    val map: MutableMap<String, Any?> = (data as MutableMap<String, Any?>)
                    val operateType: Int? = (map["type"] as Int?)
                    if (operateType != null && operateType == 2){
                        val  state =  (map["state"] as Number).toInt()
                        maxLength = (map["maxNum"] as Number).toInt()
                        operateRecord(state)
                    }
                } catch (e: Exception) {
                    LogUtils.e(TAG, "record operate err")
                }
            }
        }
    }


    /**
     * Entries of type 1 or below are ignored. Type 2 (class songs built by startPlay) and type 3
     * (recognition results built by playAiMusic) are reported back, with 0x00 meaning playing and
     * 0x01 not playing.
     */
    private val audioPlayCallback = object : AudioPlayListener {
        override fun onPrepared() {

        }

        override fun onMusicPlayStateChange(isPlay: Boolean, entity: AudioEntity?) {
            if (entity == null) {
                LogUtils.i(TAG, "onMusicPlayStateChange entity is null")
                return
            }
            if (entity.type <= 1) {
                LogUtils.i(TAG, "onMusicPlayStateChange localMusic not change")
                return
            }
            if (entity.type == 2) {
                LogUtils.i(TAG, "onMusicPlayStateChange configMusic change")
                sendAiMusicConfig(entity, isPlay)
            } else if (entity.type == 3) {
                LogUtils.i(TAG, "onMusicPlayStateChange resultMusic change")
                ServiceManager.getDeviceService().sendData(
                    AiAudioOrder.sendPlayAiAudioState(
                        if (isPlay) 0x00 else 0x01, 0, entity.name!!
                    )
                )
            }
        }

        override fun onProgressChange(progress: Int, duration: Int) {

        }

    }

    private fun sendAiMusicConfig(entity: AudioEntity, isPlay: Boolean) {
        // ext holds the MusicLibraryEntity JSON that startPlay wrote, so parsing it recovers the
        // type, classify and id the device needs.
        val musicEntity = GsonUtils.fromJson(
            entity.ext, MusicLibraryEntity::class.java
        )
        val eName: String
        eName = if (musicEntity.name.length > maxString) {
            musicEntity.name.substring(0, maxString) + "…"
        } else {
            musicEntity.name
        }

        ServiceManager.getDeviceService().sendData(
            AiAudioOrder.sendPlayAudioState(
                if (isPlay) 0x00 else 0x01,
                musicEntity.musicType, musicEntity.musicClassify, musicEntity.id, eName
            )
        )

    }

    private fun operateRecord(state: Int) {
        // 0 starts, 1 stops and keeps the recording, 2 resets and records again, 3 stops and
        // resets; any other state is ignored.
        when (state) {
            0x00 -> {
                startRecordAudio()
            }
            0x01 -> {
                stopRecord(false)
            }
            0x02 -> {
                RecordAudioUtil.resetRecord()
                startRecordAudio()
            }
            0x03 -> {
                stopRecord(true)
            }
            else -> {}
        }

    }

    fun init() {
        ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_RECORDING_OPERATE)
        AudioPlayManager.registerProgressListener(audioPlayCallback)
    }

    /**
     * 开始录音
     */
    private fun startRecordAudio() {
        // A missing permission answers 0x02 and a busy recorder answers 0xff, each returning
        // before anything starts.
        if (!PermissionsManager.checkPermission(Manifest.permission.RECORD_AUDIO)) {
            LogUtils.i(TAG, "handlerRecord not Permission ")
            ServiceManager.getDeviceService().sendData(AiAudioOrder.sendQuestionSteamResult(0x02, 0x00, 0x00, ""))
            return
        }
        if (RecordAudioUtil.isWorking) {
            ServiceManager.getDeviceService().sendData(AiAudioOrder.sendQuestionSteamResult(0xff, 0x00, 0x00, ""))
            return
        }
        // Cleared so that AI operate 0 cannot replay a track found for an earlier question.
        AiAudioCacheMgr.clearAiMusic()

        //开启蓝牙SCO
        ScoControl.startBluetoothSco()
        // The countdown is armed before recording begins, and 0x03 tells the device that recording
        // has started.
        recordCountDown()
        ServiceManager.getDeviceService().sendData(AiAudioOrder.sendQuestionSteamResult(0x03, 0x00, 0x00, ""))
        //开始录音
        RecordAudioUtil.startRecord(2, BaseApplication.getContext(), object : BaseCallback<Boolean>() {
            override fun callback(code: Int, o: Boolean) {
                // A false result reports failure (code 1, empty name). Otherwise recognition runs
                // with the language of the last connected device.
                if (!o) {
                    LogUtils.i(TAG, "handlerRecord record audio fail")
                    ServiceManager.getDeviceService().sendData(AiAudioOrder.sendAudioResult(1, ""))
                    return
                }
                //开始音频转换文字
                try {
                    // Any exception from reading the last device or its settings is caught here,
                    // so the device gets no result packet in that case.
                    startConvertAudio(DeviceDao.getLastDeviceMac())
                } catch (e: Exception) {
                    LogUtils.i(TAG, "handlerRecord record audio error:")
                }
            }
        })

    }

    /**
     * 语音转文字
     */
    private fun startConvertAudio(mac: String) {
        val languageType = DeviceSettingDao.getDeviceSettingModel(mac).language
        ServiceManager.getTtsService().startRecognition(languageType, object : AsrCallback {
            override fun onComplete(string: String) {
                LogUtils.i(TAG, "audioConvert result: $string")
                // An empty transcript is reported the same way as a recognition failure.
                if (TextUtils.isEmpty(string)) {
                    ServiceManager.getDeviceService().sendData(AiAudioOrder.sendAudioResult(1, ""))
                    return
                }
                getAudioUrl(string)
            }

            override fun onProcess(s: String) {

            }

            override fun onFail(errorCode: Int, errorTips: String) {
                LogUtils.i(TAG, "audioConvert result: 1")
                ServiceManager.getDeviceService().sendData(AiAudioOrder.sendAudioResult(1, ""))
            }
        })
    }

    /**
     * 获取音乐
     */
    private fun getAudioUrl(string: String, isOperate: Boolean = false) {
        // On code 0 the track is parsed and cached. A plain request only reports the name and
        // waits for an AI play command, while an operate request plays it now and clears the
        // cache. Any other code reports failure.
        BaiduAiAudio.genAudio(string, object : BaseCallback<String>() {
            override fun callback(code: Int, s: String) {
                LogUtils.i(TAG, "getAudioUrl code $code s $s")
                //发送语音结果
                if (code == 0) {
                    val data = Gson().fromJson(s, AudioModel::class.java)
                    LogUtils.i(TAG, "getAudioUrl $data")
                    AiAudioCacheMgr.saveAiMusic(data)
                    if (!isOperate) {
                        ServiceManager.getDeviceService().sendData(AiAudioOrder.sendAudioResult(0, data.name))
                    } else {
                        playAiMusic()
                        AiAudioCacheMgr.clearAiMusic()
                    }
                } else {
                    //发送错误信息
                    ServiceManager.getDeviceService().sendData(AiAudioOrder.sendAudioResult(1, ""))
                }
            }
        })
    }

    /**
     * 停止录音
     */
    private fun stopRecord(isReset: Boolean) {
        // The timer is cancelled first so that the countdown cannot call stopRecord again after a
        // manual stop.
        timerUtil.cancel()
        LogUtils.i(TAG, "stopRecord isReset: $isReset")
        ScoControl.stopBluetoothSco()
        if (isReset) RecordAudioUtil.resetRecord()
        else RecordAudioUtil.stopRecord()
    }

    /**
     * 录音倒计时
     */
    private fun recordCountDown() {
        // Recording stops the first time the timer reports a value of 1 or less, unless stopRecord
        // has already cancelled the timer.
        timerUtil.interval(
            1L,
            61
        ) {
            if (it <= 1L) {
                stopRecord(false)
            }
        }
    }

    /**
     * 获取歌单
     */
    fun getMusicByClass(classId: Int) {
        val cached = AiAudioCacheMgr.getMusicByClassData(classId)
        // Both times are converted from milliseconds to whole seconds before the same-day test. A
        // list cached on an earlier day, or none at all, triggers a fresh fetch.
        val isSameDay =
            cached != null && DateUtil.isSameDay((cached.time / 1000).toInt(), (System.currentTimeMillis() / 1000).toInt())
        if (isSameDay) {
            //使用本地
            val size = if (cached!!.data.size < maxSize) cached.data.size else maxSize
            val data = convertMusicClassData(cached.data, size)
            ServiceManager.getDeviceService().sendData(AiAudioOrder.sendSongList(size, data))
        } else {
            //调用接口
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val result =
                        RetrofitManager.getInstance().apiMusicLibrary.getMusicClassData(classId, maxSize)
                    if (CollectionUtils.isEmpty(result.data)) {
                        //返回错误
                        ServiceManager.getDeviceService().sendData(AiAudioOrder.sendSongList(0x00, null))
                        return@launch
                    }
                    //保存数据
                    AiAudioCacheMgr.saveMusicByClassData(classId, result.data)
                    val size = if (result.data.size < maxSize) result.data.size else maxSize
                    val data = convertMusicClassData(result.data, size)
                    ServiceManager.getDeviceService().sendData(AiAudioOrder.sendSongList(size, data))
                } catch (e: Exception) {
                    LogUtils.e(TAG, "getMusicClassData error:" + e.message)
                }
            }
        }

    }

    /**
     * 数据格式匹配
     */
    private fun convertMusicClassData(data: List<MusicLibraryEntity>, total: Int): MutableList<Pair<Int, String>> {
        // Copies at most total entries and appends "|" to each possibly truncated name, so
        // "Morning" is sent as "Morning|".
        val mData = ArrayList<MusicLibraryEntity>()
        if (data.size > total) {
            mData.addAll(data.subList(0, total))
        } else {
            mData.addAll(data)
        }
        val list: MutableList<Pair<Int, String>> = mutableListOf()
        mData.forEach {
            val eName: String
            if (it.name.length > maxString) {
                eName = it.name.substring(0, maxString) + "…"
                list.add(Pair(it.id, "$eName|"))
            } else {
                eName = it.name
                list.add(Pair(it.id, "$eName|"))
            }

        }

        return list
    }

    fun operatePlayMusicId(classId: Int, musicId: Int, operate: Int) {
        // Dropping any pending message means bursts of commands within 100 ms collapse into the
        // last one.
        if (mHandler.hasMessages(HANDLER_CODE)) {
            mHandler.removeMessages(HANDLER_CODE)
        }
        val msg = Message.obtain()
        msg.what = HANDLER_CODE
        val bundle = Bundle()
        bundle.putInt("classId", classId)
        bundle.putInt("musicId", musicId)
        bundle.putInt("operate", operate)
        msg.data = bundle
        mHandler.sendMessageDelayed(msg, 100)

    }

    private fun handlerOperatePlay(classId: Int, musicId: Int, operate: Int) {
        if (0x03 == operate) {
            // Operate 0x03 (next) checks whether the last entry of the play list is the requested
            // song; if so there is nothing further, so the device is told playback stopped and
            // local playback is paused instead of wrapping. An empty play list skips this check.
            val position = AudioPlayManager.getPlayList().size - 1
            val  entity = if (position < 0) null else GsonUtils.fromJson(
                (AudioPlayManager.getPlayList()[position]).ext, MusicLibraryEntity::class.java
            )
            if (entity != null && entity.id == musicId) {
                LogUtils.i(TAG, "下一曲没有更多资源")
                //发送播放状态
                ServiceManager.getDeviceService().sendData(
                    AiAudioOrder.sendPlayAudioState(
                        0x01,
                        entity.musicType, entity.musicClassify, 0x00, entity.name
                    )
                )
                if (AudioPlayManager.isPlaying()) {
                    AudioPlayManager.playPause()
                }
                return
            }
        }

        //比对音乐id
        val currentPlay = AudioPlayManager.getCurrentPlay()
        // Operate 0 on the song already loaded toggles pause and resume. Any other id loads the
        // class list and plays that id.
        when (operate) {
            0x00 -> {
                if (currentPlay != null) {
                    val entity = GsonUtils.fromJson(
                        currentPlay.ext, MusicLibraryEntity::class.java
                    )
                    if (entity != null && entity.id == musicId) {
                        AudioPlayManager.playPause()
                        LogUtils.i(TAG, "operatePlayMusicId same one")
                        return
                    }
                }
                //判断为新音乐，播放新音乐
                playMusicId(classId, musicId)
            }
            0x01 -> {
                if (AudioPlayManager.isPlaying()) {
                    AudioPlayManager.playPause()
                }
            }
            0x02 -> {
                AudioPlayManager.playPre()
            }
            0x03 -> {
                AudioPlayManager.playNext()
            }
        }
    }

    private fun playMusicId(classId: Int, musicId: Int) {
        // Same cache rule as getMusicByClass, but an empty network response returns silently and
        // nothing plays.
        val cached = AiAudioCacheMgr.getMusicByClassData(classId)
        val isSameDay =
            cached != null && DateUtil.isSameDay((cached.time / 1000).toInt(), (System.currentTimeMillis() / 1000).toInt())
        if (isSameDay) {
            //使用本地
            startPlay(musicId, cached!!.data)
        } else {
            //调用接口
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val result = RetrofitManager.getInstance().apiMusicLibrary.getMusicClassData(classId, maxSize)
                    if (CollectionUtils.isEmpty(result.data)) {
                        return@launch
                    }
                    //保存数据
                    AiAudioCacheMgr.saveMusicByClassData(classId, result.data)
                    startPlay(musicId, result.data)
                } catch (e: Exception) {
                    LogUtils.e(TAG, "getMusicClassData error:" + e.message)
                }
            }
        }
    }

    private fun startPlay(musicId: Int, data: List<MusicLibraryEntity>) {
        //寻找歌单位置
        var innerPosition = -1
        // Linear search for the requested id; if it is absent, the error is logged and the current
        // playback is left unchanged.
        for (i in data.indices) {
            if (data[i].id == musicId) {
                innerPosition = i
                break
            }
        }
        if (innerPosition == -1) {
            LogUtils.e(TAG, "playMusicId position error ")
            return
        }

        val gson = Gson()
        // Every song becomes a type 2 entry whose ext is the full entity JSON. This is what the
        // play-state callback and the next-song check parse back.
        val audioData = data.map {
            val entity = AudioEntity(it.link, it.name, it.icon)
            val ext = gson.toJson(it)
            entity.ext = ext
            entity.type = 2
            entity
        }
        //播放歌单某个音乐
        AudioPlayManager.startPlay(ArrayList(audioData), innerPosition, 0, TAG)
    }

    fun operatePlayAiMusicId(operate: Int) {
        if (mHandler.hasMessages(AI_HANDLER_CODE)) {
            mHandler.removeMessages(AI_HANDLER_CODE)
        }
        val msg = Message.obtain()
        msg.what = AI_HANDLER_CODE
        val bundle = Bundle()
        bundle.putInt("operate", operate)
        msg.data = bundle
        mHandler.sendMessageDelayed(msg, 100)

    }

    private fun playAiMusic() {
        // The cached track plays as a one-item list of type 3. With nothing cached, the device is
        // sent state 0x01, 0x01 and an empty name instead.
        val music = AiAudioCacheMgr.getAiMusic()
        if (music != null) {
            val audioData = AudioEntity(music.url, music.name, music.coverImage)
            audioData.type = 3
            val musicList = ArrayList<AudioEntity>()

            musicList.add(audioData)
            AudioPlayManager.startPlay(musicList, 0, 0, TAG)
        } else {
            LogUtils.i(TAG, "playAiMusic aiMusic is null")
            //状态返回
            ServiceManager.getDeviceService()
                .sendData(AiAudioOrder.sendPlayAiAudioState(0x01, 0x01, ""))
        }
    }
}
