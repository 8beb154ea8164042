package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK 2.x marker item.
 */
public class OverlayItem {
    private final GeoPoint point;

    public OverlayItem(GeoPoint point, String title, String snippet) {
        // Title and snippet are dropped; the SDK item keeps both.
        this.point = point;
    }

    public GeoPoint getPoint() {
        return point;
    }
}
