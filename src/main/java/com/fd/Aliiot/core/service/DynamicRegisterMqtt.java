/*
 * Gets a per-device secret through a one-off MQTT registration exchange and caches it in the
 * "deviceAuthInfo" SharedPreferences. getDeviceSecret loads the cached user name and secret into
 * shared static fields. If they are missing or belong to another device, it creates an instance,
 * attaches a listener that reloads the cache and releases a latch, calls register, and waits
 * briefly. register builds the client id, user name and an HMAC-SHA1 password over productKey,
 * deviceName and a random number, then connects. The message callback stores the returned secret,
 * notifies the listener and disconnects.
 */
package com.fd.Aliiot.core.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class DynamicRegisterMqtt {
    /**
     * This name is used both for the SecretKeySpec and, through spec.getAlgorithm(), for
     * Mac.getInstance, and it matches the signmethod written into the client id.
     */
    private static final String HMAC_ALGORITHM     = "hmacsha1";
    /**
     * Only messages on this topic are treated as the registration reply; the callback ignores
     * messages on any other topic.
     */
    private static final String REGISTER_TOPIC     = "/ext/register";
    public static final String productKey          = "PRODUCT_KEY_PLACEHOLDER";
    public static final String productSecret       = "";

    /**
     * Called from messageArrived after a registration reply is handled; getDeviceSecret uses it to
     * release its latch.
     */
    private IRegisterListener registerCallback;
    Context context;
    MqttClient sampleClient;
    String     tag = "DynamicRegisterMqtt";
    String     deviceName;
    /**
     * Static and volatile, so every instance and caller shares the last values read from
     * SharedPreferences; only setDeviceAuthInfo writes them, and the waiting thread sees the
     * callback thread's write.
     */
    private static volatile String userNameSave,deviceSecret;

    /**
     * 通过productKey和deviceName获取到密钥
     */
    public void register(Context context, String deviceName) throws Exception {
        this.context     = context;
        this.deviceName  = deviceName;
        String clientId = productKey + "." + deviceName;
        Random random = new Random();
        // The value is in 0 to 999999, and the same number goes into both the client id and the
        // signed body, so the signature covers the value the broker sees.
        int    i      = random.nextInt(1000000);
        clientId = clientId + "|securemode=2,authType=register,signmethod=hmacsha1,random=" + i + "|";
        // The "deviceName&productKey" form is the same string that the callback stores and that
        // getDeviceSecret compares, for example "d1&" followed by the product key.
        String userName = deviceName + "&" + productKey;
        JSONObject body = new JSONObject();
        body.put("productKey", productKey);
        body.put("deviceName", deviceName);
        body.put("random", i);
        String url          = "ssl://IOT_INSTANCE_ID_PLACEHOLDER.mqtt.iothub.aliyuncs.com:1883";
        // The password is the uppercase hex HMAC of the sorted body, keyed with productSecret.
        String mqttPassword = sign(body, productSecret);
        connect(url, clientId, userName, mqttPassword);
    }


    private void connect(String url, String clientId, String mqttUserName, String mqttPassword) {
        try {
            MemoryPersistence persistence = new MemoryPersistence();
            // A new client is made on each call and kept in sampleClient so the message callback
            // can disconnect it.
            sampleClient = new MqttClient(url, clientId, persistence);
            MqttConnectOptions conOpt = new MqttConnectOptions();
            conOpt.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
            conOpt.setUserName(mqttUserName);
            conOpt.setPassword(mqttPassword.toCharArray());
            // Automatic reconnect is off because the connection only serves this one registration
            // exchange.
            conOpt.setAutomaticReconnect(false);
            Log.i(tag, "----- register params -----");
            Log.i(tag, "server=" + url + ",clientId=" + clientId +
                    ",username=" + mqttUserName);
            // The callback is set before connect so that a reply arriving right after the
            // connection is not missed.
            sampleClient.setCallback(new MqttCallback() {
                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }

                @Override
                public void connectionLost(Throwable cause) {
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) throws Exception {
                    if (REGISTER_TOPIC.equals(topic)) {
                        String        payload = new String(message.getPayload(), StandardCharsets.UTF_8);
                        System.out.println("----- register result -----");
                        JSONObject json = JSONObject.parseObject(payload);
                        String deviceSecret = json.getString("deviceSecret");
                        SharedPreferences deviceAuthInfo_preference = context.getSharedPreferences("deviceAuthInfo", Context.MODE_PRIVATE);
                        // Only a non-empty secret is saved, but the listener still fires, so a
                        // waiting caller wakes and reads the old cached value or null.
                        if(!TextUtils.isEmpty(deviceSecret)) {
                            SharedPreferences.Editor editor = deviceAuthInfo_preference.edit();
                            editor.putString("userName", deviceName + "&" + productKey);
                            editor.putString("deviceSecret", deviceSecret);
                            // commit writes synchronously, so the reload in onRegistered sees the
                            // new values before the latch is released.
                            editor.commit();
                        }
                        if(registerCallback != null){
                            registerCallback.onRegistered();
                        }
                        sampleClient.disconnect();
                    }
                }
            });
            sampleClient.connect(conOpt);

        } catch (MqttException e) {
            Log.d(tag,"register failed: clientId="+clientId);
            Log.d(tag,",username="+mqttUserName);
            Log.d(tag, "reason " + e.getReasonCode());
            Log.d(tag, "msg " + e.getMessage());
            Log.d(tag, "loc " + e.getLocalizedMessage());
            Log.d(tag, "cause " + e.getCause());
            Log.d(tag, "excep " + e);
            e.printStackTrace();
        }

    }
    public void setRegisterCallback(IRegisterListener registerCallback) {
        this.registerCallback = registerCallback;
    }
    public interface IRegisterListener{
        void onRegistered();
    }


    private String sign(JSONObject params, String secret) {
        // The keys come from a TreeMap, so they are in ascending string order and the signed
        // content does not depend on JSON field order.
        Set<String> paramKeys = getSortedKeys(params);
        paramKeys.remove("sign");
        paramKeys.remove("signMethod");
        StringBuffer sb = new StringBuffer();

        // For this body the content is "deviceName" + name + "productKey" + key + "random" +
        // number, because d, p and r sort in that order.
        for (String key : paramKeys) {
            sb.append(key).append(params.getString(key));
        }

        String content = sb.toString();
        String signature = encrypt(content, secret);
        Log.i(tag,"sign content=" + sb);
        return signature;
    }


    /**
     * Returns the hex-encoded HMAC of the UTF-8 content, or null if any step throws.
     */
    private String encrypt(String content, String secret) {
        try {
            // 将字符串转成字节数组
            byte[] sourceByte = content.getBytes(StandardCharsets.UTF_8);
            // 将密钥字符串转成字节数组
            byte[] keyByte = secret.getBytes(StandardCharsets.UTF_8);
            // 还原密钥
            SecretKeySpec spec = new SecretKeySpec(keyByte,HMAC_ALGORITHM);
            // 实例化加密/解密的对象/则
            Mac mac = Mac.getInstance(spec.getAlgorithm());
            // 初始化加密器
            mac.init(spec);
            // 加密
            return byte2hex(mac.doFinal(sourceByte));

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String byte2hex(byte[] bytes) {
        StringBuffer sign = new StringBuffer();
        // A null array gives an empty string; otherwise each byte becomes two hex digits, so a
        // 20-byte HMAC-SHA1 gives 40 characters.
        for (int i = 0; bytes != null && i < bytes.length; i++) {
            // The & 0xFF mask stops sign extension: byte -1 becomes 255 and "ff", while byte 5
            // gives "5" and is padded to "05" below.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex);
        }

        return sign.toString().toUpperCase();

    }

    private Set<String> getSortedKeys(JSONObject object) {
        SortedMap<String, String> map = new TreeMap<>();
        for (String key:object.keySet()) {
            map.put(key, object.getString(key));
        }

        return map.keySet();
    }

    /**
     * 从sharePerence中查找当前用户的密钥
     */
    public static String getDeviceSecret(final Context context, final String deviceName) {
        //先从配置中查找
        setDeviceAuthInfo(context);
        // Registration runs when no user name is cached, when the cached user name belongs to a
        // different device name or product key, or when no secret is cached.
        boolean isNeedRegister = TextUtils.isEmpty(userNameSave)
                || !userNameSave.equals(deviceName+"&"+productKey)
                || TextUtils.isEmpty(deviceSecret);
        if (isNeedRegister) {
            //动态注册获取密钥
            DynamicRegisterMqtt registerMqtt = new DynamicRegisterMqtt();
            // The count of one is released only by onRegistered, which runs once the registration
            // reply arrives.
            final CountDownLatch registered = new CountDownLatch(1);
            registerMqtt.setRegisterCallback(new IRegisterListener() {
                @Override
                public void onRegistered() {
                    //成功获取到密钥
                    setDeviceAuthInfo(context);
                    registered.countDown();
                }
            });
            try {
                registerMqtt.register(context, deviceName);
            } catch (Exception e) {
                e.printStackTrace();
                // If register throws, the method returns the currently cached value without
                // waiting.
                return deviceSecret;
            }
            try {
                // Blocks the caller for up to 3 seconds and returns as soon as the registration
                // callback has run. If the secret arrives later than that, this call still
                // returns the old or null value.
                registered.await(3000, TimeUnit.MILLISECONDS); //同步请求，最多等待3S给动态注册一定的耗时
            } catch (Exception ignore) {
            }
        }
        // Reads a volatile static field that the callback thread updates before releasing the
        // latch; it can be null if registration did not finish in time.
        return deviceSecret;
    }

    /**
     * Reloads both shared fields from preferences, and a missing key sets its field to null.
     */
    private static void setDeviceAuthInfo(Context context) {
        SharedPreferences deviceAuthInfo_preference = context.getSharedPreferences("deviceAuthInfo", Context.MODE_PRIVATE);
        userNameSave = deviceAuthInfo_preference.getString("userName", null);
        deviceSecret = deviceAuthInfo_preference.getString("deviceSecret", null);
    }
}
