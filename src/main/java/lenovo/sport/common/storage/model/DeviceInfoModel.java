/*
 * Holds what a band reports about itself (MAC, license, version codes, BLE name and raw status
 * values) and turns those raw values into small feature models when asked. Setters only store
 * their value, except setBandVersionCode, which also derives the protocol version. Each analyze
 * method builds a fresh nested model from the current field, so changes made through a model's
 * setters never write back here. Screen shape and resolution come first from a per-MAC screen
 * record looked up through DeviceLocalSupports, and otherwise from decoding byte18. toString
 * gathers the decoded flags into one multi-line diagnostic text.
 */
package lenovo.sport.common.storage.model;

import java.io.Serializable;

import lenovo.sport.common.storage.DeviceLocalSupports;

/**
 * Byte11Model and Byte12Model are static and can be built from a raw int without a
 * DeviceInfoModel. The other nested models are inner classes, so creating them needs an enclosing
 * instance, which the analyze methods supply.
 */
public class DeviceInfoModel implements Serializable {

    public String audioMac;
    private String license;
    private String equipmentCode;
    private String mac;
    private String otaVersionCode;
    /**
     * Storing this through setBandVersionCode is what keeps protocolVersionCode in step with it.
     */
    private int bandVersionCode;
    private int protocolVersionCode;
    private String bleName;
    /**
     * The raw status values start at 0 rather than -1, so until they are set the decoders read
     * them as an all-clear byte. For example, a fresh object's analyzeByte15 reports the four
     * inverted flags as true and nordic as 0.
     */
    private int byte11;
    private int byte12;
    private int byte15;
    private int byte16;
    private int byte17;
    private int byte18;
    private int watchfaceBgNum;//表盘外壳资源个数
    /**
     * The default of -1 marks a value that was never received. Info2Byte5Model returns early on -1
     * and leaves every flag false, while Info2Byte7Model simply reports -1 as its type.
     */
    private int info2Byte5 = -1;
    private int info2Byte6 = -1;
    private int info2Byte7 = -1;
    public boolean isAudioDeviceConnected = false;
    public boolean isAudioDeviceOpen = false;

