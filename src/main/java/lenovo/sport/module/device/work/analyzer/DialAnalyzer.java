/*
 * Dispatches watch frames by their first value, reading datas as the frame's values and bytes as
 * the raw frame. One branch splits a text payload on '|' and posts it as a list. Three branches
 * read a transfer index and status, and forward the index (plus the status for 0xb2) through
 * DeviceEventMgr. The last branch derives a usable MTU from the watch's reply, stores it with the
 * major version, then announces it.
 */
package lenovo.sport.module.device.work.analyzer;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import lenovo.sport.common.EventMgr;
import lenovo.sport.common.PreferencesUtils;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.DeviceLocalSupports;
import lenovo.sport.common.temp.BleUtil;
import lenovo.sport.common.utils.ByteUtils;
import lenovo.sport.commponent.module.device.BleOrderAnalyzer;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.module.device.work.DeviceEventMgr;

/**
 * 表盘、弹幕传输及设备mtu相关指令处理
 */
public class DialAnalyzer implements BleOrderAnalyzer {

    private final static String TAG = "DialAnalyzer";

    @Override
    public void analyzeOrder(String devMac, byte[] bytes, List<Integer> datas) {
        int order = datas.get(0);
        // This check stands apart from the chain below, so an 0xea frame also reaches the final
        // else branch, which returns for it because its order is not 0xAB.
        if (order == 0xea) {
            if (datas.size() < 6) {
                return;
            }
            Integer secondOrder = datas.get(4);
            Integer thirdOrder = datas.get(5);
            if (secondOrder == 0x0D && thirdOrder == 0x4) {
                // The text starts after the first seven raw bytes and is decoded with the platform
                // default charset.
                byte[] str = BleUtil.subBytes(bytes, 7, bytes.length - 7);
                try {
                    String result = new String(str);
                    if (!TextUtils.isEmpty(result)) {
                        LogUtils.i(TAG, "str: " + result);
                        // split takes a regex, hence the escaped bar; "a|b|c" becomes a fixed-size
                        // list of three strings.
                        List<String> list = Arrays.asList(result.split("\\|"));
                        LogUtils.i(TAG, "LIST: " + new Gson().toJson(list));
                        EventMgr.getAddUserDialEvent().post(list);
                    }
                } catch (Exception e) {
                    LogUtils.i(TAG, "e: " + e.getMessage());
                }
            }
        }
        if (order == 0xad) {
            int length = datas.get(1);
            // The two values are joined as decimal text, not added: 1 and 23 give "123", so index
            // 123, while 0 and 5 give "05", so index 5.
            String id = "" + datas.get(2) + datas.get(3);
            int index = Integer.parseInt(id);
            int status = datas.get(4);
            int type = 0;
            // A frame of exactly 5 values is forwarded with type 0.
            if (datas.size() > 5) {
                type = datas.get(5);
            }
            LogUtils.i(TAG, "analyzeOrder image dial length = " + length + "    index = " + index + "    status = " + status + "   type = " + type);
            DeviceEventMgr.send(EventType.TYPE_DEVICE_ALBUM_DIAL_TRANSFER, type, index);
        } else if (order == 0xb0) {
            int length = datas.get(1);
            byte[] b = ByteUtils.subBytes(bytes, 2, 2);
            LogUtils.i(TAG, "bytes = " + ByteUtils.bytesToHexStr(bytes) + "    b = " + ByteUtils.bytesToHexStr(b));

            // The index comes from offsets 2 and 3 of the raw frame, converted by
            // ByteUtils.byte2Short.
            short index = ByteUtils.byte2Short(b);
            int status = datas.get(4);
            LogUtils.i(TAG, "analyzeOrder dial length = " + length + "    index = " + index + "    status = " + status);
            DeviceEventMgr.send(EventType.TYPE_DEVICE_DIAL_TRANSFER, 0, (int) index);

        } else if (order == 0xb2) {
            int length = datas.get(1);
            byte[] b = ByteUtils.subBytes(bytes, 2, 2);
            LogUtils.i(TAG, "bytes = " + ByteUtils.bytesToHexStr(bytes) + "    b = " + ByteUtils.bytesToHexStr(b));

            short index = ByteUtils.byte2Short(b);
            int status = datas.get(4);
            LogUtils.i(TAG, "analyzeOrder barrage length = " + length + "    index = " + index + "    status = " + status);
            Bundle bundle = new Bundle();
            bundle.putInt("param_1", index);
            bundle.putInt("param_2", status);
            DeviceEventMgr.send(EventType.TYPE_DEVICE_BARRAGE_TRANSFER, 0, bundle);

        } else {
            if (datas.size() < 5) {
                return;
            }
            if (datas.get(4) == 0xA7) {
                if (order != 0xAB) {
                    return;
                }
                short mtu = ByteUtils.byte2Short(ByteUtils.subBytes(bytes, 6, 2));
                int majorVersion = datas.get(8);
                int deviceMtu;
                // mtu超过512时按512处理
                if (mtu > 512) {
                    deviceMtu = 512;
                } else {
                    // Values up to 512 lose 3, so 247 gives 244; anything above 512 is held at
                    // 512.
                    deviceMtu = mtu - 3;
                }
                int deviceType = DeviceLocalSupports.getType(devMac);
                // 主版本6及以下且不是类型2、5、7的设备需要分包
                boolean splitData;
                if (majorVersion > 6) {
                    splitData = false;
                } else {
                    splitData = deviceType != 2 &&
                            deviceType != 5 &&
                            deviceType != 7;
                }
                // A reported 512 with major version 5 on device type 3 gives 509 above, and this
                // cap lowers it to 253.
                if (splitData && deviceMtu >= 256) {
                    deviceMtu = 253;
                }
                PreferencesUtils.putInt(devMac + "_majorVersion", majorVersion);
                // The MTU is kept under one shared key, while the major version is keyed by the
                // device address.
                SPUtils.getInstance().put("device_mtu", deviceMtu);
                LogUtils.i(TAG, "device mtu = " + deviceMtu);
                DeviceEventMgr.send(EventType.TYPE_DEVICE_MTU, 0, deviceMtu);
            }
        }
    }
}
