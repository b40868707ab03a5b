/*
 * Answers health-data requests that arrive from the watch as lists of ints, and starts a data sync
 * when the watch says one is ready. analyzeOrder reads the function byte at index 4 and the
 * sub-code at index 5. A 0xc7 request picks a Runnable for blood sugar, breathing, weight or BMI
 * and runs it on the CPU thread pool. Each Runnable queries HiDataManager and, in its callback,
 * packs a fresh byte frame that starts with a fixed six-byte header. The frame is passed through
 * the matching BleOrderManager watch-service builder and sent via the device service. The
 * Runnables share no state and each builds its own array.
 */
package lenovo.sport.module.device.work.analyzer;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.Collections;
import java.util.List;

import lenovo.sport.common.base.BaseCallback;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.temp.BleUtil;
import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.data.HealthConfig;
import lenovo.sport.commponent.module.data.HealthData;
import lenovo.sport.commponent.module.data.HiDataManager;
import lenovo.sport.commponent.module.device.BleOrderAnalyzer;
import lenovo.sport.module.device.work.dataSync.DataSyncMgr;

/**
 * Holds no per-instance state beyond the static TAG, so one instance can serve any number of
 * orders, and each reply is built inside its own Runnable.
 */
public class RequestHealthAnalyzer implements BleOrderAnalyzer {
    private static final String TAG = "RequestHealthAnalyzer";

    @Override
    public void analyzeOrder(String address, byte[] xData, List<Integer> data) {
        // Indexes 4 and 5 are read below, so a list shorter than six elements is dropped without
        // any reply.
        if (data.size() < 6) {
            return;
        }
        int function = data.get(4);
        int xhData = data.get(5);
        // Every function-0x51 order that has 0xea at index 0 returns here. Only sub-code 9 starts
        // a sync, so other sub-codes under this function are ignored and never reach the 0xc7
        // branch.
        if (data.get(0) == 0xea && function == 0x51) {
            if (xhData == 0x9) {
                // 通知数据可同步，由系统进行数据同步操作
                DataSyncMgr.startSyncData();
            }
            return;
        }
        if (function != 0xc7) {
            // 只处理健康信息请求
            return;
        }
        LogUtils.i(TAG, "xhData: " + xhData);
        // Sub-codes other than 1, 2, 3 and 6 fall through the switch, and nothing is sent back.
        switch (xhData) {
            case 1:
                // 血糖
                if (data.size() > 6) {
                    // 新血糖
                    int type = data.get(6);
                    LogUtils.i(TAG, "血糖请求要求数据内容 = " + type);
                    if (type == 0) {
                        ThreadUtils.getCpuPool().execute(new GlucoseRunnable());
                    } else {
                        ThreadUtils.getCpuPool().execute(new newGlucose());
                    }
                } else {
                    ThreadUtils.getCpuPool().execute(new GlucoseRunnable());
                }
                break;
            case 2:
                // 呼吸
                LogUtils.i(TAG, "呼吸信息请求要求数据内容 = " + 2);
                ThreadUtils.getCpuPool().execute(new BreatheRunnable());

                break;
            case 3:
                // 体重
                ThreadUtils.getCpuPool().execute(new WeightRunnable());

                break;
            case 6:
                // BMI
                ThreadUtils.getCpuPool().execute(new BmiRunnable());
                break;
        }
    }

    /***********************
     * 血糖
     */
    private static class newGlucose implements Runnable {

