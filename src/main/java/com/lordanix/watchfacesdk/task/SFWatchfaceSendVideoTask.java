/*
 * Sends one preview video frame to a watch as a series of video data packets. sendVideoFrame
 * passes the frame through ByteUtil.appendCRCWithData and splits the result into packets of at
 * most maxDataLen bytes, then sends the first packet. Each success reply given to handleRspPacket
 * sends the next packet. When the cursor passes the last packet, success is reported through the
 * inherited task callback. Bytes leave only through the callback set with setVideoTaskCallback, so
 * that setter must be called before frames are sent.
 */
package com.lordanix.watchfacesdk.task;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.task.SFTaskBase;
import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.watchfacesdk.error.SFWatchfaceErrorCode;
import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceVideoDataRequest;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceResponsePacket;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceVideoDataResponse;

import java.util.ArrayList;

public class SFWatchfaceSendVideoTask extends SFTaskBase {
    private final String TAG = "SFWatchfaceSendVideoTask";
    private int sendIndex;
    /**
     * Number of packets for the current frame; it is also the upper bound accepted for an expected
     * index in result-4 replies.
     */
    private int total;
    private String fileName;
    private ArrayList<SFWatchfaceVideoDataRequest> sendPackets;
    private SFWatchfaceSendVideoTaskCallback videoTaskCallback;
    private long fileInvervalTime;
    private long makePacketTime;
    private long sendFileBeginTIme;
    private long sendFileEndTIme;
    private long sendPacketStartTIme;
    private long sendPacketEndTIme;
    /**
     * True while a frame is in flight; frames offered during that time are dropped, not queued.
     */
    private boolean taskBusy = false;
    /**
     * Largest data length per packet; makeSendPackets replaces a value of 0 or less with 5000.
     */
    private int maxDataLen;


    public SFWatchfaceSendVideoTask(int maxDataLen){
        super();
        this.maxDataLen = maxDataLen;
        fileName = "preview_video.jpg";
        taskBusy = false;
        sendPackets = new ArrayList<>();
    }

    public boolean isBusy(){
        return taskBusy;
    }

    public int getIndex() {
        return sendIndex + 1;
    }

    /**
     * Each frame gets a new timestamp-based file name. Packet sizes are measured on the data after
     * appendCRCWithData, not on the raw frame.
     */
    public  void sendVideoFrame(byte[] videoFrame){
        if(taskBusy){
            SFLog.w(TAG,"sendVideoFrame,taskBusy = true,ignore.");
            return;
        }

        fileName = createFileName();
        SFLog.i(TAG,String.format("sendVideoFrame len=%d,filename=%s",videoFrame.length, fileName));
        taskBusy = true;
        sendFileBeginTIme = timeNow();
        byte[] data = ByteUtil.appendCRCWithData(videoFrame, (byte)0);
        makeSendPackets(data);
        long makePacketEndTime = timeNow();
        sendPacketStartTIme = timeNow();
        long makeDiff = makePacketEndTime - sendFileBeginTIme;
        SFLog.i(TAG,"make packets time= %df", makeDiff);
        makePacketTime = makeDiff;
        sendIndex = 0;
        sendPacetWithIndex(sendIndex);
    }

    /**
     * Result 0 advances to the next packet; result 4 jumps to the device's one-based expected
     * index; any other result frees the task and fails it. Replies of other command types are
     * logged and ignored.
     */
    public void handleRspPacket(SFWatchfaceResponsePacket packet){
        SFLog.i(TAG,"handleRspPacket");
        // Result 8 is checked before the command type, so an abort ends the task whatever packet
        // carries it.
        if (packet.getResult() == 8) {
            // user abort
            SFLog.w(TAG, "received remote user abort,result = 8");
            SFError error = new SFError(SFWatchfaceErrorCode.REMOTE_ABORT_PREVIEW_VIDEO, "用户终止视频预览");
            taskBusy = false;
            if(callback != null){
                callback.bleTaskOnTaskCompete(SFWatchfaceSendVideoTask.this, false, error);
            }
            return;
        }
        if (packet.getCommandType()!= SFWatchfaceCommandType.VIDEO_DATA_RSP){
            SFLog.w(TAG,"received unexpected packet:%s",packet.getClass().getSimpleName());
        } else {
            SFWatchfaceVideoDataResponse response = (SFWatchfaceVideoDataResponse)packet;
            if(response.getResult() == 0){
                sendPacketStartTIme = timeNow();
                long invervalTime = sendPacketStartTIme - sendPacketEndTIme;
                SFLog.i(TAG, "packet invertal time = %df", invervalTime);
                sendIndex++;
                resumeCountDown();
                sendPacetWithIndex(sendIndex);
            } else if (response.getResult() == 4){
                // For example, with total 3, an expect index of 0 or 4 moves ahead one packet
                // rather than failing, while an expect index of 2 sets the cursor to 1.
                if (response.getExpectIndex() <= 0 || response.getExpectIndex() > total) {
                    sendPacetWithIndex(++sendIndex);
                } else {
                    sendIndex = (int)response.getExpectIndex() - 1;
                    sendPacetWithIndex(sendIndex);
                }

            } else {
                SFError error = SFError.makeDevError(response.getResult());
                taskBusy = false;
                if(callback != null){
                    callback.bleTaskOnTaskCompete(this, false, error);
                }
            }
        }
    }

