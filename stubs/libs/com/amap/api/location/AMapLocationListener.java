// Stand-in for the AMap location SDK (needs AMap's positioning servers): receives the results of
// AMapLocationClient on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
