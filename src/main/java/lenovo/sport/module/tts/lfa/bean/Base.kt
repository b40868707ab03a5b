/*
 * One lattice entry, whose json_1best string Data.getResult parses as a Section.
 */
package lenovo.sport.module.tts.lfa.bean

data class Base(
    val json_1best: String
)
