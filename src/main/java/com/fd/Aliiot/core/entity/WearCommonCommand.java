/*
 * Holds one command for the wearable as three strings: which command, its content and a track id.
 * Each is set and read through plain accessors with no checks, so any of them may be null until
 * set.
 */
package com.fd.Aliiot.core.entity;

/**
 * Command sent down to the wearable by the cloud (the params of a WearCommonCommand service call),
 * the counterpart of {@link WearCommonEvent}.
 */
public class WearCommonCommand {

    /** Which command, one of CmdIdentifier. */
    private String cmdIdentifier;
    private String cmdContent;
    private String trackId;

    public String getCmdIdentifier() {
        return cmdIdentifier;
    }

    public void setCmdIdentifier(String cmdIdentifier) {
        this.cmdIdentifier = cmdIdentifier;
    }

    public String getCmdContent() {
        return cmdContent;
    }

    public void setCmdContent(String cmdContent) {
        this.cmdContent = cmdContent;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }
}
