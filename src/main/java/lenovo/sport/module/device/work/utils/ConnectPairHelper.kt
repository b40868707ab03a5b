/*
 * Handles classic Bluetooth bonding with a device given by MAC address. It can report the current
 * bond state back over the device service, ask for a bond directly, retry once after a countdown,
 * or scan for the device before pairing. scanAndPairBt stores the target in pairMac, starts
 * discovery and registers scanReceiver. The receiver pairs when a found address matches pairMac.
 * stopDiscovery runs either on that match or after a 30-second timeout posted to the main-thread
 * handler; it clears pairMac, cancels discovery and unregisters the receiver. isReceiverRegistered
 * keeps registering and unregistering paired.
 */
package lenovo.sport.module.device.work.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.ClsUtils
import lenovo.sport.common.utils.RxTimerUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager

class ConnectPairHelper {
    private val TAG = "ConnectPairHelper"
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Bonding and bonded both count as connected. If getRemoteDevice throws, for example on a
     * malformed MAC, the flag stays false and status 0 is still sent.
     */
    fun sendBtState(mac: String) {
        LogUtils.i(TAG, "一键双联bt配对 mac: $mac")
        var isBtStateConnected = false
        try {
            val bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
            bluetoothDevice?.let {
                val state = it.bondState
                isBtStateConnected = state == BluetoothDevice.BOND_BONDING || state == BluetoothDevice.BOND_BONDED
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "一键双联bt配对 获取配对状态error")
        }
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendBtStatus(if (isBtStateConnected) 1 else 0))
    }

    fun tryPairBt(mac: String) {
        try {
            val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
            // The result of the bond request is only logged; this method does not wait for bonding
            // to finish.
            val isSuccess = ClsUtils.createBond(remoteDevice.javaClass, remoteDevice)
            LogUtils.i(TAG, "pair isSuccess: $isSuccess")
        } catch (e: Exception) {
            LogUtils.e(TAG, "pair error")
        }
    }

    /**
     * Each tick value is compared with maxCount - 1 (11). If the device is still not bonded on
     * tick 11, pairing is retried once. The timer is cancelled as soon as bondState reads
     * BOND_BONDED or a tick throws.
     */
    fun btTimer(mac: String) {
        val maxCount = 12
        try {
            val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
            val rxTimerUtil = RxTimerUtil()
            rxTimerUtil.intervalRange(12000, 1000) {
                try {
                    if (remoteDevice.bondState == BluetoothDevice.BOND_BONDED) {
                        LogUtils.i(TAG, "一键双联bt 配对成功 倒计时取消")
                        rxTimerUtil.cancel()
                    } else {
                        if (it == maxCount - 1L) {
                            LogUtils.i(TAG, "一键双联bt 再次尝试连接")
                            tryPairBt(mac)
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(TAG, "一键双联bt倒计时 error")
                    rxTimerUtil.cancel()
                }
            }
        } catch (e: java.lang.Exception) {
            LogUtils.e(TAG, "一键双联bt倒计时 getRemoteDevice error")
        }

    }

    private var pairMac = ""

    private val scanReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    BluetoothDevice.ACTION_FOUND -> {
                        val parcelableExtra =
                            intent.getParcelableExtra<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)
                        val address = parcelableExtra?.address
                        LogUtils.i(TAG, "scan BT mac: $address")
                        // Once stopDiscovery has emptied pairMac, later broadcasts match nothing,
                        // and a missing device gives a null address that never matches.
                        if (address == pairMac) {
                            LogUtils.i(TAG, "found dev start pair")
                            // This drops the pending 30-second timeout, and with it every other
                            // callback queued on this handler.
                            handler.removeCallbacksAndMessages(null)
                            stopDiscovery()
                            tryPairBt(address)
                        }
                    }
                    else -> {

                    }
                }
            }

        }
    }
    private var isReceiverRegistered = false;

    fun scanAndPairBt(mac: String) {
        pairMac = mac
        LogUtils.i(TAG, "scanAndPairBt mac: $mac")
        // Discovery restarts and the target MAC is replaced on every call, even while a scan is
        // already registered.
        BluetoothAdapter.getDefaultAdapter().startDiscovery()
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        val context = BaseApplication.getContext()
        // When the receiver is already registered, no new timeout is posted; the earlier timeout
        // still ends the scan.
        if (!isReceiverRegistered) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.registerReceiver(
                    scanReceiver, filter, Context.RECEIVER_EXPORTED
                )
            } else {
                context.registerReceiver(
                    scanReceiver, filter
                )
            }
            isReceiverRegistered = true
            // After 30 seconds without a match, the scan is stopped and the receiver removed.
            handler.postDelayed({
                stopDiscovery()
            }, 30000)
        }
    }

    /**
     * The flag guard makes repeated calls harmless, because unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    private fun stopDiscovery() {
        LogUtils.i(TAG, "stopDiscovery")
        pairMac = ""
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery()
        val context = BaseApplication.getContext()
        if (isReceiverRegistered) {
            context.unregisterReceiver(scanReceiver)
            isReceiverRegistered = false
        }
    }
}
