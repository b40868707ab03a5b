/*
 * Parses a downstream command payload and dispatches on its command identifier. For the ride-yard
 * identifier it first sends a reply through the given ThingCommunicate and then handles the
 * command on a new thread, so the calling thread returns at once. Any other identifier is ignored.
 */
package com.fd.Aliiot.core.service;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.fd.Aliiot.core.business.ThingCommunicate;
import com.fd.Aliiot.core.common.contracts.CmdIdentifier;
import com.fd.Aliiot.core.entity.ReplyPack;
import com.fd.Aliiot.core.entity.ThingPack;
import com.fd.Aliiot.core.entity.WearCommonCommand;

/**
 * 实现一个类，接收命令，并处理，以后所有的down命令的处理，都再这里实现
 */

public class DownCmdHandler {
    public static void wearCommonCommandHandle(final ThingCommunicate thingCommunicate, String topicContent) {
            // The payload is ThingPack JSON whose params field holds a WearCommonCommand; the
            // anonymous TypeReference keeps the generic type, so getParams returns that class and
            // not a plain map.
            WearCommonCommand wearCommonEvent = JSONObject.parseObject(topicContent,new TypeReference<ThingPack<WearCommonCommand>>(){}) .getParams();
            final String cmdId = wearCommonEvent.getCmdIdentifier();
            switch (cmdId){
                case CmdIdentifier.ALIPAY_RIDE_YARD:
                    //接收其他数据：回复商城数据接收状态，根据骑行数据及定位数据的情况，反馈处理的多值，异步处理
                    thingCommunicate.wearCommonCommandReply(ReplyPack.getInstance(), null);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //TODO ride yard handle
                            Log.i("DownCmdHandler", cmdId + "  异步处理。。。");
                        }
                    }).start();
                    break;
                default:
                    break;
            }
    }
}
