/*
 * Hands out increasing int ids from one static atomic counter, the first call returning 1.
 */
package com.fd.Aliiot.core.common;

import java.util.concurrent.atomic.AtomicInteger;

public class IDGenerater {

    private static AtomicInteger id = new AtomicInteger();

    /**
     * 生成递增的id
     */

    public static int generateId() {

        return id.incrementAndGet();

    }

}
