// Stand-in for the Baidu map SDK's GeoCoder: answers reverse lookups on the main thread with an
// address made from the coordinates.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class GeoCoder {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;
    private boolean mDestroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /**
     * Unlike the Baidu SDK, which asks its search server, this stub posts a result whose address
     * only restates the coordinates.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (mDestroyed) {
            return false;
        }
        final LatLng location = option.getLocation();
        final String address = String.format(Locale.US, "北纬%.6f 东经%.6f",
                location.latitude, location.longitude);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && mListener != null) {
                    mListener.onGetReverseGeoCodeResult(
                            new ReverseGeoCodeResult(location, address, "附近"));
                }
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}
