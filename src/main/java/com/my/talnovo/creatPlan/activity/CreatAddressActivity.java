/*
 * Screen for creating or editing one shipping or receiving address. The launching intent decides
 * the mode. startWithMap passes a JSON map of an existing address, which switches the screen to
 * edit mode, fills in the fields and shows a delete button. start passes only the direction flag,
 * which gives an empty form. The region is chosen on a map screen, and its result fills the region
 * text, the area code kept in the text view's tag, the coordinates and the detail field, then
 * requests a geohash code. The next button checks the fields and posts either a save or an update
 * request built from these values.
 */
package com.my.talnovo.creatPlan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import support.json.JsonUtil;

import com.my.talnovo.R;
import com.my.talnovo.activity.MapSelectActivity;
import com.my.talnovo.bean.AddressBean;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.util.ViewUtil;
import com.my.talnovo.common.view.CustomEditText;
import com.my.talnovo.common.view.EditTextPhone;
import com.my.talnovo.util.CityDataUtil;

import app.plan.callback.AddAddressCallback;
import app.plan.callback.AddressMessageCallback;
import app.plan.callback.AddressSaveFinishCallback;
import app.plan.callback.EditAddressCallback;
import talnovo.common.base.BaseActivity;
import app.common.widget.dialog.ConfirmDialog;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CreatAddressActivity extends BaseActivity {
    /**
     * Province, city and area lists from CityDataUtil, read in parallel. cities.get(i) belongs to
     * provinces.get(i), and areas.get(i).get(j) to that city. areaList mirrors areas with beans
     * whose getValue supplies the code that the picker stores as a tag.
     */
    public List<AddressBean> provinces;
    public ArrayList<ArrayList<String>> cities;
    public ArrayList<ArrayList<ArrayList<String>>> areas;
    public ArrayList<ArrayList<ArrayList<AddressBean.ChildrenBeanX.ChildrenBean>>> areaList;
    public OptionsPickerView pickerView;
    @BindView(R.id.tv_lianxiren)
    public TextView tvLianxiRen;
    @BindView(R.id.et_people_address)
    public CustomEditText etPeopleAddress;
    @BindView(R.id.et_phonenum_address)
    public EditTextPhone etPhonenumAddress;
    @BindView(R.id.et_idnumber_address)
    public CustomEditText etIdNumber;
    @BindView(R.id.rl_cities_address)
    public RelativeLayout rlCitiesAddress;
    @BindView(R.id.et_detailaddress_address)
    public CustomEditText etDetailaddressAddress;
    @BindView(R.id.cb_clear_address)
    public TextView cbClearAddress;
    @BindView(R.id.tv_cities_address)
    public TextView mCitiesAddress;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.all_goodtype_plan)
    public LinearLayout allGoodtypePlan;
    /**
     * Parsed from the "addressmap" extra. Null means create mode and non-null means edit mode, and
     * both initView and onViewClicked branch on this.
     */
    public SelfHashMap<String, Object> addressMap;
    /**
     * True for a receiving address, false for a shipping one. initView overwrites this default
     * with the intent extra, which itself defaults to false. On create it is sent as addressType 2
     * or 1.
     */
    public boolean isEndAddress = true;
    /**
     * Coordinates come either from the prefilled map in edit mode or from the map screen result.
     * They stay 0 when neither has set them, and are sent unchanged in save and update requests.
     */
    public double addressLat;
    public double addressLon;
    /**
     * Sent with save and update requests. In edit mode it is preloaded from addressMap.
     */
    public String geoHashCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_creat_address;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The TypeToken keeps the generic type, so the JSON is read as a SelfHashMap instead of a
        // plain map.
        Type type = new TypeToken<SelfHashMap<String, Object>>() {
        }.getType();
        isEndAddress = getIntent().getBooleanExtra("isEndAddress", false);
        String json = getIntent().getStringExtra("addressmap");
        addressMap = (SelfHashMap<String, Object>) JsonUtil.fromJson(json, type);


        // In create mode the delete button is hidden. The receiving or shipping role only changes
        // the title, labels and hints.
        if (addressMap == null) {
            titleBar.getBtnRight().setVisibility(View.GONE);

            if (!isEndAddress) {
                tvLianxiRen.setText("托运人");
                titleBar.setTitle("新增发货地址");
                etPeopleAddress.setHint("请填写发货人姓名");
                etPhonenumAddress.setHint("请填写发货人手机号");
                tvNext.setText("保存");
            } else {
                tvLianxiRen.setText("收货人");
                titleBar.setTitle("新增收货地址");
                etPeopleAddress.setHint("请填写收货人姓名");
                etPhonenumAddress.setHint("请填写收货人手机号");
                tvNext.setText("保存");
            }
        } else {
            titleBar.getBtnRight().setVisibility(View.VISIBLE);
            titleBar.setRightText("删除", R.color.white);
            if (!isEndAddress) {
                tvLianxiRen.setText("托运人");
                titleBar.setTitle("修改发货地址");
                etPeopleAddress.setHint("请填写发货人姓名");
                etPhonenumAddress.setHint("请填写发货人手机号");
                tvNext.setText("修改");
            } else {
                tvLianxiRen.setText("收货人");
                titleBar.setTitle("修改收货地址");
                etPeopleAddress.setHint("请填写收货人姓名");
                etPhonenumAddress.setHint("请填写收货人手机号");
                tvNext.setText("修改");
            }
            // Prefill for edit mode. The region text joins the province, city and area names with
            // "_", the same format the picker and onActivityResult use. The area code goes into
            // the tag, because validation and the request read the tag and not the text.
            etPeopleAddress.setText(addressMap.getAllString("addressContacter"));
            etPhonenumAddress.setText(addressMap.getAllString("addressContactMobile"));
            etIdNumber.setText(addressMap.getAllString("addressContactIdentity"));
            etDetailaddressAddress.setText(addressMap.getAllString("addressDetail"));
            mCitiesAddress.setText(addressMap.getAllString("provinceName") + "_" +
                    addressMap.getAllString("cityName") + "_" +
                    addressMap.getAllString("areaName"));
            mCitiesAddress.setTag(addressMap.getAllString("addressArea"));
            addressLat = addressMap.getDouble("addressLat");
            addressLon = addressMap.getDouble("addressLon");
            geoHashCode = addressMap.getAllString("geoHashCode");
        }

        // The picker listener below indexes all four lists with the same options1, option2 and
        // options3, so their positions have to line up.
        provinces = CityDataUtil.instance(this).getProvince();
        cities = CityDataUtil.instance(this).getCity();
        areas = CityDataUtil.instance(this).getArea();
        areaList = CityDataUtil.instance(this).getAreaList();
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = provinces.size() > 0 ? provinces.get(options1).getPickerViewText() : "";
                // Each level falls back to "" when its list is empty. For example, a selection of
                // (2, 0, 1) reads provinces[2], cities[2][0] and areas[2][0][1].
                String city = cities.size() > 0 && cities.get(options1).size() > 0 ? cities.get(options1).get(option2) : "";
                String area = areas.size() > 0 && areas.get(options1).size() > 0 && !areas.get(options1).get(option2).get(options3).isEmpty() ? areas.get(options1).get(option2).get(options3) : "";

                // The area bean's value becomes the tag, the same kind of code that prefill and
                // onActivityResult store, so save reads it the same way.
                String value = areaList.get(options1).size() > 0 && areaList.get(options1).get(option2).size() > 0 && areaList.get(options1).get(option2).get(options3) != null ? areaList.get(options1).get(option2).get(options3).getValue() : "";

                String tx = province + "_" + city + "_" + area;
                // Only a TextView is updated. v is the view the picker was shown for.
                if (v != null && v instanceof TextView && tx != null) {
                    ((TextView) v).setText(tx);
                    ((TextView) v).setTag(value);
                }
            }

        };

        // Picker styling: grey text outside the selection, blue text in the centre row, a white
        // background and light dividers, with 16 as the content text size.
        PickerOptions pickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        pickerOptions.context = this;
        pickerOptions.optionsSelectListener = listener;
        pickerOptions.textColorOut = Color.parseColor("#333333");
        pickerOptions.textColorCenter = Color.parseColor("#4F70C3");
        pickerOptions.outSideColor = Color.parseColor("#ffffff");
        pickerOptions.dividerColor = Color.parseColor("#eeeeee");
        pickerOptions.textSizeContent = 16;
        pickerOptions.isRestoreItem = true;
        pickerView = new OptionsPickerView<>(pickerOptions);
        // Gives the picker the three linked levels. Each choice narrows the lists of the next
        // column.
        pickerView.setPicker(provinces, cities, areas);

    }

    /**
     * Opens an empty form. isCollection true means a receiving address.
     */
    public static void start(Activity context, boolean isCollection) {
        Intent starter = new Intent(context, CreatAddressActivity.class);
        starter.putExtra("isEndAddress", isCollection);
        context.startActivity(starter);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initListener() {
        // The right button is visible only in edit mode, so addressMap is non-null when this click
        // runs.
        titleBar.getBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog dialog = new ConfirmDialog(CreatAddressActivity.this);
                dialog.cancelText = "取消";
                dialog.confirmText = "确定";
                dialog.message = "是否删除该地址？";
                dialog.listener = new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog, boolean confirm) {
                        // The address is deleted only after the user confirms. The id comes from
                        // the loaded map.
                        if (confirm) delAddress(addressMap.getInteger("addressId"));
                    }
                };
                dialog.show();
            }
        });
    }

    /**
     * Sends a single id under the plural key "addressIds". AddressSaveFinishCallback handles the
     * response.
     */
    private void delAddress(int addressId) {
        HttpParams params = new HttpParams();
        params.put("addressIds", addressId);
        new PostRequest("http://api.example/order/v1/configAddress/del").params(params).execute(new AddressSaveFinishCallback(CreatAddressActivity.this, this, true));
    }

    @OnClick({R.id.rl_cities_address, R.id.cb_clear_address, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_cities_address:
                // Request code 238 must match the check in onActivityResult, or the picked region
                // is ignored.
                MapSelectActivity.startForResult(this, 238);
                break;
            case R.id.cb_clear_address:
                // Clear empties the name, phone, detail and region fields. The ID number,
                // coordinates and geohash are kept. Removing the tag makes the next save fail the
                // region check until a new region is picked.
                etPeopleAddress.setText("");
                etPhonenumAddress.setText("");
                etDetailaddressAddress.setText("");
                mCitiesAddress.setText("");
                mCitiesAddress.setTag(null);
                break;
            case R.id.tv_next:
                /**
                 * 保存地址
                 */
                if (addressMap == null) {
                    // The checks run in a fixed order: ID number, name, phone, region, detail.
                    // Each one returns at the first failing field, so one tap reports at most one
                    // problem.
                    if (ViewUtil.isNull(etIdNumber))
                        return;
                    if (ViewUtil.isNull(etPeopleAddress))
                        return;
                    if (etPhonenumAddress.getPhoneText().isEmpty()) {
                        showToast("请填写托运人手机号");
                        return;
                    }
                    // The region is checked through the tag, because only the tag carries the area
                    // code that is sent.
                    if (mCitiesAddress.getTag() == null) {
                        showToast("请选择省-市-区（县）");
                        return;
                    }
                    if (ViewUtil.isNull(etDetailaddressAddress))
                        return;

                    HttpParams params = new HttpParams();
                    params.put("addressContacter", ViewUtil.getViewString(etPeopleAddress));
                    params.put("addressContactMobile", etPhonenumAddress.getPhoneText());
                    params.put("addressContactIdentity", ViewUtil.getViewString(etIdNumber));
                    params.put("addressArea", (String) mCitiesAddress.getTag());
                    params.put("addressLon", addressLon);
                    params.put("addressLat", addressLat);
                    params.put("geoHashCode", geoHashCode);
                    params.put("addressDetail", ViewUtil.getViewString(etDetailaddressAddress));
                    // 2 marks a receiving address and 1 a shipping address.
                    params.put("addressType", isEndAddress ? 2 : 1);


                    new PostRequest("http://api.example/order/v1/configAddress/save").params(params).execute(new AddAddressCallback(this, this, true));

                } else {
                    /**
                     * 修改地址
                     */
                    int addressId = addressMap.getInteger("addressId");
                    // The same checks as in create mode, in the same order.
                    if (ViewUtil.isNull(etIdNumber))
                        return;
                    if (ViewUtil.isNull(etPeopleAddress))
                        return;
                    if (etPhonenumAddress.getPhoneText().isEmpty()) {
                        showToast("请填写托运人手机号");
                        return;
                    }
                    if (mCitiesAddress.getTag() == null) {
                        showToast("请选择省-市-区（县）");
                        return;
                    }
                    if (ViewUtil.isNull(etDetailaddressAddress))
                        return;

                    HttpParams params = new HttpParams();
                    // The update sends the addressId and the same fields as save, but no
                    // addressType.
                    params.put("addressId", addressId);
                    params.put("addressContacter", ViewUtil.getViewString(etPeopleAddress));
                    params.put("addressContactMobile", etPhonenumAddress.getPhoneText());
                    params.put("addressContactIdentity", ViewUtil.getViewString(etIdNumber));
                    params.put("addressArea", (String) mCitiesAddress.getTag());
                    params.put("addressLon", addressLon);
                    params.put("addressLat", addressLat);
                    params.put("geoHashCode", geoHashCode);
                    params.put("addressDetail", ViewUtil.getViewString(etDetailaddressAddress));

                    new PostRequest("http://api.example/order/v1/configAddress/update").params(params).execute(new EditAddressCallback(this, this, true));

                }
            default:
                break;
        }
    }

    /**
     * addressMap is the JSON of an existing address. initView parses it, and a non-null result
     * puts the screen in edit mode.
     */
    public static void startWithMap(Activity context,
                                    boolean isCollection,
                                    String addressMap) {
        Intent starter = new Intent(context, CreatAddressActivity.class);
        starter.putExtra("isEndAddress", isCollection);
        starter.putExtra("addressmap", addressMap);
        context.startActivity(starter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the map screen (code 238) is used. A cancelled pick leaves
        // every field as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 238) {
                mCitiesAddress.setText(data.getStringExtra("province") + "_" + data.getStringExtra("city") + "_" + data.getStringExtra("district"));
                // The area code is stored in the tag, which the region check and the request read.
                mCitiesAddress.setTag(data.getStringExtra("countryCode"));
                addressLat = data.getDoubleExtra("lat", 0);
                addressLon = data.getDoubleExtra("lon", 0);
                // New coordinates trigger a geohash request. AddressMessageCallback handles its
                // response.
                getHashCode(addressLat,addressLon);
                // Removes the province, city and district names from the full address so the
                // detail field holds only the rest. For example, with names "A", "B", "C" and
                // address "ABC Road 1", the result is " Road 1".
                String address = data.getStringExtra("address").replace(data.getStringExtra("province"), "").replace(data.getStringExtra("city"), "").replace(data.getStringExtra("district"), "");
                etDetailaddressAddress.setText(address);

            }
        }
    }

    /**
     * Sends the coordinates as GET query parameters "lat" and "lon".
     */
    private void getHashCode(double addressLat, double addressLon) {
        HttpParams params = new HttpParams();
        params.put("lat",addressLat);
        params.put("lon",addressLon);
        new GetRequest("http://api.example/order/v1/configAddress/getGeoHashCode").params(params).execute(new AddressMessageCallback(this,this,true));
    }
}
