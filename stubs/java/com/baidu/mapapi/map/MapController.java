package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK 2.x map controller: it keeps the centre and the zoom, and an
 * animation ends at once.
 */
public class MapController {
    int zoom;
    private GeoPoint center;

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public void setCenter(GeoPoint center) {
        this.center = center;
    }

    public GeoPoint getCenter() {
        return center;
    }

    public void enableClick(boolean on) {
    }

    public void animateTo(GeoPoint point, Message done) {
        // The map jumps at once and done is sent now; the SDK sends it after animating.
        center = point;
        if (done != null) {
            done.sendToTarget();
        }
    }
}
