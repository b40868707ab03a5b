/*
 * Wraps the library's scan rule so that callers of BleManager can set only a MAC and a timeout.
 * The Builder forwards each setter to the library's builder, and build wraps the result.
 */
package lenovo.sport.module.device.lib.scan;

/** What a scan of the app's BLE layer looks for (one MAC) and how long it runs. */
public class BleScanRuleConfig {

    /**
     * BleManager hands this rule to the engine and reads its MAC back in isConnecting; a rule
     * built without setDeviceMac has no MAC.
     */
    private final com.clj.sfcfastble.scan.BleScanRuleConfig rule;

    private BleScanRuleConfig(com.clj.sfcfastble.scan.BleScanRuleConfig rule) {
        this.rule = rule;
    }

    public com.clj.sfcfastble.scan.BleScanRuleConfig getRule() {
        return rule;
    }

    public static class Builder {

        private final com.clj.sfcfastble.scan.BleScanRuleConfig.Builder builder =
                new com.clj.sfcfastble.scan.BleScanRuleConfig.Builder();

        public Builder setDeviceMac(String mac) {
            builder.setDeviceMac(mac);
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            builder.setScanTimeOut(timeOut);
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(builder.build());
        }
    }
}
