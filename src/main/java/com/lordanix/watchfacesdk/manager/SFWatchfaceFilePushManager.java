/*
 * Turns a zipped watch face into a file push over BLE. The public push method checks its inputs
 * and prepares a cache folder, then unzips asynchronously. The extracted files become SFFile
 * entries, a push info maker turns them into push infos, and the shell pushes those to the device
 * given by mac. The single instance registers itself as the shell's callback and relays status,
 * progress and completion to the host callback on the main thread. isLoadingFiles, the shell's own
 * busy flag and isStopping together decide whether new work is refused, and init must run before
 * any push.
 */
package com.lordanix.watchfacesdk.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lordanix.siflicore.blecore.SFBLEManager;
import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.error.SFErrorCode;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.shell.SFBleShellCallback;
import com.lordanix.siflicore.util.FileUtil;
import com.lordanix.siflicore.util.IFileUnzipCallback;
import com.lordanix.siflicore.util.StringUtil;
import com.lordanix.siflicore.util.UnzipHelper;
import com.lordanix.watchfacesdk.error.SFWatchfaceErrorCode;
import com.lordanix.watchfacesdk.modules.pushfile.ISFPushInfoMakerCallback;
import com.lordanix.watchfacesdk.modules.pushfile.SFFile;
import com.lordanix.watchfacesdk.modules.pushfile.SFPushInfoMaker;
import com.lordanix.watchfacesdk.modules.pushfile.SFPushInfos;
import com.lordanix.watchfacesdk.shell.SFWatchfaceShell;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SFWatchfaceFilePushManager implements SFBleShellCallback {

    private static final String TAG = "SFWatchfaceFilePushManager";

    private static SFWatchfaceFilePushManager mInstance = null;

    /**
     * True from the start of a zip push until the extracted files are handed to the push info
     * maker, or until an error completes the run.
     */
    private boolean isLoadingFiles;

    /**
     * Set while stop waits for its delayed shell stop, so isBusy stays true and a second stop call
     * returns at once.
     */
    private boolean isStopping = false;

    /**
     * Volatile so that a value set by stop is seen by the unzip completion callback, which may run
     * on another thread.
     */
    private volatile boolean isUnzipCancelled = false;

    /**
     * Held weakly, so the manager does not keep the host's callback alive; every relay checks that
     * it has not been cleared.
     */
    private WeakReference<SFWatchfaceFilePushManagerCallback> weakCallback;

    private SFWatchfaceShell watchfaceShell = SFWatchfaceShell.getInstance();

    /**
     * Bound to the main looper; all host callbacks and the shell push itself are posted through
     * it.
     */
    private Handler handler;

    /**
     * Canonical path of the wf folder inside the app cache; it stays null until init succeeds, and
     * the zip push treats null or empty as not inited.
     */
    private String cacheFileDir;

    private SFPushInfoMaker pushInfoMaker;

    private UnzipHelper unzipHelper;

    /**
     * Registering as the shell's callback here means shell events reach this instance from the
     * moment it is created.
     */
    private SFWatchfaceFilePushManager(){
        watchfaceShell.setCallback(this);
        handler = new Handler(Looper.getMainLooper());
        pushInfoMaker = new SFPushInfoMaker();
        unzipHelper = new UnzipHelper();
    }

    /**
     * Lazily creates the single shared instance on the first call.
     */
    public static SFWatchfaceFilePushManager getInstance(){
        if (mInstance == null){
            mInstance = new SFWatchfaceFilePushManager();
        }
        return mInstance;
    }

    /**
     * must call init method first!
     * @param context application.
     */
    public void init(Application context){
        SFLog.i(TAG,"init.version="+ SFWatchfaceVersion.Version);
        SFBLEManager.getInstance().init(context);
        File cacheDir = new File(context.getCacheDir(),"wf");
        try {
            // getCanonicalPath can throw; on failure cacheFileDir stays unset and every later zip
            // push ends with error 100.
            cacheFileDir = cacheDir.getCanonicalPath();
        }
        catch (Exception ex){
            ex.printStackTrace();
            SFLog.e(TAG,"init cacheFileDir fail."+ex.getMessage());
        }
    }

    /**
     * set callback.
     * @param callback SFWatchfaceFilePushManagerCallback
     */
    public void setCallback(SFWatchfaceFilePushManagerCallback callback){
        weakCallback = new WeakReference<>(callback);
    }

    private SFWatchfaceFilePushManagerCallback getCallback(){
        if (weakCallback == null){
            return null;
        }
        return weakCallback.get();
    }

    /**
     * Gets whether the current object is busy (loading files, pushing or stopping).
     * @return Whether the current object is busy.
     */
    public boolean isBusy(){
        // Unlike isWorking this also counts isStopping, so new pushes are refused during the
        // one-second stop delay.
        return this.isLoadingFiles || this.watchfaceShell.isBusy() || this.isStopping;
    }

    /**
     * Only the active phases; stop uses this to decide whether anything must be terminated before
     * the shell stops.
     */
    private boolean isWorking(){
        return this.isLoadingFiles || this.watchfaceShell.isBusy();
    }

    public void setUseHighSpeedMode(boolean selected){
        if (this.watchfaceShell != null){
            this.watchfaceShell.setUseHighSpeedMode(selected);
        }
    }


    /**
     * push watchface from zip.
     * @param mac mac
     * @param type push type
     * @param zipPath zip path
     * @param withByteAlign whether the pushed file data is byte aligned.
     */
    public synchronized void pushWatchfaceFile(String mac,int type,String zipPath,boolean withByteAlign){
        // A busy call is dropped with only a warning; no completion callback is sent for it.
        if (this.isBusy()){
            SFLog.w(TAG,"pushWatchfaceFile is busy!");
            return;
        }

        // Fixed slice length of 4096 bytes, passed on to the push info maker.
        int maxFileSliceLength = 4096;
        // Raised before the checks, so each early completeWithError below clears it again.
        this.isLoadingFiles = true;
        // Clears any cancel left over from an earlier stop.
        this.isUnzipCancelled = false;

        if (StringUtil.isNullOrEmpty(this.cacheFileDir)){
            this.completeWithError(new SFError(100,"sdk was not inited,please call init method first."));
            return;
        }

        SFLog.i(TAG,"pushWatchfaceFile1 mac=%s,zipPath=%s,maxFileSliceLength=%d,withByteAlign=%s",mac,zipPath,maxFileSliceLength,withByteAlign);

        // check input arguments.
        if (StringUtil.isNullOrEmpty(zipPath)){
            this.completeWithError(new SFError(SFErrorCode.SF_INVALID_PARAM,"zipPath is null or empty"));
            return;
        }

        if (!FileUtil.isFileExist(zipPath)){
            this.completeWithError(new SFError(SFErrorCode.SF_INVALID_PARAM,"zip path is not exist.path="+zipPath));
            return;
        }

        // A failure here ends the run before any unzip starts.
        boolean success = FileUtil.reCreateDir(this.cacheFileDir);
        if (!success){
            this.completeWithError(new SFError(SFWatchfaceErrorCode.SF_PUSH_FAIL_TO_CREATE_CACHE_DIR,"fail to create unzip directory"));
            return;
        }

        SFLog.i(TAG,"create cache dir success.path="+this.cacheFileDir);

        // The rest of the work continues in onUnzipComplete; the push arguments travel in the
        // closure.
        this.unzipHelper.unzipAsync(zipPath, this.cacheFileDir, new IFileUnzipCallback() {
            @Override
            public void onComplete(boolean b) {
                onUnzipComplete(b,zipPath,mac,type,maxFileSliceLength,withByteAlign);
            }
        });
    }

    /**
     * Runs from the unzip callback. It builds the file list and hands it on, or ends the run with
     * an error.
     */
    private void onUnzipComplete(boolean b,String zipPath,String mac,int type,int maxFileSliceLength,boolean withByteAlign){
        if (!b){
            this.completeWithError(new SFError(SFWatchfaceErrorCode.SF_PUSH_FAIL_TO_UNZIP_FILE,"fail to unzip file."));
            return;
        }

        SFLog.i(TAG,"unzip success. src path=%s,to path=%s",zipPath,cacheFileDir);

        ArrayList<String> paths = FileUtil.listFilesInDir(this.cacheFileDir);
        if (paths == null){
            this.completeWithError(new SFError(SFWatchfaceErrorCode.SF_PUSH_FAIL_TO_LIST_FILE,"fail to list all unzip files.path="+this.cacheFileDir));
            return;
        }

        SFLog.i(TAG,"list all files success. count=%d",paths.size());
        int i = 1;
        for (String path : paths){
            SFLog.i(TAG,"file[%d]:%s",i,path);
            i++;
        }

        ArrayList<SFFile> files = new ArrayList<>();

        for (String absolutePath : paths){
            boolean exist = FileUtil.isFileExist(absolutePath);
            if (!exist){
                SFLog.e(TAG,"file not exist.filepath=%s",absolutePath);
                this.completeWithError(new SFError(SFWatchfaceErrorCode.SF_PUSH_FILE_NOT_EXIST,"file not exist.filepath="+absolutePath));
                return;
            }

            // The name sent to the device is the path relative to the cache folder. For example,
            // cacheDir/a/b.bin becomes /a/b.bin, keeping the leading separator.
            String filename = absolutePath.replace(this.cacheFileDir, "");
            SFLog.i(TAG,"filename:%s",filename);

            SFFile file = new SFFile(filename,absolutePath);
            files.add(file);
        }

        // Cancel is checked only here, after listing, so a stop during unzip still lets extraction
        // and listing finish first.
        if (this.isUnzipCancelled){
            this.isUnzipCancelled = false;
            this.completeWithError(new SFError(100,"push was stopped."));
            return;
        }

        // This must be cleared before the call below, because that method returns silently while
        // isBusy is true.
        this.isLoadingFiles = false;

        this.pushWatchfaceFile(mac,type,files,maxFileSliceLength,withByteAlign);
    }

    /**
     * Validates the slice length and file list, then asks the push info maker for push infos; the
     * maker's success or failure callback drives the next step.
     */
    private void pushWatchfaceFile(String mac, int type, ArrayList<SFFile> files, int maxFileSliceLength, boolean withByteAlign){
        SFLog.i(TAG,"pushWatchfaceFile2");

        if (this.isBusy()){
            SFLog.w(TAG,"pushWatchfaceFile is busy!");
            return;
        }

        if (maxFileSliceLength < 1){
            this.completeWithError(new SFError(SFErrorCode.SF_INVALID_PARAM,"maxFileSliceLength too small"));
            return;
        }

        if (files == null){
            this.completeWithError(new SFError(SFErrorCode.SF_INVALID_PARAM,"files is null"));
            return;
        }

        if (files.size()==0){
            this.completeWithError(new SFError(SFErrorCode.SF_INVALID_PARAM,"files count is 0"));
            return;
        }

        SFLog.i(TAG,"[Original Arguments]: mac=%s",mac);
        SFLog.i(TAG,"[Original Arguments]: type=%d",type);
        SFLog.i(TAG,"[Original Arguments]: maxFileSliceLength==%d",maxFileSliceLength);

        try {
            this.pushInfoMaker.makePushInfos(files,type,maxFileSliceLength, withByteAlign, new ISFPushInfoMakerCallback() {
                @Override
                public void onMakePushInfoSuccess(SFPushInfos infos) {
                    onMyMakePushInfoSuccess(infos,mac);
                }

                @Override
                public void onMakePushInfoFail(SFError error) {
                    onMyMakePushInfoFail(error);
                }
            });
        }
        catch (Exception ex){
            SFLog.e(TAG,"pushWatchfaceFile exception.ex=%s",ex.toString());
            ex.printStackTrace();
            this.completeWithError(new SFError(100,ex.getMessage()));
        }
    }

    /**
     * Logs the files in the order the maker returned them, then starts the shell push.
     */
    private void onMyMakePushInfoSuccess(SFPushInfos infos,String mac){
        SFLog.i(TAG,"onMyMakePushInfoSuccess info:");
        int i = 0;
        for (SFFile file : infos.getFiles()){
            SFLog.i(TAG,"Sorted File[%d]:%s",i,file.briefDes());
            i++;
        }

        // Posting runs the shell push on the main looper whichever thread the maker callback
        // arrived on.
        handler.post(new Runnable() {
            @Override
            public void run() {
                watchfaceShell.pushFile(infos,mac);
            }
        });
    }

    private void onMyMakePushInfoFail(SFError error){
        SFLog.i(TAG,"onMyMakePushInfoFail ");
        this.completeWithError(error);
    }

    /**
     * Synchronized like the public push method, so a stop and a new push never run at the same
     * time.
     */
    public synchronized void stop(){
        SFLog.i(TAG,"stop");

        if (this.isStopping){
            SFLog.i(TAG,"isStopping = true,return");
            return;
        }

        this.isStopping = true;

        // Nothing is running, so the shell is stopped at once and isStopping is cleared
        // immediately.
        if (!this.isWorking()){
            watchfaceShell.stop();
            this.isStopping = false;
            return;
        }

        // During unzip there is no shell push yet; this flag makes onUnzipComplete end with a
        // "push was stopped." error.
        if (this.isLoadingFiles){
            this.isUnzipCancelled = true;
        }
        watchfaceShell.terminatePushFile();


        // Stop the shell 1 second after terminating the push.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                watchfaceShell.stop();
                // isStopping is cleared only here, so isBusy reports true for the whole second.
                isStopping = false;
            }
        },1000);
    }

    /**
     * Reports failure to the host on the main thread and clears isLoadingFiles; it leaves the
     * shell and isStopping untouched.
     */
    private void completeWithError(SFError error){
        SFLog.i(TAG,"completeWithError:%s",error.toString());
        SFWatchfaceFilePushManagerCallback callback = getCallback();
        if (callback != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(false,error);
                }
            });
        }
        this.isLoadingFiles = false;
    }

    /**
     * Status values from the shell are forwarded unchanged on the main thread;
     * SFWatchfaceManagerStatus extends the shell's status constants.
     */
    @Override
    public void bleShellOnStatusChanged(int status) {
        SFLog.i(TAG,"bleShellOnStatusChanged status=%d",status);
        SFWatchfaceFilePushManagerCallback callback = getCallback();
        if (callback != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onManagerStatusChanged(status);
                }
            });
        }
    }

    @Override
    public void bleShellOnProgress(long currentBytes, long totalBytes) {
        SFWatchfaceFilePushManagerCallback callback = getCallback();
        if (callback != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onProgress(currentBytes,totalBytes);
                }
            });
        }
    }

    /**
     * Delivers the shell's result to the host after 500 ms and stops the shell after 200 ms, so
     * the shell stop runs before the host hears the result.
     */
    @Override
    public void bleShellComplete(boolean b, SFError error) {
        SFLog.i(TAG,"bleShellComplete success=%s,error=%s",b,error);

        SFWatchfaceFilePushManagerCallback callback = getCallback();
        if (callback != null){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(b,error);
                }
            },500);
        }

        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                watchfaceShell.stop();
            }
        },200);
    }
}
