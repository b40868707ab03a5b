package lenovo.sport.module.tts.asr.bean

/**
 * One message of the dictation web socket (read with Gson): code 0 is success, data.status 2
 * marks the last message, and data.result holds the words of one partial result.
 */
class ResponseData(
    val code: Int = 0,
    val message: String? = null,
    val sid: String? = null,
    val data: Data? = null
) {
    class Data(val status: Int = 0, val result: Result? = null)

    /**
     * sn numbers the partial results; with dynamic correction, pgs "rpl" means this result
     * replaces the results numbered rg[0]..rg[1], "apd" that it follows them.
     */
    class Result(
        val sn: Int = 0,
        val ls: Boolean = false,
        val pgs: String? = null,
        val rg: IntArray? = null,
        val ws: List<Ws>? = null
    ) {
        val text: Text?
            get() {
                val words = StringBuilder()
                ws?.forEach { w -> w.cw?.firstOrNull()?.w?.let { words.append(it) } }
                return Text(sn, words.toString(), pgs == "rpl", rg, ls)
            }
    }

    class Ws(val cw: List<Cw>? = null)

    class Cw(val w: String? = null)

    class Text(val sn: Int, val text: String, val replace: Boolean, val rg: IntArray?, val last: Boolean)
}
