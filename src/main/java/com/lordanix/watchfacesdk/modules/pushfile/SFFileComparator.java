/*
 * Orders SFFile objects by total byte length, largest first.
 */
package com.lordanix.watchfacesdk.modules.pushfile;

import java.util.Comparator;

public class SFFileComparator implements Comparator<SFFile> {

    @Override
    public int compare(SFFile lhs, SFFile rhs) {
        // byte降序
        Long lValue = lhs.getTotalBytes();
        Long rValue = rhs.getTotalBytes();
        // Arguments are swapped for descending order, so 100 bytes sorts before 50.
        return Long.compare(rValue, lValue);
    }
}
