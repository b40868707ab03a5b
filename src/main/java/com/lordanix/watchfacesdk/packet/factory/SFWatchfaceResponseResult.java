/*
 * Carries a parse outcome: the factory's parsers fill it either with success, a packet and a null
 * error, or with failure, a null packet and an error.
 */
package com.lordanix.watchfacesdk.packet.factory;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceResponsePacket;

public class SFWatchfaceResponseResult {
    private boolean success;
    private SFWatchfaceResponsePacket response;
    private SFError error;

    public SFWatchfaceResponseResult(boolean success, SFWatchfaceResponsePacket response, SFError error) {
        this.success = success;
        this.response = response;
        this.error = error;
    }

    /**
     * Leaves success false and both references null; the factory then sets only success and error,
     * so response stays null on those failure paths.
     */
    public SFWatchfaceResponseResult() {}

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public SFWatchfaceResponsePacket getResponse() {
        return response;
    }

    public void setResponse(SFWatchfaceResponsePacket response) {
        this.response = response;
    }

    public SFError getError() {
        return error;
    }

    public void setError(SFError error) {
        this.error = error;
    }
}
