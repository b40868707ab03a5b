/*
 * Answers the watch's requests about friends. A 0xc3 frame is answered at once with a status-1
 * reply for the index FriendImagePushBiz holds. A frame whose value 4 is 0xc1 starts
 * FriendRunnable on a pool thread; it loads the friend list, fetches the entry after the watch's
 * index, and compares its name CRC and data time with the watch's report. On a difference it sends
 * info, name, address and time orders, plus two health packets when the minute differs, before
 * handing image pushing to FriendImagePushBiz.
 */
package lenovo.sport.module.device.work.analyzer;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.Calendar;
import java.util.List;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.base.BaseCallback;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.entity.friend.FriendHomeBean;
import lenovo.sport.common.network.entity.friend.FriendUserAllDataBean;
import lenovo.sport.common.network.entity.health.HealthUserCalculateDataBean;
import lenovo.sport.common.temp.BleUtil;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.ble.BleOrderModel;
import lenovo.sport.commponent.module.device.BleOrderAnalyzer;
import lenovo.sport.commponent.module.device.DeviceManagerService;
import lenovo.sport.commponent.module.friends.FriendHomeManager;
import lenovo.sport.commponent.module.friends.OtherTool;
import lenovo.sport.module.device.R;
import lenovo.sport.module.device.features.FriendImagePushBiz;

/*
 * 朋友获取数据并且推送到手表的控制
 */
public class FriendsAnalyzer implements BleOrderAnalyzer {

    private static final String TAG = "FriendsAnalyzer";

    /**
     * This device service sends every order built here and is passed on to each FriendRunnable.
     */
    private final DeviceManagerService mService;

    /**
     * The device service is looked up once, when the analyzer is built.
     */
    public FriendsAnalyzer() {
        mService = ServiceManager.getDeviceService();
    }

    @Override
    public void analyzeOrder(String devMac, byte[] bytes, List<Integer> datas) {
        int cmd = datas.get(0);
        /**朋友下标**/
        int index;
        // 0xc3 is handled before the size check, so even a one-value frame gets a status-1 reply
        // for the index FriendImagePushBiz currently holds.
        if (cmd == 0xc3) {
            index = FriendImagePushBiz.getInstance().getCurrentFriendIndex();
            BleOrderModel sync = BleOrderManager.getWatchService().verifyFriendInfo(index, 1);
            mService.sendData(sync);
            return;
        }
        if (datas.size() < 5) {
            return;
        }
        // Frames under 5 values carry no sub-command and are dropped.
        int subCmd = datas.get(4);
        if (subCmd == 0xc1) {
            // Work moves off the calling thread, and the runnable keeps this same datas list, not
            // a copy, and reads it later.
            ThreadUtils.getCpuPool().execute(new FriendRunnable(datas, mService));
        }
    }

    /**
     * Fetches the requested friend's data and pushes what the watch lacks. It reads the friend
     * index at value 6, the name CRC at values 9–10 and the watch's minute stamp at 11–15, so
     * datas must hold at least 16 values.
     */
    private static class FriendRunnable implements Runnable {
        private final List<Integer> datas;
        private final DeviceManagerService mService;

        public FriendRunnable(List<Integer> datas, DeviceManagerService mService) {
            this.datas = datas;
            this.mService = mService;
        }

        @Override
        public void run() {
            /**朋友下标**/
            final int index = datas.get(6);
            // The list arrives in a callback, so every reply below is sent from there and not from
            // run itself.
            FriendHomeManager.Companion.getInstance().getFriendHomeBean(new BaseCallback<FriendHomeBean>() {
                @Override
                public void callback(int status, FriendHomeBean friendHomeBean) {
                    if (friendHomeBean != null) {
                        if (friendHomeBean.getUserInfos() != null && friendHomeBean.getUserInfos().size() > 0) {
                            // The watch's index is offset by one into the list: index 0 selects
                            // the second entry, and for a list of 3 indexes 0 and 1 are served
                            // while 2 gets status 2.
                            if (index + 1 < friendHomeBean.getUserInfos().size()) {
                                FriendHomeBean.FriendUserInfo friendUserInfo = friendHomeBean.getUserInfos().get(index + 1);
                                FriendHomeManager.Companion.getInstance().getFriendUserAllData(friendUserInfo, new BaseCallback<FriendUserAllDataBean>() {
                                    @Override
                                    public void callback(int i, FriendUserAllDataBean friendUserAllDataBean) {
                                        sendData(index, friendUserAllDataBean);
                                    }
                                });
                            } else {
                                // The same status-2 reply is sent for an out-of-range index, a
                                // null or empty list, and a null result.
                                BleOrderModel sync = BleOrderManager.getWatchService().verifyFriendInfo(index, 2);
                                mService.sendData(sync);
                            }
                        } else {
                            BleOrderModel sync = BleOrderManager.getWatchService().verifyFriendInfo(index, 2);
                            mService.sendData(sync);
                        }
                    } else {
                        BleOrderModel sync = BleOrderManager.getWatchService().verifyFriendInfo(index, 2);
                        mService.sendData(sync);
                    }
                }
            });
        }

