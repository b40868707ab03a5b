/*
 * Integer codes for connection states, from idle through searching and connecting to connected,
 * with -1 for failure.
 */
package lenovo.sport.commponent.module.device;

public class DeviceState {
    // 初始标识
    public static int STATE_NO_CONNECTION = 0;
    // 搜索标识
    public static int STATE_SEARCHING = 1;
    // 连接中标识
    public static int STATE_CONNECTING = 2;

    // 连接成功标识
    public static int STATE_CONNECTED = 3;
    // 连接失败标识
    public static int STATE_CONNECT_FAIL = -1;
}