    /**
     * Null is turned into an empty string here only; the other String getters return null
     * unchanged.
     */
    public String getBleName() {
        return bleName == null ? "" : bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getOtaVersionCode() {
        return otaVersionCode;
    }

    public void setOtaVersionCode(String otaVersionCode) {
        this.otaVersionCode = otaVersionCode;
    }

    public int getBandVersionCode() {
        return bandVersionCode;
    }

    /**
     * Derives the protocol version from the band version. Codes 30 to 99 and codes of 200 or more
     * give 2, and everything else gives 1. For example, 35 and 200 give 2, while 29, 100, 150 and
     * 199 give 1. A later direct call to setProtocolVersionCode overrides the derived value until
     * the next call here.
     */
    public void setBandVersionCode(int bandVersionCode) {
        this.bandVersionCode = bandVersionCode;
        if ((getBandVersionCode() > 29 && getBandVersionCode() < 100) || getBandVersionCode() > 199) {
            setProtocolVersionCode(2);
        } else {
            setProtocolVersionCode(1);
        }
    }

    /**
     * Decodes bit 1 of byte11 through a fresh Byte11Model. This is separate from the license
     * string field. For example, byte11 = 6 (binary 110) gives true.
     */
    public boolean isLicense() {
        Byte11Model byte11model = new Byte11Model(byte11);
        return byte11model.isLicense;
    }

    public int getProtocolVersionCode() {
        return protocolVersionCode;
    }

    /**
     * Public, so callers can overwrite what setBandVersionCode derived. The next
     * setBandVersionCode call replaces it again.
     */
    public void setProtocolVersionCode(int protocolVersionCode) {
        this.protocolVersionCode = protocolVersionCode;
    }

    public int getByte11() {
        return byte11;
    }

    public void setByte11(int byte11) {
        this.byte11 = byte11;
    }

    public int getByte12() {
        return byte12;
    }

    public void setByte12(int byte12) {
        this.byte12 = byte12;
    }

    public int getByte15() {
        return byte15;
    }

    public void setByte15(int byte15) {
        this.byte15 = byte15;
    }

    public int getByte16() {
        return byte16;
    }

    public void setByte16(int byte16) {
        this.byte16 = byte16;
    }

    public int getByte17() {
        return byte17;
    }

    public void setByte17(int byte17) {
        this.byte17 = byte17;
    }

    public int getByte18() {
        return byte18;
    }

    public void setByte18(int byte18) {
        this.byte18 = byte18;
    }

    public int getInfo2Byte5() {
        return info2Byte5;
    }

    public void setInfo2Byte5(int info2Byte5) {
        this.info2Byte5 = info2Byte5;
    }

    public int getInfo2Byte6() {
        return info2Byte6;
    }

    public void setInfo2Byte6(int info2Byte6) {
        this.info2Byte6 = info2Byte6;
    }

    public int getInfo2Byte7() {
        return info2Byte7;
    }

    public void setInfo2Byte7(int info2Byte7) {
        this.info2Byte7 = info2Byte7;
    }

    public int getWatchfaceBgNum() {
        return watchfaceBgNum;
    }

    public void setWatchfaceBgNum(int watchfaceBgNum) {
        this.watchfaceBgNum = watchfaceBgNum;
    }

    /**
     * Every analyze call decodes the field as it is at that moment. A model kept from an earlier
     * call does not see later setter calls on this object.
     */
    public Byte11Model analyzeByte11() {
        return new Byte11Model(byte11);
    }

    public Byte12Model analyzeByte12() {
        return new Byte12Model(byte12);
    }

    public Byte15Model analyzeByte15() {
        return new Byte15Model(byte15);
    }

    public Byte16Model analyzeByte16() {
        return new Byte16Model(byte16);
    }

    public Byte17Model analyzeByte17() {
        return new Byte17Model(byte17);
    }

    public Info2Byte5Model analyzeInfo2Byte5() {
        return new Info2Byte5Model(info2Byte5);
    }

    public Info2Byte7Model analyzeInfo2Byte7() {
        return new Info2Byte7Model(info2Byte7);
    }

    /**
     * Unlike the bit-field models, byte16 is read as a single code, and each case switches on a
     * fixed combination of features. Only 12 enables ECG. Code 14 enables continuous heart rate,
     * blood pressure and blood oxygen together.
     */
    public class Byte16Model {
        boolean hasBloodPressure = false;
        boolean hasBloodOxygen = false;
        boolean hasECG = false;
        private boolean hasContinuousHeartRate = false;

        /**
         * There is no -1 guard here. A value of -1, like any other unlisted code including the
         * default 0, falls into the default branch and enables blood pressure and blood oxygen.
         * Code 0x30 is the only case that leaves every flag false.
         */
        public Byte16Model(int byte16) {
            switch (byte16) {
                case 0x30:
                    break;
                case 10:
                    hasBloodPressure = true;
                    break;
                case 11:
                    hasContinuousHeartRate = true;
                    break;
                case 12:
                    hasECG = true;
                    break;
                case 13:
                    hasContinuousHeartRate = true;
                    hasBloodPressure = true;
                    break;
                case 14:
                    hasContinuousHeartRate = true;
                    hasBloodPressure = true;
                    hasBloodOxygen = true;
                    break;
                case 15:
                    hasContinuousHeartRate = true;
                    hasBloodOxygen = true;
                    break;
                case 16:
                    hasBloodOxygen = true;
                    break;
                default:
                    hasBloodPressure = true;
                    hasBloodOxygen = true;
                    break;
            }
        }
    }

    /**
     * Builds one line per feature, each prefixed with a newline, so the text starts with a line
     * break. The nested models' private fields can be read directly because they are nested in
     * this class.
     */
    @Override
    public String toString() {
        String tip = "";
        String OTA = "\nOTA版本：" + otaVersionCode;
        String WristBand = "\n手环版本号：" + bandVersionCode;
        String protoVer = "\n协议版本：" + protocolVersionCode;
        Byte11Model byte11Model = analyzeByte11();
        String license = "\n是否支持License:" + byte11Model.isLicense;
        String ota = "\n是否在OTA状态:" + byte11Model.isOta;
        Byte12Model byte12Model = analyzeByte12();
        String alp = "\n是否支持支付宝：" + byte12Model.isAlp;
        String wxp = "\n是否支持微信：" + byte12Model.isWxp;
        Byte15Model byte15Model = analyzeByte15();
        String CanSetStepLength = "\n是否可设置步长：" + byte15Model.canSetStepLength;
        String CanSetSleepTime = "\n是否可设置睡眠时间：" + byte15Model.canSetSleepTime;
        String CanSet12Hours = "\n是否可设置12小时制：" + byte15Model.canSet12Hours;
        String isOpenWechatSpor = "\n是否屏蔽微信运动、苹果健康：" + byte15Model.isOpenWechatSport;
        String hasHeartWarn = "\n是否支持心率预警：" + byte15Model.hasHeartWarn;
        String nordic = "\n方案---->" + byte15Model.nordic;
        String needPhoneSerialNumber = "\n是否需要手机序列号：" + byte15Model.needPhoneSerialNumber;
        String menstruationSwitch = "\n是否开启女性月经：" + byte15Model.menstruationSwitch;
        Byte16Model byte16Model = analyzeByte16();
        String hasECG = "\n是否支持心电：";
        hasECG = new StringBuilder().append(hasECG).append(byte16Model.hasECG).toString();
        String isConinuousHeartRateEnabled = "\n是否支持连续心率省电模式：" + byte16Model.hasContinuousHeartRate;
        String hasBloodPressure = "\n是否支持血压功能：" + byte16Model.hasBloodPressure;
        String hasBloodOxygen = "\n是否支持血氧功能：" + byte16Model.hasBloodOxygen;

        Byte17Model byte17Model = analyzeByte17();
        String hasPagesManager = "\n是否支持Facebook PagesManager：" + byte17Model.hasPagesManager;
        String hasInstagram = "\n是否支持Instagram：" + byte17Model.hasInstagram;
        String hasJiuzuotixing = "\n是否支持久坐提醒：" + byte17Model.hasJiuzuotixing;
        String heartRateSaveBattery = "\n是否支持连续心率：" + byte17Model.heartRateSaveBattery;
        String heartRateHongwai = "\n是否支持连续心率红外参数设置：" + byte17Model.heartRateHongwai;
        String moreMessage = "\n是否支持加长消息内容：" + byte17Model.moreMessage;
        String hasWeather = "\n是否支持天气功能：" + byte17Model.hasWeather;
        String hasConverse = "\n是否支持通话功能：" + byte17Model.hasConverse;
        // getResolution is called twice, so the screen record for this MAC is looked up twice.
        // When no record exists, byte18 is decoded twice.
        String resolution = "\n分辨率：" + getResolution()[0] + "  " + getResolution()[1];
        String screenType = "\n屏幕类型 0圆屏  1方屏 2矩形屏：" + getScreenType();

        Info2Byte5Model info2Byte5Model = analyzeInfo2Byte5();
        String hasImmunity = "\n是否支持免疫力：" + info2Byte5Model.hasImmunity;
        String hasBodyTemperature = "\n是否支持体温：" + info2Byte5Model.hasBodyTemperature;
        String continuousTemperature = "\n是否连续体温：" + info2Byte5Model.continuousTemperature;

        Info2Byte7Model info2Byte7Model = analyzeInfo2Byte7();
        // The type is the raw info2Byte7 value, so -1 appears when it was never set.
        String wallpaperType = "\n0 ----> 公模APP屏保   1 ----> 私模APP屏保：" + info2Byte7Model.getType();
        tip += OTA + WristBand + protoVer + license + ota + alp + wxp + CanSetStepLength + CanSetSleepTime + CanSet12Hours + isOpenWechatSpor +
                hasHeartWarn + nordic + needPhoneSerialNumber + menstruationSwitch + hasECG + isConinuousHeartRateEnabled + hasBloodPressure + hasBloodOxygen
                + hasPagesManager + hasInstagram + hasJiuzuotixing + heartRateSaveBattery + heartRateHongwai + moreMessage + hasWeather + hasConverse
                + resolution + screenType+hasImmunity+hasBodyTemperature+continuousTemperature+wallpaperType;

        return tip;
    }

    /**
     * A screen record stored for this MAC takes precedence. Only when the lookup returns null is
     * the shape decoded from byte18, which yields -1 for codes the table does not list.
     */
    public int getScreenType() {
        DeviceScreen deviceScreen=DeviceLocalSupports.getScreen(mac);
        if(deviceScreen!=null){
            return deviceScreen.getScreenType();
        }
        return new Byte18Model(byte18).screenType;
    }

    /**
     * Returns width then height. The stored-record path builds a new array each time. The fallback
     * returns the array held by a freshly built Byte18Model, so each call gets its own array
     * either way.
     */
    public int[] getResolution() {
        DeviceScreen deviceScreen=DeviceLocalSupports.getScreen(mac);
        if(deviceScreen!=null){
            return new int[]{deviceScreen.getWidth(),deviceScreen.getHeight()};
        }
        return new Byte18Model(byte18).resolution;
    }



    /**
     * Maps a screen code to size, resolution and shape. Codes come in adjacent pairs that share
     * the same values, apart from 0x00 and the pair 0x19/0x20. Its fields are private and are read
     * from the enclosing class.
     */
    public class Byte18Model {
        private float size = 0.0f;//屏幕尺寸
        private int[] resolution = {0, 0};//分辨率  横*竖
        private int screenType = -1;//屏幕类型 0 圆屏 1 方屏 2 长方形屏

        /**
         * A value of -1, code 0x00 and any code without a case all leave the defaults: size 0,
         * resolution {0, 0} and screen type -1. For example, code 0x05 gives 1.14, 135 by 240, and
         * type 2 (rectangular).
         */
        public Byte18Model(int screenSize) {
            if (screenSize == -1) {
                return;
            }
            switch (screenSize) {
                case 0x00:
                    size = 0.0f;
                    resolution = new int[]{0, 0};
                    screenType = -1;
                    break;
                case 0x01:
                    size = 1.3f;
                    resolution = new int[]{240, 240};
                    screenType = 1;
                    break;
                case 0x02:
                    size = 1.3f;
                    resolution = new int[]{240, 240};
                    screenType = 1;
                    break;
                case 0x03:
                    size = 0.96f;
                    resolution = new int[]{80, 160};
                    screenType = 2;
                    break;
                case 0x04:
                    size = 0.96f;
                    resolution = new int[]{80, 160};
                    screenType = 2;
                    break;
                case 0x05:
                    size = 1.14f;
                    resolution = new int[]{135, 240};
                    screenType = 2;
                    break;
                case 0x06:
                    size = 1.14f;
                    resolution = new int[]{135, 240};
                    screenType = 2;
                    break;
                case 0x07:
                    size = 1.28f;
                    resolution = new int[]{240, 240};
                    screenType = 0;
                    break;
                case 0x08:
                    size = 1.28f;
                    resolution = new int[]{240, 240};
                    screenType = 0;
                    break;

                case 0x09:
                    size = 1.57f;
                    resolution = new int[]{240, 288};
                    screenType = 2;
                    break;
                case 0x0A:
                    size = 1.57f;
                    resolution = new int[]{240, 288};
                    screenType = 2;
                    break;
                case 0x0B:
                    size = 1.72f;
                    resolution = new int[]{240, 283};
                    screenType = 2;
                    break;
                case 0x0C:
                    size = 1.72f;
                    resolution = new int[]{240, 283};
                    screenType = 2;
                    break;
                case 0x0D:
                    size = 1.3f;
                    resolution = new int[]{360, 360};
                    screenType = 0;
                    break;
                case 0x0E:
                    size = 1.3f;
                    resolution = new int[]{360, 360};
                    screenType = 0;
                    break;
                case 0x0F:
                    size = 1.77f;
                    resolution = new int[]{320, 380};
                    screenType = 2;
                    break;
                case 0x10:
                    size = 1.77f;
                    resolution = new int[]{320, 380};
                    screenType = 2;
                    break;
                case 0x11:
                    size = 1.75f;
                    resolution = new int[]{320, 385};
                    screenType = 2;
                    break;
                case 0x12:
                    size = 1.75f;
                    resolution = new int[]{320, 385};
                    screenType = 2;
                    break;
                case 0x13:
                    size = 1.6f;
                    resolution = new int[]{320, 360};
                    screenType = 2;
                    break;
                case 0x14:
                    size = 1.6f;
                    resolution = new int[]{320, 360};
                    screenType = 2;
                    break;
                case 0x15:
                    size = 1.91f;
                    resolution = new int[]{240, 296};
                    screenType = 2;
                    break;
                case 0x16:
                    size = 1.91f;
                    resolution = new int[]{240, 296};
                    screenType = 2;
                    break;
                case 0x17:
                    size = 1.45f;
                    resolution = new int[]{412, 412};
                    screenType = 0;
                    break;
                case 0x18:
                    size = 1.45f;
                    resolution = new int[]{412, 412};
                    screenType = 0;
                    break;
                case 0x19:
                    size = 2f;
                    resolution = new int[]{410, 494};
                    screenType = 2;
                    break;
                case 0x20:
                    size = 2f;
                    resolution = new int[]{410, 494};
                    screenType = 2;
                    break;
                case 0x21:
                    size = 1.43f;
                    resolution = new int[]{466, 466};
                    screenType = 0;
                    break;
                case 0x22:
                    size = 1.43f;
                    resolution = new int[]{466, 466};
                    screenType = 0;
                    break;
                case 0x23:
                    size = 1.3f;
                    resolution = new int[]{360, 360};
                    screenType = 0;
                    break;
                case 0x24:
                    size = 1.3f;
                    resolution = new int[]{360, 360};
                    screenType = 0;
                    break;
                // Both codes share one body through fall-through and give a 1.49 round screen at
                // 480 by 480.
                case 0x25:
                case 0x26:
                    size = 1.49f;
                    resolution = new int[]{480, 480};
                    screenType = 0;
                    break;
            }
        }
    }

    /**
     * Decodes byte15 bit by bit. Bits 0 to 3 are inverted, so a cleared bit turns that flag on.
     * Bits 4, 6 and 7 are direct, and bit 5 selects nordic. If -1 is passed, the constructor
     * returns early and these field defaults remain, including nordic = 1.
     */
    public class Byte15Model {
        private boolean canSetStepLength = false;//是否可以设置步长
        private boolean canSetSleepTime = false;//是否可以设置睡眠时间
        private boolean canSet12Hours = false;//是否可以设置12小时制
        private boolean isOpenWechatSport = false;//要求屏蔽微信运动、苹果健康
        private boolean hasHeartWarn=false;//是否支持心率预警功能
        private int nordic=1;//1-->nordic 51   0-->其他
        private boolean needPhoneSerialNumber=false;//是否需要手机序列号
        private boolean menstruationSwitch=false;//是否开启女性月经功能

        /**
         * Worked example: byte15 = 0x21 sets bits 0 and 5. That gives canSetStepLength false;
         * sleep time, 12-hour and isOpenWechatSport true; hasHeartWarn false; nordic 1; and the
         * phone serial and menstruation flags false.
         */
        public Byte15Model(int byte15) {
            if (byte15 == -1) {
                return;
            }
            setCanSetStepLength((byte15 >> 0 & 1) == 0);
            setCanSetSleepTime((byte15 >> 1 & 1) == 0);
            setCanSet12Hours((byte15 >> 2 & 1) == 0);
            // The flag is set when bit 3 is clear, following the same inverted rule as bits 0 to
            // 2.
            setOpenWechatSport((byte15 >> 3 & 1) == 0);
            setHasHeartWarn((byte15 >> 4 & 1) == 1);
            // Bit 5 chooses between the two nordic values. A set bit gives 1 and a clear bit gives
            // 0, which overwrites the field default of 1.
            if((byte15 >> 5 & 1)==0){
                setNordic(0);
            }else {
                setNordic(1);
            }
            setNeedPhoneSerialNumber((byte15 >> 6 & 1) == 1);
            setMenstruationSwitch((byte15 >> 7 & 1) == 1);
        }

        public boolean isCanSetStepLength() {
            return canSetStepLength;
        }

        public void setCanSetStepLength(boolean canSetStepLength) {
            this.canSetStepLength = canSetStepLength;
        }

        public boolean isCanSetSleepTime() {
            return canSetSleepTime;
        }

        public void setCanSetSleepTime(boolean canSetSleepTime) {
            this.canSetSleepTime = canSetSleepTime;
        }

        public boolean isCanSet12Hours() {
            return canSet12Hours;
        }

        public void setCanSet12Hours(boolean canSet12Hours) {
            this.canSet12Hours = canSet12Hours;
        }

        public boolean isOpenWechatSport() {
            return isOpenWechatSport;
        }

        public void setOpenWechatSport(boolean openWechatSport) {
            isOpenWechatSport = openWechatSport;
        }

        public boolean isHasHeartWarn() {
            return hasHeartWarn;
        }

        public void setHasHeartWarn(boolean hasHeartWarn) {
            this.hasHeartWarn = hasHeartWarn;
        }

        public int getNordic() {
            return nordic;
        }

        public void setNordic(int nordic) {
            this.nordic = nordic;
        }

        public boolean isNeedPhoneSerialNumber() {
            return needPhoneSerialNumber;
        }

        public void setNeedPhoneSerialNumber(boolean needPhoneSerialNumber) {
            this.needPhoneSerialNumber = needPhoneSerialNumber;
        }

        public boolean isMenstruationSwitch() {
            return menstruationSwitch;
        }

        public void setMenstruationSwitch(boolean menstruationSwitch) {
            this.menstruationSwitch = menstruationSwitch;
        }
    }

    /**
     * Only bits 0 and 4 of byte12 are read, and the other bits are ignored. For example, 0x11
     * gives both isAlp and isWxp true, and 0x10 gives only isWxp.
     */
    public static class Byte12Model {
        private boolean isAlp = false;
        private boolean isWxp = false;

        public Byte12Model(int byte12) {
            if (byte12 == -1) {
                return;
            }
            setAlp((byte12 >> 0 & 1) == 1);
            setWxp((byte12 >> 4 & 1) == 1);
        }

        public boolean isAlp() {
            return isAlp;
        }

        public void setAlp(boolean alp) {
            isAlp = alp;
        }

        public boolean isWxp() {
            return isWxp;
        }

        public void setWxp(boolean wxp) {
            isWxp = wxp;
        }
    }

    /**
     * Each of the eight bits of byte17 maps directly to one flag, from bit 0 (hasPagesManager) to
     * bit 7 (hasConverse). For example, 0x41 sets hasPagesManager and hasWeather only.
     */
    public class Byte17Model {

        private boolean hasPagesManager = false;
        private boolean hasInstagram = false;
        private boolean hasJiuzuotixing = false;
        private boolean heartRateSaveBattery = false;
        private boolean heartRateHongwai = false;
        private boolean moreMessage = false;
        private boolean hasWeather = false;
        private boolean hasConverse = false;

        /**
         * The -1 guard only applies when -1 is passed explicitly. The field byte17 defaults to 0,
         * which decodes to all flags false.
         */
        public Byte17Model(int byte17) {
            if (byte17 == -1) {
                return;
            }
            setHasPagesManager((byte17 >> 0 & 1) == 1);
            setHasInstagram((byte17 >> 1 & 1) == 1);
            setHasJiuzuotixing((byte17 >> 2 & 1) == 1);
            setHeartRateSaveBattery((byte17 >> 3 & 1) == 1);
            setHeartRateHongwai((byte17 >> 4 & 1) == 1);
            setMoreMessage((byte17 >> 5 & 1) == 1);
            setHasWeather((byte17 >> 6 & 1) == 1);
            setHasConverse((byte17 >> 7 & 1) == 1);

        }

        public boolean isHasPagesManager() {
            return hasPagesManager;
        }

        public void setHasPagesManager(boolean hasPagesManager) {
            this.hasPagesManager = hasPagesManager;
        }

        public boolean isHasInstagram() {
            return hasInstagram;
        }

        public void setHasInstagram(boolean hasInstagram) {
            this.hasInstagram = hasInstagram;
        }

        public boolean isHasJiuzuotixing() {
            return hasJiuzuotixing;
        }

        public void setHasJiuzuotixing(boolean hasJiuzuotixing) {
            this.hasJiuzuotixing = hasJiuzuotixing;
        }

        public boolean isHeartRateSaveBattery() {
            return heartRateSaveBattery;
        }

        public void setHeartRateSaveBattery(boolean heartRateSaveBattery) {
            this.heartRateSaveBattery = heartRateSaveBattery;
        }

        public boolean isHeartRateHongwai() {
            return heartRateHongwai;
        }

        public void setHeartRateHongwai(boolean heartRateHongwai) {
            this.heartRateHongwai = heartRateHongwai;
        }

        public boolean isMoreMessage() {
            return moreMessage;
        }

        public void setMoreMessage(boolean moreMessage) {
            this.moreMessage = moreMessage;
        }

        public boolean isHasWeather() {
            return hasWeather;
        }

        public void setHasWeather(boolean hasWeather) {
            this.hasWeather = hasWeather;
        }

        public boolean isHasConverse() {
            return hasConverse;
        }

        public void setHasConverse(boolean hasConverse) {
            this.hasConverse = hasConverse;
        }
    }

    /**
     * Bit 0 of byte11 is not read. Bit 1 gives isLicense and bit 2 gives isOta, so 4 gives OTA
     * only and 2 gives license only.
     */
    public static class Byte11Model {
        private boolean isLicense = false;//是否支持License
        private boolean isOta = false;//是否进入了OTA状态

        public Byte11Model(int byte11) {
            if (byte11 == -1) {
                return;
            }
            setLicense((byte11 >> 1 & 1) == 1);
            setOta((byte11 >> 2 & 1) == 1);
        }

        public boolean isLicense() {
            return isLicense;
        }

        public void setLicense(boolean license) {
            isLicense = license;
        }

        public boolean isOta() {
            return isOta;
        }

        public void setOta(boolean ota) {
            isOta = ota;
        }
    }

    /**
     * The three flags overlap: body temperature is on when bit 1 or bit 2 is set, and bit 2 alone
     * also marks continuous temperature. For example, 4 gives body and continuous temperature, 2
     * gives body temperature only, and 1 gives immunity only.
     */
    public class Info2Byte5Model {
        boolean hasImmunity = false;
        boolean hasBodyTemperature = false;
        boolean continuousTemperature = false;

        public Info2Byte5Model(int info2Byte5) {
            if (info2Byte5 == -1) {
                return;
            }
            hasImmunity = (info2Byte5 >> 0 & 1) == 1;
            // A continuous-temperature device (bit 2) is counted as having body temperature even
            // when bit 1 is clear.
            hasBodyTemperature = (info2Byte5 >> 1 & 1) == 1 || (info2Byte5 >> 2 & 1) == 1;
            continuousTemperature = (info2Byte5 >> 2 & 1) == 1;
        }

    }

    /**
     * Holds the raw info2Byte7 value without decoding any bits. The class exists so that toString
     * and callers can read it through getType like the other models.
     */
    public class Info2Byte7Model {

        private int type;

        /**
         * No -1 check, so an unset field passes its default of -1 straight through as the type.
         */
        public Info2Byte7Model(int info2Byte7) {
            type = info2Byte7;
        }

        public int getType() {
            return type;
        }

        /**
         * Changes only this model instance and does not touch info2Byte7 on the enclosing object.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
}