        /**
         * Runs the comparisons and sends; nothing happens for a null bean. The image push at the
         * end runs for any non-null bean, whether or not anything else was sent.
         */
        private void sendData(int index, FriendUserAllDataBean friendUserAllDataBean) {
            if (friendUserAllDataBean != null) {
                String name = "";
                if (friendUserAllDataBean.getFriendUserBasicData() == null) {
                    name = "";
                } else {
                    name = friendUserAllDataBean.getFriendUserBasicData().getUserName();
                }
                // Names longer than 7 characters are cut to their first 7, so a 10-letter name
                // keeps 7; null and empty names become "".
                if (name != null && !TextUtils.isEmpty(name) && name.length() > 7) {
                    name = name.substring(0, 7);
                } else if (name == null || TextUtils.isEmpty(name)) {
                    name = "";
                }
                //计算朋友名字的crc,与手表上报的crc做比较
                String unicode = BleUtil.toUnicode(name);
                // The CRC is computed over the bytes BleUtil derives from the already truncated
                // name.
                byte[] bytes = BleUtil.hexTobytes(unicode);
                int crcTable = BleUtil.crcTable(bytes);
                // The watch sends its CRC as two values, high first: 0x12 and 0x34 give 0x1234,
                // which is 4660.
                int receiverCrc = (datas.get(9) << 8) + datas.get(10);
                int receiverYear = datas.get(11);
                int receiverMonth = datas.get(12);
                int receiverDay = datas.get(13);
                int receiverHour = datas.get(14);
                int receiverMin = datas.get(15);
                // A year value n sets year 2000 + n, and the watch's 1-based month is shifted to
                // Calendar's 0-based month. Seconds and milliseconds keep the current clock's
                // values, which isSameTime ignores.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, 2000 + receiverYear);
                cal.set(Calendar.MONTH, receiverMonth - 1);
                cal.set(Calendar.DATE, receiverDay);
                cal.set(Calendar.HOUR_OF_DAY, receiverHour);
                cal.set(Calendar.MINUTE, receiverMin);
                long receiverTimeStamp = cal.getTimeInMillis();
                // appTime is in seconds: the later of the recent-info time and the location
                // timestamp, or the current time when both are missing or 0.
                long appTime = friendUserAllDataBean.getUserRecentlyInfoVo() == null ? 0 : friendUserAllDataBean.getUserRecentlyInfoVo().getAppTime();
                long locationTimeStamp = 0;
                if (friendUserAllDataBean.getLocationVo() != null) {
                    if (friendUserAllDataBean.getLocationVo().getLocationTimestamp() != null) {
                        locationTimeStamp = friendUserAllDataBean.getLocationVo().getLocationTimestamp();
                    }
                }
                appTime = Math.max(appTime, locationTimeStamp);
                if (appTime == 0) {
                    appTime = System.currentTimeMillis() / 1000;
                }
                // 手表上报的时间和手机数据时间不在同一分钟则需要下发
                boolean isSendTime = !isSameTime(receiverTimeStamp / 1000, appTime);
                LogUtils.i(TAG, "nameCrc = " + crcTable + " ; receiverCrc = " + receiverCrc + " ; isSendTime = " + isSendTime);
                LogUtils.i(TAG, "receiverYear = " + receiverYear + " ; receiverMonth = " + receiverMonth + " ; receiverDay=" + receiverDay + " ; receiverHour=" + receiverHour + " ; receiverMin=" + receiverMin);
                // A CRC mismatch alone sends name, address and time, while a different minute also
                // triggers the health packets below.
                if (receiverCrc != crcTable || isSendTime) {
                    // appTime is in seconds, so it is scaled to milliseconds and split into local
                    // fields, with a 1-based month for the watch.
                    cal.setTimeInMillis(appTime * 1000);
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH) + 1;
                    int day = cal.get(Calendar.DATE);
                    int hour = cal.get(Calendar.HOUR_OF_DAY);
                    int min = cal.get(Calendar.MINUTE);
                    LogUtils.i(TAG, "year = " + year + " ; month = " + month + " ; day=" + day + " ; hour=" + hour + " ; min=" + min);
                    // The order of sends is: status 0 for this index first, then the name with the
                    // date, then the address and time text.
                    BleOrderModel createFriendInfoOrder = BleOrderManager.getWatchService().verifyFriendInfo(index, 0);
                    mService.sendData(createFriendInfoOrder);

                    // The name goes out already cut to at most 7 characters, with the date fields
                    // computed just above.
                    BleOrderModel sendFriendName = BleOrderManager.getWatchService().sendFriendNameAndDate(index, year, month, day, hour, min, name);
                    mService.sendData(sendFriendName);
                    boolean canDraw = false;
                    // Location text is used only when the function-id string contains "67" and a
                    // location is present; otherwise a string resource and "--" are sent.
                    if (friendUserAllDataBean.getDataFunctionIds() != null && !TextUtils.isEmpty(friendUserAllDataBean.getDataFunctionIds())) {
                        canDraw = friendUserAllDataBean.getDataFunctionIds().contains("67");
                    }
                    String address = "";
                    String time = "";
                    if (canDraw && friendUserAllDataBean.getLocationVo() != null) {
                        address = friendUserAllDataBean.getLocationVo().getAddress();
                        time = OtherTool.INSTANCE.getAgoString(false, friendUserAllDataBean.getLocationVo());
                    } else {
                        address = BaseApplication.getContext().getString(R.string.yg_21_0914_1);
                        time = "--";
                    }
                    // Null or empty results become "" so the length checks and byte conversion
                    // below always get a string.
                    if (TextUtils.isEmpty(address)) {
                        address = "";
                    }
                    if (TextUtils.isEmpty(time)) {
                        time = "";
                    }
                    // Text over 45 characters keeps its first 44 plus an ellipsis, so a
                    // 50-character address is sent as 45.
                    if (address != null && address.length() > 45) {
                        address = address.substring(0, 44) + "\u2026";
                    }
                    if (time.length() > 45) {
                        time = time.substring(0, 44) + "\u2026";
                    }
                    byte[] addressBytes = BleUtil.hexTobytes(BleUtil.toUnicode(address));
                    byte[] locationBytes = BleUtil.hexTobytes(BleUtil.toUnicode(time));
                    // Type 1 carries addressBytes and type 2 carries the time text held in
                    // locationBytes.
                    BleOrderModel sendFriendAddressAndLocation_time = BleOrderManager.getWatchService().sendFriendAddressAndLocation(addressBytes, index, 1);
                    mService.sendData(sendFriendAddressAndLocation_time);

                    BleOrderModel sendFriendAddressAndLocation_address = BleOrderManager.getWatchService().sendFriendAddressAndLocation(locationBytes, index, 2);
                    mService.sendData(sendFriendAddressAndLocation_address);

                }


                // 手表时间和数据时间不在同一分钟则下发APP健康数据到手表
                if (isSendTime) {
                    // The first health packet is 20 bytes: a fixed 5-byte header, the friend index
                    // at byte 5 and the day count at 6–7. Bytes 8–19 hold Heartbeat, Blutdruck,
                    // Oxygen and Stress triples, and each value keeps only its low 8 bits.
                    byte[] healthbytes = new byte[20];
                    int indexWatch = index;
                    healthbytes[0] = (byte) 0xAB;
                    healthbytes[1] = 0x00;
                    healthbytes[2] = 0x1D;
                    healthbytes[3] = (byte) 0xFF;
                    healthbytes[4] = (byte) 0xC6;
                    healthbytes[5] = (byte) indexWatch;
                    long addTime = 0;
                    if (friendUserAllDataBean.getFriendUserBasicData() != null) {
                        if (friendUserAllDataBean.getFriendUserBasicData().getAddTimestamp() != null) {
                            addTime = friendUserAllDataBean.getFriendUserBasicData().getAddTimestamp();
                        }
                    }
                    // Days since addTime in seconds, counting the first day as 1: after 36 hours
                    // this gives 1 + 1 = 2, and a missing timestamp counts from the epoch.
                    int day = (int) (((System.currentTimeMillis() / 1000) - addTime) / (24 * 60 * 60)) + 1;
                    // The day count is sent big-endian in two bytes, so 300 days becomes 1 and 44.
                    healthbytes[6] = (byte) (day / 256);
                    healthbytes[7] = (byte) (day % 256);
                    // Without recent info neither health packet is sent, even though healthbytes
                    // is already filled up to byte 7.
                    if (friendUserAllDataBean.getUserRecentlyInfoVo() != null) {
                        // checkHealthData turns nulls into zeros in this same object, so the
                        // intValue calls below read zeros instead of nulls.
                        HealthUserCalculateDataBean healthUserCalculateDaraBean = checkHealthData(friendUserAllDataBean.getUserRecentlyInfoVo());
                        healthbytes[8] = (byte) healthUserCalculateDaraBean.getHeartbeatMin().intValue();
                        healthbytes[9] = (byte) healthUserCalculateDaraBean.getHeartbeatMax().intValue();
                        healthbytes[10] = (byte) healthUserCalculateDaraBean.getHeartbeatUnusually().intValue();
                        healthbytes[11] = (byte) healthUserCalculateDaraBean.getBlutdruckDiastolic().intValue();
                        healthbytes[12] = (byte) healthUserCalculateDaraBean.getBlutdruckSystolic().intValue();
                        healthbytes[13] = (byte) healthUserCalculateDaraBean.getBlutdruckUnusually().intValue();
                        healthbytes[14] = (byte) healthUserCalculateDaraBean.getOxygenMin().intValue();
                        healthbytes[15] = (byte) healthUserCalculateDaraBean.getOxygenMax().intValue();
                        healthbytes[16] = (byte) healthUserCalculateDaraBean.getOxygenUnusually().intValue();
                        healthbytes[17] = (byte) healthUserCalculateDaraBean.getStressMin().intValue();
                        healthbytes[18] = (byte) healthUserCalculateDaraBean.getStressMax().intValue();
                        healthbytes[19] = (byte) healthUserCalculateDaraBean.getStressUnusually().intValue();


                        // The second packet holds byte 0 as 0x00, then Breathe min, max and
                        // unusual, glucose whole and tenths for min and max, glucose unusual, and
                        // steps in bytes 9–12.
                        byte[] healthbytesTwo = new byte[13];
                        healthbytesTwo[0] = (byte) 0x00;
                        healthbytesTwo[1] = (byte) healthUserCalculateDaraBean.getBreatheMin().intValue();
                        healthbytesTwo[2] = (byte) healthUserCalculateDaraBean.getBreatheMax().intValue();
                        healthbytesTwo[3] = (byte) healthUserCalculateDaraBean.getBreatheUnusually().intValue();
                        // Glucose is rounded to tenths and sent as whole and tenths, e.g. 5.6 gives
                        // 5 and 6 and 5.25 gives 5 and 3.
                        long glucose1 = Math.round(healthUserCalculateDaraBean.getGlucoseMin() * 10);
                        healthbytesTwo[4] = (byte) (glucose1 / 10);
                        healthbytesTwo[5] = (byte) (glucose1 % 10);
                        long glucose2 = Math.round(healthUserCalculateDaraBean.getGlucoseMax() * 10);
                        healthbytesTwo[6] = (byte) (glucose2 / 10);
                        healthbytesTwo[7] = (byte) (glucose2 % 10);
                        healthbytesTwo[8] = (byte) healthUserCalculateDaraBean.getGlucoseUnusually().intValue();

                        int step = healthUserCalculateDaraBean.getStep();
                        // Steps go big-endian in four bytes: 70000 is 0x00011170, sent as 00 01 11
                        // 70.
                        healthbytesTwo[9] = (byte) ((step >> 24) & 0xFF);
                        healthbytesTwo[10] = (byte) ((step >> 16) & 0xFF);
                        healthbytesTwo[11] = (byte) ((step >> 8) & 0xFF);
                        healthbytesTwo[12] = (byte) (step & 0xFF);

                        BleOrderModel sendFriendHealthData_firtst = BleOrderManager.getWatchService().sendFriendHealthData(healthbytes);
                        mService.sendData(sendFriendHealthData_firtst);
                        BleOrderModel sendFriendHealthData_second = BleOrderManager.getWatchService().sendFriendHealthData(healthbytesTwo);
                        mService.sendData(sendFriendHealthData_second);
                    }
                }
                // 推送朋友图片到手表
                FriendImagePushBiz.getInstance().startPush(friendUserAllDataBean, index, datas);
            }
        }
    }

    /**
     * Sets each null health field to zero (0f for glucose min and max) on the passed bean itself
     * and returns that same bean, so the caller can unbox every field.
     */
    private static HealthUserCalculateDataBean checkHealthData(HealthUserCalculateDataBean healthUserCalculateDataBean) {
        if (healthUserCalculateDataBean.getHeartbeatMin() == null) {
            healthUserCalculateDataBean.setHeartbeatMin(0);
        }
        if (healthUserCalculateDataBean.getHeartbeatMax() == null) {
            healthUserCalculateDataBean.setHeartbeatMax(0);
        }
        if (healthUserCalculateDataBean.getHeartbeatUnusually() == null) {
            healthUserCalculateDataBean.setHeartbeatUnusually(0);
        }
        if (healthUserCalculateDataBean.getBlutdruckDiastolic() == null) {
            healthUserCalculateDataBean.setBlutdruckDiastolic(0);
        }
        if (healthUserCalculateDataBean.getBlutdruckSystolic() == null) {
            healthUserCalculateDataBean.setBlutdruckSystolic(0);
        }
        if (healthUserCalculateDataBean.getBlutdruckUnusually() == null) {
            healthUserCalculateDataBean.setBlutdruckUnusually(0);
        }
        if (healthUserCalculateDataBean.getOxygenMin() == null) {
            healthUserCalculateDataBean.setOxygenMin(0);
        }
        if (healthUserCalculateDataBean.getOxygenMax() == null) {
            healthUserCalculateDataBean.setOxygenMax(0);
        }
        if (healthUserCalculateDataBean.getOxygenUnusually() == null) {
            healthUserCalculateDataBean.setOxygenUnusually(0);
        }
        if (healthUserCalculateDataBean.getStressMin() == null) {
            healthUserCalculateDataBean.setStressMin(0);
        }
        if (healthUserCalculateDataBean.getStressMax() == null) {
            healthUserCalculateDataBean.setStressMax(0);
        }
        if (healthUserCalculateDataBean.getStressUnusually() == null) {
            healthUserCalculateDataBean.setStressUnusually(0);
        }
        if (healthUserCalculateDataBean.getBreatheMin() == null) {
            healthUserCalculateDataBean.setBreatheMin(0);
        }
        if (healthUserCalculateDataBean.getBreatheMax() == null) {
            healthUserCalculateDataBean.setBreatheMax(0);
        }
        if (healthUserCalculateDataBean.getBreatheUnusually() == null) {
            healthUserCalculateDataBean.setBreatheUnusually(0);
        }
        if (healthUserCalculateDataBean.getGlucoseMin() == null) {
            healthUserCalculateDataBean.setGlucoseMin(0f);
        }
        if (healthUserCalculateDataBean.getGlucoseMax() == null) {
            healthUserCalculateDataBean.setGlucoseMax(0f);
        }
        if (healthUserCalculateDataBean.getGlucoseUnusually() == null) {
            healthUserCalculateDataBean.setGlucoseUnusually(0);
        }
        if (healthUserCalculateDataBean.getStep() == null) {
            healthUserCalculateDataBean.setStep(0);
        }
        return healthUserCalculateDataBean;
    }

    /**
     * Both arguments are epoch seconds, each multiplied by 1000, and the result is true only when
     * both fall in the same local year, month, day, hour and minute. So 10:05:00 and 10:05:59
     * match, while 10:05:59 and 10:06:00 do not, although they are one second apart.
     */
    private static boolean isSameTime(long mills1, long mills2) {
        boolean isSend;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mills1 * 1000);
        int mills1_year = cal.get(Calendar.YEAR);
        int mills1_month = cal.get(Calendar.MONTH);
        int mills1_date = cal.get(Calendar.DATE);
        int mills1_hour = cal.get(Calendar.HOUR_OF_DAY);
        int mills1_min = cal.get(Calendar.MINUTE);

        cal.setTimeInMillis(mills2 * 1000);
        int mills2_year = cal.get(Calendar.YEAR);
        int mills2_month = cal.get(Calendar.MONTH);
        int mills2_date = cal.get(Calendar.DATE);
        int mills2_hour = cal.get(Calendar.HOUR_OF_DAY);
        int mills2_min = cal.get(Calendar.MINUTE);
        isSend = (mills1_year != mills2_year || mills1_month != mills2_month || mills1_date != mills2_date || mills1_hour != mills2_hour || mills1_min != mills2_min);
        return !isSend;
    }
}
