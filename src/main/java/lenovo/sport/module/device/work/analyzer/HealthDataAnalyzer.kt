/*
 * Routes frames with header 0xAB to DataSyncMgr save methods, using the command at index 4 and,
 * for commands 0x31, 0x51 and 0x9f, the sub-command at index 5. Each handler gets the int list.
 * Most also get the device mac, and the step, first hourly, sport and sleep handlers also get the
 * raw bytes. Values are parsed inside DataSyncMgr, so this class only decides which saver runs.
 * Unknown commands or sub-commands are ignored.
 */
package lenovo.sport.module.device.work.analyzer

import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.module.device.BleOrderAnalyzer
import lenovo.sport.module.device.work.dataSync.DataSyncMgr

class HealthDataAnalyzer : BleOrderAnalyzer {
    override fun analyzeOrder(mac: String, bytes: ByteArray, datas: MutableList<Int>) {
        // Five values cover only the header and the command. The branches that read a sub-command
        // check for a sixth value themselves.
        if (datas.size < 5) {
            return
        }
        if (datas[0] != 0xAB) {
            return
        }

        val cmd = datas[4]
        when (cmd) {
            0x31 -> {
                if (datas.size < 6) {
                    return
                }
                val subCmd = datas[5]
                when (subCmd) {
                    //单次测量心率
                    0x09 -> {
                        DataSyncMgr.saveSingleHR(mac, datas)
                    }
                    //单次测量血氧
                    0x11 -> {
                        DataSyncMgr.saveSingleBO(mac, datas)
                    }
                    //单次测量血压
                    0x21 -> {
                        DataSyncMgr.saveSingleBP(mac, datas)
                    }
                    // Sub-command 0x41 has no label here and goes to saveSingleIMM.
                    0x41 -> {
                        DataSyncMgr.saveSingleIMM(mac, datas)
                    }
                    //单次测量体温
                    0x81 -> {
                        DataSyncMgr.saveSingleTemperature(mac, datas)
                    }
                    //实时测量心率
                    0x0A -> {
                        DataSyncMgr.saveCurrentHR(mac, datas)
                    }
                    //实时测量血氧
                    0x12 -> {
                        DataSyncMgr.saveCurrentBO(mac, datas)
                    }
                    //实时测量血压
                    0x22 -> {
                        DataSyncMgr.saveCurrentBP(mac, datas)
                    }

                }

            }
            // No sub-command is read, so even a five-value frame reaches saveOnceKey.
            0x32 -> {
                DataSyncMgr.saveOnceKey(mac, datas)
            }
            // Sub-commands are not listed in numeric order. Step (0x08) and the first hourly part
            // (0x20) also get the raw bytes, while the second hourly part (0x21) gets only the
            // ints.
            0x51 -> {
                if (datas.size < 6) {
                    return
                }
                val subCmd = datas[5]
                when (subCmd) {
                    0x11 -> {
                        DataSyncMgr.saveMeasureHR(mac, datas)
                    }
                    0x14 -> {
                        DataSyncMgr.saveMeasureBP(mac, datas)
                    }
                    0x13 -> {
                        DataSyncMgr.saveMeasureTemperature(mac, datas)
                    }
                    0x12 -> {
                        DataSyncMgr.saveMeasureBO(mac, datas)
                    }
                    0x18 -> {
                        DataSyncMgr.saveMeasureIMM(mac, datas)
                    }
                    0x08 -> {
                        //存储当前步数
                        DataSyncMgr.saveCurrentStep(mac, bytes, datas)
                    }
                    0x0b -> {
                        DataSyncMgr.savePressure(mac, datas)
                    }
                    0x20 -> {
                        DataSyncMgr.hourlyMeasure1(mac, bytes, datas)

                    }
                    0x21 -> {
                        DataSyncMgr.hourlyMeasure2(mac, datas)
                    }
                }
            }

            // Both savers in this branch get only the int list, not the device mac.
            0x9f -> {
                val subCmd = datas[5]
                when (subCmd) {
                    0x03 -> {
                        // 存储测量时间
                        DataSyncMgr.saveDuration(datas)
                    }
                    0x04 -> {
                        // 存储测量次数
                        DataSyncMgr.saveCount(datas)
                    }
                }
            }

            // Sport and sleep frames have no sub-command and are passed whole, with the raw bytes.
            0xb7 -> {
                LogUtils.i("HealthDataAnalyzer", "存储运动")
                DataSyncMgr.saveSport(mac, bytes, datas)
            }
            0x52 -> {
                DataSyncMgr.saveSleep(mac, bytes, datas)
            }

        }
    }


}
