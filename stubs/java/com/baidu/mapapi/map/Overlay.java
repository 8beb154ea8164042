package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK 2.x overlay base class.
 */
public class Overlay {
}
