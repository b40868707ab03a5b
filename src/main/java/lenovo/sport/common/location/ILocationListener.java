package lenovo.sport.common.location;

/**
 * @description: 定位监听器
 */
public interface ILocationListener {

    /**
     * 当定位发生变化
     */
    void onLocationChanged(LocationBean location);

    /**
     * 定位出错时，返回错误码和错误信息。
     */
    default void onLocationError(Integer errorCode, String errorInfo) {}

    /**
     * 返回上一次已知的定位信息。
     */
    default void onLastKnownLocation(LocationBean location) {}

}
