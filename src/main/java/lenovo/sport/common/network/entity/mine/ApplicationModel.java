/*
 * A serializable watch-application bean with a getter and setter per field and no logic; strings
 * start null, the counts start at 0 and the flag starts false.
 */
package lenovo.sport.common.network.entity.mine;

import java.io.Serializable;

/**
 * A watch application offered for the device (DeviceService), and whether it is installed.
 */
public class ApplicationModel implements Serializable {

    private int id;
    private String applicationName;
    private String imgUrl;
    private String descInfo;
    /**
     * Starts at 0, so an object that was never filled reads as never downloaded.
     */
    private int downNum;
    /**
     * A boolean whose getter follows the bean form isInstall, so the property name stays install.
     */
    private boolean install;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public int getDownNum() {
        return downNum;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public boolean isInstall() {
        return install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }
}
