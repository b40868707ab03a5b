/*
 * Gets device identity and an auth code from a Bluetooth device and hands them to an
 * AliFdIotObject. connect opens the link through btVtransfer with the callback below. On
 * connection, deviceAuth sends the current timestamp. The device's reply is cut into pk, dn and
 * auth code, which are passed with that timestamp before the object's connect. mTimestamp links
 * each request to its reply.
 */
package com.fd.Aliiot;

import android.content.Context;
import android.util.Log;

import com.fd.Aliiot.core.common.btVtransfer;
import com.fd.Aliiot.core.common.btVtransferCallback;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class AliFdIotAutomatic {
    private static final String TAG = "AliFdIotAutomatic";

    private String mTimestamp;
    private btVtransfer mBtVtrans;
    private AliFdIotObject aliFdIotObject;

    public AliFdIotAutomatic(AliFdIotObject object, Context mContext) {
        aliFdIotObject = object;
        mBtVtrans = new btVtransfer(mContext);
    }

    public void connect(String mBtAddr) {

        mBtVtrans.btVtransferConnect(mBtAddr, vtransferCallback);
    }

    public void deviceAuth() {
        long timestamp = System.currentTimeMillis();
        byte[] timeStampSend = {0x01, 0x0D, 0X00, 0X31, 0X32, 0X33, 0X34, 0X35, 0x36, 0x37, 0x38, 0x39, 0X30, 0X31, 0x32, 0x33};


        // Kept in a field so onDataReceived can pass the same timestamp along with the device's
        // auth code.
        mTimestamp = Long.toString(timestamp);
        Log.w(TAG,"get timestamp:" + mTimestamp);
        byte[] dstByte= mTimestamp.getBytes(StandardCharsets.UTF_8);

        // Copies the first 13 digits of the millisecond timestamp into indices 3 to 15, replacing
        // the placeholder bytes; those 13 bytes plus the 3 leading bytes fill the 16-byte frame.
        for(int i = 0; i < 13; i++) {
            timeStampSend[3 + i] = dstByte[i];
        }

        mBtVtrans.btVtransfersendData(timeStampSend);

    }

    public void sendMqttStateToDevice(byte mqttState) {
        byte[] mqttStateSend = {0x03, 0x01, 0X00, 0X55};

        // Only the last byte varies; the first three stay fixed.
        mqttStateSend[3] = mqttState;

        mBtVtrans.btVtransfersendData(mqttStateSend);
    }

    /**
     * 进行一系列操作的对象
     */
    private btVtransferCallback vtransferCallback = new btVtransferCallback() {
        @Override
        public void onConnected(String address) {
            Log.w(TAG, "bt on connected" + address);
            deviceAuth();
        }

        @Override
        public void onDataReceived(UUID serviceId, byte[] charId, int msg) {
            Log.w(TAG, "bt on data received");
            // 83 is where the last slice below ends: 3 leading bytes, then 11 for pk, 29 for dn
            // and 40 for the auth code.
            if (charId == null || charId.length < 83) {
                Log.w(TAG, "bt data too short");
                return;
            }
            byte[] pkBytes = Arrays.copyOfRange(charId, 3, 14);
            byte[] dnBytes = Arrays.copyOfRange(charId, 14, 43);
            byte[] authCodeBytes = Arrays.copyOfRange(charId, 43, 83);
            String authCode = new String(authCodeBytes);
            String pk = new String(pkBytes);
            String dn = new String(dnBytes);
            String timeStamp = mTimestamp;

            Log.w(TAG,"pk:" + pk + ", dn:" + dn);
            Log.w(TAG,"timeStamp:" + timeStamp + ", Auth Code:" + authCode);
            aliFdIotObject.setDeviceInfo(pk, dn);
            aliFdIotObject.setAuthCode(timeStamp, authCode);
            aliFdIotObject.connect();
        }
    };
}
