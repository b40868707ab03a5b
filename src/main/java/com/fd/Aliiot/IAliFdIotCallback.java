/*
 * Declares the callbacks a client implements to hear of connection, disconnection, connection
 * failure and incoming messages; the three message methods may throw any exception.
 */
package com.fd.Aliiot;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public interface IAliFdIotCallback {

    abstract public void onMessageArrived(String string, MqttMessage message) throws Exception;

    abstract public void onIotConnected();

    abstract public void onIotDisconnected(Throwable cause);

    abstract public void onIotConnectFailure(Throwable cause);

    abstract public void onIotMessageArrived(String string, String str, int inNum) throws Exception;

    abstract public void onBusCodeMessageArrived(String string, String str, int inNum) throws Exception;
}
