/*
 * Loads the province, city and district tree from assets/city.json once and keeps one shared
 * instance. The constructor flattens the tree into lists that run in parallel with provinces,
 * where index p is a province and index c is a city within it. The getters return these lists
 * themselves, not copies, so a caller that changes one changes it for every user.
 */
package com.my.talnovo.util;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.my.talnovo.bean.AddressBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import support.json.JsonUtil;

/** The province/city/district tree shipped in assets/city.json, in the three picker levels. */
public class CityDataUtil {
    private static CityDataUtil instance;
    private final List<AddressBean> provinces;
    private final ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private final ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    private final ArrayList<ArrayList<ArrayList<AddressBean.ChildrenBeanX.ChildrenBean>>> areaList = new ArrayList<>();

    private CityDataUtil(Context context) {
        StringBuilder json = new StringBuilder();
        try (Reader reader = new InputStreamReader(context.getAssets().open("city.json"), "UTF-8")) {
            char[] buffer = new char[4096];
            // read returns -1 at the end of the stream, which ends the loop. Each pass appends
            // only the n characters actually read.
            for (int n; (n = reader.read(buffer)) > 0; ) json.append(buffer, 0, n);
        } catch (IOException e) {
            // A missing or unreadable asset makes the first instance() call throw, and no instance
            // is kept.
            throw new IllegalStateException(e);
        }
        provinces = (List<AddressBean>) JsonUtil.fromJson(json.toString(), new TypeToken<List<AddressBean>>() {
        }.getType());
        // Example: if province 0 has two cities and the second has three districts, cities.get(0)
        // has 2 names, areas.get(0).get(1) has 3 names, and areaList.get(0).get(1) holds the same
        // 3 districts as beans.
        for (AddressBean province : provinces) {
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> areaNames = new ArrayList<>();
            ArrayList<ArrayList<AddressBean.ChildrenBeanX.ChildrenBean>> areaBeans = new ArrayList<>();
            for (AddressBean.ChildrenBeanX city : province.children) {
                cityNames.add(city.label);
                ArrayList<String> names = new ArrayList<>();
                for (AddressBean.ChildrenBeanX.ChildrenBean area : city.children) names.add(area.label);
                areaNames.add(names);
                areaBeans.add(new ArrayList<>(city.children));
            }
            cities.add(cityNames);
            areas.add(areaNames);
            areaList.add(areaBeans);
        }
    }

    /**
     * Being synchronized means that callers racing at first use still build and parse the data
     * only once.
     */
    public static synchronized CityDataUtil instance(Context context) {
        if (instance == null) instance = new CityDataUtil(context.getApplicationContext());
        return instance;
    }

    public List<AddressBean> getProvince() {
        return provinces;
    }

    public ArrayList<ArrayList<String>> getCity() {
        return cities;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getArea() {
        return areas;
    }

    public ArrayList<ArrayList<ArrayList<AddressBean.ChildrenBeanX.ChildrenBean>>> getAreaList() {
        return areaList;
    }
}
