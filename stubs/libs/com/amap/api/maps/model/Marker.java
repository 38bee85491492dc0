// Stand-in for the AMap 3D map SDK (needs the phone's native map library and AMap's servers):
// a marker added to the map; nothing is drawn.
package com.amap.api.maps.model;

public final class Marker {
}
