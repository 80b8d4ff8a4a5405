// Stand-in for the Baidu map SDK's ReverseGeoCodeResult: the address found for a location.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private final LatLng mLocation;
    private final String mAddress;
    private final String mSematicDescription;

    ReverseGeoCodeResult(LatLng location, String address, String sematicDescription) {
        // Always NO_ERROR here, while the Baidu SDK's results can carry a failure code.
        error = ERRORNO.NO_ERROR;
        mLocation = location;
        mAddress = address;
        mSematicDescription = sematicDescription;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getSematicDescription() {
        return mSematicDescription;
    }

    public LatLng getLocation() {
        return mLocation;
    }
}
