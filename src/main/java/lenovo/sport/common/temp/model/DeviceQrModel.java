/*
 * Mutable holder pairing a device name with its MAC address, read and written through plain
 * getters and setters.
 */
package lenovo.sport.common.temp.model;

public class DeviceQrModel {
    private String Name;
    private String Mac;


    public String getMac() {
        return Mac;
    }

    public void setMac(String mac) {
        Mac = mac;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
