// Stand-in for the AMap 3D map SDK (needs the phone's native map library and AMap's servers):
// the interface through which the app feeds positions to the map's "my location" layer.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    /** Called by AMap when the location layer is switched on; positions go to the listener. */
    void activate(OnLocationChangedListener listener);

    /** Called by AMap when the location layer is switched off or the map is destroyed. */
    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
