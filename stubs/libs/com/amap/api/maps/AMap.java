// Stand-in for the AMap 3D map SDK (needs the phone's native map library and AMap's servers):
// draws nothing, so camera moves and markers change nothing; the "my location" layer switches
// the app's location source on and off. Only the members the app calls.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public final class AMap {
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    /** The source currently activated, or null. */
    private LocationSource activeSource;

    /** Given to LocationSource.activate; the layer draws nothing, so the positions go nowhere. */
    private final LocationSource.OnLocationChangedListener myLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                }
            };

    AMap() {
    }

    /**
     * Sets who feeds the location layer. If the layer is already on, the old source is
     * deactivated and the new one activated.
     */
    public void setLocationSource(LocationSource source) {
        if (source == locationSource) return;
        stopLocationSource();
        locationSource = source;
        if (myLocationEnabled) startLocationSource();
    }

    /**
     * Switches the location layer. Turning it on activates the location source (if one is set),
     * turning it off deactivates it.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            startLocationSource();
        } else {
            stopLocationSource();
        }
    }

    /** Nothing is drawn, so there is no camera to move. */
    public void moveCamera(CameraUpdate update) {
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }

    /** Called by MapView.onDestroy: switches the location source off. */
    void destroy() {
        stopLocationSource();
    }

    private void startLocationSource() {
        if (locationSource == null || activeSource == locationSource) return;
        activeSource = locationSource;
        locationSource.activate(myLocationListener);
    }

    private void stopLocationSource() {
        if (activeSource == null) return;
        LocationSource source = activeSource;
        activeSource = null;
        source.deactivate();
    }
}
