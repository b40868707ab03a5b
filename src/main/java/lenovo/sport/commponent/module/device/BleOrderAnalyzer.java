/*
 * Callback that receives raw BLE order bytes together with the device MAC and a list of integer
 * ids.
 */
package lenovo.sport.commponent.module.device;

import java.util.List;

public interface BleOrderAnalyzer {
    void analyzeOrder(String mac, byte[] oders, List<Integer> cableIds);
}
