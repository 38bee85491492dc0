// Stand-in for the AMap location SDK (needs AMap's positioning servers): a position (an
// android.location.Location) with an address text and an error code; only the members the app calls.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** getErrorCode() value of a successful fix. */
    public static final int LOCATION_SUCCESS = 0;

    private int errorCode = LOCATION_SUCCESS;
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0 for a good fix; anything else means no position. */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /** The address text of the fix ("" when unknown). */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }
}
