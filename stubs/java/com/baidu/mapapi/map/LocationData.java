package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK 2.x location of the my-location overlay.
 */
public class LocationData {
    public double latitude;
    public double longitude;
    public float accuracy;
    public float direction;
}
