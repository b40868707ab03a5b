/*
 * Holds one entry of a multi-type device list: either a device with its MAC, Bluetooth name and
 * image URL, or an add entry. The private constructor means entries can be made only through
 * createDevice or createAdd. getItemType returns TYPE_DEVICE or TYPE_ADD so a multi-type adapter
 * can choose a layout. An add entry keeps the default values of all three text fields.
 */
package lenovo.sport.watch.android.view.device.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeDeviceItem implements MultiItemEntity {
    /**
     * 设备
     */
    public static final int TYPE_DEVICE = 0;

    /**
     * 添加图标
     */
    public static final int TYPE_ADD = 1;
    /**
     * Defaults to TYPE_DEVICE; only the two factory methods set it.
     */
    private int itemType = TYPE_DEVICE;


    private String mac = "";
    private String bleName = "";
    private String imageUrl = "";

    private HomeDeviceItem() {
    }

    public static HomeDeviceItem createDevice(String mac, String bleName, String imageUrl) {
        HomeDeviceItem item = new HomeDeviceItem();
        item.itemType = TYPE_DEVICE;
        item.mac = mac;
        item.bleName = bleName;
        item.imageUrl = imageUrl;
        return item;
    }

    public static HomeDeviceItem createAdd() {
        HomeDeviceItem item = new HomeDeviceItem();
        item.itemType = TYPE_ADD;
        return item;
    }

    public String getMac() {
        return mac;
    }

    public String getBleName() {
        return bleName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
