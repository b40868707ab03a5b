// Replacement for the Huawei Scan Kit (com.huawei.hms), written from the app's calls.
package com.huawei.hms.ml.scan;

/** One decoded code. */
public class HmsScan {
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 1;

    public String originalValue;
    private final int scanType;

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    /**
     * Only the raw value and the scan type are kept; Scan Kit's own HmsScan also gives the display
     * result, the corner points and the parsed forms of the code.
     */
    public String getOriginalValue() { return originalValue; }
    public int getScanType() { return scanType; }
}
