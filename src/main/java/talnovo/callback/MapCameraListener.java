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
        MapSelectActivity mapSelectActivity = this.activity;
        LatLng latLng = cameraPosition.target;
        // move the marker to the new camera target
        Marker marker = mapSelectActivity.marker;
        if (marker != null) {
            marker.remove();
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mapSelectActivity.getResources(),
                    R.mipmap.map_marker_icon));
            mapSelectActivity.marker = mapSelectActivity.aMap.addMarker(new MarkerOptions().position(latLng).title("").snippet("").icon(bitmapDescriptor));
        } else {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mapSelectActivity.getResources(),
                    R.mipmap.map_marker_icon));
            mapSelectActivity.marker = mapSelectActivity.aMap.addMarker(new MarkerOptions().position(latLng).title("").snippet("").icon(bitmapDescriptor));
        }
        EmergeAnimation animation = new EmergeAnimation(mapSelectActivity.marker.getPosition());
        animation.setDuration(360);
        animation.setInterpolator(new LinearInterpolator());
        mapSelectActivity.marker.setAnimation(animation);
        mapSelectActivity.marker.startAnimation();
        // reverse-geocode the new target
        MapSelectActivity mapSelectActivity1 = this.activity;
        LatLng latLngPosition = cameraPosition.target;
        mapSelectActivity1.selectedLatLng = latLngPosition;
        if (mapSelectActivity1.geocodeSearch == null) {
            mapSelectActivity1.geocodeSearch = new GeocodeSearch(mapSelectActivity1);
        }
        mapSelectActivity1.geocodeSearch.setOnGeocodeSearchListener(mapSelectActivity1);
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLngPosition.latitude, latLngPosition.longitude), 10000f, GeocodeSearch.AMAP);
        mapSelectActivity1.geocodeSearch.getFromLocationAsyn(query);
    }

}
