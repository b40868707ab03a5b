/*
 * Receives the encoded packet bytes that a push-file task wants sent to the device.
 */
package com.lordanix.watchfacesdk.task;

public interface SFWatchfacePushFileTaskCallback {
    void sendFileTask(SFWatchfacePushFileTask task, byte[] data);
}
