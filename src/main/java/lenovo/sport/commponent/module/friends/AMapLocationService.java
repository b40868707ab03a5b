/*
 * Gets the device location from the AMap location client and stores it in several forms for the
 * rest of the app. getInstance lazily builds one service, whose constructor subscribes to
 * foreground and background changes. startGpsLocation creates and starts the client once, and on
 * every app state change updateInterval reapplies the interval and restarts the client. Each
 * callback stops the client, converts a successful fix from GCJ-02 to WGS-84, writes it into the
 * static locationPoint and into preferences, and passes that point to
 * MapLocationTool.checkSendServer.
 */
package lenovo.sport.commponent.module.friends;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.util.Locale;

import lenovo.sport.common.PreferencesUtils;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.entity.friend.LocationPoint;
import lenovo.sport.common.utils.LocationConverterUtils;

public class AMapLocationService implements AMapLocationListener {
    private static final String TAG = "AMapLocationService";
    /**
     * Shared point updated in place by each successful fix; until the first one it holds zeros and
     * an empty address.
     */
    public final static LocationPoint locationPoint = new LocationPoint(0, 0, "", 0);
    /**
     * Static, but created only in startGpsLocation, so updateInterval skips it until then.
     */
    private static AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mlocationClient;

    private AMapLocationService() {
        // Registered once, when the holder builds the singleton.
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                updateInterval(false);
            }

            @Override
            public void onBackground(Activity activity) {
                updateInterval(true);
            }
        });
    }

    /**
     * Before startGpsLocation both fields are null and nothing happens. After that it applies the
     * interval for the current foreground state and restarts the client, which onLocationChanged
     * stops after every fix.
     */
    private void updateInterval(boolean isInBack) {
        if (mLocationOption != null) {
            mLocationOption.setInterval(getInterval());
        }
        if (mlocationClient != null) {
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    private long getInterval() {
        boolean isAppForeground = AppUtils.isAppForeground();
        // 5 minutes in the foreground, 30 in the background: 300000 or 1800000 ms.
        int minute = isAppForeground ? 5 : 30;
        return minute * 60 * 1000;
    }

    public static AMapLocationService getInstance() {
        return AMapHolder.instance;
    }

    /**
     * Only the first call builds the client; later calls do nothing while it exists, and
     * exceptions are printed and swallowed.
     */
    public void startGpsLocation() {
        try {
            if (null == mlocationClient) {
                LogUtils.e(TAG, "startGpsLocation: 开启定位");
                mlocationClient = new AMapLocationClient(Utils.getApp());
                mLocationOption = new AMapLocationClientOption();
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setInterval(getInterval());
                mLocationOption.setHttpTimeOut(8000);
                mLocationOption.setNeedAddress(true);
                // The listener and option are set before startLocation, so the first fix already
                // uses them.
                mlocationClient.setLocationListener(this);
                mlocationClient.setLocationOption(mLocationOption);
                //启动定位
                mlocationClient.startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when no client has been created yet.
     */
    private boolean isMapStart() {
        if (mlocationClient != null) {
            return mlocationClient.isStarted();
        }
        LogUtils.e(TAG, "isMapStart started:" + false);
        return false;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        //停止定位
        mlocationClient.stopLocation();
        // The client was stopped above for every callback, including errors and null, so the next
        // fix waits until updateInterval restarts it.
        if (amapLocation != null) {
            LogUtils.i(TAG, "onLocationChanged：", amapLocation.toString());
            if (amapLocation.getErrorCode() == 0) {
                // AMap reports GCJ-02; both lines run the same conversion and keep one half of the
                // WGS-84 result.
                double latitude = LocationConverterUtils.gcj02ToWgs84(new LocationConverterUtils.LatLng(amapLocation.getLatitude(),amapLocation.getLongitude())).latitude;
                double longitude = LocationConverterUtils.gcj02ToWgs84(new LocationConverterUtils.LatLng(amapLocation.getLatitude(),amapLocation.getLongitude())).longitude;
                locationPoint.setLatData(latitude);
                locationPoint.setLonData(longitude);
                locationPoint.setAddress(amapLocation.getAddress());
                locationPoint.setTime(System.currentTimeMillis());
                //缓存经纬度：时间，经度，纬度
                PreferencesUtils.putString("time", System.currentTimeMillis()+"");
                // Every value is stored as a string. The time is read again here, so it may differ
                // slightly from the time in locationPoint.
                PreferencesUtils.putString("latitude", latitude+"");
                PreferencesUtils.putString("longitude", longitude+"");
                PreferencesUtils.putString("address",amapLocation.getAddress()+"");
                PreferencesUtils.putString("city",amapLocation.getCity());
                PreferencesUtils.putString("province",amapLocation.getProvince());
                String adCode = amapLocation.getAdCode();
                // A code such as "123456" gives provinceCode "1200" and cityCode "12340000". A
                // code shorter than 2 or 4 characters skips that key and leaves any earlier value
                // in place.
                char[] codes = adCode.toCharArray();
                if(codes.length>=2){
                    Object first = codes[0];
                    Object second = codes[1];
                    PreferencesUtils.putString("provinceCode",first+""+second+"00");
                }
                if(codes.length>=4){
                    Object first = codes[0];
                    Object second = codes[1];
                    Object third = codes[2];
                    Object fourth = codes[3];
                    PreferencesUtils.putString("cityCode",first+""+second+""+third+""+fourth+"0000");
                }
                // The country comes from the device locale, not from the fix.
                Locale locale = Locale.getDefault();
                String country = locale.getCountry();
                PreferencesUtils.putString("countryCode",country);
                String countryName = locale.getDisplayCountry();
                PreferencesUtils.putString("countryName",countryName);
                LogUtils.e(TAG, "onLocationChanged: " + locationPoint);
                // Passes the shared point itself, so the receiver sees later updates to it.
                MapLocationTool.Companion.getInstance().checkSendServer(locationPoint);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                LogUtils.e("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        } else {
            LogUtils.w(TAG, "onLocationChanged aMapLocation is null");
        }

    }

    /**
     * The JVM creates instance only when AMapHolder is first accessed, which is the first
     * getInstance call.
     */
    public static class AMapHolder {
        private static final AMapLocationService instance = new AMapLocationService();
    }
}
