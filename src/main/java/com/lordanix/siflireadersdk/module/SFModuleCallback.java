/*
 * Implemented by a module's owner: modules report completion and progress through it, ask it to
 * send bytes, reconnect or disconnect, and query the handshake state.
 */
package com.lordanix.siflireadersdk.module;

import com.lordanix.siflireadersdk.error.SFError;

public interface SFModuleCallback {
    //永久断开蓝牙 意味module当前的任务失败 例如search指令，用户取消蓝牙等
    void sfModuleDisconnectRequest(IModule module);
    //Module中的task出现任务完成 当Task状态为进行时 模块不会回调此事件
    void sfModuleCompletion(IModule module, boolean success, SFError error);
    //Module要求发送数据
    void sfModuleSendDataRequest(IModule module, byte[] data);
    //Module要求重连Device
    void sfModuleReconnectRequest(IModule module);
    //Device进度回调
    void sfModuleFileProgress(IModule module,long total,long current);
    //当前BLE是否握手
    boolean sfModuleIsHandShake();
}
