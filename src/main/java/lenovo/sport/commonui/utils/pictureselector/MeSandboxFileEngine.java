/*
 * Copies a selected file into the app's sandbox using PictureSelector's SandboxTransformUtils,
 * then reports the sandbox path to the callback keyed by the original path. With a null callback,
 * nothing is copied.
 */
package lenovo.sport.commonui.utils.pictureselector;

import android.content.Context;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

/**
 * @description: 资源拷贝
 */
public class MeSandboxFileEngine implements UriToFileTransformEngine {
    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        if (call != null) {
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
        }
    }
}
