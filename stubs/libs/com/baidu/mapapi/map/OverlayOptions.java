// Stand-in for the Baidu map SDK's OverlayOptions: base of the options passed to addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
