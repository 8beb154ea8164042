package com.google.android.gms.maps.model;

import android.view.View;

/**
 * Stand-in for Google Play services' marker: showing its info window asks the map's adapter for
 * the window's view.
 */
public class Marker {
    private final String title;
    protected View infoWindow;

    public Marker(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void showInfoWindow() {
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public View getInfoWindow() {
        return infoWindow;
    }
}
