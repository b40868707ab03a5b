/*
 * Singleton BLE shell that runs one watchface job at a time, either a video preview stream or a
 * watchface file push. Each start method resets the BLE callback to the shell and refuses to run
 * while currentModule is set. It then checks Bluetooth, clears caches, records the target address,
 * creates the module, makes the shell its callback and starts it. The other public methods forward
 * to currentModule only when its class is exactly the expected module type. onHandShake may lower
 * the MTU and shrink the push slice length before passing the MTU to the base shell.
 */
package com.lordanix.watchfacesdk.shell;

import android.os.Build;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.error.SFErrorCode;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.shell.SFBleShell;
import com.lordanix.watchfacesdk.modules.previewvideo.SFPreviewVideoModule;
import com.lordanix.watchfacesdk.modules.pushfile.SFPushFileModule;
import com.lordanix.watchfacesdk.modules.pushfile.SFPushInfos;

import java.util.ArrayList;

public class SFWatchfaceShell extends SFBleShell {

    private static final String TAG = "SFWatchfaceShell";

    /**
     * Slice length forced onto a push-file module when the MTU, after any override, is at or below
     * MTU_MIN.
     */
    private static final int MAX_PART_LEN_LESS = 1024;

    /**
     * Lowest MTU; phones on the issue list are pinned to it whatever they negotiate.
     */
    private static final int MTU_MIN = 23;


    private static SFWatchfaceShell mInstance;

    /**
     * Three-character Build.MODEL prefixes whose negotiated MTU is replaced by MTU_MIN; the
     * constructor seeds the list with one entry.
     */
    private ArrayList<String> MTUIssueArrayList;

    public static SFWatchfaceShell getInstance(){
        if(mInstance == null){
            mInstance = new SFWatchfaceShell();
        }
        return mInstance;
    }

    private SFWatchfaceShell(){
        setCateID((byte) 4);
        MTUIssueArrayList = new ArrayList<>();
        MTUIssueArrayList.clear();
        MTUIssueArrayList.add("V23");
    }

    @Override
    public void onHandShake(int mtu) {
        // Only the first three characters are compared. For example, a model "V2318A" gives "V23",
        // which matches the list, so mtu becomes 23. Models of three characters or fewer are
        // compared whole.
        String phoneModel = Build.MODEL;
        String phoneHead = null;
        if(phoneModel.length() > 3){
            phoneHead = phoneModel.substring(0,3);
        } else {
            phoneHead = phoneModel;
        }
        int negotiatedMtu = mtu;
        if(MTUIssueArrayList.contains(phoneHead)){
            mtu = MTU_MIN;
            SFLog.w(TAG,"mtu issue phone "+phoneHead+",will use MTU="+mtu);
        }
        // A genuinely negotiated MTU of 23 or below also triggers this. The exact class comparison
        // means a subclass of SFPushFileModule would keep its slice length.
        if(mtu <= MTU_MIN && currentModule != null && currentModule.getClass() == SFPushFileModule.class){
            SFLog.w(TAG,"协商mtu失败=%d,将会使用最低的切片长度=%d",negotiatedMtu, MAX_PART_LEN_LESS);
            ((SFPushFileModule) currentModule).changeMaxFileSliceLength(MAX_PART_LEN_LESS);
        }
        // The base shell receives the possibly lowered mtu, not the negotiated one kept in
        // negotiatedMtu.
        super.onHandShake(mtu);
    }

    /**
     * 预览视频
     */
    public void startPreviewVideoTaskWithMac(String targetMac){
        SFLog.i(TAG,"startTask.version=%s","2.0.21");

        // This runs before the busy check, so the callback is reset even when the call is then
        // rejected.
        resetBLEManagerCallbackToSelf();

        // A busy shell only logs; the caller's callback is not notified.
        if(currentModule != null){
            SFLog.e(TAG,"Manager正忙: (%s) is Working !!!",currentModule.getName());
            return;
        }

        // With Bluetooth off, failure is reported through the callback only if one is set, and no
        // module is created.
        if(!isBleEnable()){
            SFError e = new SFError(SFErrorCode.BLE_NOT_ENABLE,"蓝牙不可用");
            if(callback != null){
                callback.bleShellComplete(false,e);
            }
            return;
        }

        clearCaches();

        this.targetMac = targetMac;

        SFPreviewVideoModule module = new SFPreviewVideoModule();
        // The callback is set before the module becomes current and is started, so the module's
        // first results reach the shell.
        module.setCallback(this);
        this.currentModule = module;
        module.entireStart();
    }

    public void sendVideoData(byte[] videoData){
        if(currentModule == null){
            SFLog.w(TAG,"sendVideoData but currentModule is null");
            return;
        }
        // Any other module type makes this call a silent no-op.
        if(currentModule.getClass() == SFPreviewVideoModule.class) {
            SFPreviewVideoModule module = (SFPreviewVideoModule) currentModule;
            module.sendVideoData(videoData);
        }
    }

    public void previewVideoEntireEnd(){
        if(currentModule == null){
            SFLog.w(TAG,"previewVideoEntireEnd but currentModule is null");
            return;
        }
        if(currentModule.getClass() == SFPreviewVideoModule.class) {
            SFPreviewVideoModule module = (SFPreviewVideoModule) currentModule;
            module.entireEnd();
            return;
        }
        SFLog.w(TAG,"currentModule is not SFPreviewVideoModule, but priviewVideoEntireEnd was called");
    }

    public boolean canSendVideoData(){
        if(currentModule == null){
            return false;
        }
        boolean canSend = false;
        // Returns false when no module is running or the current one is not a preview module;
        // otherwise the preview module decides.
        if(currentModule.getClass() == SFPreviewVideoModule.class) {
            SFPreviewVideoModule module = (SFPreviewVideoModule) currentModule;
            canSend = module.canSendVideoData();
        }
        return canSend;
    }

    /**
     * 推送表盘文件
     */
    public void pushFile(SFPushInfos infos,String targetMac){
        SFLog.i(TAG,"pushFile.version=%s","2.0.21");

        resetBLEManagerCallbackToSelf();

        if(currentModule != null){
            SFLog.e(TAG,"Manager正忙: (%s) is Working !!!",currentModule.getName());
            return;
        }

        if(!isBleEnable()){
            SFError e = new SFError(SFErrorCode.BLE_NOT_ENABLE,"蓝牙不可用");
            if(callback != null){
                callback.bleShellComplete(false,e);
            }
            return;
        }

        clearCaches();

        this.targetMac = targetMac;

        // This follows the same order as the preview start: callback first, then currentModule,
        // then entireStart with the push infos.
        SFPushFileModule module = new SFPushFileModule();
        module.setCallback(this);
        this.currentModule = module;
        module.entireStart(infos);
    }

    public void terminatePushFile(){
        if(currentModule == null){
            SFLog.w(TAG,"terminatePushFile but currentModule is null");
            return;
        }
        // Only an exact SFPushFileModule is terminated; any other module just logs a warning.
        if(currentModule.getClass() == SFPushFileModule.class) {
            SFPushFileModule module = (SFPushFileModule) currentModule;
            module.terminate();
            return;
        }
        SFLog.w(TAG,"currentModule is not SFPushFileModule, but terminatePushFile was called");
    }
}
