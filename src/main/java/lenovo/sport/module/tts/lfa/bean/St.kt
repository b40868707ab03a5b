/*
 * Parsed segment; Data.getResult reads only its rt list here.
 */
package lenovo.sport.module.tts.lfa.bean

data class St(
    val sc: Float,
    val pa: Int,
    val bg: Int,
    val rl: Int,
    val ed: Int,
    val rt: List<Rt>

)
