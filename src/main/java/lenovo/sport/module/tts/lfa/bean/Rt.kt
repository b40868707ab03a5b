/*
 * Holds the Ws entries that Data.getResult walks in order.
 */
package lenovo.sport.module.tts.lfa.bean

data class Rt(
    val ws: List<Ws>
)
