/*
 * Numbers the events a recording can serve, 0 through 11; RecordAudioUtil stores one as its
 * current type and uses -1 for none.
 */
package lenovo.sport.commponent.module.tts

/**
 * 说明:录音对应的事件类型
 **/
object RecordType {
    const val AIGC_DIAL = 0
    const val BAIDU_TRANS = 1
    const val AI_AUDIO = 2
    const val AI_ROBOT = 3
    const val AI_MUSIC = 4
    const val SIMINTER = 5
    const val ONE_TRANS = 6
    const val HEALTH_CHAT = 7
    const val CHAT_GPT = 8
    const val BAIDU_TRANS_APP = 9
    const val FACE_TRANS = 10
    const val MEETING = 11
}
