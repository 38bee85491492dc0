// Stand-in for the AMap search SDK (needs AMap's servers): the places found by one PoiSearch.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {
    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    /** The matching places, in the order of the places file (never null). */
    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
