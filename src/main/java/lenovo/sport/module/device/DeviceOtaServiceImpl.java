/*
 * Routes firmware-upgrade requests to one of three static upgrade managers (Nordic, SiChe and
 * FOta) and merges their installing flags into one status. The installing state lives in those
 * managers, so this class holds no state and its init does nothing.
 */
package lenovo.sport.module.device;

import android.content.Context;

import lenovo.sport.common.base.BaseCallback;
import lenovo.sport.commponent.module.device.DeviceOtaService;
import lenovo.sport.module.device.ota.FOtaMgr;
import lenovo.sport.module.device.ota.NordicOtaMgr;
import lenovo.sport.module.device.ota.SicheOtaMgr;

/**
 * 设备固件升级服务接口
 */

public class DeviceOtaServiceImpl implements DeviceOtaService {
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isInstalling() {
        // Reports installing when any single manager is busy, so a caller sees one combined status
        // before starting another upgrade.
        return NordicOtaMgr.getInstalling() || SicheOtaMgr.getInstalling() || FOtaMgr.getInstalling();
    }

    @Override
    public void setInstalling(boolean installing) {
        // The same value goes to all three managers, so passing false clears every flag, even if
        // only one upgrade was running.
        NordicOtaMgr.setInstalling(installing);
        SicheOtaMgr.setInstalling(installing);
        FOtaMgr.setInstalling(installing);
    }

    @Override
    public void startNordic(String path, String macAddress, String caName, BaseCallback<Integer> callback) {
        NordicOtaMgr.start(path, macAddress, caName, callback);
    }

    @Override
    public void startSiChe(Context context, String path, String macAddress, BaseCallback<Integer> callback) {
        SicheOtaMgr.startSiChe(context, path, macAddress, callback);
    }

    @Override
    public void startFOta(String path, BaseCallback<Integer> callback) {
        FOtaMgr.start(path, callback);
    }

    @Override
    public void clearListener() {
        // Only FOta listeners and the SiChe broadcast receiver are released here; nothing is done
        // for the Nordic manager.
        FOtaMgr.clearListener();
        SicheOtaMgr.unRegisterBroadCast();
    }
}
