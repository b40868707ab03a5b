/*
 * Loads the native library lame_lib once, when the object is first used, and exposes its entry
 * points for encoding PCM or WAV audio to MP3 and for reading version strings.
 */
package lenovo.sport.lame

object NativeLib {
    init {
        System.loadLibrary("lame_lib")
    }

    /**
     * pcm编码为mp3文件
     * @param pcmFilePath pcm文件的路径
     * @param mp3FilePath mp3文件输出路径
     */
    external fun pcmToMp3JNI(
        pcmFilePath: String,
        mp3FilePath: String,
        sampleRate: Int,
        channels: Int,
        bitRate: Int,
    ): Int

    external fun pcmToMp3JNIDestroy()

    external fun convert(
        wavFilePath: String,
        mp3FilePath: String,
        sampleRate: Int,
        channels: Int,
        bitRate: Int,
        title: ByteArray,
        artist: ByteArray,
    )

    external fun getVersion(): String
    external fun stringFromJNI(): String
}
