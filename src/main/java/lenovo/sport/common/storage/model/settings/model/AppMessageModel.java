/*
 * Describes one installed app in message notification settings: its name, package, message id,
 * whether its notifications are enabled, and version details. The icon and ApplicationInfo fields
 * are transient, so serializers that honor that modifier leave them out, and they must be set
 * again after a stored model is read back.
 */
package lenovo.sport.common.storage.model.settings.model;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

public class AppMessageModel {
    private String appName;
    private String packageName;
    private boolean isOpen;
    private transient Drawable appIcon;
    private int messageId;
    private transient ApplicationInfo applicationInfo;
    private String versionName;
    private int versionCode;

    /**
     * Leaves isOpen false, unlike the three-argument constructor; all strings start null.
     */
    public AppMessageModel() {

    }

    /**
     * New entries start enabled, while versionName stays null and versionCode stays 0 until they
     * are set.
     */
    public AppMessageModel(String appName, String packageName, int messageId) {
        this.appName = appName;
        this.packageName = packageName;
        this.messageId = messageId;
        this.isOpen = true;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
