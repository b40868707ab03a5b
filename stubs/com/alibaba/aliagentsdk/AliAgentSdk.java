// Stand-in for the Alibaba IoT agent SDK (com.alibaba.aliagentsdk), written from the app's calls: the Alipay IoT service is not reachable here, so the device credential check and the connection report failure.
package com.alibaba.aliagentsdk;

import android.content.Context;

import com.alibaba.aliagentsdk.api.IAliAgent;
import com.alibaba.aliagentsdk.api.IAliBt;
import com.alibaba.aliagentsdk.callback.IConnectCallback;
import com.alibaba.aliagentsdk.callback.IFgsStateCheckCallback;

public class AliAgentSdk {
    private static final AliAgentSdk INSTANCE = new AliAgentSdk();
    private static final int ERROR_UNAVAILABLE = -1;
    private static final String UNAVAILABLE = "Alipay IoT service not available";

    private final Agent mAgent = new Agent();

    public static AliAgentSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean debug) {
    }

    public IAliAgent getAgent() {
        return mAgent;
    }

    private static class Agent implements IAliAgent {
        private IConnectCallback mConnectCallback;
        private IAliBt mAliBt;

        @Override
        public void setLpConnectedCallback(IConnectCallback callback) {
            mConnectCallback = callback;
        }

        /** Keeps the link; with no cloud connection no upload callback is handed to it. */
        @Override
        public void customBtImpl(IAliBt aliBt) {
            mAliBt = aliBt;
        }

        @Override
        public void checkFgsState(IFgsStateCheckCallback callback) {
            callback.onFgsCheckError(UNAVAILABLE, ERROR_UNAVAILABLE);
        }

        @Override
        public void connectLp() {
            if (mConnectCallback != null) mConnectCallback.onIotConnectFailure(UNAVAILABLE, ERROR_UNAVAILABLE);
        }

        @Override
        public void disconnectLp() {
        }
    }
}
