/*
 * Base for reader packets, holding a command type that is fixed through the protected constructor.
 */
package com.lordanix.siflireadersdk.packet;

public class SFReaderPacketBase {
    private int commandType;


    protected SFReaderPacketBase(int commandType) {
        this.commandType = commandType;
    }

    public int getCommandType() {
        return this.commandType;
    }
}
