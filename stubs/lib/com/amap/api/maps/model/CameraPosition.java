// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written here because its renderer is native GL, which cannot run here.
package com.amap.api.maps.model;

/** Where the map looks: its centre and zoom level. */
public class CameraPosition {
    public final LatLng target;
    /**
     * No tilt or bearing is kept, unlike AMap's CameraPosition, which also holds them.
     */
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
