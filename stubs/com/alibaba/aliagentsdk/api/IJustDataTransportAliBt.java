// Stand-in for the Alibaba IoT agent SDK (com.alibaba.aliagentsdk), written from the app's calls: the Alipay IoT service is not reachable here, so the device credential check and the connection report failure.
package com.alibaba.aliagentsdk.api;

import com.alibaba.aliagentsdk.callback.IBtDataUploadCallback;
import com.alibaba.aliagentsdk.callback.ISend2BtCallback;

public interface IJustDataTransportAliBt extends IAliBt {
    /** Sends cloud data to the device over the app's own Bluetooth link. */
    void sendData(byte[] data, ISend2BtCallback callback);
    void setBtDataUploadCallback(IBtDataUploadCallback callback);
}
