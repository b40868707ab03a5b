/*
 * Receives a file from the reader as a sequence of response packets and saves it under rcvDir. A
 * start packet (type 1) fixes the expected total length, continue packets (type 2) carry data
 * counted against it, and an end packet (type 3) triggers a length check and the write. Type 0 (no
 * data) and type 4 (early stop) both finish the task as a success. rspPackets holds the start
 * packet at index 0 followed by every later packet, and whether it is empty decides how an
 * incoming packet is handled. The callback must be set before packets arrive, since most paths
 * call it without a null check.
 */
package com.lordanix.siflireadersdk.task;

import com.lordanix.siflireadersdk.error.SFError;
import com.lordanix.siflireadersdk.error.SFErrorCode;
import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;
import com.lordanix.siflireadersdk.packet.response.SFReaderAudioDumpGetResponsePacket;
import com.lordanix.siflireadersdk.packet.response.SFReaderResponsePacket;
import com.lordanix.siflicore.log.SFLog;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 列出文件或获取文件信息等文件读取命令
 */
public class SFReaderFileTask extends SFReaderBLETaskBase {
    private final static String TAG = "SFReaderFileTask";
    private String rcvDir; // 收到的数据放在哪个文件夹
    /**
     * Paths of files written successfully, in the order written; this class never clears it.
     */
    private ArrayList<String> rcvFileList; // 收到的文件名列表
    private String currentAudioDumpFileName; // 当前的audiodump文件名

    public SFReaderFileTask(SFReaderRequestPacket sendPacket, String rcvDir) {
        super(sendPacket);
        this.rcvDir = rcvDir;
        this.rcvFileList = new ArrayList<>();
    }

    public void handleRspPacket(SFReaderResponsePacket response) {
        // An empty list means no start packet is held, either because none has arrived yet or
        // because writeFile cleared it.
        if (this.rspPackets.size() > 0) {
            this.handleContinuePacket(this.rspPackets.get(0), response);
        } else {
            this.handleFirstPacket(response);
        }
    }

    // 只处理第一包的文件传输信息，如果是正常包将判断总数据长度，并存到rspPackets中等待续传包
    private void handleFirstPacket(SFReaderResponsePacket response) {
        if (response.getPacketType() == 4) {
            this.stopTimer();
            callback.bleTaskOnTaskCompete(this,true,null); // 早停视为完成
            return;
        }
        // Other types are logged and dropped; the timer keeps running, so a stuck transfer ends
        // through onTimeOut.
        if (response.getPacketType() != 1 && response.getPacketType() != 0) {
            SFLog.e(TAG,"⚠️⚠️⚠️SABLETaskBase收到的第一个响应包类型错误: packetType=" + response.getPacketType());
            return;
        }
        if (response.getPacketType() == 0) {
            // 没有数据
            callback.bleTaskOnProcess(this, response.getData().length, response.getData().length);
            this.stopTimer();
            callback.bleTaskOnTaskCompete(this, true, null);
        } else {
            // 有数据
            // 尝试优化audiodump file的名字:
            if (response.getCommandType() == SFReaderCommandType.RSP_AUDIO_DUMP_GET) {
                SFReaderAudioDumpGetResponsePacket audioDumpPacket = null;
                // Compares exact classes, so a subclass of SFReaderAudioDumpGetResponsePacket is
                // also rejected.
                if (response.getClass() != SFReaderAudioDumpGetResponsePacket.class) {
                    SFError error = new SFError(SFErrorCode.SF_READER_FAIL_TO_GET_AUDIO_DUMP_START_RSP, "convert packet to SFReaderAudioDumpGetResponsePacket fail");
                    this.stopTimer();
                    this.callback.bleTaskOnTaskCompete(this, false, error);
                    return;
                } else {
                    audioDumpPacket = (SFReaderAudioDumpGetResponsePacket) response;
                }
                this.applyAudioDumpFileName(audioDumpPacket);
            }

            this.rspPackets.add(response);
            this.resumeCountDown();
            // Start packet data is not counted; only continue packets add to receivedDataLength.
            this.receivedDataLength = 0;
            this.totalDataLength = response.getAllDataLength();
            SFLog.i(TAG,"收到文件开始包,totalDataLength="+this.totalDataLength);
            this.callback.bleTaskOnProcess(this, this.receivedDataLength, this.totalDataLength);
        }
    }

    // 对audiodump进行单独处理(解析文件路径)
    private void applyAudioDumpFileName(SFReaderAudioDumpGetResponsePacket packet) {
        currentAudioDumpFileName = getFileName(packet.getFileName());
    }

    public static String getFileName(String rawPath) {
        String defaultFileName = String.format("%s.bin", System.currentTimeMillis());
        String result = defaultFileName;
        // Keeps the text after the last slash, so "/dump/a.pcm" gives "a.pcm". A path with no
        // slash yields a millisecond timestamp name ending in .bin.
        int idx = rawPath.lastIndexOf('/');
        if (idx != -1) {
            result = rawPath.substring(idx+1);
        }
        return result;
    }

