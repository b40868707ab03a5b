/*
 * Reports and requests that a module sends to its host: file progress, completion with an SFError,
 * raw data to write, reconnect and disconnect requests, and a query for handshake state.
 */
package com.lordanix.siflicore.module;

import com.lordanix.siflicore.error.SFError;

public interface SFModuleCallback {
    public void sfModuleFileProgress(IModule module, long deviceDataLen, long totalLen);
    public void sfModuleCompletion(IModule module, boolean isSuc, SFError error);
    public void sfModuleSendDataRequest(IModule module, byte[] data);
    public void sfModuleReconnectRequest(IModule module);
    public void sfModuleDisconnectRequest(IModule module);
    public boolean sfModuleIsHandShake();
}
