/*
 * Builds video data requests in two shapes. The first constructor serves SINGLE and FIRST chunks
 * and puts a header before the data: dataType (1 byte), the encoded name length (2), the name,
 * fileLen (4) and an index fixed at 1 (4). The second constructor takes any dataType and writes
 * only dataType (1), a caller-supplied index (4) and the data.
 */
package com.lordanix.watchfacesdk.packet.request;

import com.lordanix.siflicore.error.SFException;
import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;

import java.nio.charset.Charset;

public class SFWatchfaceVideoDataRequest extends SFWatchfaceRequestPacket {
    private int dataType;
    private int index;
    private String fileName;
    private int fleNameLen;
    private int fileLen;
    private byte[] fileData;
    public SFWatchfaceVideoDataRequest(int dataType,String fileName, int fileLen, byte[] fileData) {
        super(SFWatchfaceCommandType.VIDEO_DATA_REQ);
        if (dataType != SFWatchfaceVideoDataType.SINGLE && dataType != SFWatchfaceVideoDataType.FIRST) {
            new SFException(100,"not support data type=" + dataType + ",please construct by other method");
        } else {
            this.dataType = dataType;
            this.fileName = fileName;
            this.fileLen = fileLen;
            this.fileData = fileData;
            // The index is fixed at 1 for the header-bearing chunk; this constructor gives the
            // caller no way to choose it.
            this.index = 1;

            byte[] dataTypeBytes = new byte[]{(byte) dataType};
            // The name is encoded with the platform default charset, twice; both encodings must
            // match so the 2-byte length equals the bytes that follow. File start requests use
            // UTF-8 instead.
            byte[] fileNameLenBytes = ByteUtil.intTo2Bytes(fileName.getBytes(Charset.defaultCharset()).length);
            byte[] fileNameBytes = fileName.getBytes(Charset.defaultCharset());
            byte[] fileLenBytes = ByteUtil.intTo4Bytes(fileLen);
            byte[] indexBytes = ByteUtil.intTo4Bytes(this.index);

            // Merge the byte arrays
            byte[] reservedData = ByteUtil.mergeArrays(dataTypeBytes, fileNameLenBytes);
            reservedData = ByteUtil.mergeArrays(reservedData, fileNameBytes);
            reservedData = ByteUtil.mergeArrays(reservedData, fileLenBytes);
            reservedData = ByteUtil.mergeArrays(reservedData, indexBytes);
            // Example: a 5-byte encoded name with 100 data bytes gives 1 + 2 + 5 + 4 + 4 + 100 =
            // 116 payload bytes.
            reservedData = ByteUtil.mergeArrays(reservedData, fileData);

            setReservedData(reservedData);
        }
    }

    /**
     * There is no dataType check here, so any value, SINGLE or FIRST included, is written as
     * given; index 2 with 100 bytes gives a 105-byte payload.
     */
    public SFWatchfaceVideoDataRequest(int dataType,int index, byte[] fileData) {
        super(SFWatchfaceCommandType.VIDEO_DATA_REQ);
        this.dataType = dataType;
        this.index = index;
        this.fileData = fileData;

        byte[] dataTypeBytes = new byte[]{(byte) dataType};
        byte[] indexBytes = ByteUtil.intTo4Bytes(index);

        // Merge the byte arrays
        byte[]reservedData = ByteUtil.mergeArrays(dataTypeBytes, indexBytes);
        reservedData = ByteUtil.mergeArrays(reservedData, fileData);

        setReservedData(reservedData);
    }
}
