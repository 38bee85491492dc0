// Stand-in for the AMap 3D map SDK (needs the phone's native map library and AMap's servers):
// an empty FrameLayout that owns an AMap; nothing is drawn. Only the members the app calls.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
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

    /** Nothing to restore: the map keeps no camera. */
    public void onCreate(Bundle savedInstanceState) {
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

    /** Nothing to save: the map keeps no camera. */
    public void onSaveInstanceState(Bundle outState) {
    }
}
