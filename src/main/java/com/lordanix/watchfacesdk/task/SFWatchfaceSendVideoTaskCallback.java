/*
 * Receives the encoded video packet bytes that a video task wants sent to the device.
 */
package com.lordanix.watchfacesdk.task;

public interface  SFWatchfaceSendVideoTaskCallback {
    void sendVideoTask(SFWatchfaceSendVideoTask task, byte[] data);
}
