/*
 * Gson target for each json_1best string, reached through st and rt.
 */
package lenovo.sport.module.tts.lfa.bean

data class Section(
    val st: St
)
