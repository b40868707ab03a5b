/*
 * Pairs a device MAC with a list of file package names.
 */
package lenovo.sport.common.network.entity.device

data class DialInfo (
    var mac: String,
    var filePackageNameList: List<String>,

)
