// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written here because its renderer is native GL, which cannot run here.
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.model.animation.Animation;

import java.util.List;

/** A marker on the map; the map view draws it at its position (without the animation). */
public class Marker {
    private final List<Marker> markers;
    private final View mapView;
    private final LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options, List<Marker> markers, View mapView) {
        this.markers = markers;
        this.mapView = mapView;
        position = options.getPosition();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setAnimation(Animation animation) {
    }

    /**
     * Only redraws and reports true; AMap would play the animation given to setAnimation.
     */
    public boolean startAnimation() {
        mapView.invalidate();
        return true;
    }

    public void remove() {
        markers.remove(this);
        mapView.invalidate();
    }
}
