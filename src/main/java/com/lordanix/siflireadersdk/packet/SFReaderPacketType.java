/*
 * Numbers the kinds of packet in a transfer: single, start, continue, end and finish.
 */
package com.lordanix.siflireadersdk.packet;

public final class SFReaderPacketType {
    public final static int singlePacket = 0;
    public final static int startPacket = 0x01;
    public final static int continuePacket = 0x02;
    public final static int endPacket = 0x03;
    public final static int finishPacket = 0x04;
}
