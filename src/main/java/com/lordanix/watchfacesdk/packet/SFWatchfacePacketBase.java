/*
 * Holds the command code, set once at construction and shared by every request packet, and exposes
 * it read-only.
 */
package com.lordanix.watchfacesdk.packet;

/**
 * 基类，用于分辨报文的命令类型，报文类型是请求还是响应在类型注释中标注
 */
public class SFWatchfacePacketBase {

    private int commandType;

    protected SFWatchfacePacketBase(int commandType) {
        this.commandType = commandType;
    }

    public int getCommandType() {
        return commandType;
    }
}
