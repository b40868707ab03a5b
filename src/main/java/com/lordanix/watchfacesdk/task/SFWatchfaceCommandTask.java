/*
 * Wraps one watchface request packet as a task and completes it when a matching response arrives.
 * handleRspPacket checks the response's command type against the request's through the static
 * pairing table. On a match it stores the response, stops the timer and reports success to the
 * callback; otherwise it only logs.
 */
package com.lordanix.watchfacesdk.task;

import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.task.SFTaskBase;
import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceRequestPacket;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceResponsePacket;

public class SFWatchfaceCommandTask extends SFTaskBase {

    private final String TAG = "SFWatchfaceCommandTask";

    private SFWatchfaceRequestPacket requestPacket;
    private SFWatchfaceResponsePacket responsePacket;

    public SFWatchfaceCommandTask(SFWatchfaceRequestPacket requestPacket){
        this.requestPacket = requestPacket;
    }

    /**
     * A mismatched response leaves the timer running and responsePacket unchanged, so the task
     * keeps waiting for its own reply.
     */
    public void handleRspPacket(SFWatchfaceResponsePacket rspData){
        SFLog.i(TAG,"handleRspPacket");
        Boolean cmdPair = isCmdPairWithReqCmd(requestPacket.getCommandType(),rspData.getCommandType());
        if(cmdPair){
            this.responsePacket = rspData;
            stopTimer();
            if(callback != null){
                callback.bleTaskOnTaskCompete(this,true,null);
            }
        } else {
            SFLog.w(TAG,"cmd not unpair req=%d,rsp=%d",requestPacket.getCommandType(),rspData.getCommandType());
        }
    }

    public SFWatchfaceRequestPacket getRequestPacket() {
        return requestPacket;
    }

    /**
     * Null until a paired response has been handled.
     */
    public SFWatchfaceResponsePacket getResponsePacket() {
        return responsePacket;
    }

    // Each request command type is answered by a specific response command type
    public static boolean isCmdPairWithReqCmd(int reqCmd,int rspCmd){
        // Pairs are checked one by one. For example, FILE_DATA_REQ with FILE_DATA_RSP returns
        // true, while FILE_DATA_REQ with FILE_END_RSP falls through every check to false.
        if(reqCmd == SFWatchfaceCommandType.ENTIRE_START_REQ){
            if(rspCmd == SFWatchfaceCommandType.ENTIRE_START_RSP){
                return true;
            }
        }
        if(reqCmd == SFWatchfaceCommandType.FILE_START_REQ){
            if(rspCmd == SFWatchfaceCommandType.FILE_START_RSP){
                return true;
            }
        }
        if(reqCmd == SFWatchfaceCommandType.FILE_DATA_REQ){
            if(rspCmd == SFWatchfaceCommandType.FILE_DATA_RSP){
                return true;
            }
        }
        if(reqCmd == SFWatchfaceCommandType.FILE_END_REQ){
            if(rspCmd == SFWatchfaceCommandType.FILE_END_RSP){
                return true;
            }
        }
        if(reqCmd == SFWatchfaceCommandType.ENTIRE_END_REQ){
            if(rspCmd == SFWatchfaceCommandType.ENTIRE_END_RSP){
                return true;
            }
        }
        if(reqCmd == SFWatchfaceCommandType.VIDEO_DATA_REQ){
            if(rspCmd == SFWatchfaceCommandType.VIDEO_DATA_RSP){
                return true;
            }
        }
        if(reqCmd == SFWatchfaceCommandType.SPACE_REQ){
            if(rspCmd == SFWatchfaceCommandType.SPACE_RSP){
                return true;
            }
        }
        // Any request type not listed above, LOSE_CHECK included, ends here and pairs with no
        // response.
        return false;

    }
}
