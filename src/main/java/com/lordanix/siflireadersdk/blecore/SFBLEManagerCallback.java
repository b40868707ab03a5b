package com.lordanix.siflireadersdk.blecore;

import com.clj.sfcfastble.data.BleDevice;
import com.lordanix.siflireadersdk.error.SFError;

import java.util.List;

public interface SFBLEManagerCallback {
    public void onScanBegin();
    public void onScaningDevice(BleDevice bleDevice);
    public void onScanFinish(List<BleDevice> scanResultList);

    public void onScanTimeout();

    /**
     * Called once the GATT link is up, before notify and MTU setup; writes are rejected until
     * onHandShake.
     */
    public void onDeviceConnected(BleDevice bleDevice); //未握手连接成功
    /**
     * mtu is the negotiated MTU when the MTU request succeeded, or 23 when it failed.
     */
    public void onHandShake(int mtu); //握手成功，协商后的MTU：MTU设置成功，23：MTU设置失败
    public void onDeviceConnectFail(SFError sfError); //蓝牙连接失败，请检查错误信息
    public void onDeviceDisconnected(SFError sfError); //蓝牙断开了

    public void onHandShakeFail(SFError sfError);

    public void onWriteFail(SFError sfError);

    public void onNotifyData(byte[] data);
}