        @Override
        public void run() {
            // Asks for today's blood-sugar records, newest first, capped at 24. It skips OSS, so
            // only locally stored data is used.
            HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(HealthData.DATA_TYPE_BS, DateUtil.getDayStartTime(), DateUtil.getDayEndTime()).setIsDesc(true).setLimit(24).setQueryOss(false).build(),
                    new BaseCallback<List<HealthData>>() {
                        @Override
                        public void callback(int err, List<HealthData> healthDataList) {
                            // The frame is 35 bytes: header in 0-5, min as integer and tenth in
                            // 6-7, max in 8-9, abnormal count in 10, and up to 24 readings in
                            // 11-34. Each builder sets byte 2 to the array length minus three,
                            // here 32.
                            byte[] data = new byte[35];
                            data[0] = (byte) 0xab;
                            data[1] = (byte) 0x00;
                            data[2] = (byte) 0x20;
                            data[3] = (byte) 0xff;
                            data[4] = (byte) 0xc8;
                            data[5] = (byte) 0x01;
                            // An empty result returns without sending anything. The hour-slotted
                            // GlucoseRunnable differs here, since it still sends an all-zero
                            // frame.
                            if (healthDataList.size() <= 0)
                                return;
                            // Reversing the newest-first result puts the up-to-24 latest readings
                            // in ascending time, so slot 11 holds the oldest of them.
                            Collections.reverse(healthDataList);
                            float min = 0, max = 0;
                            double minS;
                            double maxS;
                            //异常 记录
                            int ab = 0;
                            int tem = 0;
                            for (HealthData healthDataTemp : healthDataList) {
                                float i = Float.parseFloat(healthDataTemp.getValueF() + "");
                                // Zero doubles as "not yet set" for min, so the first reading
                                // seeds it. max starts at 0, which any positive reading replaces.
                                if (min == 0) {
                                    min = i;
                                } else {
                                    min = Math.min(min, i);
                                }
                                max = Math.max(max, i);
                                minS = i;
                                maxS = i;
                                // A reading counts as abnormal when it is below 3.9 or above 11.1.
                                // For example, 3.5 and 12.0 each add one, and 5.6 adds none.
                                if (minS < 3.9 || maxS > 11.1) {
                                    ab++;
                                }
                                // The cast keeps only the integer part of each reading, so 7.8 is
                                // sent as 7.
                                data[tem + 11] = (byte) healthDataTemp.getValueF();
                                tem++;
                            }
                            // Zeroes the slots after the last reading. For example, 5 readings
                            // fill slots 11-15 and leave 16-34 at zero.
                            for (int i = 0; i < 24 - healthDataList.size(); i++) {
                                data[healthDataList.size() + 11 + i] = (byte) 0x00;
                            }
                            // Rounds to tenths and then splits the string form at the decimal
                            // point. For example, a min of 4.26 becomes 4.3 and gives bytes 4 and
                            // 3, while 6.0 gives 6 and 0.
                            min = Math.round(min * 10) / 10f;
                            max = Math.round(max * 10) / 10f;
                            int mins1 = Integer.parseInt(String.valueOf(min).split("\\.")[0]);
                            int mins2 = Integer.parseInt(String.valueOf(min).split("\\.")[1]);
                            int maxS1 = Integer.parseInt(String.valueOf(max).split("\\.")[0]);
                            int maxS2 = Integer.parseInt(String.valueOf(max).split("\\.")[1]);
                            data[6] = (byte) mins1;
                            data[7] = (byte) mins2;
                            data[8] = (byte) maxS1;
                            data[9] = (byte) maxS2;
                            data[10] = (byte) ab;
                            LogUtils.i(TAG, "发送血糖信息 = " + BleUtil.bytesToHexStr(data));
                            // The raw frame goes through sendGlucose on the watch service, and
                            // sendData sends whatever that returns.
                            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendGlucose(data));
                        }
                    });

        }
    }

    /***********************
     * 血糖
     */
    private static class GlucoseRunnable implements Runnable {

        @Override
        public void run() {
            // Asks for all of today's local blood-sugar records in ascending order, with no cap on
            // the count.
            HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(HealthData.DATA_TYPE_BS, DateUtil.getDayStartTime(), DateUtil.getDayEndTime()).setIsDesc(false).setQueryOss(false).build(),
                    new BaseCallback<List<HealthData>>() {
                        @Override
                        public void callback(int err, List<HealthData> healthDataList) {
                            byte[] data = new byte[35];
                            data[0] = (byte) 0xab;
                            data[1] = (byte) 0x00;
                            data[2] = (byte) 0x20;
                            data[3] = (byte) 0xff;
                            data[4] = (byte) 0xc8;
                            data[5] = (byte) 0x01;
                            float min = 0, max = 0;
                            double minS;
                            double maxS;
                            //异常 记录
                            int ab = 0;
                            // For each hour 0-23, the loop scans the whole list, and a reading
                            // from hour j lands in slot 11+j. When two readings share an hour, all
                            // of them feed min, max and the abnormal count, but the later one in
                            // the list overwrites the slot. For example, readings of 5.0 at 08:10
                            // and 6.2 at 08:40 leave 6 in slot 19.
                            for (int j = 0; j < 24; j++) {
                                for (HealthData data2 : healthDataList) {
                                    if (DateUtil.getHour(data2.getTime()) == j) {
                                        float i = Float.parseFloat(data2.getValueF() + "");
                                        if (min == 0) {
                                            min = i;
                                        } else {
                                            min = Math.min(min, i);
                                        }
                                        max = Math.max(max, i);
                                        minS = i;
                                        maxS = i;
                                        if (minS < 3.9 || maxS > 11.1) {
                                            ab++;
                                        }
                                        data[j + 11] = (byte) data2.getValueF();
                                    }
                                }
                            }
                            // With no records, min and max stay 0 and are sent as 0 and 0,
                            // alongside zero hourly slots. The frame is still sent.
                            min = Math.round(min * 10) / 10f;
                            max = Math.round(max * 10) / 10f;
                            int mins1 = Integer.parseInt(String.valueOf(min).split("\\.")[0]);
                            int mins2 = Integer.parseInt(String.valueOf(min).split("\\.")[1]);
                            int maxS1 = Integer.parseInt(String.valueOf(max).split("\\.")[0]);
                            int maxS2 = Integer.parseInt(String.valueOf(max).split("\\.")[1]);
                            data[6] = (byte) mins1;
                            data[7] = (byte) mins2;
                            data[8] = (byte) maxS1;
                            data[9] = (byte) maxS2;
                            data[10] = (byte) ab;
                            LogUtils.i(TAG, "发送血糖信息 = " + BleUtil.bytesToHexStr(data));
                            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendGlucose(data));
                        }
                    });

        }
    }

    /**********************
     * 呼吸
     */
    private static class BreatheRunnable implements Runnable {

        @Override
        public void run() {
            // Asks for today's breathing records in ascending order. The 33-byte frame holds min
            // in 6, max in 7, the abnormal count in 8 and one slot per hour in 9-32.
            HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(HealthData.DATA_TYPE_BREATHE, DateUtil.getDayStartTime(), DateUtil.getDayEndTime()).setIsDesc(false).build(),
                    new BaseCallback<List<HealthData>>() {
                        @Override
                        public void callback(int err, List<HealthData> healthDataList) {
                            byte[] data = new byte[33];
                            data[0] = (byte) 0xab;
                            data[1] = (byte) 0x00;
                            data[2] = (byte) 0x1e;
                            data[3] = (byte) 0xff;
                            data[4] = (byte) 0xc8;
                            data[5] = (byte) 0x02;
                            int min = 0, max = 0;
                            //异常 记录
                            int ab = 0;
                            // Same hour scan as the glucose frame, but with integer values stored
                            // whole in slot 9+j. A later reading in the same hour overwrites an
                            // earlier one.
                            for (int j = 0; j < 24; j++) {
                                for (HealthData data2 : healthDataList) {
                                    if (DateUtil.getHour(data2.getTime()) == j) {
                                        int i = data2.getValue();
                                        if (min == 0) {
                                            min = i;
                                        } else {
                                            min = Math.min(min, i);
                                        }
                                        max = Math.max(max, i);
                                        // 超出上下限的情况
                                        if (i >= 24 || i <= 12) {
                                            // The bounds are inclusive, so readings of 12 and 24
                                            // both count as abnormal, while 13 through 23 do not.
                                            ab++;
                                        }
                                        data[j + 9] = (byte) i;
                                    }
                                }
                            }
                            // With an empty list, min, max, the count and every hourly slot stay
                            // zero, and the frame is still sent.
                            data[6] = (byte) min;
                            data[7] = (byte) max;
                            data[8] = (byte) ab;
                            LogUtils.i(TAG, "发送呼吸信息 = " + BleUtil.bytesToHexStr(data));
                            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendBreathe(data));
                        }
                    });

        }
    }


    /**********************
     * 体重
     */
    private static class WeightRunnable implements Runnable {

        @Override
        public void run() {
            // 获取体重数据
            HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(HealthData.DATA_TYPE_WEIGHT,
                            0L, System.currentTimeMillis())
                            .setQueryOss(false)
                            .setLimit(7)
                            .setIsDesc(true)
                            .build(),
                    new BaseCallback<List<HealthData>>() {
                        @Override
                        public void callback(int err, List<HealthData> healthDataList) {
                            // Weight is queried from time 0 to now, newest first, limited to 7
                            // records. With none found, nothing is sent.
                            if (healthDataList.size() == 0) {
                                LogUtils.i(TAG, "没数据 拜拜");
                                return;
                            }
                            // The 24-byte frame holds the latest weight as integer and tenths in
                            // 6-7, the trend in 8, a constant 2 in 9, and seven weight pairs in
                            // 10-23.
                            byte[] data = new byte[24];
                            data[0] = (byte) 0xab;
                            data[1] = (byte) 0x00;
                            data[2] = (byte) 0x15;
                            data[3] = (byte) 0xff;
                            data[4] = (byte) 0xc8;
                            data[5] = (byte) 0x03;
                            HealthData healthData = healthDataList.get(0);
                            LogUtils.i(TAG, "发送体重信息---最近一次 :" + healthData.getValueF());

                            // The weight is rounded to tenths, so 65.5 gives bytes 65 and 5,
                            // while 65.25 gives 65 and 3; the fraction byte holds tenths.
                            long tenths = Math.round(healthData.getValueF() * 10);
                            // The integer part is stored as an unsigned byte pattern, so it holds
                            // the whole kilograms up to 255.
                            data[6] = (byte) (tenths / 10);
                            data[7] = (byte) (tenths % 10);
                            // 比较升还是降维
                            if (healthDataList.size() >= 2) {
                                HealthData healthData2 = healthDataList.get(1);
                                LogUtils.i(TAG, "发送体重信息---最近第二次 :" + healthData2.getValueF());
                                // The trend byte is 0 only when the latest weight is above the
                                // previous one. It is 1 when the weight is equal or lower, or when
                                // only one record exists.
                                data[8] = (byte) (healthData.getValueF() - healthData2.getValueF() > 0 ? 0 : 1);
                            } else {
                                data[8] = (byte) (1);
                            }
                            data[9] = (byte) (2);
                            // 最近七次的体重，不足补 0
                            for (int i = 0; i < 7; i++) {
                                // Positions past the end of the list become 0, so their pair is
                                // 0,0. For example, with 3 records, pairs 3-6 (bytes 16-23) are
                                // zero.
                                Double aDouble;
                                if (i >= healthDataList.size()) {
                                    aDouble = 0d;
                                } else {
                                    aDouble = healthDataList.get(i).getValueF();
                                }
                                LogUtils.i(TAG, "体重数据 Double---" + aDouble);
                                // Uses the same tenths split as the latest weight. For example,
                                // 70.04 rounds to 700 tenths and gives 70 and 0.
                                long t = Math.round(aDouble * 10);
                                data[10 + i * 2] = (byte) (t / 10);
                                data[11 + i * 2] = (byte) (t % 10);
                            }

                            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendWeight(data));
                        }
                    });
        }
    }

    /**********************
     * bmi
     **/
    private static class BmiRunnable implements Runnable {

        @Override
        public void run() {
            // Runs the same local weight query as the weight request, newest first and limited to
            // 7, and derives every BMI value from those weights.
            HiDataManager.INSTANCE.queryData(new HealthConfig.Builder(HealthData.DATA_TYPE_WEIGHT, 0L,
                            System.currentTimeMillis())
                            .setQueryOss(false)
                            .setLimit(7)
                            .setIsDesc(true)
                            .build(),
                    new BaseCallback<List<HealthData>>() {
                        @Override
                        public void callback(int err, List<HealthData> healthDataList) {
                            if (healthDataList.size() == 0) {
                                LogUtils.i(TAG, "没数据 拜拜");
                                return;
                            }
                            LogUtils.i(TAG, "发送BMI信息" + healthDataList.size());
                            // The stored height is divided by 100 to get metres, so 175 becomes
                            // 1.75. That value is squared by dividing twice.
                            float heightM = UserDao.getHeight() / 100.0F;
                            byte[] data = new byte[16];
                            data[0] = (byte) 0xab;
                            data[1] = (byte) 0x00;
                            data[2] = (byte) 0x0d;
                            data[3] = (byte) 0xff;
                            data[4] = (byte) 0xc8;
                            data[5] = (byte) 0x06;
                            HealthData healthData = healthDataList.get(0);
                            double bmi = healthData.getValueF();
                            // The variable named bmi holds the latest weight here, and it is
                            // truncated to an int before dividing. For example, 70.8 kg at 1.75 m
                            // gives 70 / 3.0625 = 22.86, which is sent as 22.
                            data[6] = (byte) (int) ((int) bmi / heightM / heightM);
                            // 比较升还是降维
                            if (healthDataList.size() >= 2) {
                                HealthData healthData2 = healthDataList.get(1);
                                // The trend byte is 0 when the latest weight exceeds the previous
                                // one, and 1 otherwise. Unlike the weight frame, a single record
                                // yields 0 here.
                                data[7] = (byte) ((bmi - healthData2.getValueF()) > 0 ? 0 : 1);
                            } else {
                                data[7] = (byte) (0);
                            }
                            data[8] = (byte) (2);

                            // The window runs from the start of the day six days ago to the end of
                            // today, seven calendar days in all. Today's start is scaled by 1000
                            // for addDay and then scaled back.
                            long start = DateUtil.addDay(DateUtil.getDayStartTime() * 1000L, -6) / 1000L;
                            long end = DateUtil.getDayEndTime();
                            int temx = 0;
                            // Each of the seven slots takes the next record that falls in the
                            // window. The search resumes just after the last record used (temx),
                            // so the slots fill newest first and records outside the window are
                            // skipped. Slots with no matching record stay zero. Here the weight is
                            // not truncated before dividing, so 70.8 at 1.75 m gives 23.12 and is
                            // sent as 23.
                            for (int i = 0; i < 7; i++) {
                                for (int j = temx; j < healthDataList.size(); j++) {
                                    HealthData healthDataTemp = healthDataList.get(j);
                                    if (start > healthDataTemp.getTime() || end < healthDataTemp.getTime()) {
                                    } else {
                                        bmi = healthDataTemp.getValueF();
                                        bmi = bmi / heightM / heightM;
                                        LogUtils.i(TAG, "BMI Double---" + bmi);
                                        data[9 + i] = (byte) bmi;
                                        temx = j + 1;
                                        break;
                                    }
                                }
                            }
                            // The BMI frame is wrapped by setSendBmi rather than a send-named
                            // builder, and then sent like the other replies.
                            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setSendBmi(data));
                        }
                    });
        }
    }
}
