/*
 * One process-wide instance holds the settings and at most one Paho MqttAsyncClient. The caller
 * sets the host, then calls setDeviceInfo and setAuthCode with the wearable's values, then init
 * with a callback, then connect. connect does nothing until the host, product key, device name and
 * auth code are all set. A successful login subscribes to the command topic and the event reply
 * topic. Event posts sent through publishMessageInByte are remembered by message id in
 * pendingEvents. When a reply arrives, its id selects the callback method, and commands go to
 * DownCmdHandler.
 */
package com.fd.Aliiot;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.fd.Aliiot.core.business.ThingCommunicate;
import com.fd.Aliiot.core.common.contracts.EventIdentifier;
import com.fd.Aliiot.core.common.interfaces.IPublishMessageCallback;
import com.fd.Aliiot.core.service.DownCmdHandler;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttToken;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The IoT link of one wearable to the Alibaba IoT platform over MQTT: the device's product key and
 * name, the login signed by the wearable (auth code over a timestamp), publishing and subscribing,
 * and the downstream messages handed to an {@link IAliFdIotCallback}.
 * <p>
 * Topics follow the Alink thing model: events go to {@code /sys/pk/dn/thing/event/X/post} and are
 * answered on {@code .../post_reply}; commands come on {@code /sys/pk/dn/thing/service/X}.
 */
public class AliFdIotObject {

    private static final String TAG = "AliFdIotObject";
    /**
     * Suffixes appended to getThingTopicSegment. messageArrived tells incoming topics apart with
     * endsWith on these same strings, and the reply topic is EVENT_TOPIC plus "_reply".
     */
    private static final String COMMAND_TOPIC = "/service/WearCommonCommand";
    private static final String EVENT_TOPIC = "/event/WearCommonEvent/post";

    /**
     * Created eagerly at class load; every caller of getInstance shares these fields and the
     * client.
     */
    private static final AliFdIotObject INSTANCE = new AliFdIotObject();

    /**
     * autoReconnect and keepAliveInterval (in seconds, as Paho takes it) are read only when
     * connect builds the options, so changes apply from the next connect. qos is read on every
     * subscribe and publish.
     */
    private boolean autoReconnect = false;
    private int keepAliveInterval = 60;
    private int qos = 0;
    private String host;
    private String productKey;
    private String deviceName;
    private String userId;
    private String clientTag;
    /**
     * Must be the exact timestamp the wearable signed: it goes into the client id, and authCode
     * becomes the password.
     */
    private String timestamp;
    private String authCode;
    private IAliFdIotCallback callback;
    private MqttAsyncClient client;
    /** Event identifier of each event post waiting for its reply, by message id. */
    private final Map<String, String> pendingEvents = new HashMap<>();

