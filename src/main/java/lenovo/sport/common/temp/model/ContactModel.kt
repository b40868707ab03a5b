/*
 * As a data class, equals, hashCode, copy and toString use name, phone and check only, not sos.
 */
package lenovo.sport.common.temp.model

/**
 * A contact for the watch's contact list: name, number, whether it is picked in the list
 * ([check]) and whether it is the SOS contact ([sos], at most one).
 */
data class ContactModel(var name: String?, var phone: String?, var check: Boolean = false) {
    var sos: Boolean = false
}
