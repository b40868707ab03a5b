/*
 * A phone contact; data-class equality covers name and phone, never the sos flag.
 */
package lenovo.sport.common.storage.model.settings.model

data class ContactSettings(
    val name: String,
    val phone: String
) {
    var sos: Boolean = false
}
