// Stand-in for the Baidu map SDK's MapView: a plain view that draws the markers of its BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Unlike the Baidu SDK's MapView, which renders map tiles and controls, this stub draws only
 * marker icons on a flat background, and its control and lifecycle methods do nothing.
 */
public class MapView extends View {
    private final BaiduMap mMap = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(242, 239, 233));
        MapStatus status = mMap.getMapStatus();
        // Pixels per degree at this zoom, as on a 256-pixel world tile; the target is the centre.
        double scale = status == null ? 0 : 256 * Math.pow(2, status.zoom) / 360;
        for (Overlay overlay : mMap.getOverlays()) {
            if (!(overlay instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlay;
            Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (bitmap == null) {
                continue;
            }
            float x = getWidth() / 2f;
            float y = getHeight() / 2f;
            LatLng position = marker.getPosition();
            if (status != null && status.target != null && position != null) {
                x += (float) ((position.longitude - status.target.longitude) * scale);
                y -= (float) ((position.latitude - status.target.latitude) * scale);
            }
            canvas.save();
            canvas.rotate(-marker.getRotate(), x, y);
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() * marker.mAnchorX,
                    y - bitmap.getHeight() * marker.mAnchorY, null);
            canvas.restore();
        }
    }
}
