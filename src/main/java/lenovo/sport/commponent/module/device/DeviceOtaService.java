/*
 * ARouter provider for firmware updates. It has three start methods that differ by their inputs,
 * each reporting through a BaseCallback<Integer>, plus an installing flag that callers read and
 * set.
 */
package lenovo.sport.commponent.module.device;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import lenovo.sport.common.base.BaseCallback;

public interface DeviceOtaService extends IProvider {

    void startFOta(String updatePath, BaseCallback<Integer> callback);
    void startNordic(String mac, String updatePath, String deviceName, BaseCallback<Integer> callback);
    void startSiChe(Context context, String mac, String filePath, BaseCallback<Integer> baseCallback);
    boolean isInstalling();
    void setInstalling(boolean installing);
    void clearListener();
}
