// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written here because its renderer is native GL, which cannot run here.
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Values are stored as given, unlike AMap, which by default clamps latitude to ±90 and wraps
     * longitude into ±180.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
