/*
 * Formats log lines for watch orders under one tag: outgoing bytes in hex, write outcomes, and
 * received bytes. Orders named in FILTER_LIST are skipped in the send and success logs but are
 * still logged on failure.
 */
package lenovo.sport.module.device.work.utils;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.temp.BleUtil;
import lenovo.sport.module.device.lib.exception.BleException;

public class OrderPrint {

	private static final String TAG = "Ble_Order";

	private static final List<String> FILTER_LIST = new ArrayList<>();

	static {
		FILTER_LIST.add("发送表盘序号");
		FILTER_LIST.add("发送表盘市场序号");
		FILTER_LIST.add("核酸码包");
		FILTER_LIST.add("中科FOTA数据");
	}

	private OrderPrint() {
	}

	public static void printSendOrder(WriteQueue.WriteModel model) {
		// The match is by exact order name, as held in WriteModel.order.
		if (FILTER_LIST.contains(model.order)) {
			return;
		}

		LogUtils.i(TAG, "write " + model.order + " >>>>>> " + BleUtil.bytesToHexStr(model.datas));
	}

	public static void printSendResultSuccess(WriteQueue.WriteModel model, int curr, int total) {
		if (FILTER_LIST.contains(model.order)) {
			return;
		}

		// Progress is shown only for split writes with more than one part: curr 2 with total 5
		// logs both numbers. An unsplit write, or a total of 1, logs plain success.
		if (!model.isSplit || total <= 1) {
			LogUtils.i(TAG, "write " + model.order + " success");
		} else {
			LogUtils.i(TAG, "write " + model.order + " success" + "  current = " + curr + "    total = " + total);
		}
	}

	public static void printSendResultFail(WriteQueue.WriteModel model, BleException exception) {
		LogUtils.i(TAG, "write " + model.order + " fail" + " = " + exception.getCode() + "   exception = " + exception.getDescription());
	}

	public static void printReceive(byte[] data) {
		LogUtils.i(TAG, "receive <<<<<< " + BleUtil.bytesToHexStr(data));
	}
}
