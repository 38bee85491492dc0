/*
 * Runs a one-shot AMap location request with address lookup and passes a successful result to the
 * registered callback. It also builds a map marker from coordinates.
 */
package com.quarador.cloudcuisine.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

/**
 * 高德单次定位
 */
public class LocationUtil {

    public interface ILocationCallBack {
        void callBack(String address, double latitude, double longitude, AMapLocation location);
    }

    /**
     * Read when a result arrives, not when startLocate runs, so it can be set any time before the
     * location comes back.
     */
    private ILocationCallBack callBack;
    private AMapLocationClient mLocationClient;

    public void setLocationCallBack(ILocationCallBack callBack) {
        this.callBack = callBack;
    }

    public void startLocate(Context context) {
        // Each call creates a new client and replaces the reference to the previous one.
        mLocationClient = new AMapLocationClient(context);
        // A single fix is requested with the address included, so getAddress is filled on success.
        mLocationClient.setLocationOption(new AMapLocationClientOption().setOnceLocation(true).setNeedAddress(true));
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A null location, a nonzero error code or a missing callback means the callback
                // is not called, so failures produce no call at all.
                if (location != null && location.getErrorCode() == 0 && callBack != null) {
                    callBack.callBack(location.getAddress(), location.getLatitude(), location.getLongitude(), location);
                }
            }
        });
        mLocationClient.startLocation();
    }

    public MarkerOptions getMarkerOption(String title, double latitude, double longitude) {
        // LatLng takes latitude first, then longitude.
        return new MarkerOptions().position(new LatLng(latitude, longitude)).title(title);
    }
}
