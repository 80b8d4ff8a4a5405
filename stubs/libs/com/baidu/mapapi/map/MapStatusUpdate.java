// Stand-in for the Baidu map SDK's MapStatusUpdate: the status a map should move to.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus mStatus;

    MapStatusUpdate(MapStatus status) {
        mStatus = status;
    }
}
