/*
 * A test helper that initialises ARouter and then puts each given group class into
 * Warehouse.groupsIndex under its group name.
 */
package com.alibaba.android.arouter.core;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Test helper: ARouter finds its route tables by scanning the APK's dex files, which a Robolectric
 * run has none of; this hands it the generated group tables the test needs.
 */
public final class TestRoutes {

    private TestRoutes() {
    }

    @SafeVarargs
    public static void install(Application app, Class<? extends IRouteGroup>... groups) {
        ARouter.init(app);
        for (Class<? extends IRouteGroup> group : groups) {
            // The prefix is cut by its length, not checked: ARouter$$Group$$app is stored as app.
            String name = group.getSimpleName().substring("ARouter$$Group$$".length());
            Warehouse.groupsIndex.put(name, group);
        }
    }
}
