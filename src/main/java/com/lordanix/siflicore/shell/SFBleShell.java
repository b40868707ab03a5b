/*
 * Connects the shared SFBLEManager to one active IModule. BLE events for connect, handshake,
 * notify, write, disconnect and scan timeout are passed to currentModule. Module requests to send,
 * reconnect, disconnect, report progress or complete become manager calls or SFBleShellCallback
 * notifications. Outgoing payloads are split into SFSerialTransportPack packets sized by the
 * handshake MTU and tagged with cateID. Incoming notifications are parsed back into a payload for
 * the module. Completion runs through sfModuleCompletion, which reports to the callback and then
 * clearCaches drops the module and MAC and returns the status to NONE.
 */
package com.lordanix.siflicore.shell;

import com.clj.sfcfastble.data.BleDevice;
import com.lordanix.siflicore.blecore.SFBLEManager;
import com.lordanix.siflicore.blecore.SFBLEManagerCallback;
import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.error.SFErrorCode;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.module.IModule;
import com.lordanix.siflicore.module.SFModuleCallback;
import com.lordanix.siflicore.serialtransport.SFSerialTransportPack;
import com.lordanix.siflicore.util.ByteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ble 读写 外壳,这个对象非单例
 */
public class SFBleShell implements SFBLEManagerCallback , SFModuleCallback
{
    private static final String TAG = "SFBleShell";
    protected IModule currentModule;
    protected SFBleShellCallback callback;
    protected String targetMac;
    /**
     * Starts at 247 and is replaced by the value from onHandShake; sends also cap it at 247.
     */
    private int mtu = 247;
    /**
     * Holds an SFBleShellStatus constant; change it only through setShellStatus so the callback
     * hears about changes.
     */
    protected int shellStatus = SFBleShellStatus.NONE;
    /**
     * Passed into every packet built by SFSerialTransportPack.parsePackets when sending.
     */
    private byte cateID = 0;
    /**
     * Passed to connectToMAC when a module asks for a reconnect.
     */
    private boolean useHighSpeedMode = false;

    public SFBleShell()
    {
        SFLog.i(TAG, "LordanixCoreVersion =%s", LordanixCoreVersion.VERSION);
        // Registers this shell as the manager's callback so BLE events reach it;
        // resetBLEManagerCallbackToSelf repeats this registration.
        SFBLEManager.getInstance().setManagerCallback(this);
    }

    /**
     * 设置结果回调
     *
     * @param callback
     */
    public void setCallback(SFBleShellCallback callback)
    {
        this.callback = callback;
    }

    public void resetBLEManagerCallbackToSelf()
    {
        SFLog.i(TAG, "LordanixCoreVersion =%s", LordanixCoreVersion.VERSION);

        SFBLEManager.getInstance().setManagerCallback(this);
    }

    protected void setShellStatus(int status)
    {
        SFLog.i(TAG, "setShellStatus = %d", status);


        // The callback fires only on a real change, so setting the same status twice notifies
        // once. The field is assigned after the callback, so a listener calling getShellStatus
        // still sees the old value.
        if(shellStatus != status)
        {
            if(callback != null)
            {
                callback.bleShellOnStatusChanged(status);
            }
        }

        shellStatus = status;

    }

    public int getShellStatus()
    {
        return shellStatus;
    }

    /**
     * Connection failures go only to the module; with no module they are dropped silently.
     */
    @Override
    public void onDeviceConnectFail(SFError err)
    {
       if(currentModule != null)
       {
           currentModule.onBleFailedToConnect(err);
       }
    }

    @Override
    public void onDeviceConnected(BleDevice bleDevice)
    {
        SFLog.i(TAG, "连接成功:" + bleDevice.getMac());
    }

    @Override
    public void onHandShake(int mtu)
    {
        SFLog.i(TAG, "✅握手成功:" + targetMac + ",mtu=" + mtu);

        // Stored before notifying the module, so a send started from onBleHandShake already uses
        // the new MTU.
        this.mtu = mtu;

       if(currentModule != null)
       {
           currentModule.onBleHandShake();
       }
    }

