// Stand-in for the Baidu map SDK's Marker: an icon at a position, made from MarkerOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private LatLng mPosition;
    private final float mRotate;
    private final BitmapDescriptor mIcon;
    final float mAnchorX;
    final float mAnchorY;

    Marker(LatLng position, float rotate, BitmapDescriptor icon, float anchorX, float anchorY) {
        mPosition = position;
        mRotate = rotate;
        mIcon = icon;
        mAnchorX = anchorX;
        mAnchorY = anchorY;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
        invalidateOwner();
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public float getRotate() {
        return mRotate;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }
}
