// Stand-in for the AMap location SDK (needs AMap's positioning servers): request options. The
// stand-in client always reports one result per startLocation(); only whether it carries an address is kept.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean needAddress = true;

    public AMapLocationClientOption() {
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    /** When false, results carry an empty address text. */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}
