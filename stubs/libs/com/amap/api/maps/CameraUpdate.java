// Stand-in for the AMap 3D map SDK (needs the phone's native map library and AMap's servers):
// a camera change made by CameraUpdateFactory and handed to AMap.moveCamera; nothing is drawn.
package com.amap.api.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
