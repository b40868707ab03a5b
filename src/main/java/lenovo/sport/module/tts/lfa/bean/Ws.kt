/*
 * Data.getResult reads cw[0], so an empty cw list throws.
 */
package lenovo.sport.module.tts.lfa.bean

data class Ws(
    val cw: List<Cw>,
    val wb: Int,
    val we: Int
)
