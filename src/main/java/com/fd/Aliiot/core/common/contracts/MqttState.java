/*
 * Byte codes 0 to 3 for the device's MQTT session states: coming online, authentication failure,
 * authentication timeout during connect, and going offline.
 */
package com.fd.Aliiot.core.common.contracts;

/**
 *连接中心---mqtt常量类
 */
public class MqttState {
    public static final byte ONLINE_SUCCESS         = 0;//本次上线后是第一次上报的setting，先触发一次设备认证
    public static final byte AUTHENTICATION_FAILURE = 1;//一机一密，设备认证失败，之后连接就会被阿里云断开，
    // 可以再5s钟之内调一次setting，获取最新秘钥，或者设备下线
    public static final byte AUTHENTICATION_TIMEOUT = 2;//mqtt ，connect时，登陆认证返回时差超过15分钟
    public static final byte OFFLINE_SUCCESS        = 3;//下线
}
