// Stand-in for the AMap 3D map SDK (needs the phone's native map library and AMap's servers):
// the map camera's centre and zoom level, as read back by AMap.getCameraPosition().
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