    // 处理续传包
    private void handleContinuePacket(SFReaderResponsePacket startPacket, SFReaderResponsePacket response) {
        // handleFirstPacket only ever stores a type 1 packet as the first entry, so this check
        // guards the list's order; the timer is not stopped on this failure.
        if (startPacket.getPacketType() != 1) {
            SFError error = new SFError(SFErrorCode.SF_READER_INVALID_RSP_PACKET_TYPE, "BLETaskBase缓存中的第一个包不是startPacket类型,packet_type=" + startPacket.getPacketType());
            callback.bleTaskOnTaskCompete(this, false, error);
            return;
        }
        if (response.getPacketType() != 2 && response.getPacketType() != 3 &&
                response.getPacketType() != 4) {
            SFLog.e(TAG, "⚠️⚠️⚠️SABLETaskBase收到的后续响应包类型错误: packetType=" + response.getPacketType());
            return;
        }

        // Stored before the checks so that writeFile later finds every continue packet in arrival
        // order.
        this.rspPackets.add(response);
        if (response.getPacketType() == 2) {
            // continue包，更新已经收到的总包
            this.receivedDataLength += response.getData().length;
            // Example: with a total of 100, continue packets of 60 and 50 bytes reach 110, so the
            // task fails on the second one.
            if (this.receivedDataLength > this.totalDataLength) {
                stopTimer();
                String errMsg = "❌收到的data总长(" + this.receivedDataLength + ")大于预计长度(" + this.totalDataLength + ",packet=" + this.rspPackets.size();
                SFLog.e(TAG, errMsg);
                SFError error = new SFError(SFErrorCode.SF_READER_RECEIVED_DATA_LEN_NOT_MATCH, errMsg);
                callback.bleTaskOnTaskCompete(this, false, error);
            } else {
                this.callback.bleTaskOnProcess(this, receivedDataLength, this.totalDataLength);
                this.resumeCountDown();
            }
        } else if (response.getPacketType() == 3) {
            // 判断长度
            this.resumeCountDown();
            // The end packet's own data is not added, so the continue packets alone must sum
            // exactly to the total; 60 then 40 against 100 passes and leads to the write.
            if (this.receivedDataLength != this.totalDataLength) {
                stopTimer();
                String errMsg = "❌收到的data总长(" + this.receivedDataLength + ")不等于预计长度(" + this.totalDataLength + "),packet=" + this.rspPackets.size();
                SFLog.e(TAG, errMsg);
                SFError error = new SFError(SFErrorCode.SF_READER_RECEIVED_DATA_LEN_NOT_MATCH, errMsg);
                callback.bleTaskOnTaskCompete(this, false, error);
            } else {
                // On a match the task reports full progress and writes the file;
                // bleTaskOnTaskCompete is not called on this path.
                this.callback.bleTaskOnProcess(this, receivedDataLength, this.totalDataLength);
                SFLog.i(TAG,"start  write to file....");
                // 写入文件
                this.writeFile();
            }
        } else if (response.getPacketType() == 4) {
            stopTimer();
            callback.bleTaskOnTaskCompete(this, true, null); // 早停视为完成
        }
    }

    // 写文件
    private boolean writeFile() {
        SFLog.i(TAG,"writeFile data len=" + this.receivedDataLength);
        // The default name is the current time in seconds, with an extension chosen by the request
        // command: .bin for assets, .dump for audio dumps, .txt otherwise.
        String saveName = ""+System.currentTimeMillis() / 1000;
        String fileSavePath = "";
        if ( this.sendPacket.getCommandType() == SFReaderCommandType.REQ_GET_ASSET) {
            fileSavePath = String.format("%s/%s.bin", rcvDir, saveName);
        } else if (this.sendPacket.getCommandType() == SFReaderCommandType.REQ_GET_AUDIO_DUMP){
            fileSavePath = String.format("%s/%s.dump", rcvDir, saveName);
        } else {
            fileSavePath = String.format("%s/%s.txt", rcvDir, saveName);
        }
        if (this.sendPacket.getCommandType() == SFReaderCommandType.REQ_GET_AUDIO_DUMP) {
            // For audio dumps, the name parsed from the start packet replaces the timestamp name
            // and keeps whatever extension the reader's path had.
            if (this.currentAudioDumpFileName != null) {
                fileSavePath = String.format("%s/%s", rcvDir, this.currentAudioDumpFileName);
            }
        }
        SFLog.i(TAG,"writeFile path=" + fileSavePath);
        try {
            FileOutputStream fileStream = new FileOutputStream(fileSavePath);
            // Only type 2 payloads are written, so data in start, end or early-stop packets never
            // reaches the file.
            for (SFReaderResponsePacket packet : this.rspPackets) {
                if (packet.getPacketType() == 2) {
                    fileStream.write(packet.getData());
                }
            }
            fileStream.close();
            SFLog.i(TAG,"writeFile success.");
            this.rcvFileList.add(fileSavePath);
            // Clearing the list lets the next packet be handled as a new first packet.
            this.rspPackets.clear(); // 包写完清空
            return true;
        } catch (Exception e) {
            SFLog.e(TAG, "writeFile error" + e.toString());
            stopTimer();
            // An open or write failure stops the timer and reports failure with error code 120.
            SFError error = new SFError(120, "writeFile error" + e.toString());
            callback.bleTaskOnTaskCompete(this, false, error);
            return false;
        }
    }

    public ArrayList<String> getRcvFileList() {
        return this.rcvFileList;
    }


}
