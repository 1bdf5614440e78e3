/*
 * Follows the map camera on the map selection screen. When a pan or zoom ends, it replaces the
 * activity's marker at the new centre, plays a short appear animation on it, records the centre as
 * the selected point, and starts a reverse-geocode whose result goes to the activity as geocode
 * listener. It reads and writes the activity's marker, aMap, selectedLatLng and geocodeSearch
 * fields directly, so aMap must already be set when the camera first settles.
 */
package talnovo.callback;

import android.graphics.BitmapFactory;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.EmergeAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.my.talnovo.R;
import com.my.talnovo.activity.MapSelectActivity;

public class MapCameraListener implements AMap.OnCameraChangeListener {
    public final MapSelectActivity activity;

    public MapCameraListener(MapSelectActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;
        // move the marker to the new camera target
        Marker marker = activity.marker;
        // Both branches add the same marker. The only difference is that an existing marker is
        // removed first, which keeps a single marker on the map.
        if (marker != null) {
            marker.remove();
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(),
                    R.mipmap.map_marker_icon));
            activity.marker = activity.aMap.addMarker(new MarkerOptions().position(latLng).title("").snippet("").icon(bitmapDescriptor));
        } else {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(),
                    R.mipmap.map_marker_icon));
            activity.marker = activity.aMap.addMarker(new MarkerOptions().position(latLng).title("").snippet("").icon(bitmapDescriptor));
        }
        EmergeAnimation animation = new EmergeAnimation(activity.marker.getPosition());
        animation.setDuration(360);
        animation.setInterpolator(new LinearInterpolator());
        activity.marker.setAnimation(animation);
        activity.marker.startAnimation();
        // reverse-geocode the new target
        activity.selectedLatLng = latLng;
        // The search object is created once and reused across later camera moves.
        if (activity.geocodeSearch == null) {
            activity.geocodeSearch = new GeocodeSearch(activity);
        }
        activity.geocodeSearch.setOnGeocodeSearchListener(activity);
        // Queries the address around the new target with a 10000f radius, using AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 10000f, GeocodeSearch.AMAP);
        activity.geocodeSearch.getFromLocationAsyn(query);
    }

}
