// Stand-in for the AMap 3D map SDK (needs the phone's native map library and AMap's servers):
// a chainable description of a marker; nothing is drawn, so nothing is kept. Only the members
// the app calls.
package com.amap.api.maps.model;

public final class MarkerOptions {

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }
}
