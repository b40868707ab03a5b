/*
 * Holds one watch dial as a Serializable record with accessors. It derives the local cache file
 * name from the id and packageType, and turns the string majorVersion into an int. The md5Result
 * field starts as an empty string and progress starts at -1 rather than 0.
 */
package lenovo.sport.common.network.entity.device;

import java.io.Serializable;

import lenovo.sport.common.utils.AppPath;
import lenovo.sport.common.utils.NumberUtils;

/**
 * 表盘数据模型
 *
 */

public class DialModel  implements Serializable {

    private String createTime;

    private String described;

    private int downNum;

    private int fileSize;

    private String fileUrl;

    private int id;

    private String imgUrl;

    private int isStep;

    private String name;

    private float price;

    /**
     * Stored as an int, while price and dollar are floats.
     */
    private int bonusPrice;   //折扣价

    private float dollar;  //美元价格

    private int sourceType;  //来源类型

    private int type;

    private int equipmentId; //设备表id

    private int packageType;  //压缩包类型   1：zip  2：code_dial.bin  3：dial  4：zip

    private String majorVersion; //最小大版本

    /**
     * Starts as "" rather than null, so it reads as empty until setMd5Result is called.
     */
    private String md5Result="";

    /**
     * Starts at -1 and keeps that value until setProgress is called.
     */
    private int progress=-1;

    private String mac;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescribed() {
        return described;
    }

    public void setDescribed(String described) {
        this.described = described;
    }

    public int getDownNum() {
        return downNum;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsStep() {
        return isStep;
    }

    public void setIsStep(int isStep) {
        this.isStep = isStep;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(int equipmentId) {
        this.equipmentId = equipmentId;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    /**
     * Stored as a String but returned as an int. The value is trimmed before parsing, so " 3 "
     * gives 3. A parse failure that surfaces as NumberFormatException yields 0. This catch covers
     * only that exception type.
     */
    public int getMajorVersion() {
        int versionNum = 0;
        try {
            versionNum = NumberUtils.parseInt(majorVersion.trim());
        } catch (NumberFormatException e) {
            // 非数字版本按0处理
        }
        return versionNum;
    }

    public void setMajorVersion(String majorVersion) {
        this.majorVersion=majorVersion;
    }

    public float getDollar() {
        return dollar;
    }

    public void setDollar(float dollar) {
        this.dollar = dollar;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMd5Result(String md5Result) {
        this.md5Result = md5Result;
    }

    public String getMd5Result() {
        return md5Result;
    }

    /**
     * Appends the file name straight onto the cache directory string, with no separator inserted
     * between them.
     */
    public String getFilePath(){
        return AppPath.getAppOTACache()+getFileName();
    }

    /**
     * Builds the name from the id and packageType. For id 12: type 1 gives "12_1_dial.zip", type 2
     * gives "12_dial.bin", type 3 gives "12_3_dial.dial" and type 4 gives "12_4_dial.zip". Types 1
     * and 4 share an extension, but the type number keeps their names distinct. Any other type
     * returns "", and getFilePath then returns only the directory.
     */
    public String getFileName(){
        String name="";
        switch (getPackageType()){
            case 1:
                name=getId()+"_"+getPackageType()+"_dial.zip";
                break;
            case 2:
                name=getId()+"_dial.bin";
                break;
            case 3:
                name=getId()+"_"+getPackageType()+"_dial.dial";
                break;
            case 4:
                name=getId()+"_"+getPackageType()+"_dial.zip";
                break;
        }
        return name;
    }

    public int getBonusPrice() {
        return bonusPrice;
    }

    public void setBonusPrice(int bonusPrice) {
        this.bonusPrice = bonusPrice;
    }

    @Override
    public String toString() {
        // Prints majorVersion as the raw string, not the parsed int, and leaves out md5Result.
        return "DialModel{" +
                "createTime='" + createTime + '\'' +
                ", described='" + described + '\'' +
                ", downNum=" + downNum +
                ", fileSize=" + fileSize +
                ", fileUrl='" + fileUrl + '\'' +
                ", id=" + id +
                ", imgUrl='" + imgUrl + '\'' +
                ", isStep=" + isStep +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", bonusPrice=" + bonusPrice +
                ", dollar=" + dollar +
                ", sourceType=" + sourceType +
                ", type=" + type +
                ", equipmentId=" + equipmentId +
                ", packageType=" + packageType +
                ", majorVersion='" + majorVersion + '\'' +
                ", progress=" + progress +
                ", mac='" + mac + '\'' +
                '}';
    }
}
