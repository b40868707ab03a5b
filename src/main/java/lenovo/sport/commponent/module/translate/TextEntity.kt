/*
 * Holds an id and beforeStr; afterStr starts empty and, being declared in the body, is left out of
 * equals, hashCode and copy.
 */
package lenovo.sport.commponent.module.translate

data class TextEntity(
    val id: Long,
    val beforeStr: String,
    var afterCode: String

    ) {
    var afterStr: String = ""

}
