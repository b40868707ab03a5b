/*
 * Carries one upstream event: an identifier for its kind, a content string, and a track id that
 * ties device data to it; the getter never returns a null track id.
 */
package com.fd.Aliiot.core.entity;

/**
 * 事件实体对象（可穿戴设备上报事件类，与设备数据类相对应，数据总类）
 */

public class WearCommonEvent {

    /**
     * 事件识别Id（比如支付宝上云）
     */
    private String eventIdentifier;
    /**
     * 事件内容
     */
    private String eventContent;
    /**
     * 追踪的id：设备数据与此id绑定
     */
    private String trackId;

    public String getEventIdentifier() {
        return eventIdentifier;
    }

    public void setEventIdentifier(String eventIdentifier) {
        this.eventIdentifier = eventIdentifier;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public String getTrackId() {
        // An unset or null track id reads as an empty string, so callers can append or compare it
        // without a null check.
        return trackId == null? "" : trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }
}
