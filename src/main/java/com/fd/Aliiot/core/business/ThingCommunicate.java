/*
 * Serializes device events and service replies to JSON with fastjson and publishes them as bytes
 * through the shared object. The topics sit under the thing topic segment, which is read once in
 * the constructor. An event is wrapped in a new ThingPack with a generated id and version 1.0. A
 * reply arrives already built and only has its method name set.
 */
package com.fd.Aliiot.core.business;

import com.alibaba.fastjson.JSONObject;
import com.fd.Aliiot.AliFdIotObject;
import com.fd.Aliiot.core.common.IDGenerater;
import com.fd.Aliiot.core.common.interfaces.IPublishMessageCallback;
import com.fd.Aliiot.core.entity.ReplyPack;
import com.fd.Aliiot.core.entity.ThingPack;
import com.fd.Aliiot.core.entity.WearCommonEvent;

public class ThingCommunicate {

    public AliFdIotObject  getAliFdIotObject() { return aliFdIotObject; }
    private AliFdIotObject aliFdIotObject;
    private String thingTopicSegment;
    public ThingCommunicate(AliFdIotObject it)
    {
        this.aliFdIotObject=it;
        this.thingTopicSegment=it.getThingTopicSegment();
    }

    public void wearCommonEventUpload(WearCommonEvent wearEventContent, IPublishMessageCallback callback){
        String topicStr=this.thingTopicSegment+"/event/WearCommonEvent/post";
        ThingPack<WearCommonEvent> wearPack=new ThingPack<WearCommonEvent>();
        wearPack.setMethod("thing.event.WearCommonEvent.post");
        wearPack.setId(IDGenerater.generateId());
        wearPack.setVersion("1.0");
        wearPack.setParams(wearEventContent);
        // String.getBytes() below turns this JSON into the payload using the platform default
        // charset.
        String contentJson=JSONObject.toJSONString(wearPack);
        this.aliFdIotObject.publishMessageInByte(topicStr,contentJson.getBytes(),callback);
    }
    public void wearCommonCommandReply(ReplyPack wearReply,IPublishMessageCallback callback)
    {
        String topicStr=this.thingTopicSegment+"/service/WearCommonCommand_reply";
        // This overwrites the method field of the caller's ReplyPack itself before it is
        // serialized.
        wearReply.setMethod("thing.service.WearCommonCommand");
        String contentJson=JSONObject.toJSONString(wearReply);
        this.aliFdIotObject.publishMessageInByte(topicStr,contentJson.getBytes(),callback);
    }
}