    @Override
    public void onHandShakeFail(SFError err)
    {
        SFLog.e(TAG, "onHandShakeFail,err=" + err.toString());
        // A failed handshake reaches the module as a connection failure, the same path as
        // onDeviceConnectFail.
        if(currentModule != null)
        {
            currentModule.onBleFailedToConnect(err);
        }
    }

    @Override
    public void onNotifyData(byte[] data)
    {
        // Notifications shorter than 4 bytes are discarded before parsing, and nobody is told.
        if(data.length < 4)
        {
            SFLog.e(TAG, "⚠️收到的ble数据长度小于4，忽略");
            return;
        }

        if(currentModule == null)
        {
            SFLog.i(TAG, "⚠️当前没有工作模块，放弃对SerialPack的处理");
            return;
        }

        //解析回复包是否成功
        SFSerialTransportPack pack = SFSerialTransportPack.parseSingleResponse(data);
        // On success only the payload goes to the module. A parse failure ends the module's job
        // with SF_SERIAL_TRANSPORT_RSP_ERROR, which also clears the module.
        if(pack != null)
        {
            currentModule.onNotifyData(pack.getPayloadData());
        }
        else
        {
            SFError err = new SFError(SFErrorCode.SF_SERIAL_TRANSPORT_RSP_ERROR, "SerialTransport 解析失败");

            sfModuleCompletion(currentModule,false,err);
        }
    }

    @Override
    public void onWriteFail(SFError err)
    {
        if(currentModule != null)
        {
            // A write failure ends the whole job through the normal completion path.
            sfModuleCompletion(currentModule,false,err);
        }
        else
        {
            SFLog.e(TAG, "onWriteFail but currentModule is null,err=" + err.toString());
        }
    }

    @Override
    public void onWriteListDataDone()
    {
        SFLog.i(TAG, "onWriteListDataDone");
        if(currentModule != null)
        {
            // Fires once the full list passed to writeListData has been written, not per packet.
            currentModule.onBleWriteDone();
        }
    }

    @Override
    public void onDeviceDisconnected(SFError err)
    {
        if(currentModule != null)
        {
            // The shell does not clear itself on disconnect; the module decides whether to
            // reconnect or complete.
            currentModule.onBleDisconnected(err);
        }
        else
        {
            SFLog.e(TAG, "onDeviceDisconnected but currentModule is null,err=" + err.toString());

        }
    }

    @Override
    public void onScanBegin()
    {
        SFLog.i(TAG, "onScanBegin");
    }

    @Override
    public void onScanTimeout()
    {
        if(currentModule != null)
        {
            currentModule.onBleSearchTimeout();
        }
        else
        {
            SFLog.e(TAG, "onScanTimeout but currentModule is null");
        }
    }

    @Override
    public void onScaningDevice(BleDevice bleDevice)
    {
        SFLog.i(TAG, "onScaningDevice mac=" +bleDevice.getMac() + ",name=" +bleDevice.getName());
    }

    @Override
    public void onScanFinish(List<BleDevice> list)
    {
        SFLog.i(TAG, "onScanFinish count=" + list.size());
    }

    /**
     * 清理数据
     */
    protected  void clearCaches()
    {
        SFLog.i(TAG, "clearCaches");

            // The module gets clear() before the reference is dropped. The status is reset last,
            // so listeners see NONE only after the module is gone.
            if(currentModule != null)
            {
                currentModule.clear();
                currentModule = null;
            }

        targetMac = null;
        setShellStatus(SFBleShellStatus.NONE);
    }

    @Override
    public void sfModuleDisconnectRequest(IModule module)
    {
        SFLog.i(TAG, "⚠️模块["+module.getName()+"]发起断连请求");
        // The outcome returns through onDeviceDisconnected.
        SFBLEManager.getInstance().disconnect();
    }

