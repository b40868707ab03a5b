/*
 * Shared base for modules that holds a name and the SFModuleCallback used to report progress and
 * make requests.
 */
package com.lordanix.siflicore.module;

public abstract class SFModuleBase implements IModule{
    protected SFModuleCallback callback;
    private String name;

    public SFModuleBase(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setCallback(SFModuleCallback callback) {
        this.callback = callback;
    }

    /**
     * Empty default, so subclasses override it only if they react to write completion.
     */
    public void onBleWriteDone() {

    }
}
