/*
 * Lets the user choose a place by moving the map or by picking a search tip, then returns the
 * resolved address to the caller. Camera changes go to MapCameraListener and text changes go to
 * AddressTextWatcher. The results come back through this class's geocode and input-tip callbacks,
 * which fill regeocodeAddress and the tips list. The confirm button requires regeocodeAddress to
 * be set and packs it, with selectedLatLng, into the result intent. The MapView is forwarded
 * resume, pause and destroy so it follows the activity.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.my.talnovo.R;
import com.my.talnovo.common.view.GraySquareEditext;

import java.util.ArrayList;
import java.util.List;

import talnovo.callback.AddressTextWatcher;
import talnovo.callback.MapCameraListener;
import talnovo.common.base.BaseActivity;

/**
 * Picks a place on the map: each camera move reverse-geocodes the centre, typed text lists input tips (a
 * tip moves the map there), 确定 returns province, city, district, countryCode (area code), lat, lon, address.
 */
public class MapSelectActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener {
    public MapView mapView;
    public AMap aMap;
    public Marker marker;
    /**
     * Not assigned in this class; confirm reads it as the chosen point for lat and lon.
     */
    public LatLng selectedLatLng;
    public GeocodeSearch geocodeSearch;
    /**
     * Null until the first successful reverse geocode, and confirm refuses while it is null. A
     * failed geocode keeps the previous value.
     */
    public RegeocodeAddress regeocodeAddress;
    /**
     * Kept parallel to tipAdapter: position i in the list view is tips.get(i), and the item click
     * relies on that.
     */
    public final List<Tip> tips = new ArrayList<>();
    public ArrayAdapter<String> tipAdapter;
    public ListView lvTips;
    public TextView tvAddress;

    public static void startForResult(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, MapSelectActivity.class), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_select;
    }

    @Override
    public void initView() {
        titleBar.setTitle("选择地址");
        mapView = findViewById(R.id.map_view);
        // onCreate must be called on the MapView before getMap. Passing null means no saved map
        // state is restored.
        mapView.onCreate(null);
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(new MapCameraListener(this));
        tvAddress = findViewById(R.id.tv_address_map);
        lvTips = findViewById(R.id.lv_tips_map);
        tipAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lvTips.setAdapter(tipAdapter);
    }

    @Override
    public void initData() {
        // the first reverse geocode, of the start position
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(aMap.getCameraPosition().target, 16));
    }

    @Override
    public void initListener() {
        ((GraySquareEditext) findViewById(R.id.gse_search_map)).setTextChangeListener(new AddressTextWatcher(this));
        lvTips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into tips because onGetInputtips fills both tips and
                // the adapter from the same list, in the same order.
                LatLonPoint point = tips.get(position).getPoint();
                lvTips.setVisibility(View.GONE);
                // The list is hidden first so the map becomes visible. The camera move then goes
                // through the camera listener, which leads to a fresh reverse geocode.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 16));
            }
        });
        findViewById(R.id.tv_sure_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a successful geocode there is no address to return, so the user is asked
                // to pick one.
                if (regeocodeAddress == null) {
                    showToast("请在地图上选择地址");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("province", regeocodeAddress.getProvince());
                data.putExtra("city", regeocodeAddress.getCity());
                data.putExtra("district", regeocodeAddress.getDistrict());
                // The area code is returned under the key countryCode, so callers must read that
                // key.
                data.putExtra("countryCode", regeocodeAddress.getAdCode());
                data.putExtra("lat", selectedLatLng.latitude);
                data.putExtra("lon", selectedLatLng.longitude);
                data.putExtra("address", regeocodeAddress.getFormatAddress());
                // RESULT_OK and this data reach the caller's onActivityResult with the requestCode
                // given to startForResult.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // On failure the code is shown in a toast, and the previous address and label stay
        // unchanged.
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            showToast("地址解析失败：" + rCode);
            return;
        }
        regeocodeAddress = result.getRegeocodeAddress();
        tvAddress.setText(regeocodeAddress.getFormatAddress());
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            showToast("搜索失败：" + rCode);
            return;
        }
        // tips is replaced, not merged, so its indexes match the adapter that is rebuilt below.
        tips.clear();
        tips.addAll(list);
        tipAdapter.clear();
        for (Tip tip : list) {
            // Each row shows the tip name and its district, separated by two spaces.
            tipAdapter.add(tip.getName() + "  " + tip.getDistrict());
        }
        lvTips.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map's lifecycle calls follow super, so the map mirrors the activity's own state.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
