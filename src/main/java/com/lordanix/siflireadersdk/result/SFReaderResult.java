/*
 * Holds what one request to the reader produced: the request command fixed at construction, the
 * response command and response packet filled in later through setters, and a list of received
 * file paths.
 */
package com.lordanix.siflireadersdk.result;

import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.response.SFReaderResponsePacket;

import java.util.ArrayList;

/**
 * 从Reader收到的和request对应的数据封装
 */
public class SFReaderResult {
    private SFReaderResponsePacket responsePacket;
    private int requestCommand; // 请求命令字
    private int responseCommand; // 响应的命令字
    private ArrayList<String> rcvFiles; // 收到的文件列表

    public SFReaderResult(int requestCommand) {
        this.requestCommand = requestCommand;
        this.rcvFiles = new ArrayList<>();
        // NONE marks that no response has been recorded yet, and getResponseCommand returns it
        // until setResponseCommand is called.
        responseCommand = SFReaderCommandType.NONE; // 初始化为无效值
    }

    public int getRequestCommand() {
        return requestCommand;
    }

    public int getResponseCommand() {
        return responseCommand;
    }

    public void setResponseCommand(int responseCommand) {
        this.responseCommand = responseCommand;
    }

    public SFReaderResponsePacket getResponsePacket() {
        return responsePacket;
    }

    public void setResponsePacket(SFReaderResponsePacket responsePacket) {
        this.responsePacket = responsePacket;
    }

    /**
     * Returns the same list instance every time, so callers add received paths to it directly.
     */
    public ArrayList<String> getRcvFiles() {
        return rcvFiles;
    }
}
