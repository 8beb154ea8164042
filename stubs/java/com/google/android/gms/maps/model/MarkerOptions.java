package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' marker description.
 */
public class MarkerOptions {
    private String title;

    /**
     * Unlike Google Play services, which keeps the marker's position, this stub ignores it.
     */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }
}
