package com.lordanix.watchfacesdk.task;

import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.task.SFTaskBase;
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
     * A response of the wrong type is logged and ignored; the timer keeps running, so the task can
     * still time out.
     */
    public void handleRspPacket(SFWatchfaceResponsePacket rspData){
        SFLog.i(TAG,"handleRspPacket");
        Boolean cmdPair = isCmdPairWithReqCmd(requestPacket.getCommandType(),rspData.getCommandType());
        if(cmdPair){
            this.responsePacket = rspData;
            stopTimer();
            // Response is stored before the callback so the listener can read it with
            // getResponsePacket.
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

    public SFWatchfaceResponsePacket getResponsePacket() {
        return responsePacket;
    }

    // Each request command type is answered by a specific response command type
    public static boolean isCmdPairWithReqCmd(int reqCmd,int rspCmd){
        if(reqCmd == 0){
            if(rspCmd == 1){
                return true;
            }
        }
        if(reqCmd == 2){
            if(rspCmd == 3){
                return true;
            }
        }
        if(reqCmd == 4){
            if(rspCmd == 5){
                return true;
            }
        }
        if(reqCmd == 6){
            if(rspCmd == 7){
                return true;
            }
        }
        if(reqCmd == 8){
            if(rspCmd == 9){
                return true;
            }
        }
        if(reqCmd == 15){
            if(rspCmd == 16){
                return true;
            }
        }
        if(reqCmd == 13){
            if(rspCmd == 14){
                return true;
            }
        }
        return false;

    }
}
