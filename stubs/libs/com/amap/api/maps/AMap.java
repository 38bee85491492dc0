// Stand-in for the AMap 3D map SDK (needs the phone's native map library and AMap's servers):
// holds camera, markers and the "my location" layer state without drawing; only the members the
// app calls, plus getters a test can read (camera position, markers, last "my location").
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    /** Centre shown before anything moves the camera (central Beijing), at city zoom. */
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10f;

    private final List<Marker> markers = new ArrayList<>();

    private LocationSource locationSource;
    private boolean myLocationEnabled;
    /** The source currently activated, or null. */
    private LocationSource activeSource;
    private Location myLocation;

    /** Given to LocationSource.activate; keeps the last position while its source is active. */
    private final LocationSource.OnLocationChangedListener myLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (activeSource != null && location != null) {
                        myLocation = location;
                    }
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

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The last position the location source gave to the map, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    public void moveCamera(CameraUpdate update) {
        if (update == null) return;
        if (update.target != null) target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public Marker addMarker(MarkerOptions options) {
        if (options == null) return null;
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The markers added so far, oldest first (a copy). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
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
