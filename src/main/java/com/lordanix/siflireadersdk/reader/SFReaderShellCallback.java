/*
 * Contract through which SFReaderShell reports status codes, byte progress and task completion to
 * its single listener, SFReaderManager.
 */
package com.lordanix.siflireadersdk.reader;

import com.lordanix.siflireadersdk.error.SFError;
import com.lordanix.siflireadersdk.result.SFReaderResult;

/**
 * Callback from SFReaderShell
 */
public interface SFReaderShellCallback {
    void onManagerStatusChanged(int status);
    void readerShellOnProgress(long recvBytes, long totalBytes);
    /**
     * result can be null, as when a reconnect is requested without a MAC.
     */
    void readerShellComplete(boolean success, SFReaderResult result, SFError bleError);
}
