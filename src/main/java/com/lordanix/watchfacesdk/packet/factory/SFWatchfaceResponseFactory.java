/*
 * Decodes a raw packet received from the watch into a typed response wrapped in a result object.
 * The public entry point requires at least two bytes, reads the command code from byte 0, and
 * hands the whole array to one private parser per code. Each parser skips the two header bytes,
 * reads a 2-byte field at offset 2, and reads further fields only when the array is long enough to
 * hold them. Failures come back as a result with success false and an SFError carrying
 * FAIL_TO_PARSE_PACKET, not as a packet.
 */
package com.lordanix.watchfacesdk.packet.factory;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.watchfacesdk.error.SFWatchfaceErrorCode;
import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceEntireEndResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceEntireStartResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceFileDataResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceFileEndResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceFileStartResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceLoseCheckReqResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceSpaceResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceVideoDataResponse;

/**
 * 解析响应数据包工厂
 */
public class SFWatchfaceResponseFactory {

    /**
     * 解析响应数据包
     *
     * @param data 响应数据包的缓存数据
     * @return 解析结果
     */
    public static SFWatchfaceResponseResult parseResponseWithData(byte[] data) {
        SFWatchfaceResponseResult result;
        // Anything under 2 bytes cannot hold the header, so it is rejected before byte 0 is read;
        // the no-arg result leaves response null.
        if (data.length < 2) {
            result = new SFWatchfaceResponseResult();
            result.setSuccess(false);
            result.setError(new SFError(SFWatchfaceErrorCode.FAIL_TO_PARSE_PACKET, "Insufficient data length"));
            return result;
        }

        // Only byte 0 decides the command; byte 1 is never examined here. The byte is
        // sign-extended, so values 0x80 to 0xFF become negative and fall to the default branch.
        int type = data[0];
        switch (type) {
            case SFWatchfaceCommandType.ENTIRE_START_RSP:
                result = parseEntireStartResponse(data);
                break;
            case SFWatchfaceCommandType.FILE_START_RSP:
                // 解析 file_start_rsp 数据
                result = parseFileStartResponse(data);
                break;
            case SFWatchfaceCommandType.FILE_DATA_RSP:
                // 解析 file_data_rsp 数据
                result = parseFileDataResponse(data);
                break;
            case SFWatchfaceCommandType.FILE_END_RSP:
                // 解析 file_end_rsp 数据
                result = parseFileEndResponse(data);
                break;
            case SFWatchfaceCommandType.ENTIRE_END_RSP:
                // 解析 entire_end_rsp 数据
                result = parseEntireEndResponse(data);
                break;
            // The loss check is received under code 10, while the phone's answer goes out under
            // code 11 as a request, so LOSE_CHECK rather than LOSE_CHECK_RSP belongs in this
            // switch.
            case SFWatchfaceCommandType.LOSE_CHECK:
                result = parseLostCheck(data);
                break;
            case SFWatchfaceCommandType.SPACE_RSP:
                result = parseSpaceResponse(data);
                break;
            case SFWatchfaceCommandType.VIDEO_DATA_RSP:
                result = parseVideoDataResponse(data);
                break;
            // Codes not listed, including every request code and LOSE_CHECK_RSP, end here with the
            // offending value in the error message.
            default:
                // 未知的命令类型
                result = new SFWatchfaceResponseResult();
                result.setSuccess(false);
                result.setError(new SFError(SFWatchfaceErrorCode.FAIL_TO_PARSE_PACKET, "unkown respnose command type=" + type));
                break;
        }
        return result;
    }

