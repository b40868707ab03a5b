/*
 * Handles the write result for one queued WriteModel. When every packet has been written, or when
 * the write fails, it sends a TYPE_DEVICE_WRITE event with code 0 or -1 and the model's order. It
 * then calls loopExecWrite, so the queue moves on after both success and failure.
 */
package lenovo.sport.module.device.work.channel;

import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.module.device.lib.callback.BleWriteCallback;
import lenovo.sport.module.device.lib.exception.BleException;
import lenovo.sport.module.device.work.DeviceConnectMgr;
import lenovo.sport.module.device.work.DeviceEventMgr;
import lenovo.sport.module.device.work.utils.OrderPrint;
import lenovo.sport.module.device.work.utils.WriteQueue;

public class WatchWrite extends BleWriteCallback {
    private final DeviceConnectMgr mConnectHandler;
    private final WriteQueue.WriteModel mWriteModel;

    public WatchWrite(DeviceConnectMgr handler, WriteQueue.WriteModel writeModel) {
        mConnectHandler = handler;
        mWriteModel = writeModel;
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        //分包发送，继续发送
        OrderPrint.printSendResultSuccess(mWriteModel, current, total);

        // Intermediate packets are only logged. For example, with 3 packets, the event and the
        // next write happen only when current reaches 3.
        if(current < total){
            return;
        }

        DeviceEventMgr.send(EventType.TYPE_DEVICE_WRITE, 0, mWriteModel.order);
        mConnectHandler.loopExecWrite();
    }

    @Override
    public void onWriteFailure(BleException exception) {
        OrderPrint.printSendResultFail(mWriteModel, exception);
        DeviceEventMgr.send(EventType.TYPE_DEVICE_WRITE, -1, mWriteModel.order);
        mConnectHandler.loopExecWrite();
    }
}
