package com.fd.Aliiot.core.common.interfaces;

import org.eclipse.paho.client.mqttv3.IMqttToken;

/**
 * 事件上传回调
 */

public interface IPublishMessageCallback {
    /**
     * 发送失败
     * @param iMqttToken  失败的token
     * @param e           失败的异常
     */
    void onFailure(IMqttToken iMqttToken, Throwable e);
}
