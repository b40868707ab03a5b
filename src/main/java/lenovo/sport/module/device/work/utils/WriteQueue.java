/*
 * Holds pending writes in arrival order. add builds a WriteModel and sets its split count when
 * positive. For the file-transfer and ZK OTA/FOTA order names, add also fills in the service and
 * write UUIDs, which otherwise stay empty. get peeks at the head, and the head stays queued until
 * next drops it and returns the new head.
 */
package lenovo.sport.module.device.work.utils;

import com.blankj.utilcode.util.ArrayUtils;

import java.util.ArrayDeque;
import java.util.Arrays;

/** 发送队列：缓存发送数据，先进先出 */
public class WriteQueue {

	private final static String[] TRANS_FILE_ORDER_LIST = new String[]{"文件传输文件头", "文件传输文件头响应", "文件传输文件数据", "文件传输文件数据响应"};

	private final ArrayDeque<WriteModel> queue = new ArrayDeque<>();

	public void add(String order, byte[] datas, boolean isSplit) {
		add(order, datas, isSplit, 0);
	}

	public void add(String order, byte[] datas, boolean isSplit, int splitNum) {
		WriteModel model = new WriteModel(order, datas, isSplit);
		if (splitNum > 0) {
			model.setSplitNum(splitNum);
		}
		if (ArrayUtils.contains(TRANS_FILE_ORDER_LIST, order)) {
			model.customServiceUUId = BleUUID.FILE_TRANS_SERVICE_UUID;
			model.customWireUUId = BleUUID.FILE_TRANS_WRITE_UUID;
		}
		if ("中科OTA修复指令1".equals(order)) {
			model.customServiceUUId = BleUUID.ZK_OTA_FIX_SERVICE_UUID;
			model.customWireUUId = BleUUID.ZK_OTA_FIX_WRITE_UUID_1;
		}
		if ("中科OTA修复指令2".equals(order)) {
			model.customServiceUUId = BleUUID.ZK_OTA_FIX_SERVICE_UUID;
			model.customWireUUId = BleUUID.ZK_OTA_FIX_WRITE_UUID_2;
		}
		if ("中科FOTA数据".equals(order)) {
			model.customServiceUUId = BleUUID.ZK_FOTA_SERVICE_UUID;
			model.customWireUUId = BleUUID.ZK_FOTA_WRITE_UUID;

		}
		queue.add(model);
	}

	public WriteModel get() {
		return queue.peek();
	}

	/**
	 * Only this method is synchronized; add, get and size do not take the lock. On an empty queue
	 * nothing is removed and null comes back. For a queue A, B, the first call returns B and the
	 * second returns null.
	 */
	public synchronized WriteModel next() {
		if (!queue.isEmpty()) {
			try {
				queue.remove();
			} catch (Exception ignored) {
			}
		}
		return get();
	}

	public int size() {
		return queue.size();
	}

	public static class WriteModel {
		public final String order;
		public final byte[] datas;
		public final boolean isSplit;
		private int splitNum = 0;
		public String customServiceUUId = "";
		public String customWireUUId = "";

		WriteModel(String order, byte[] datas, boolean isSplit) {
			this.order = order;
			this.datas = datas;
			this.isSplit = isSplit;
		}

		/**
		 * Equality and hash use only the payload bytes, so two models with different order names
		 * or UUIDs but equal data count as equal.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			WriteModel model = (WriteModel) o;
			return Arrays.equals(datas, model.datas);
		}

		@Override
		public int hashCode() {
			return Arrays.hashCode(datas);
		}

		public void setSplitNum(int splitNum) {
			this.splitNum = splitNum;
		}

		public int getSplitNum() {
			return splitNum;
		}
	}
}
