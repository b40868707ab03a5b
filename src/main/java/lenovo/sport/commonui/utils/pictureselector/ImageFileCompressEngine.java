/*
 * Adapts PictureSelector's compression hook to Luban. The selected image Uris go to Luban in one
 * batch. Each output file gets a timestamped "CMP_" name that keeps the source extension. Every
 * outcome goes back through the selector's key-value callback, keyed by the source path. Both
 * success and failure are logged under the class tag, and a failure reports a null result.
 */
package lenovo.sport.commonui.utils.pictureselector;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import lenovo.sport.common.log.LogUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * @description: 图片压缩
 */
public class ImageFileCompressEngine implements CompressFileEngine {
    private final String TAG = "ImageFileCompressEngine";

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // ignoreBy(100) makes Luban leave files under its 100 KB threshold uncompressed, and the
        // launch() call at the end of this chain starts the work.
        Luban.with(context).load(source).ignoreBy(100)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // The extension is taken from the last dot in the path, so "/x/photo.png"
                        // keeps ".png", while a path with no dot at all falls back to ".jpg".
                        int indexOf = filePath.lastIndexOf(".");
                        String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                        return DateUtils.getCreateFileName("CMP_") + postfix;
                    }
                }).setCompressListener(new OnNewCompressListener() {

                    @Override
                    public void onStart() {
                        LogUtils.i(TAG, "压缩开始");
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        LogUtils.i(TAG, "压缩成功：" + compressFile.getAbsolutePath());
                        if (call != null) {
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        LogUtils.e(TAG, "压缩失败：" + (e == null ? "" : e.getLocalizedMessage()));
                        if (call != null) {
                            // A null value tells the selector that this source has no compressed
                            // file, so it still gets an answer for every entry it passed in.
                            call.onCallback(source, null);
                        }
                    }
                }).launch();
    }
}
