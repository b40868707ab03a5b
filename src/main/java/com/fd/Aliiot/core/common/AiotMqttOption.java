/*
 * Derives MQTT connection credentials from a product key, device name and device secret.
 * getMqttOption fills the three fields of this same instance and returns it. It returns null when
 * any argument is null or when signing throws. The getters return empty strings until a call
 * succeeds.
 */
package com.fd.Aliiot.core.common;

import android.util.Log;

import java.math.BigInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AiotMqttOption {
    private String username="";
    private String password="";
    private String clientId="";

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getClientId() {
        return clientId;
    }

    public AiotMqttOption()
    {
    }

    public AiotMqttOption getMqttOption(String productKey, String deviceName, String deviceSecret)
    {
        if((productKey == null)||(deviceName==null)||(deviceSecret==null)  )
        {
            return null;
        }
        try{

            // One timestamp value goes into both the client id and the signed string, so both
            // carry the same value for a given call.
            String timestamp= Long.toString(System.currentTimeMillis());
            //生成ClientID
            clientId=productKey+"&"+deviceName+"|timestamp="+timestamp+",securemode=2,signmethod=hmacsha1|";
            //生成用户名
            username=deviceName+"&"+productKey;
            //生成签名
            String macStr= "clientId" + productKey+"&"+deviceName+
                    "deviceName" + deviceName +
                    "productKey" + productKey +
                    "timestamp" + timestamp;

            Mac mac = Mac.getInstance("HmacSHA1");
            SecretKeySpec key = new SecretKeySpec(deviceSecret.getBytes(), "HmacSHA1");
            mac.init(key);

            byte[] macres = mac.doFinal(macStr.getBytes());
            // Signum 1 keeps the 20-byte HMAC positive, and %040x pads it to exactly 40 hex digits
            // so leading zero bytes are kept.
            String passwordStr = String.format("%040x", new BigInteger(1, macres));
            password=passwordStr;
            Log.w("Mq opt","macStr = "+macStr+",mac length = "+macres.length);
            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
