/*
 * Turns one raw notification into a typed response packet. parseReponsePacket switches on the
 * first byte, matching it against the RSP_ codes of SFReaderCommandType. It then hands the array
 * to a per-type parser, which checks the length and slices the bytes after the type byte. Length
 * problems raise SFReaderException with SF_READER_RECEIVED_DATA_LEN_NOT_MATCH, which
 * SFCommandModule reports as a parse failure. Null, empty or unrecognised input yields null
 * instead.
 */
package com.lordanix.siflireadersdk.packet;

import com.clj.sfcfastble.utils.HexUtil;
import com.lordanix.siflireadersdk.error.SFErrorCode;
import com.lordanix.siflireadersdk.error.SFReaderException;
import com.lordanix.siflireadersdk.packet.response.SFReaderAudioDumpGetResponsePacket;
import com.lordanix.siflireadersdk.packet.response.SFReaderFinishResponsePacket;
import com.lordanix.siflireadersdk.packet.response.SFReaderLogGetSendDatatResponsePacket;
import com.lordanix.siflireadersdk.packet.response.SFReaderLogGetSendEndResponsePacket;
import com.lordanix.siflireadersdk.packet.response.SFReaderLogGetSendStartResponsePacket;
import com.lordanix.siflireadersdk.packet.response.SFReaderMemGetResponsePacket;
import com.lordanix.siflireadersdk.packet.response.SFReaderResponsePacket;
import com.lordanix.siflireadersdk.util.ByteUtil;
import com.lordanix.siflicore.log.SFLog;

import java.nio.charset.Charset;

public final class SFReaderReponsePacketFactory {
    private final static String TAG = "SFReaderReponsePacketFactory";

    public static SFReaderResponsePacket parseReponsePacket(byte[] packetData) throws SFReaderException{
        if (packetData == null) { return null; }
        if (packetData.length < 1) { return null;}
        // The byte is sign-extended, so a type byte above 0x7F becomes negative (0xFF gives -1)
        // and reaches default.
        int commandType = packetData[0];
        switch (commandType) {
            case SFReaderCommandType.RSP_LOG_GET_SEND_START: {
                return SFReaderReponsePacketFactory.parseLogGetSendStartResponsePacket(commandType, packetData);
            }
            case SFReaderCommandType.RSP_LOG_GET_SEND_PACKET: {
                return SFReaderReponsePacketFactory.parseLogGetSendDataResponsePacket(commandType, packetData);
            }
            case SFReaderCommandType.RSP_LOG_GET_SEND_END: {
                return SFReaderReponsePacketFactory.parseLogGetSendEndResponsePacket(commandType);
            }
            case SFReaderCommandType.RSP_GET_SEND_FINISH: {

                return SFReaderReponsePacketFactory.parseFinishResponsePacket(commandType);
            }
            case SFReaderCommandType.RSP_MEM_GET: {

                return SFReaderReponsePacketFactory.parseMemGetResponsePacket(commandType, packetData);
            }
            case SFReaderCommandType.RSP_AUDIO_DUMP_GET: {
                return SFReaderReponsePacketFactory.parseAudioGetSendStartResponsePacket(commandType, packetData);
            }

            default: {
                return null;
            }
        }

    }

    /**
     * Finish and send-end packets carry nothing past the type byte, so only the command type is
     * kept and their length is not checked.
     */
    private static SFReaderResponsePacket parseFinishResponsePacket(int commandType) {
        SFLog.i(TAG, "rcv finish packet");
        return new SFReaderFinishResponsePacket(commandType);
    }

    private static SFReaderResponsePacket parseLogGetSendStartResponsePacket(int commandType, byte[] data) throws  SFReaderException{
        SFLog.i(TAG, "parseLogGetSendStartResponsePacket");
        // Needs the type byte plus four value bytes; bytes after the fifth are ignored.
        if (data.length < 5) {
            throw new SFReaderException(SFErrorCode.SF_READER_RECEIVED_DATA_LEN_NOT_MATCH,"长度不足");

        }
        byte[] payloadData = ByteUtil.copyFrom(data, 1, 4);
        // ByteUtil reads the four bytes after the type byte into a long, which the packet keeps as
        // allDataLen.
        long allDataLen = ByteUtil.parseBytesToInt32(payloadData);
        SFLog.i(TAG, "all data len=" + allDataLen + ",hex=" + HexUtil.encodeHexStr(payloadData));
        return new SFReaderLogGetSendStartResponsePacket(commandType, allDataLen);
    }

    private static SFReaderResponsePacket parseLogGetSendDataResponsePacket(int commandType, byte[] data) throws  SFReaderException {
        SFLog.i(TAG, "parseLogGetSendDataResponsePacket");
        if (data.length < 5) {
            throw new SFReaderException(SFErrorCode.SF_READER_RECEIVED_DATA_LEN_NOT_MATCH,"长度不足");

        }
        byte[] packetIDData = ByteUtil.copyFrom(data, 1, 4);
        // Bytes 1 to 4 give the packet ID, narrowed to int.
        int packetID = (int)ByteUtil.parseBytesToInt32(packetIDData);
        byte[] payloadData = new byte[0];
        // Exactly five bytes gives an empty payload. For example, an 8-byte packet takes its ID
        // from bytes 1 to 4 and a 3-byte payload from bytes 5 to 7.
        if (data.length > 5) {
            payloadData = ByteUtil.copyFrom(data, 5, data.length - 5);
        }
        return new SFReaderLogGetSendDatatResponsePacket(commandType, packetID, payloadData);
    }

    private static SFReaderResponsePacket parseLogGetSendEndResponsePacket(int commandType) {
        SFLog.i(TAG, "rcv send end packet");

        return new SFReaderLogGetSendEndResponsePacket(commandType);
    }

    private static SFReaderMemGetResponsePacket parseMemGetResponsePacket(int commandType, byte[] rawData) throws SFReaderException{
        SFLog.i(TAG, "SFReaderMemGetResponsePacket");
        // Only a 5-byte packet is accepted, and both shorter and longer ones throw. The four bytes
        // after the type byte are kept raw for the packet object.
        if (rawData.length != 5) {
            throw new SFReaderException(SFErrorCode.SF_READER_RECEIVED_DATA_LEN_NOT_MATCH,"长度不足");
        }
        byte[] dumpInfo = ByteUtil.copyFrom(rawData, 1, 4);
        return new SFReaderMemGetResponsePacket(commandType, dumpInfo);
    }


    private static SFReaderAudioDumpGetResponsePacket parseAudioGetSendStartResponsePacket(int commandType, byte[] data) throws  SFReaderException {
        SFLog.i(TAG, "parseAudioGetSendStartResponsePacket");
        // At least one byte must follow the 4-byte ID, so the payload is never empty; a 5-byte
        // packet throws.
        if (data.length <= 5) {
            throw new SFReaderException(SFErrorCode.SF_READER_RECEIVED_DATA_LEN_NOT_MATCH,"长度不足");
        }
        byte[] packetIDData = ByteUtil.copyFrom(data, 1, 4);
        long packetID = ByteUtil.parseBytesToInt32(packetIDData);
        byte[] payoad = ByteUtil.copyFrom(data, 5, data.length - 5);
        // The payload is decoded with the platform default charset, so the resulting text depends
        // on the device's setting.
        String ids = new String(payoad, Charset.defaultCharset());
        return new SFReaderAudioDumpGetResponsePacket(packetID, ids);
    }
}
