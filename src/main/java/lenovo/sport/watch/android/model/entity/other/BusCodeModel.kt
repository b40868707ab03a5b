/*
 * Mutable message of a method name, numeric id, nested BusCodeParams and version.
 */
package lenovo.sport.watch.android.model.entity.other

data class BusCodeModel(
    var method: String,
    var id: Int,
    var params: BusCodeParams,
    var version: String
)