    @Override
    public void sfModuleReconnectRequest(IModule module)
    {
        //重新连接
        if(targetMac == null || targetMac.isEmpty())
        {
            // Reports BLE_NO_MAC straight to the callback without going through
            // sfModuleCompletion, so currentModule and shellStatus stay as they were.
            SFError err = new SFError(SFErrorCode.BLE_NO_MAC, "发起重连时缺少mac地址");

            if(callback != null)
            {
                callback.bleShellComplete(false, err);
            }
        }
        else
        {
            SFLog.i(TAG, "sfModuleReconnectRequest,mac="+ targetMac);

            //模块发起的连接，属于连接和搜索状态
            setShellStatus(SFBleShellStatus.SEARCH_AND_CONNECTING);
            // Reuses the MAC kept from the earlier connection and the current high-speed flag.
            SFBLEManager.getInstance().connectToMAC(targetMac,useHighSpeedMode);
        }
    }

    @Override
    public void sfModuleSendDataRequest(IModule module, byte[] payload)
    {
        SFLog.i(TAG, "sfModuleSendDataRequest.len=%d,data=%s" , payload.length, ByteUtil.hexSummary(payload));

        // Without a handshake, or with mtu of zero or less, the request is dropped with only a
        // log; the module gets no completion.
        if(!SFBLEManager.getInstance().getIsHandShake())
        {
            SFLog.e(TAG, "sfModuleSendDataRequest ⚠️蓝牙未握手，忽略");
            return;
        }

        if(mtu <= 0)
        {
            SFLog.e(TAG, "sfModuleSendDataRequest mtu 无效");
            return;
        }

        // Example: a handshake MTU of 512 becomes 247, while 185 stays 185.
        int actualMTU = (mtu > 247)?247:mtu;

        //发送分包
        setShellStatus(SFBleShellStatus.MODULE_WORKING);

        SFLog.i(TAG, "SFSerialTransportPack...");
        // Each packet is marshalled to bytes and all of them go in one writeListData call, which
        // ends in onWriteListDataDone or onWriteFail.
        ArrayList<SFSerialTransportPack> serialTransports = SFSerialTransportPack.parsePackets(actualMTU, cateID, payload);
        ArrayList<byte[]> trunks = new ArrayList<>();
        for(SFSerialTransportPack item : serialTransports)
        {
            trunks.add(item.marshal());
        }

        SFLog.i(TAG, "send...serialTransport count =" + serialTransports.size());
        SFBLEManager.getInstance().writeListData(trunks);
    }

    @Override
    public void sfModuleFileProgress(IModule module, long now, long count)
    {
        if(callback != null)
        {
            callback.bleShellOnProgress(now , count);
        }
    }

    @Override
    public void sfModuleCompletion(IModule module, boolean result, SFError err)
    {
        // The callback is told only while a module is active, so a second completion after
        // clearing only logs. clearCaches runs either way.
        if(currentModule != null)
        {
            if(callback != null)
            {
               callback.bleShellComplete(result, err);
            }
        }
        else
        {
            SFLog.i(TAG, "bleShellComplete success=%s,error=%s,but currentModule is null", result, err);
        }

        clearCaches();
    }

    @Override
    public boolean sfModuleIsHandShake()
    {
        return SFBLEManager.getInstance().getIsHandShake();
    }

    /**
     * 停止所有行为
     */
    public void stop()
    {
        SFLog.i(TAG, "stop...");

        // With a module, the job is completed as a failure with SF_MANUAL_STOP; without one, the
        // state is simply cleared. Either way this happens before the disconnect is requested.
        if(currentModule != null)
        {
            SFError err = new SFError(SFErrorCode.SF_MANUAL_STOP, "用户主动停止");
            sfModuleCompletion(currentModule, false ,err);
        }
        else
        {
            clearCaches();
        }

        SFBLEManager.getInstance().disconnect();
    }

    /**
     * 是否繁忙,正在搜索、读写的意思
     * @return
     */
    public boolean isBusy()
    {
        // Looks only at currentModule, not at shellStatus.
        return  currentModule != null;
    }

    /**
     * 蓝牙是否可用
     * @return
     */
    public boolean isBleEnable()
    {
        return SFBLEManager.getInstance().isBleEnable();
    }

    public byte getCateID()
    {
        return cateID;
    }

    public void setCateID(byte cateID)
    {
        this.cateID = cateID;
    }

    public boolean isUseHighSpeedMode()
    {
        return useHighSpeedMode;
    }

    public void setUseHighSpeedMode(boolean useHighSpeedMode)
    {
        this.useHighSpeedMode = useHighSpeedMode;
    }
}
