// Stand-in for the AMap location SDK (needs the phone's positioning hardware and AMap's servers):
// reports the position given by the JVM system property "cloudcuisine.location"
// ("lat,lng,address text"), or an error result when it is missing or unparsable. One result per
// startLocation(), delivered on the main thread. Only the members the app calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** System property holding the simulated position: "lat,lng,address text". */
    public static final String LOCATION_PROPERTY = "cloudcuisine.location";
    /** getErrorCode() of a result with no position available. */
    public static final int ERROR_NO_LOCATION = 12;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private Runnable pending;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Posts one result to the listener on the main thread (replacing one not yet delivered). */
    public void startLocation() {
        cancelPending();
        final AMapLocation location = readLocation(option.isNeedAddress());
        pending = new Runnable() {
            @Override
            public void run() {
                if (pending != this) return;
                pending = null;
                AMapLocationListener l = listener;
                if (l != null) l.onLocationChanged(location);
            }
        };
        mainHandler.post(pending);
    }

    private void cancelPending() {
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
            pending = null;
        }
    }

    private static AMapLocation readLocation(boolean needAddress) {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return error(location);
        }
        String[] parts = value.split(",", 3);
        double lat;
        double lng;
        try {
            if (parts.length < 2) throw new NumberFormatException();
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return error(location);
        }
        if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return error(location);
        }
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(10f);
        location.setAddress(needAddress && parts.length > 2 ? parts[2].trim() : "");
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        return location;
    }

    private static AMapLocation error(AMapLocation location) {
        location.setErrorCode(ERROR_NO_LOCATION);
        return location;
    }
}
