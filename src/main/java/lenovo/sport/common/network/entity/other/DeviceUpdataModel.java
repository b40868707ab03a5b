/*
 * Holds one device update offer as plain fields with getters and setters and no logic, so code
 * that reads a response fills it and other code reads it back field by field. It implements
 * Serializable, so a whole instance can go through Java serialization. Each field keeps its Java
 * default, 0 or null, until its setter is called.
 */
package lenovo.sport.common.network.entity.other;

import java.io.Serializable;

public class DeviceUpdataModel implements Serializable {

    /**
     * Each URL field is paired with an int size field: confgFile, file, patchFile and userData.
     * Those sizes can reach at most Integer.MAX_VALUE, since the class stores them as int.
     */
    private int confgFileSize;
    private String confgFileUrl;
    private int fileSize;
    private String fileUrl;
    /**
     * nextVersion is kept as a String, so nothing here parses or compares versions.
     */
    private String nextVersion;
    private String noteMsg;
    private int patchFileSize;
    private String patchFileUrl;
    /**
     * releaseTime is the only long field; this class fixes no unit for it and neither converts nor
     * checks it.
     */
    private long releaseTime;
    private String updateMsg;
    /**
     * userDataAddress sits beside userDataUrl and userDataSize, but nothing in this class links or
     * checks the three against each other.
     */
    private String userDataAddress;
    private int userDataSize;
    private String userDataUrl;
    /**
     * forced is an int, not a boolean, so callers compare it against numbers; this class gives no
     * value a meaning and it stays 0 until set.
     */
    private int forced;

    public int getConfgFileSize() {
        return confgFileSize;
    }

    public void setConfgFileSize(int confgFileSize) {
        this.confgFileSize = confgFileSize;
    }

    public String getConfgFileUrl() {
        return confgFileUrl;
    }

    public void setConfgFileUrl(String confgFileUrl) {
        this.confgFileUrl = confgFileUrl;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getNextVersion() {
        return nextVersion;
    }

    public void setNextVersion(String nextVersion) {
        this.nextVersion = nextVersion;
    }

    public String getNoteMsg() {
        return noteMsg;
    }

    public void setNoteMsg(String noteMsg) {
        this.noteMsg = noteMsg;
    }

    public int getPatchFileSize() {
        return patchFileSize;
    }

    public void setPatchFileSize(int patchFileSize) {
        this.patchFileSize = patchFileSize;
    }

    public String getPatchFileUrl() {
        return patchFileUrl;
    }

    public void setPatchFileUrl(String patchFileUrl) {
        this.patchFileUrl = patchFileUrl;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public String getUserDataAddress() {
        return userDataAddress;
    }

    public void setUserDataAddress(String userDataAddress) {
        this.userDataAddress = userDataAddress;
    }

    public int getUserDataSize() {
        return userDataSize;
    }

    public void setUserDataSize(int userDataSize) {
        this.userDataSize = userDataSize;
    }

    public String getUserDataUrl() {
        return userDataUrl;
    }

    public void setUserDataUrl(String userDataUrl) {
        this.userDataUrl = userDataUrl;
    }

    public int getForced() {
        return forced;
    }

    public void setForced(int forced) {
        this.forced = forced;
    }
}
