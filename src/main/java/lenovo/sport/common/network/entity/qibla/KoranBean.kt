/*
 * Plain class pairing an integer id with content; it is not a data class, so equality compares
 * identity.
 */
package lenovo.sport.common.network.entity.qibla

class KoranBean(val id: Int, val content: String)