    public static AliFdIotObject getInstance() {
        return INSTANCE;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public int getKeepAliveInterval() {
        return keepAliveInterval;
    }

    public void setKeepAliveInterval(int keepAliveInterval) {
        this.keepAliveInterval = keepAliveInterval;
    }

    public int getQos() {
        return qos;
    }

    public void setQos(int qos) {
        this.qos = qos;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /** The app user and a tag of this app install, kept with the link. */
    public void setDevice(String userId, String clientTag) {
        this.userId = userId;
        this.clientTag = clientTag;
    }

    /** The product key and device name the wearable reports; they replace the configured ones. */
    public void setDeviceInfo(String productKey, String deviceName) {
        // Trimmed because both values end up in the client id, the user name and every topic. A
        // null stays null, and connect then refuses to start.
        this.productKey = productKey == null ? null : productKey.trim();
        this.deviceName = deviceName == null ? null : deviceName.trim();
    }

    /** The wearable's HMAC-SHA1 signature of the login (see AiotMqttOption) and the timestamp it signed. */
    public void setAuthCode(String timestamp, String authCode) {
        this.timestamp = timestamp;
        this.authCode = authCode;
    }

    public String getThingTopicSegment() {
        // Built from the current fields on every call, so topics follow the latest setDeviceInfo.
        return "/sys/" + productKey + "/" + deviceName + "/thing";
    }

    /** Keeps the callback; false when no host is set. */
    public boolean init(Context context, IAliFdIotCallback callback) {
        this.callback = callback;
        // The callback is kept even when this returns false; the context is not stored.
        return host != null;
    }

    public void connect() {
        connect(false);
    }

    /**
     * Logs in with the signed credentials; with force an open link is closed and opened again.
     */
    public synchronized void connect(boolean force) {
        // When the client is already connected and force is false, nothing changes and no callback
        // fires.
        if (client != null && client.isConnected() && !force) {
            return;
        }
        // Missing settings end the call after a log line, also without any callback.
        if (host == null || productKey == null || deviceName == null || authCode == null) {
            Log.w(TAG, "connect: device info or auth code missing");
            return;
        }
        // The old client is disconnected, closed and dropped first, so at most one client exists.
        disconnect();
        try {
            // The timestamp in the client id is the one stored by setAuthCode, so the id and the
            // password must come from the same signing.
            String clientId = productKey + "&" + deviceName + "|timestamp=" + timestamp
                    + ",securemode=2,signmethod=hmacsha1|";
            // MemoryPersistence keeps in-flight message state only in memory, so that state is
            // lost when the process ends.
            client = new MqttAsyncClient(host, clientId, new MemoryPersistence());
            client.setCallback(mqttCallback);
            MqttConnectOptions options = new MqttConnectOptions();
            options.setUserName(deviceName + "&" + productKey);
            options.setPassword(authCode.trim().toCharArray());
            options.setKeepAliveInterval(keepAliveInterval);
            options.setAutomaticReconnect(autoReconnect);
            // With a clean session, the server keeps no subscriptions between sessions. Both
            // topics are therefore subscribed after every connect, and again in connectComplete
            // after an automatic reconnect.
            options.setCleanSession(true);
            // Asynchronous: the call returns at once, and the listener runs later on a Paho
            // thread.
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    // Subscriptions are requested before onIotConnected fires. They are
                    // asynchronous, so they may still be in flight when the callback runs.
                    subscribeTopic(getThingTopicSegment() + COMMAND_TOPIC);
                    subscribeTopic(getThingTopicSegment() + EVENT_TOPIC + "_reply");
                    if (callback != null) {
                        callback.onIotConnected();
                    }
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    if (callback != null) {
                        callback.onIotConnectFailure(e);
                    }
                }
            });
        } catch (MqttException e) {
            Log.e(TAG, "connect: " + e);
            // Errors while building or starting the client are reported on the calling thread.
            if (callback != null) {
                callback.onIotConnectFailure(e);
            }
        }
    }

    public synchronized void disconnect() {
        if (client == null) {
            return;
        }
        try {
            // Only a connected client is asked to disconnect; close follows in both cases to
            // release the client.
            if (client.isConnected()) {
                client.disconnect();
            }
            client.close();
        } catch (MqttException e) {
            Log.e(TAG, "disconnect: " + e);
            // Fallback when disconnect or close threw: force the link down and try closing once
            // more. A second failure is only logged.
            try {
                client.disconnectForcibly();
                client.close();
            } catch (MqttException ex) {
                Log.e(TAG, "disconnect: " + ex);
            }
        }
        // Nulled on every path, even when closing failed, so the next connect always builds a new
        // client.
        client = null;
    }

    public void subscribeTopic(String topic) {
        if (client == null) {
            Log.w(TAG, "subscribe " + topic + ": not connected");
            return;
        }
        try {
            // Failures are only logged; no callback tells the caller.
            client.subscribe(topic, qos);
        } catch (MqttException e) {
            Log.e(TAG, "subscribe " + topic + ": " + e);
        }
    }

    public void unSubscribeTopic(String topic) {
        if (client == null) {
            Log.w(TAG, "unsubscribe " + topic + ": not connected");
            return;
        }
        try {
            client.unsubscribe(topic);
        } catch (MqttException e) {
            Log.e(TAG, "unsubscribe " + topic + ": " + e);
        }
    }

    /** Publishes payload; a failure goes to callback, when there is one. */
    public void publishMessageInByte(String topic, byte[] payload, final IPublishMessageCallback callback) {
        if (client == null) {
            Log.w(TAG, "publish " + topic + ": not connected");
            if (callback != null) {
                // With no client, the caller still gets onFailure, with a token made here and
                // REASON_CODE_CLIENT_NOT_CONNECTED.
                callback.onFailure(new MqttToken(TAG), new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED));
            }
            return;
        }
        // Event posts are recorded before publishing, so a reply cannot arrive before its id is
        // known.
        if (topic.endsWith(EVENT_TOPIC)) {
            rememberEvent(payload);
        }
        try {
            // Not retained. Success is not reported; only failures reach the callback parameter,
            // which inside this listener shadows the callback field.
            client.publish(topic, payload, qos, false, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    if (callback != null) {
                        callback.onFailure(token, e);
                    }
                }
            });
        } catch (MqttException e) {
            Log.e(TAG, "publish " + topic + ": " + e);
            if (callback != null) {
                callback.onFailure(new MqttToken(TAG), e);
            }
        }
    }

    private void rememberEvent(byte[] payload) {
        try {
            // Expects a pack like {"id": "7", "params": {"eventIdentifier": ...}}. The id maps to
            // that identifier, or to null when params is absent. A payload that is not a JSON
            // object is only logged and is still published.
            JSONObject pack = JSONObject.parseObject(new String(payload, StandardCharsets.UTF_8));
            JSONObject params = pack.getJSONObject("params");
            // Locked because replies remove entries on a Paho thread, while publishes may come
            // from any thread.
            synchronized (pendingEvents) {
                pendingEvents.put(pack.getString("id"), params == null ? null : params.getString("eventIdentifier"));
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "event pack not JSON: " + e);
        }
    }

    private final MqttCallback mqttCallback = new MqttCallbackExtended() {
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // Only reconnects resubscribe here. The first connect subscribes in the connect
            // listener, so the topics are not subscribed twice.
            if (reconnect) {
                subscribeTopic(getThingTopicSegment() + COMMAND_TOPIC);
                subscribeTopic(getThingTopicSegment() + EVENT_TOPIC + "_reply");
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            // Paho calls this for an unexpected loss, not for a disconnect this class requested.
            if (callback != null) {
                callback.onIotDisconnected(cause);
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // The payload is decoded as UTF-8 for both handlers; the callback still gets the raw
            // message.
            String content = new String(message.getPayload(), StandardCharsets.UTF_8);
            if (topic.endsWith(COMMAND_TOPIC)) {
                // A new ThingCommunicate wrapping this instance is made for each command.
                DownCmdHandler.wearCommonCommandHandle(new ThingCommunicate(AliFdIotObject.this), content);
            } else if (topic.endsWith(EVENT_TOPIC + "_reply")) {
                onEventReply(content);
            }
            // Every message is passed on afterwards, including commands, replies and topics
            // neither branch knows. If a handler above throws, this call is skipped and the
            // exception leaves messageArrived, which Paho treats as fatal to the connection.
            if (callback != null) {
                callback.onMessageArrived(topic, message);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    };

    /** A reply {"id", "code", "data", "message"} to an event post: ride-code events to onBusCode..., others to onIot.... */
    private void onEventReply(String content) throws Exception {
        // A reply that is not JSON throws here and out of messageArrived.
        JSONObject reply = JSONObject.parseObject(content);
        String identifier;
        synchronized (pendingEvents) {
            // The entry is removed even when no callback is set, so each post id is matched once.
            // An unknown or repeated id yields null, and that reply goes to onIotMessageArrived.
            identifier = pendingEvents.remove(reply.getString("id"));
        }
        String data = reply.getString("data");
        String message = reply.getString("message");
        // getIntValue gives 0 when code is missing.
        int code = reply.getIntValue("code");
        if (callback == null) {
            return;
        }
        // Example: a post with id "7" and an eventIdentifier equal to
        // EventIdentifier.ALIPAY_RIDE_YARD stores that pair. The reply with id "7" then reaches
        // onBusCodeMessageArrived; any other reply goes to onIotMessageArrived.
        if (EventIdentifier.ALIPAY_RIDE_YARD.equals(identifier)) {
            callback.onBusCodeMessageArrived(data, message, code);
        } else {
            callback.onIotMessageArrived(data, message, code);
        }
    }
}
