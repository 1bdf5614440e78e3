// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written here because its renderer is native GL, which cannot run here.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

/** A marker rising from a point; this stand-in draws the marker in place. */
public class EmergeAnimation extends Animation {
    public EmergeAnimation(LatLng start) {
    }
}
