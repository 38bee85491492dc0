// Stand-in for the AMap search SDK (needs AMap's servers): a keyword place search over a small
// places file on the class path ("/amap-places.json", a JSON array of places in one city). Returns
// the places whose title or address (snippet) contains the keyword, ignoring case, with result
// code 1000, delivered on the main thread. Only the members the app calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class PoiSearch {
    /** Class-path resource holding the places. */
    public static final String PLACES_RESOURCE = "/amap-places.json";
    /** Result code of a successful search. */
    public static final int CODE_SUCCESS = 1000;
    /** Result code when the places file is missing or unreadable (the result then has no places). */
    public static final int CODE_ERROR = 1900;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Searches and posts the result to the listener on the main thread. The query's type and city
     * do not narrow the result (all places lie in one city); an empty keyword finds nothing.
     */
    public void searchPOIAsyn() {
        final Query q = query;
        final ArrayList<PoiItem> found = new ArrayList<>();
        int code;
        try {
            String keyword = q == null || q.getQueryString() == null ? "" : q.getQueryString().trim();
            if (!keyword.isEmpty()) {
                String needle = keyword.toLowerCase(Locale.ROOT);
                for (PoiItem item : loadPlaces()) {
                    if (contains(item.getTitle(), needle) || contains(item.getSnippet(), needle)) {
                        found.add(item);
                    }
                }
            }
            code = CODE_SUCCESS;
        } catch (IOException | JSONException e) {
            found.clear();
            code = CODE_ERROR;
        }
        final int rCode = code;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnPoiSearchListener l = listener;
                if (l != null) l.onPoiSearched(new PoiResult(found), rCode);
            }
        });
    }

    private static boolean contains(String text, String lowerNeedle) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(lowerNeedle);
    }

    private static ArrayList<PoiItem> loadPlaces() throws IOException, JSONException {
        InputStream in = PoiSearch.class.getResourceAsStream(PLACES_RESOURCE);
        if (in == null) throw new IOException("class-path resource " + PLACES_RESOURCE + " not found");
        String json;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            json = new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
        JSONArray array = new JSONArray(json);
        ArrayList<PoiItem> places = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            PoiItem item = new PoiItem(
                    new LatLonPoint(o.getDouble("latitude"), o.getDouble("longitude")),
                    o.getString("title"),
                    o.optString("snippet", ""));
            item.setCityName(o.optString("cityName", ""));
            item.setAdName(o.optString("adName", ""));
            places.add(item);
        }
        return places;
    }

    /** A keyword search: keyword, place type ("" for any) and city ("" for any). */
    public static class Query {
        private final String queryString;

        public Query(String keyword, String type, String city) {
            this.queryString = keyword;
        }

        public String getQueryString() {
            return queryString;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }
}
