// Stand-in for the AMap 3D map SDK (needs the phone's native map library and AMap's servers):
// a marker added to the map, holding the values of its MarkerOptions; nothing is drawn.
package com.amap.api.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;

    /** Made by AMap.addMarker; copies the options so later changes to them do not move the marker. */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    @Override
    public String toString() {
        return "Marker{" + title + " @ " + position + "}";
    }
}
