/*
 * Builds topic strings from the given object's product key and device name, and hands them to that
 * object to publish test bytes or to subscribe and unsubscribe. The topic prefix is fixed once in
 * the constructor. No callback is passed with the publishes.
 */
package com.fd.Aliiot.core.business;

import com.fd.Aliiot.AliFdIotObject;
import com.fd.Aliiot.core.common.ByteTools;

public class BusinessTest {
    private AliFdIotObject aliFdIotObject;
    private String topicSegment;
    public  BusinessTest(AliFdIotObject it)
    {
        this.aliFdIotObject=it;
        this.topicSegment="/"+it.getProductKey()+"/"+it.getDeviceName();
    }

    public void getByBinaryTest()
    {
        String topicStr=topicSegment+"/user/product_update?_sn=default";
        // The message is this 8-byte header followed by the 4 big-endian float bytes, 12 bytes in
        // all. For 88 the last four bytes are 42 B0 00 00.
        byte[] head={0x00, 0x00, 0x00, 0x00, 0x01, 0x00, 0x52, 0x01};
        byte[] data=ByteTools.float2ByteArray(88);
        byte[] mixArray=new byte[data.length+8];
        System.arraycopy(head,0,mixArray,0,head.length);
        System.arraycopy(data,0,mixArray,8,data.length);
        this.aliFdIotObject.publishMessageInByte(topicStr,mixArray,null);
    }

    public void sendBinaryTest()
    {
        String topicStr=topicSegment+"/user/update";
        byte[] data={0x06, 0x00};

        this.aliFdIotObject.publishMessageInByte(topicStr,data,null);
    }
    public void subscribeDeviceInfo()
    {
        String topicStr=topicSegment+"/user/get";
        this.aliFdIotObject.subscribeTopic(topicStr);
    }
    public void unSubscribeDeviceInfo()
    {
        String topicStr=topicSegment+"/user/get";
        this.aliFdIotObject.unSubscribeTopic(topicStr);
    }
}
