/*
 * Reassembles one framed message from consecutive chunks. The first chunk's length bytes fix the
 * total size, and later chunks are appended without their first byte. packageData returns true
 * once the buffer is exactly full, after which the caller copies it with getBuffer and calls
 * clear.
 */
package lenovo.sport.module.device.work.analyzer;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.utils.ByteUtils;

/*
 * 数据组包
 */
public class DataPackager {
    private static final String TAG = "DataPackager";

    private byte[] buffer;
    private int index;

    public boolean packageData(byte[] datas) {
        boolean isPackaged = false;
        if (buffer == null) {
            //第一包数据不能小于3个字节
            if (datas.length < 3) {
                return false;
            }
            // This is a big-endian length that excludes the three header bytes; 0x00 0x05 gives 5,
            // so the buffer is 8 bytes.
            int dataLength = 256 * (datas[1] & 0xff) | (datas[2] & 0xff);//除aa,长度(dd),指令(cc)外,长度
            // A first chunk longer than the whole frame leaves buffer null, so false is returned.
            if (datas.length - 3 <= dataLength) {
                buffer = new byte[dataLength + 3];
                System.arraycopy(datas, 0, buffer, 0, datas.length);
                index = datas.length;
                LogUtils.i(TAG, "packageData is need append: " + (index < buffer.length));
            }
        } else {
            //追加后超出包长度则丢弃已组包的数据
            if (datas.length - 1 + index > buffer.length) {
                LogUtils.w(TAG, "packageData append error clear");
                clear();
                return false;
            }

            LogUtils.i(TAG, "packageData append index = " + index + " ; bytes.length: " + datas.length);
            // After a 4-byte first chunk, a 5-byte chunk adds 4 bytes and fills that 8-byte
            // buffer.
            System.arraycopy(datas, 1, buffer, index, datas.length - 1);
            index += (datas.length - 1);
        }
        LogUtils.i(TAG, "packageData index = " + index + " ; buffer = " + ByteUtils.bytesToHexStr(buffer));
        if (null != buffer && (index == buffer.length)) isPackaged = true;
        return isPackaged;
    }

    public boolean isPackageIng() {
        return buffer != null;
    }

    public byte[] getBuffer() {
        byte[] _buffer = new byte[buffer.length];
        System.arraycopy(buffer, 0, _buffer, 0, buffer.length);
        return _buffer;
    }

    public void clear() {
        buffer = null;
        index = 0;
    }

}
