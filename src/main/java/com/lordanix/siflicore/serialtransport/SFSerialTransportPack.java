/*
 * Splits a serialized payload into packets sized for a BLE MTU, and encodes or decodes those
 * packets. Each packet holds a category byte and a flag byte, then a two-byte total length only
 * for flags 0 (single) and 1 (first of several), then the payload. parsePackets chunks the data
 * and assigns flags, marshal turns one packet into bytes, and parseSingleResponse reads a received
 * packet back.
 */
package com.lordanix.siflicore.serialtransport;

import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.util.ByteUtil;

import java.util.ArrayList;

public class SFSerialTransportPack {

    private static final String TAG = "SFSerialTransportPack";

    /**
     * A null payload becomes an empty array, so payloadData is non-null after construction.
     */
    public SFSerialTransportPack(byte cateId, byte flag, int serialLen, byte[] data) {

        cateID = cateId;
        this.flag = flag;
        this.serialDataLength = serialLen;
        if (null != data) {
            payloadData = data;
        } else {
            payloadData = new byte[0];
        }
    }

    public byte[] getPayloadData() {
        return payloadData;
    }

    /**
     * Example: flag 1 with total length 50 and 16 payload bytes gives 20 bytes, made of cateID, 1,
     * the two length bytes and the payload. Flag 2 with 18 payload bytes also gives 20 bytes, with
     * no length field.
     */
    public byte[] marshal() {
        // flags 0 and 1 carry an extra 2-byte total length in the header
        int hLen = 4;
        if (flag != 0 && flag != 1) {
            hLen = 2;
        }
        int nLen;
        if (null == payloadData) {
            nLen = hLen;
        } else {
            nLen = hLen + payloadData.length;
        }

        byte[] data = new byte[nLen];
        data[0] = cateID;
        data[1] = flag;
        int pos = 2;
        if (flag == 0 || flag == 1) {
            byte[] len2 = ByteUtil.intTo2Bytes(serialDataLength);
            data[2] = len2[0];
            data[3] = len2[1];
            pos = 4;
        }
        for (int i = 0; i < payloadData.length; i++) {
            data[i + pos] = payloadData[i];
        }
        return data;
    }

    private byte cateID;
    private byte flag;
    private int serialDataLength;//only root pack has this value
    private byte[] payloadData;

    /**
     * Always treats bytes 2–3 as the length and the rest as payload, whatever the flag. Input
     * shorter than 4 bytes is logged and yields null, and a 4-byte input gives an empty payload.
     */
    public static SFSerialTransportPack parseSingleResponse(byte[] data) {
        if (data.length < 4) {
            SFLog.e(TAG, "SFSerialTransportPack 长度不足");
            return null;
        }
        byte cateId = data[0];
        byte flag = data[1];
        byte[] serialLengthBytes = new byte[2];
        serialLengthBytes[0] = data[2];
        serialLengthBytes[1] = data[3];
        int serialLength = ByteUtil.parseBytesToInt16(serialLengthBytes);
        int dataLen = data.length - 4;
        byte[] payload = copyDataFrom(data, 4, dataLen);

        return new SFSerialTransportPack(cateId, flag, serialLength, payload);
    }

