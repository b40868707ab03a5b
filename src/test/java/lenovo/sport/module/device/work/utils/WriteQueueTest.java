/*
 * Checks WriteQueue without Android: each add names an order, which picks the service and write
 * characteristic, and an optional split size is kept with it. get returns the first model and next
 * the following ones until null. The checks cover channel choice and how a negative split size
 * reads back.
 */
package lenovo.sport.module.device.work.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The queue that every frame to the watch passes through: order, channel routing and split size. */
public class WriteQueueTest {

    @Test
    public void framesLeaveInOrderOnTheChannelTheirOrderNames() {
        WriteQueue queue = new WriteQueue();
        queue.add("同步时间", new byte[]{1, 2}, false);
        queue.add("文件传输文件数据", new byte[]{3}, true, 180);
        // A split size of -1 reads back as 0, the same as the order added without one.
        queue.add("中科FOTA数据", new byte[]{4}, true, -1);

        WriteQueue.WriteModel first = queue.get();
        assertArrayEquals(new byte[]{1, 2}, first.datas);
        assertEquals("", first.customServiceUUId);
        assertEquals(0, first.getSplitNum());

        WriteQueue.WriteModel file = queue.next();
        assertEquals(BleUUID.FILE_TRANS_SERVICE_UUID, file.customServiceUUId);
        assertEquals(BleUUID.FILE_TRANS_WRITE_UUID, file.customWireUUId);
        assertEquals(180, file.getSplitNum());

        WriteQueue.WriteModel fota = queue.next();
        assertEquals(BleUUID.ZK_FOTA_WRITE_UUID, fota.customWireUUId);
        assertEquals(0, fota.getSplitNum());

        // next keeps returning null once the queue is empty, and the queue then reports size 0.
        assertNull(queue.next());
        assertNull(queue.next());
        assertEquals(0, queue.size());
    }
}
