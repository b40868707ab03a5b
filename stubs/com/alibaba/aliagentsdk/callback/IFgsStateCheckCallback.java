// Stand-in for the Alibaba IoT agent SDK (com.alibaba.aliagentsdk), written from the app's calls: the Alipay IoT service is not reachable here, so the device credential check and the connection report failure.
package com.alibaba.aliagentsdk.callback;

public interface IFgsStateCheckCallback {
    void onFgsCheckSuccess();
    void onFgsCheckError(String msg, int code);
}
