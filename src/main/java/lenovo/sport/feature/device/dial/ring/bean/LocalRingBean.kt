/*
 * Mutable holder for one ring's ID, text details, file URL, duration and size.
 */
package lenovo.sport.feature.device.dial.ring.bean

class LocalRingBean {
    var id = 0L

    var name = ""

    var icon = ""

    var singer = ""

    var album = ""

    var fileUrl = ""

    var duration = 0

    var fileSize = 0L
}
