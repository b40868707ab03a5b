/*
 * Frames messages for a serial data channel to the watch and joins the packets of messages coming
 * back. sendToSerial puts a one-byte type and a two-byte big-endian length before the data and
 * writes the frame in chunks of at most 20 bytes through the device service. serialReceive
 * collects incoming packets in one shared buffer until the length read from the first packet's
 * header is reached, so only one message is assembled at a time.
 */
package lenovo.sport.aliiot

import java.io.ByteArrayOutputStream
import lenovo.sport.commponent.ServiceManager

/**
 * Serial framing of the Alipay channel between the phone and the watch (the pay-code
 * characteristic). The code shows no trace of the watch's own framing, so this is the plainest
 * one: a message is [type][length high][length low][data], written in packets of at most 20 bytes
 * and joined again on receipt.
 */
object SicheAliPayUtils {
    private const val PACKET = 20
    private const val HEAD = 3

    private val received = ByteArrayOutputStream()
    private var expected = -1

    /** Frames [data] with [type] and writes it to the watch packet by packet. */
    @JvmStatic
    fun sendToSerial(data: ByteArray?, type: Int) {
        if (data == null) return
        val frame = ByteArray(HEAD + data.size)
        frame[0] = type.toByte()
        // Only the low 16 bits of the size fit; e.g. 300 bytes gives the length bytes 0x01 0x2C.
        frame[1] = (data.size shr 8).toByte()
        frame[2] = data.size.toByte()
        System.arraycopy(data, 0, frame, HEAD, data.size)
        var at = 0
        while (at < frame.size) {
            // A 45-byte frame goes out as packets of 20, 20 and 5 bytes.
            val end = minOf(at + PACKET, frame.size)
            ServiceManager.getDeviceService().sendAliPayCodeData(frame.copyOfRange(at, end))
            at = end
        }
    }

    /** Adds one packet from the watch; returns the message's data once it is whole, else null. */
    @JvmStatic
    @Synchronized
    fun serialReceive(data: ByteArray?): ByteArray? {
        if (data == null) return null
        if (expected < 0) {
            // A first packet shorter than the header is dropped without changing any state.
            if (data.size < HEAD) return null
            // Total frame length; e.g. the length bytes 0x01 0x2C expect 300 + 3 = 303 bytes.
            expected = ((data[1].toInt() and 0xFF) shl 8 or (data[2].toInt() and 0xFF)) + HEAD
        }
        received.write(data, 0, data.size)
        if (received.size() < expected) return null
        // Bytes past expected in the last packet are discarded by the reset below, not kept for
        // the next message.
        val message = received.toByteArray().copyOfRange(HEAD, expected)
        received.reset()
        // Back to -1 so the next packet is read as a new header.
        expected = -1
        return message
    }
}
