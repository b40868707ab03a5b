/*
 * Tracks byte progress of a push, with files reported as they complete.
 */
package com.lordanix.watchfacesdk.modules.pushfile;

public interface ISFPushInfos {
    void completeFile(SFFile sFFile);

    long getCompletedBytes();

    long getTotalBytes();
}
