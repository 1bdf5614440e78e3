// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written here because its renderer is native GL, which cannot run here.
// A flat view of the camera's surroundings: it draws the markers around the centre and pans the camera when dragged.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF5F3EF);
        paint.setColor(0xFF3F7FEF);
    }

    public AMap getMap() {
        return map;
    }

    // the lifecycle calls the real map needs for its GL surface; nothing to do here
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Degrees of longitude per pixel at the camera's zoom (256-pixel tiles). */
    private double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, map.getCameraPosition().zoom));
    }

    /**
     * Only a one-finger drag is handled in this stub: it pans the camera and never changes the
     * zoom. The AMap MapView also zooms by pinch and double tap by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            CameraPosition camera = map.getCameraPosition();
            double step = degreesPerPixel();
            LatLng target = new LatLng(camera.target.latitude + (event.getY() - lastY) * step,
                    camera.target.longitude - (event.getX() - lastX) * step);
            lastX = event.getX();
            lastY = event.getY();
            map.moveTo(target, camera.zoom, event.getAction() == MotionEvent.ACTION_UP);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LatLng centre = map.getCameraPosition().target;
        double step = degreesPerPixel();
        for (Marker marker : map.markers) {
            float x = (float) (getWidth() / 2f + (marker.getPosition().longitude - centre.longitude) / step);
            float y = (float) (getHeight() / 2f - (marker.getPosition().latitude - centre.latitude) / step);
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
            } else {
                canvas.drawCircle(x, y, 12, paint);
            }
        }
    }
}
