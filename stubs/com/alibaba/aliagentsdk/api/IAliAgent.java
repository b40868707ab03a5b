// Stand-in for the Alibaba IoT agent SDK (com.alibaba.aliagentsdk), written from the app's calls: the Alipay IoT service is not reachable here, so the device credential check and the connection report failure.
package com.alibaba.aliagentsdk.api;

import com.alibaba.aliagentsdk.callback.IConnectCallback;
import com.alibaba.aliagentsdk.callback.IFgsStateCheckCallback;

public interface IAliAgent {
    void setLpConnectedCallback(IConnectCallback callback);

    void customBtImpl(IAliBt aliBt);

    void checkFgsState(IFgsStateCheckCallback callback);

    void connectLp();

    void disconnectLp();
}
