// Stand-in for the Baidu map SDK's MarkerOptions: chained settings for a Marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng mPosition;
    private float mRotate;
    private BitmapDescriptor mIcon;
    private float mAnchorX = 0.5f;
    private float mAnchorY = 1f;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions rotate(float rotate) {
        mRotate = rotate;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions anchor(float anchorX, float anchorY) {
        mAnchorX = anchorX;
        mAnchorY = anchorY;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Marker(mPosition, mRotate, mIcon, mAnchorX, mAnchorY);
    }
}
