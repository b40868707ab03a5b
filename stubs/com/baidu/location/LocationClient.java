// Replacement for the Baidu location SDK (com.baidu.location), written from the app's calls: the client reports the locations Android's LocationManager gives it (GPS and network providers), in WGS84 coordinates, without address lookup.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean sAgreePrivacy;

    private final LocationManager mManager;
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;
    private BDLocation mLast;
    private final LocationListener mSystemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }

    public LocationClient(Context context) throws Exception {
        if (!sAgreePrivacy) throw new IllegalStateException("privacy agreement not given");
        mManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    /** Asks the GPS (when GNSS is on) and network providers for fixes; without permission it reports an error fix. */
    public void start() {
        if (mStarted) return;
        mStarted = true;
        // A scan span under 1000, zero included, is raised to 1000 here and updates keep coming
        // unless onceLocation is set; Baidu's SDK locates once when the span is under 1000.
        long interval = Math.max(1000, mOption.getScanSpan());
        boolean requested = false;
        try {
            for (String provider : providers()) {
                if (mManager.isProviderEnabled(provider)) {
                    if (mOption.isOnceLocation()) {
                        mManager.requestSingleUpdate(provider, mSystemListener, Looper.getMainLooper());
                    } else {
                        mManager.requestLocationUpdates(provider, interval, 0f, mSystemListener, Looper.getMainLooper());
                    }
                    requested = true;
                }
            }
        } catch (SecurityException e) {
            mStarted = false;
            report(new BDLocation(BDLocation.TypeCriteriaException, "no location permission"));
            return;
        }
        if (!requested) {
            report(new BDLocation(BDLocation.TypeCriteriaException, "no location provider enabled"));
        }
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        if (mOption.isOpenGnss()) providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        return providers;
    }

    public void stop() {
        if (!mStarted) return;
        mStarted = false;
        mManager.removeUpdates(mSystemListener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    /** The last fix reported, else the newest one the system has; null when there is none. */
    public BDLocation getLastKnownLocation() {
        if (mLast != null) return mLast;
        try {
            Location best = null;
            for (String provider : providers()) {
                Location l = mManager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            return best == null ? null : convert(best);
        } catch (SecurityException e) {
            return null;
        }
    }

    private static BDLocation convert(Location location) {
        BDLocation l = new BDLocation();
        l.setLatitude(location.getLatitude());
        l.setLongitude(location.getLongitude());
        l.setAltitude(location.getAltitude());
        l.setSpeed(location.getSpeed());
        l.setRadius(location.getAccuracy());
        l.setTimeStamp(location.getTime());
        l.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        return l;
    }

    private void deliver(Location location) {
        BDLocation l = convert(location);
        mLast = l;
        report(l);
        if (mOption.isOnceLocation()) stop();
    }

    private void report(BDLocation location) {
        for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
