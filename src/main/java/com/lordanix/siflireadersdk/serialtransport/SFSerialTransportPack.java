/*
 * Frames byte data into transport packs and back. parsePackets cuts an outgoing buffer to fit an
 * mtu and tags each piece as a single, start, middle or end pack. marshal then turns each pack
 * into bytes: category ID, flag, a 2-byte length on single and start packs only, then the payload.
 * parseSingleResponse reads one received frame that has a 4-byte header.
 */
package com.lordanix.siflireadersdk.serialtransport;

import com.lordanix.siflireadersdk.util.ByteUtil;
import com.lordanix.siflicore.log.SFLog;

import java.util.ArrayList;

public class SFSerialTransportPack {
    private static final String TAG = "SFSerialTransportPack";
    private byte cateID; // 1, commandID, responseId
    private byte flag; // 0 单包，1 开始包，2 中间包，3 结束包
    /**
     * Holds the total raw data length on the first pack built by parsePackets; later packs keep
     * zero, and marshal does not write it for them.
     */
    private int serialDataLength; // 2 byte
    private byte[] payloadData;

    public SFSerialTransportPack(byte cateID, byte flag, int length, byte[] payload) {
        this.cateID = cateID;
        this.flag = flag;
        this.serialDataLength = length;
        // A null payload becomes an empty array, so marshal can read its length without a null
        // check.
        if (payload != null) this.payloadData = payload;
        else this.payloadData = new byte[0];
    }

    public byte[] getPayloadData() {
        return payloadData;
    }

    public byte[] marshal() {
        // Middle and end packs (flags 2, 3) carry no length, as parsePackets sizes them.
        int head = (flag == 2 || flag == 3) ? 2 : 4;
        byte[] result = new byte[head + (payloadData != null ? payloadData.length : 0)];
        result[0] = cateID;
        result[1] = flag;
        // 长度
        if (head == 4) {
            byte[] lengthBytes = ByteUtil.intTo2Bytes(serialDataLength);
            result[2] = lengthBytes[0];
            result[3] = lengthBytes[1];
        }
        // 起始数据
        for (int i=0; i<payloadData.length; i++) {
            result[i+head] = payloadData[i];
        }
        return result;
    }

    //解析SingleResponse
    public static SFSerialTransportPack parseSingleResponse(byte[] data) {
        int offset = 0;
        // Fewer than 4 bytes cannot hold category, flag and the 2-byte length, so null is
        // returned. The flag is not checked, the declared length is not compared with the payload,
        // and any remaining bytes, possibly none, become the payload.
        if (data.length < 4) {
            SFLog.e(TAG, "SFSerialTransportPack 长度不足");
            return null;
        }
        byte categoryID = data[offset++];
        byte flag = data[offset++];
        // 通信数据长度
        byte[] sDataLengthBytes = new byte[2];
        sDataLengthBytes[0] = data[offset++];
        sDataLengthBytes[1] = data[offset++];
        int sDataLength = ByteUtil.parseBytesToInt16(sDataLengthBytes);
        byte[] payload = copyDataFrom(data, offset, data.length - offset);
        return new SFSerialTransportPack(categoryID, flag, sDataLength, payload);
    }

    /**
     * 将rawData按mtu切分为SFSerialTransportPack
     * 第一个包的serialDataLength为raw数据的总长度，这个长度不包括SFSerialTransportPack头部的4个byte
     * @param mtu mtu值
     * @param cateID 包的分类ID
     * @param rawData 要发送的raw数据
     * @return 切分后的包列表
     */
    public static ArrayList<SFSerialTransportPack> parsePackets(int mtu, byte cateID, byte[] rawData) {
        // 每个包中的数据长度
        int headOffset = 3 + 4; // 第一个包去掉3个字节和4个字节的SFSerialTransportPack头，后续包去掉3个字节和2个字节
        ArrayList<byte[]> segmentsData = new ArrayList<>();
        // Example with mtu 20 and 40 raw bytes: the first segment takes 20-7=13 bytes, and the
        // other 27 are split by 20-5=15 into 15 and 12. That gives start, middle and end packs
        // that marshal to 17, 17 and 14 bytes, and the start pack's length field is 40.
        int maxPayloadLength = mtu - headOffset;
        int maxOtherPayloadLength = mtu - 3 - 2;
        byte[] firstSegment = new byte[0];
        byte[] otherSegment = new byte[0];
        // Data shorter than the first-pack room goes whole into one segment. Data exactly that
        // long is copied and leaves an empty remainder, so it also ends up as a single pack.
        if (rawData.length < maxPayloadLength) firstSegment = rawData;
        else {
            // 第一段的数据
            firstSegment = copyDataFrom(rawData, 0, maxPayloadLength);
            otherSegment = copyDataFrom(rawData, maxPayloadLength, rawData.length - maxPayloadLength);
        }
        segmentsData.add(firstSegment); // 第一段数据
        if (otherSegment.length > 0) {
            ArrayList<byte[]> otherSegArray = splitData(otherSegment, maxOtherPayloadLength);
            for (byte[] seg : otherSegArray) {
                segmentsData.add(seg);
            }
        }
        ArrayList<SFSerialTransportPack> result = new ArrayList<>();
        // 裁剪数据，增加控制包
        if (segmentsData.size() == 1 || segmentsData.size() == 0) {
            // 无需要切割的场景纯控制包
            SFSerialTransportPack onlyPack = new SFSerialTransportPack(cateID, (byte) 0, 0, null);
            if (segmentsData.size() > 0){
                onlyPack.payloadData = segmentsData.get(0);
            }
            result.add(onlyPack);
        } else {
            int segIdx = 0;
            for (byte[] segData : segmentsData) {
                // 控制包
                byte flag = 0;
                if (segIdx == 0) {
                    flag = 1; // 开始包
                } else if (segIdx == segmentsData.size() - 1) {
                    flag = (byte) 3; // 结束包
                } else {
                    flag = 2; // 中间包
                }
                SFSerialTransportPack subPack = new SFSerialTransportPack(cateID, flag, 0, segData);
                result.add(subPack);
                segIdx += 1;
            }
        }
        SFSerialTransportPack firstPack = result.get(0);
        // Set after the packs are built, so it lands on the single or start pack, the only ones
        // whose marshal writes a length.
        firstPack.serialDataLength = rawData.length; // 要发送的raw数据长度
        return result;
    }

    //拆分
    private static ArrayList<byte[]> splitData(byte[] srcData, int maxLength) {
        ArrayList<byte[]> result = new ArrayList<>();
        // A non-positive limit, which happens when mtu is 5 or less, returns the data as one chunk
        // instead of looping forever.
        if (maxLength <= 0) {
            result.add(srcData);
            return result;
        }
        int offset = 0;
        while (offset < srcData.length) {
            int copyLength = 0;
            // The last chunk takes whatever is left, so every chunk but the last is exactly
            // maxLength long.
            if (srcData.length - offset < maxLength) {
                copyLength = srcData.length - offset;
            } else {
                copyLength = maxLength;
            }
            byte[] dest = new byte[copyLength];
            for (int i = 0; i < copyLength; i++) {
                dest[i] = srcData[offset+i];
            }
            result.add(dest);
            offset += maxLength;
        }
        return result;
    }

    // 拷贝
    private static byte[] copyDataFrom(byte[] srcData, int offset, int length) {
        // Throws ArrayIndexOutOfBoundsException if offset plus length runs past the source; the
        // callers derive both from the source length.
        byte[] result = new byte[length];
        for (int i = 0; i<length; i++) {
            result[i] = srcData[offset+i];
        }
        return result;
    }
}
