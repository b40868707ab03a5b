/*
 * Wraps ride data in a WearCommonEvent tagged with the ride-yard identifier and passes it,
 * together with the caller's callback, to the ThingCommunicate given at construction for upload.
 */
package com.fd.Aliiot.core.service;

import com.fd.Aliiot.core.business.ThingCommunicate;
import com.fd.Aliiot.core.common.contracts.EventIdentifier;
import com.fd.Aliiot.core.common.interfaces.IPublishMessageCallback;
import com.fd.Aliiot.core.entity.WearCommonEvent;

/**
 * 租赁相关服务
 */

public class RideYardService {
    private ThingCommunicate thingCommunicate;
    /**
     * Because the no-argument constructor is private, outside code can only build an instance
     * through the constructor that takes a ThingCommunicate.
     */
    private RideYardService(){}    //constructor must contain thingCommunicate
    public RideYardService(ThingCommunicate thingCommunicate) {
        this.thingCommunicate = thingCommunicate;
    }

    /**
     * 上传骑行数据和骑行状态上报
     * @param msg       骑行数据
     * @param trackId   回调参数
     * @param callback  回调接口
     */
    public void uploadData(String msg,String trackId, IPublishMessageCallback callback){
        WearCommonEvent wearCommonEvent = new WearCommonEvent();
        wearCommonEvent.setEventIdentifier(EventIdentifier.ALIPAY_RIDE_YARD);;
        wearCommonEvent.setEventContent(msg);
        // A null trackId leaves the field unset, so the event's getter reports an empty string.
        if (trackId != null) {
            wearCommonEvent.setTrackId(trackId);
        }
        thingCommunicate.wearCommonEventUpload(wearCommonEvent,callback);
    }
}
