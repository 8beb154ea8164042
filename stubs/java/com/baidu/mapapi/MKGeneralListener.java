package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK 2.x engine listener (network and key state), which can't be had
 * here.
 */
public interface MKGeneralListener {
    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