    /**
     * Each marshalled packet stays within bleMTU - 3 bytes. The first holds bleMTU - 7 payload
     * bytes behind a 4-byte header, and later ones hold bleMTU - 5 behind a 2-byte header.
     */
    public static ArrayList<SFSerialTransportPack> parsePackets(int bleMTU, byte cateId, byte[] serializedData) {

        byte[] firstData = new byte[0];
        byte[] restData = new byte[0];
        ArrayList<byte[]> dataArray = new ArrayList<byte[]>();
        int remainByte1 = bleMTU - 3;
        int remainByte2;
        // For MTU 23 this gives remainByte1 = 20, remainFirst = 16 and remainByte2 = 18.
        int remainFirst = remainByte1 - 4;//first pack has more header 2 byte,meas extra 2 byte;

        remainByte2 = remainFirst + 2;//second pack is less 2 byte;

        //copy first data;
        if (serializedData.length < remainFirst) {
            firstData = serializedData;
        } else {
            // Data of exactly remainFirst bytes lands here too, but restData stays empty, so it
            // still becomes a single packet.
            firstData = copyDataFrom(serializedData, 0, remainFirst);
            restData = copyDataFrom(serializedData, remainFirst, serializedData.length - remainFirst);
        }
        dataArray.add(firstData);
        // Trace for MTU 23 and 50 bytes: 16 bytes go first, and the remaining 34 split into 18 and
        // 16, giving three chunks.
        if (restData.length > 0) {
            ArrayList<byte[]> restChunks = splitData(restData, remainByte2);
            for (int i = 0; i < restChunks.size(); i++) {
                dataArray.add(restChunks.get(i));
            }
        }

        SFLog.i(TAG, "dataArray count = %d", dataArray.size());

        ArrayList<SFSerialTransportPack> packets = new ArrayList<>();
        // A single chunk becomes one flag-0 packet. Since firstData is always added, empty input
        // yields one flag-0 packet with an empty payload.
        if (dataArray.size() == 1 || dataArray.size() == 0) {
            SFSerialTransportPack pack = new SFSerialTransportPack(cateId, (byte) 0, 0, null);
            if (dataArray.size() > 0) {
                pack.payloadData = dataArray.get(0);
            }
            packets.add(pack);
        } else {
            // With several chunks, the first gets flag 1, each middle chunk gets 2 and the last
            // gets 3. Two chunks get flags 1 and 3 only.
            int pos = 0;
            for (byte[] d : dataArray) {
                // 1: first pack, 2: middle pack, 3: last pack
                int flag;
                if (pos == 0) {
                    flag = 1;
                } else if (pos == dataArray.size() - 1) {
                    flag = 3;
                } else {
                    flag = 2;
                }
                SFSerialTransportPack pack = new SFSerialTransportPack(cateId, (byte) flag, 0, d);

                packets.add(pack);
                pos++;
            }
        }

        // Only the first packet carries the total serialized length. marshal writes it for flags 0
        // and 1, and the other packets keep 0.
        packets.get(0).serialDataLength = serializedData.length;

        SFLog.d(TAG, "parsePackets srcLen =%d,packts=%d", serializedData.length, packets.size());
        return packets;
    }

    /**
     * Splits data into ceil(length / limit) chunks of limit bytes, except for a shorter final
     * chunk. For example, 34 bytes with limit 18 gives 18 and 16, and 36 bytes gives two chunks of
     * 18. A non-positive limit returns the data as one chunk.
     */
    private static ArrayList<byte[]> splitData(byte[] data, int limit) {
        SFLog.d(TAG, "splitData len=%d,upperlimit=%d", data.length, limit);
        ArrayList<byte[]> datas = new ArrayList<>();

        if (limit <= 0) {
            datas.add(data);
        } else {
            int countM = 0;
            if (data.length % limit == 0) {
                countM = 0;
            } else {
                countM = 1;
            }
            int count = data.length / limit + countM;
            SFLog.d(TAG, "count=%d", count);
            for (int i = 0; i < count; i++) {
                int read = i * limit;
                int readlen = limit;
                if (i == count - 1) {
                    readlen = data.length - read;
                }
                byte[] d = ByteUtil.copyFrom(data, read, readlen);
                datas.add(d);
            }
            SFLog.d(TAG, "splitData done=%d", datas.size());
        }

        return datas;
    }

    /**
     * Copies len bytes starting at offset into a new array. The caller must keep offset + len
     * within src.
     */
    private static byte[] copyDataFrom(byte[] src, int offset, int len) {
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            data[i] = src[offset + i];
        }

        return data;
    }
}