    /**
     * Only the cursor and the packet list are reset; the busy flag and total are left as they
     * were.
     */
    public  void clear(){
        sendIndex = 0;
        sendPackets.clear();
    }

    /**
     * An index at or past the packet count means the frame is complete, so after the last
     * acknowledgement the incremented cursor lands here and success is reported.
     */
    private void sendPacetWithIndex(int index){
        SFLog.i(TAG,"sendPacetWithIndex=%d",index);
        if(index < 0){
            SFLog.i(TAG,"sendPacetWithIndex index out of range.index=%d",index);
        }
        if(index >= sendPackets.size()){
            // send complete
            sendFileEndTIme = timeNow();
            SFLog.i(TAG, "send file cost time=%d", sendFileEndTIme - sendFileBeginTIme);
            taskBusy = false;
            if(callback != null){
                callback.bleTaskOnTaskCompete(this,true,null);
            }
            return;
        }
        long t1_start = timeNow();
        SFWatchfaceVideoDataRequest packet = sendPackets.get(index);

        byte[] data = packet.mashal();
        long t1_end = timeNow();
        SFLog.i(TAG, "mashal time=%d", t1_end - t1_start);
        // Without a callback nothing is sent, and the task stays busy waiting for a reply.
        if(videoTaskCallback != null){
            videoTaskCallback.sendVideoTask(this,data);
            sendPacketEndTIme = timeNow();
            SFLog.i(TAG, "video packet send time=%d,readyTime=%d", sendPacketEndTIme - sendPacketStartTIme,t1_end-sendPacketStartTIme);
        }

    }

    public void updateMaxDataLen(int maxDataLen){
        this.maxDataLen = maxDataLen;
        SFLog.i(TAG,"updateMaxDataLen =%d", maxDataLen);
    }

    /**
     * Data that fits in one packet becomes a single type-0 packet carrying the name and full
     * length. Otherwise total is the length divided by maxDataLen, rounded up: the first packet is
     * type 1 with the name and full length, and later packets carry their one-based index, type 3
     * for the last and type 2 between. For example, 12000 bytes with a limit of 5000 gives 3
     * packets of 5000, 5000 and 2000 bytes, typed 1, 2 and 3.
     */
    private void makeSendPackets(byte[] videoData){
        SFLog.i(TAG,"makeSendPackets maxDataLen=%d",this.maxDataLen);

        if(this.maxDataLen <= 0){
            this.maxDataLen = 5000;
            SFLog.w(TAG,"maxDataLen=0,reset with 5000 instead");
        }

        sendPackets.clear();
        int index = 1;
        if(videoData.length <= this.maxDataLen){
            total = 1;
            SFWatchfaceVideoDataRequest packet = new SFWatchfaceVideoDataRequest(0, fileName, videoData.length, videoData);
            sendPackets.add(packet);
        } else {
            total = videoData.length / this.maxDataLen + ((videoData.length % this.maxDataLen) > 0 ? 1 : 0);
            int dataIndex = 0;
            while (dataIndex < videoData.length){
                byte[] sliceData;
                // A slice that ends exactly at the data end takes the else branch, which copies
                // the same length.
                if( (dataIndex+this.maxDataLen) < videoData.length){
                    sliceData = ByteUtil.copyFrom(videoData, dataIndex, this.maxDataLen);
                } else {
                    sliceData = ByteUtil.copyFrom(videoData, dataIndex, videoData.length-dataIndex);
                }
                // The offset always advances by the full limit, so after the last slice it passes
                // the end and the loop stops.
                dataIndex+=this.maxDataLen;

                if(index == 1){
                    SFWatchfaceVideoDataRequest packet = new SFWatchfaceVideoDataRequest(1, fileName,videoData.length, sliceData);
                    sendPackets.add(packet);
                } else if(index == total){
                    SFWatchfaceVideoDataRequest packet = new SFWatchfaceVideoDataRequest(3, index, sliceData);
                    sendPackets.add(packet);
                }else {
                    SFWatchfaceVideoDataRequest packet = new SFWatchfaceVideoDataRequest(2, index, sliceData);
                    sendPackets.add(packet);
                }
                index++;
            }
        }
        SFLog.i(TAG,"makeSendPackets done count=%d",total);
    }

    private String createFileName(){
        return String.format("priview_video_%d.jpg",System.currentTimeMillis());
    }

    private long timeNow(){
        return System.currentTimeMillis();
    }

    public void setVideoTaskCallback(SFWatchfaceSendVideoTaskCallback callback){
        videoTaskCallback = callback;
    }


}
