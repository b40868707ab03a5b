/*
 * Wraps an ArrayDeque as a FIFO of outgoing byte messages. get peeks at the head without removing
 * it, and next removes the head and then returns the following entry. Only next and getLast are
 * synchronized.
 */
package lenovo.sport.aliiot

import java.util.ArrayDeque
import java.util.Queue

/**
 * 描述：阿里消息发送列表封装
 */
class BusCodeWriteQueue {
    private val queue: Queue<ByteArray> = ArrayDeque()
    fun add(byteArray: ByteArray) {
        queue.add(byteArray)
    }

    fun get(): ByteArray? {
        return queue.peek()
    }

    @Synchronized
    operator fun next():ByteArray? {
        // For example, [A, B] returns B and leaves [B]; on an empty queue it removes nothing and
        // returns null.
        if (!queue.isEmpty()) {
            queue.remove()
        }
        return get()
    }

    fun size():Int {
        return queue.size
    }

    @Synchronized
    fun getLast():ByteArray? {
        return if (!queue.isEmpty()) {
            queue.last()
        } else null
    }

    fun pollLast() {
        if (!queue.isEmpty()) {
            (queue as ArrayDeque<ByteArray>).pollLast()
        }
    }

    fun clear() {
        if (!queue.isEmpty()) {
            queue.clear()
        }
    }
}
