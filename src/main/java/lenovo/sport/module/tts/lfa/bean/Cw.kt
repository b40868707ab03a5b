/*
 * One candidate in a Ws list; Data.getResult appends only the first one's w.
 */
package lenovo.sport.module.tts.lfa.bean

data class Cw(
    val w: String,
    val wp: String,
    val wc: Float
)