    /**
     * Reads status at offsets 2-3 (required), then sn, mss and wsize as 2-byte fields and
     * lastFileId as a 4-byte field, each only if the array reaches that field's end; absent fields
     * stay 0.
     */
    private static SFWatchfaceResponseResult parseEntireStartResponse(byte[] data) {
        SFWatchfaceEntireStartResponse entireStartResponse;
        if (data.length < 4) {
            SFError error = makeError("entire start response less than 4 bytes");
            return new SFWatchfaceResponseResult(false, null, error);
        }
        // pos advances only after a field is read, while each guard tests a fixed end offset, so
        // the fields must be read in exactly this order for pos and the guards to agree.
        int pos = 2;
        int status = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, pos, 2));
        pos += 2;
        int sn = 0;
        if (data.length >= 4 + 2) {
            sn = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data,pos,2));
            pos += 2;
        }
        int mss = 0;
        if (data.length >= 6 + 2) {
            mss = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data,pos,2));
            pos += 2;
        }
        int wsize = 0;
        if (data.length >= 8 + 2) {
            wsize = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data,pos,2));
            pos += 2;
        }
        long lastFileId = 0;
        // lastFileId needs 4 bytes at offset 10, so the array must reach 14. Example: a 12-byte
        // packet yields status, sn, mss and wsize, with lastFileId left at 0 and the two spare
        // bytes ignored.
        if (data.length >= 10 + 4) {
            lastFileId = ByteUtil.parseBytesToInt32(ByteUtil.copyFrom(data,pos,4));
        }
        entireStartResponse = new SFWatchfaceEntireStartResponse(status, sn, mss, wsize,
                lastFileId);

        return new SFWatchfaceResponseResult(true, entireStartResponse, null);
    }

    /**
     * Same layout as the file data response: a required status at offsets 2-3, then an optional
     * 4-byte index.
     */
    private static SFWatchfaceResponseResult parseVideoDataResponse(byte[] data) {
        SFWatchfaceVideoDataResponse videoDataResponse;
        if (data.length < 4) {
            SFError error = makeError("video data response less than 4 bytes");
            return new SFWatchfaceResponseResult(false, null, error);
        }

        int pos = 2;
        int status = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, pos, 2));
        pos += 2;
        // index 为可选字段，缺省为 -1
        long index = -1;
        // index sits at offsets 4-7, so it is read only when all four bytes exist; a 5- to 7-byte
        // packet keeps index -1 and its trailing bytes are ignored.
        if (data.length >= 8) {
            index = ByteUtil.parseBytesToInt32(ByteUtil.copyFrom(data, pos, 4));
        }
        videoDataResponse = new SFWatchfaceVideoDataResponse(status, index);
        return new SFWatchfaceResponseResult(true, videoDataResponse, null);
    }

    /**
     * Only the status at offsets 2-3 is decoded; any bytes beyond offset 3 are ignored.
     */
    private static SFWatchfaceResponseResult parseEntireEndResponse(byte[] data) {
        SFWatchfaceEntireEndResponse sfWatchfaceEntireEndResponse;
        if (data.length < 4) {
            SFError error = makeError("entire end response less than 4 bytes");
            return new SFWatchfaceResponseResult(false, null, error);
        }
        int pos = 2;
        int status = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, pos, 2));
        sfWatchfaceEntireEndResponse = new SFWatchfaceEntireEndResponse(status);
        return new SFWatchfaceResponseResult(true, sfWatchfaceEntireEndResponse, null);
    }

    /**
     * Unlike the other parsers, both fields are mandatory: a 2-byte status at offsets 2-3 and a
     * 4-byte fileSum at 4-7, so fewer than 8 bytes fails.
     */
    private static SFWatchfaceResponseResult parseLostCheck(byte[] data) {
        SFWatchfaceLoseCheckReqResponse sfWatchfaceLoseCheckReqResponse;
        if (data.length < 8) {
            SFError error = makeError("entire end response less than 8 bytes");
            return new SFWatchfaceResponseResult(false, null, error);
        }
        int pos = 2;
        int status = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, pos, 2));
        pos += 2;
        long fileSum = ByteUtil.parseBytesToInt32(ByteUtil.copyFrom(data, pos, 4));
        sfWatchfaceLoseCheckReqResponse = new SFWatchfaceLoseCheckReqResponse(status, fileSum);
        return new SFWatchfaceResponseResult(true, sfWatchfaceLoseCheckReqResponse, null);
    }

    /**
     * Only the status at offsets 2-3 is decoded; any extra bytes are ignored.
     */
    private static SFWatchfaceResponseResult parseSpaceResponse(byte[] data) {
        SFWatchfaceSpaceResponse fileSpaceResponse;
        if (data.length < 4) {
            SFError error = makeError("file space response less than 4 bytes");
            return new SFWatchfaceResponseResult(false, null, error);
        }
        int pos = 2;
        // 从索引 2 开始，长度为 2，解析出 'status'
        int status = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, pos, 2));
        fileSpaceResponse = new SFWatchfaceSpaceResponse(status);
        return new SFWatchfaceResponseResult(true, fileSpaceResponse, null);
    }

    /**
     * The 2-byte field at offset 2 is taken as size rather than a status; nothing after offset 3
     * is read.
     */
    private static SFWatchfaceResponseResult parseFileStartResponse(byte[] data) {
        SFWatchfaceFileStartResponse fileStartResponse;
        if (data.length < 4) {
            SFError error = makeError("file start response less than 4 bytes");
            return new SFWatchfaceResponseResult(false, null, error);
        }
        int pos = 2;
        // 从索引 2 开始，长度为 2，解析出 'size'
        int size = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, pos, 2));
        fileStartResponse = new SFWatchfaceFileStartResponse(size);
        return new SFWatchfaceResponseResult(true, fileStartResponse, null);
    }

    /**
     * Reads status at offsets 2-3 and, for packets of 8 bytes or more, a 4-byte index at 4-7;
     * shorter packets keep index -1.
     */
    private static SFWatchfaceResponseResult parseFileDataResponse(byte[] data) {
        SFWatchfaceFileDataResponse fileDataResponse;
        if (data.length < 4) {
            SFError error = makeError("file data response less than 4 bytes");
            return new SFWatchfaceResponseResult(false, null, error);
        }
        int pos = 2;
        // 从索引 2 开始，长度为 2，解析出 'status'
        int status = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, pos, 2));
        pos += 2;
        long index = -1;
        if (data.length >= 8) {
            index = ByteUtil.parseBytesToInt32(ByteUtil.copyFrom(data, pos, 4));
        }
        fileDataResponse = new SFWatchfaceFileDataResponse(status, index);
        return new SFWatchfaceResponseResult(true, fileDataResponse, null);
    }

    /**
     * Decodes only the status at offsets 2-3; any extra bytes are ignored.
     */
    private static SFWatchfaceResponseResult parseFileEndResponse(byte[] data) {
        SFWatchfaceFileEndResponse fileEndResponse;
        if (data.length < 4) {
            SFError error = makeError("file end response less than 4 bytes");
            return new SFWatchfaceResponseResult(false, null, error);
        }
        int pos = 2;
        int status = ByteUtil.parseBytesToInt16(ByteUtil.copyFrom(data, pos, 2));
        fileEndResponse = new SFWatchfaceFileEndResponse(status);
        return new SFWatchfaceResponseResult(true, fileEndResponse, null);
    }

    /**
     * Every parser's length failure shares the FAIL_TO_PARSE_PACKET code, differing only in its
     * message.
     */
    private static SFError makeError(String message) {
        return new SFError(SFWatchfaceErrorCode.FAIL_TO_PARSE_PACKET, message);
    }

}
