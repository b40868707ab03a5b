/*
 * Mutable parameter block nested in BusCodeModel: code, data, trackId, cmdIdentifier and message.
 */
package lenovo.sport.watch.android.model.entity.other

data class BusCodeParams(
    var code: Int,
    var data: String,
    var trackId: String,
    var cmdIdentifier: String,
    var message: String
)
