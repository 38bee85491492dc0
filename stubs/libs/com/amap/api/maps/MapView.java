// Stand-in for the AMap 3D map SDK (needs the phone's native map library and AMap's servers):
// an empty FrameLayout that owns an AMap holding camera and markers without drawing; only the
// members the app calls.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private static final String KEY_LAT = "com.amap.api.maps.MapView.lat";
    private static final String KEY_LNG = "com.amap.api.maps.MapView.lng";
    private static final String KEY_ZOOM = "com.amap.api.maps.MapView.zoom";

    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A flat placeholder colour where the map tiles would be.
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xEF));
    }

    /** Restores the camera saved by onSaveInstanceState, if any. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LAT)) {
            map.moveCamera(new CameraUpdate(
                    new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LNG)),
                    savedInstanceState.getFloat(KEY_ZOOM)));
        }
    }

    public AMap getMap() {
        return map;
    }

    /** Nothing to resume: nothing is drawn. */
    public void onResume() {
    }

    /** Nothing to pause: nothing is drawn. */
    public void onPause() {
    }

    /** Switches the map's location source off (LocationSource.deactivate). */
    public void onDestroy() {
        map.destroy();
    }

    /** Saves the camera centre and zoom. */
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) return;
        LatLng target = map.getCameraPosition().target;
        outState.putDouble(KEY_LAT, target.latitude);
        outState.putDouble(KEY_LNG, target.longitude);
        outState.putFloat(KEY_ZOOM, map.getCameraPosition().zoom);
    }
}
