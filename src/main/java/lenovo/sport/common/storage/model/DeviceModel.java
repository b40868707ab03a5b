/*
 * A serializable bean of one watch with a getter and setter per field. Its only logic is
 * getSupportList, which parses the supports string into ints on every call instead of caching
 * them, so a later setSupports shows up in the next call. The list returned by getMessageAppList
 * is the stored object itself, so changes made through it are seen by this model.
 */
package lenovo.sport.common.storage.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A bound (or, while the server has not confirmed it, temporary) watch as the server returns it
 * and as DeviceDao stores it. {@code supports} is the comma-separated list of feature ids the
 * device has.
 */
public class DeviceModel implements Serializable {

    private String name;
    private String mac;
    private String code;
    private String bluetoothName;
    private String motherBluetoothName;
    private String version;
    private String url;
    private String described;
    private String supports;
    private long equipmentId;
    private boolean temp;
    private int productId;
    /**
     * Starts null, not empty; callers must check it before iterating.
     */
    private List<MessageAppEntity> messageAppList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getMotherBluetoothName() {
        return motherBluetoothName;
    }

    public void setMotherBluetoothName(String motherBluetoothName) {
        this.motherBluetoothName = motherBluetoothName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescribed() {
        return described;
    }

    public void setDescribed(String described) {
        this.described = described;
    }

    public String getSupports() {
        return supports;
    }

    public void setSupports(String supports) {
        this.supports = supports;
    }

    /** The feature ids of {@link #getSupports()}; entries that are not numbers are skipped. */
    public List<Integer> getSupportList() {
        // A new list on every call, so callers may change it without touching this model.
        List<Integer> list = new ArrayList<>();
        // Null or zero-length supports returns the empty list without any parsing.
        if (TextUtils.isEmpty(supports)) return list;
        // split keeps empty entries in the middle, and those fail to parse and are skipped: "1,,3"
        // gives [1, 3].
        for (String s : supports.split(",")) {
            try {
                // trim lets " 2 " count; a value beyond int range such as "99999999999" also
                // throws and is skipped. Duplicates stay, so "2,2" gives [2, 2].
                list.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return list;
    }

    public long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public boolean isTemp() {
        return temp;
    }

    public void setTemp(boolean temp) {
        this.temp = temp;
    }

    public List<MessageAppEntity> getMessageAppList() {
        return messageAppList;
    }

    public void setMessageAppList(List<MessageAppEntity> messageAppList) {
        this.messageAppList = messageAppList;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
