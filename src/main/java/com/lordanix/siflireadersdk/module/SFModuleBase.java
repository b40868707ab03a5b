/*
 * Base module that only stores the name returned by getName.
 */
package com.lordanix.siflireadersdk.module;

public abstract class SFModuleBase implements IModule {
    private String name;

    public SFModuleBase(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
