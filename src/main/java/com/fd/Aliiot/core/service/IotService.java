/*
 * Wraps raw IOT data in a WearCommonEvent tagged with the IOT identifier and hands it, together
 * with the caller's callback, to the ThingCommunicate given at construction for upload.
 */
package com.fd.Aliiot.core.service;

import com.fd.Aliiot.core.business.ThingCommunicate;
import com.fd.Aliiot.core.common.contracts.EventIdentifier;
import com.fd.Aliiot.core.common.interfaces.IPublishMessageCallback;
import com.fd.Aliiot.core.entity.WearCommonEvent;

/**
 * IOT相关服务
 */

public class IotService {
    private ThingCommunicate thingCommunicate;
    private IotService(){}    //constructor must contain thingCommunicate

    public IotService(ThingCommunicate thingCommunicate) {
        this.thingCommunicate = thingCommunicate;
    }

    /**
     * 上传IOT相关数据
     * @param msg       模拟产品上报数据
     * @param trackId   回调参数
     * @param callback  回调接口
     */
    public void uploadData(String msg,String trackId, IPublishMessageCallback callback){
        WearCommonEvent wearCommonEvent = new WearCommonEvent();
        wearCommonEvent.setEventIdentifier(EventIdentifier.IOT);;
        wearCommonEvent.setEventContent(msg);
        // A null trackId leaves the field unset, so the event's getter reports an empty string.
        if (trackId != null) {
            wearCommonEvent.setTrackId(trackId);
        }
        thingCommunicate.wearCommonEventUpload(wearCommonEvent,callback);
    }
}
