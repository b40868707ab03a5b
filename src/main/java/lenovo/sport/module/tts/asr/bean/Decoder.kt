package lenovo.sport.module.tts.asr.bean

/**
 * Puts the partial results of one dictation together: each result is kept under its number, and
 * a replacing result drops the results it replaces; the text is all kept results in order.
 */
class Decoder {
    private val texts = sortedMapOf<Int, String>()

    fun decode(text: ResponseData.Text) {
        val range = text.rg
        if (text.replace && range != null && range.size == 2) {
            for (sn in range[0]..range[1]) {
                texts.remove(sn)
            }
        }
        texts[text.sn] = text.text
    }

    fun discard() {
        texts.clear()
    }

    override fun toString(): String = texts.values.joinToString("")
}
