/*
 * Payload of sid, data and ver; the one-argument constructor fixes sid and ver.
 */
package lenovo.sport.watch.android.model.entity.other

data class AliCheckAuth(val sid: String, val data: String, val ver: Int) {
    constructor(data: String) : this("FND", data, 1)
}
