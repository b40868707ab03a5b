/*
 * Bridges the pay-code notify subscription to ServiceManager's IoT service. A successful
 * subscription starts the pay-code session, and each notification is logged in hex and forwarded
 * unchanged. A failed subscription goes back to the owning SichePayCodeHandler.
 */
package lenovo.sport.module.device.work.channel.siche;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.temp.BleUtil;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.module.device.lib.callback.BleNotifyCallback;
import lenovo.sport.module.device.lib.exception.BleException;

public class SichePayCodeNotify extends BleNotifyCallback {

  private static final String TAG = "SichePayCode";

  private final SichePayCodeHandler mPayHandler;

  public SichePayCodeNotify(SichePayCodeHandler payHandler) {
    mPayHandler = payHandler;
  }

  @Override
  public void onNotifySuccess(String deviceMac) {
    LogUtils.i(TAG, "onNotifySuccess");
    ServiceManager.getAliIotService().beginAliPayCode();
  }

  @Override
  public void onNotifyFailure(String deviceMac, BleException exception) {
    LogUtils.i(TAG, "onNotifyFailure" + exception.getDescription());
    // The retry is left to the handler; this callback keeps no retry count of its own.
    mPayHandler.retryNotify();
  }

  @Override
  public void onCharacteristicChanged(byte[] data) {
    LogUtils.i(TAG, "onCharacteristicChanged: " + BleUtil.bytesToHexStr(data));
    ServiceManager.getAliIotService().aliCodeUpData(data);
  }
}
