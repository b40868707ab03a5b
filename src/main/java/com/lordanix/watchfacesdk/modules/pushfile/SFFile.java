/*
 * Splits one file on disk into fixed-length slices for pushing, optionally followed by padding and
 * CRC bytes after the file data. paddingByte computes those extra bytes and the new total, then
 * reSliceFile derives the slice count from that total, and getSliceData serves slices in index
 * order. The extra bytes may end the last data slice, fill a slice of their own, or be split
 * across two slices, with the remainder held in lastBytes until the following slice is read.
 */
package com.lordanix.watchfacesdk.modules.pushfile;

import com.clj.sfcfastble.utils.HexUtil;
import com.lordanix.siflicore.error.SFException;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.siflicore.util.DataTool;
import com.lordanix.siflicore.util.FileUtil;
import com.lordanix.watchfacesdk.error.SFWatchfaceErrorCode;

public class SFFile {
    private static final String TAG = "SFFile";
    private int sliceLength;
    /**
     * Length of the file data plus any padding and CRC bytes; the slice count and the last slice
     * length are derived from it.
     */
    private long totalBytes;
    private String fileName;
    private long fileLength;
    private String filePath;
    private int sliceCount;
    private boolean isSend;
    /**
     * Bytes sent after the file data; empty until paddingByte runs.
     */
    private byte[] paddingAndCrcBytes;
    /**
     * Tail of the extra bytes that did not fit in the last data slice, handed out by the next
     * slice and then cleared.
     */
    private byte[] lastBytes;

    public SFFile(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
        fileLength = FileUtil.getFileDataLength(this.filePath);
        totalBytes = fileLength;
        paddingAndCrcBytes = new byte[0];
    }

    /**
     * reslice by new fileSliceLength.
     *
     * @param sliceLength
     */
    public void reSliceFile(int sliceLength) {
        this.sliceLength = sliceLength;
        // Must run after paddingByte, otherwise the count reflects the length without the extra
        // bytes.
        this.sliceCount = DataTool.computeSliceCount(totalBytes, sliceLength);
    }

    /**
     * crcVerified and paddingBytes add.
     * must append reSliceFile in the end.
     *
     * @throws SFException
     */
    public void paddingByte(byte paddingByte) throws SFException {
        paddingAndCrcBytes = FileUtil.appendCRCWithFile(filePath, paddingByte);
        // File data length plus the appended bytes; for example, 10 data bytes and 3 extra bytes
        // give 13.
        this.totalBytes = FileUtil.getFileDataLength(filePath) + paddingAndCrcBytes.length;
        SFLog.i(TAG, "paddingAndCrcBytes=%s", HexUtil.encodeHexStr(paddingAndCrcBytes));
    }

    public String briefDes() {
        return String.format("<fileName=%s,length=%d>", fileName, totalBytes);
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getSliceData(int index) throws SFException {
        if (index < 0 || index > sliceCount) {
            SFLog.e(TAG, "watchface file slice index out of band."
                            + "index=%d,sliceCount=%d,path=%s"
                    , index, sliceCount, filePath);
            throw new SFException(100, "watchface file slice index out of band.");
        }
        // Example: 10 file bytes, sliceLength 4 and 3 extra bytes. Indexes 0 and 1 start inside
        // the file and return 4 full bytes each.
        if (index * sliceLength < fileLength) {
            byte[] dataSlice = FileUtil.getFileSliceData(filePath, index * sliceLength, sliceLength);
            if (dataSlice.length == sliceLength) {
                SFLog.i(TAG, "getSliceData sliceIndex=%d,full slice", index);
                return dataSlice;
            } else {
                //+paddingBytes 能否放下
                if (dataSlice.length + paddingAndCrcBytes.length <= sliceLength) {
                    SFLog.i(TAG, "getSliceData sliceIndex=%d,last slice single", index);
                    return ByteUtil.mergeArrays(dataSlice, paddingAndCrcBytes);
                } else {
                    SFLog.i(TAG, "getSliceData sliceIndex=%d,last slice 1/2", index);
                    int addPaddingLength = sliceLength - dataSlice.length;
                    byte[] addPaddingBytes = ByteUtil.copyFrom(paddingAndCrcBytes, 0, addPaddingLength);
                    lastBytes = ByteUtil.copyFrom(paddingAndCrcBytes
                            , addPaddingLength, paddingAndCrcBytes.length - addPaddingLength);
                    return ByteUtil.mergeArrays(dataSlice, addPaddingBytes);
                }
            }
        } else if (index * sliceLength == fileLength) {
            //padding byte at last slice will full
            if (paddingAndCrcBytes != null && paddingAndCrcBytes.length != 0) {
                return paddingAndCrcBytes;
            }
            SFLog.e(TAG, "getSliceData paddingAndCrcBytes is null or len =0 at end."
                            + "sliceIndex=%d,sliceCount=%d,fileName=%s"
                    , index, sliceCount, fileName);
            throw new SFException(SFWatchfaceErrorCode.SF_PUSH_SLICE_ERROR, "getSliceData paddingAndCrcBytes is null or len = 0");
        } else {
            // Index 3 in the example starts past the file data and returns the 1 kept byte; this
            // works only if the previous slice was read first.
            if (lastBytes == null) {
                SFLog.e(TAG, "getSliceData lastBytes is null."
                                + "sliceIndex=%d,sliceCount=%d,fileName=%s"
                        , index, sliceCount, fileName);
                throw new SFException(SFWatchfaceErrorCode.SF_PUSH_SLICE_ERROR, "getSliceData lastBytes is null");
            }
            SFLog.i(TAG, "getSliceData sliceIndex=%d,last slice 2/2", index);
            byte[] tempBytes = lastBytes;
            // Cleared so the held bytes are handed out once.
            lastBytes = null;
            return tempBytes;
        }
    }

    public int getSliceLen(int sliceIndex) {
        int sliceLen = 0;
        if (sliceIndex < 0 || sliceIndex >= sliceCount) {
            sliceLen = 0;
        } else if (sliceIndex < sliceCount - 1) {
            sliceLen = sliceLength;
        } else if (sliceIndex == sliceCount - 1) {
            // Remainder of the total; in the example, 13 - 3 * 4 = 1.
            sliceLen = (int) (totalBytes - sliceIndex * sliceLength);
        }
        return sliceLen;
    }

    public int getSliceCount() {
        return sliceCount;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public boolean hasSlice() {
        return sliceCount > 0;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        isSend = send;
    }
}
