// Stand-in for the Baidu map SDK's Overlay: base of what BaiduMap.addOverlay returns.
package com.baidu.mapapi.map;

import android.view.View;

public class Overlay {
    /** The map view showing this overlay, redrawn when the overlay changes. */
    View mOwner;

    void invalidateOwner() {
        if (mOwner != null) {
            mOwner.invalidate();
        }
    }
}
