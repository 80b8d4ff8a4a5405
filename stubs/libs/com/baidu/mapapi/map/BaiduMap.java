// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays, status and info window it is given.
package com.baidu.mapapi.map;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final View mView;
    private final List<Overlay> mOverlays = new ArrayList<>();
    private MapStatus mMapStatus;
    private InfoWindow mInfoWindow;

    BaiduMap(View view) {
        mView = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.mOwner = mView;
        mOverlays.add(overlay);
        mView.invalidate();
        return overlay;
    }

    /** Moves to the new status at once, without animating. */
    public void animateMapStatus(MapStatusUpdate update) {
        mMapStatus = update.mStatus;
        mView.invalidate();
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        mInfoWindow = infoWindow;
    }

    public List<Overlay> getOverlays() {
        return mOverlays;
    }

    /** The last status given to animateMapStatus, or null before any. */
    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    /** The last window given to showInfoWindow, or null before any. */
    public InfoWindow getInfoWindow() {
        return mInfoWindow;
    }
}
