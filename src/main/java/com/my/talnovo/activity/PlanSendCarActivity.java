/*
 * Shows one transport plan passed in as JSON and turns it into a dispatch order that is posted to
 * the logistics save endpoint. initView parses the plan into planBean and fills the route, order
 * number, goods table and advance-payment row. The user types a shipped quantity and remark, picks
 * a car and a driver, and chooses whether the driver or a fleet captain is paid. The chosen car
 * and driver ids are kept as tags on the two selection rows, and the submit step reads them back
 * from there. Picking a driver loads that driver's captains into tcvCapTureSelect, and the
 * checkbox shows or hides that selector and sets the payment source.
 */
package com.my.talnovo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import support.json.JsonUtil;

import com.my.talnovo.R;
import com.my.talnovo.bean.SelectBean;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.https.enpty.QueryMsg;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.util.NoDoubleClickUtils;
import com.my.talnovo.common.util.TextUtil;
import com.my.talnovo.common.util.ViewUtil;
import com.my.talnovo.common.view.showview.MyInputRowView;
import com.my.talnovo.common.view.showview.MyShowRowView;
import com.my.talnovo.common.view.showview.TableCellsInputView5;
import com.my.talnovo.common.view.tableview.TableCarCoodView;
import com.my.talnovo.common.view.tableview.TableRowView;
import com.my.talnovo.common.view.tableview.TitleRowEditView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import talnovo.common.base.BaseActivity;
import app.common.net.callback.JsonCallback;
import app.common.net.model.ListResult;
import app.shared.core.callback.CarBindDriverCallback;
import app.shared.core.callback.LogisticsSaveCallback;
import app.shared.core.callback.DriverBindCarCallback;
import app.shared.core.common.view.picker.BottomListItem;
import app.shared.core.common.view.table.TableCellsRow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PlanSendCarActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Parsed plan, set in initView. The text watchers write back into it: tmsOrderGoodsList from
     * the quantity field and shippingOtherAmtDesc from the remark field. The submit step reads
     * only orderId from it.
     */
    public SelfHashMap<String, Object> planBean;
    @BindView(R.id.tv_info_send)
    public TextView tvInfoSend;
    @BindView(R.id.tv_addr_send)
    public TextView tvAddrSend;
    @BindView(R.id.tv_info_end)
    public TextView tvInfoEnd;
    @BindView(R.id.tv_addr_end)
    public TextView tvAddrEnd;
    @BindView(R.id.srv_plan_no)
    public MyShowRowView srvPlanNo;
    @BindView(R.id.tv_all_money)
    public TextView tvAllMoney;
    @BindView(R.id.irv_sendweight)
    public MyInputRowView irvSendweight;
    @BindView(R.id.irv_remark)
    public MyInputRowView irvRemark;
    @BindView(R.id.tre_car_select)
    public TitleRowEditView treCarSelect;
    @BindView(R.id.tre_driver_select)
    public TitleRowEditView treDriverSelect;
    @BindView(R.id.rv_payment_detail)
    public TableRowView rvPayMentDetail;
    @BindView(R.id.cb_who_pay_type)
    public CheckBox mCbWhoPay;
    @BindView(R.id.tcv_capture_select)
    public TableCarCoodView tcvCapTureSelect;
    @BindView(R.id.tci_goods_message)
    public TableCellsInputView5 mGoodsMsg;//货物数据
    @BindView(R.id.tv_sure)
    public TextView mTvSure;

    /**
     * planBean must be the plan serialized as JSON. It is parsed in initView under the same
     * "planBean" key.
     */
    static public void start(Activity activity, String planBean) {
        Intent intent = new Intent(activity, PlanSendCarActivity.class);
        intent.putExtra("planBean", planBean);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_plan_sendcar;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Filled only in initView, and only when the plan has at least one goods entry: one header
     * row, then one data row built from entry 0.
     */
    public List<TableCellsRow> goodsRows = new ArrayList<>();

    @Override
    public void initData() {
        initTitleBar();
        titleBar.setTitle("计划派车");
        carCaptainList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        irvSendweight.getValueView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    double allweight = Double.valueOf(s.toString());
                    double allmoney = planBean.getDouble("orderSettlementUnitprice") * allweight;
                    tvAllMoney.setText(TextUtil.getDouble(allmoney + ""));

                    // The goods list is parsed again from planBean on every edit. When the list
                    // parses, the list object itself is put back under the same key, replacing
                    // what was stored there.
                    List<SelfHashMap<String, Object>> tmsOrderGoodsList = (List<SelfHashMap<String, Object>>) JsonUtil.fromJson(planBean.getAllString("tmsOrderGoodsList"), new TypeToken<List<SelfHashMap<String, Object>>>() {
                    }.getType());

                    if (null != tmsOrderGoodsList && tmsOrderGoodsList.size() > 0) {
                        // Only entry 0 is updated, which is the same entry initView shows in the
                        // goods table.
                        tmsOrderGoodsList.get(0).put("shippingGoodsSettlementQty",allweight);
                        planBean.put("tmsOrderGoodsList", tmsOrderGoodsList);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    tvAllMoney.setText("0");
                }
            }
        });

        irvRemark.getValueView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remark can change before a plan is loaded, or when no plan was loaded, so
                // the write is skipped when planBean is null.
                if (null != planBean) {
                    planBean.put("shippingOtherAmtDesc",s.toString());
                }
            }
        });

        // The activity handles the checkbox through its own onCheckedChanged.
        mCbWhoPay.setOnCheckedChangeListener(this);

    }

    //回调结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One map type serves both the car result and the driver result, since each arrives as a
        // JSON object string in the result intent.
        Type type = new TypeToken<SelfHashMap<String, Object>>() {
        }.getType();
        // 1918 and 1919 must match the request codes passed in onClick when the car and driver
        // lists are opened.
        if ((requestCode == 1918) && resultCode == RESULT_OK) {  //选车返回
            // Car result: the row shows carCode, and its tag holds carId, which the submit step
            // checks and sends. A follow-up request then asks for the driver bound to that car,
            // handled by CarBindDriverCallback with this activity.
            carMap = (SelfHashMap<String, Object>) JsonUtil.fromJson(data.getStringExtra("carMap"), type);
            treCarSelect.setValue(carMap.getAllString("carCode"));
            treCarSelect.setTag(carMap.getAllString("carId"));
            int id = carMap.getInteger("carId");
            HttpParams httpParams = new HttpParams();
            httpParams.put("carId", id);
            new GetRequest("https://api.logistics.example/user/v1/tmsUserCar/selectCarBindDriver").params(httpParams)
                    .execute(new CarBindDriverCallback(PlanSendCarActivity.this, PlanSendCarActivity.this, true));
        } else if ((requestCode == 1919) && resultCode == RESULT_OK) {   //选人返回
            // Driver result: the row shows driverName, and its tag holds userId, which is sent as
            // driverId and, in driver-pay mode, as the payee. userName is kept as driverContact
            // and sent as driverTel.
            driverMap = (SelfHashMap<String, Object>) JsonUtil.fromJson(data.getStringExtra("driverMap"), type);
            treDriverSelect.setValue(driverMap.getAllString("driverName"));
            treDriverSelect.setTag(driverMap.getAllString("userId"));
            driverContact = driverMap.getAllString("userName");
            int id = driverMap.getInteger("userId");
            HttpParams httpParams = new HttpParams();
            httpParams.put("userId", id);
            new GetRequest("https://api.logistics.example/user/v1/tmsUserDriver/selectDriverBindCar").params(httpParams)
                    .execute(new DriverBindCarCallback(PlanSendCarActivity.this, PlanSendCarActivity.this, true));
            // Captains are reloaded for each newly returned driver, so the captain list always
            // follows the last driver picked.
            loadDriverCaptains(driverMap.getInteger("userId"));
        }
    }

    /**
     * Requests page 1 with up to 100 rows of the driver's captains, with joinStatus and
     * carCaptainStatus both set to 1. On success the old list is cleared and each captain map is
     * wrapped in a BottomListItem whose label is a fixed prefix plus carCaptainName. The map goes
     * with it as the payload. On error or failure the previous list stays as it was.
     */
    public final void loadDriverCaptains(int driverId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("driverId", driverId);
        httpParams.put("joinStatus", 1);
        httpParams.put("carCaptainStatus", 1);
        httpParams.put("rows", 100);
        httpParams.put("page", 1);
        new GetRequest("https://api.logistics.example/user/v1/tmsCaptain/driverCaptainList").params(httpParams)
                .execute(new JsonCallback<QueryMsg<ListResult<SelfHashMap<String, Object>>>>(this, true) {
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                    }

                    @Override
                    public void onSuccess(Response<QueryMsg<ListResult<SelfHashMap<String, Object>>>> response, String msg) {
                        carCaptainList.clear();
                        for (SelfHashMap<String, Object> map : response.body().getData().getList()) {
                            carCaptainList.add(new BottomListItem("车队长：" + map.getAllString("carCaptainName"), map));
                        }
                        // The submit step later reads the chosen captain back as a SelfHashMap
                        // from this selector's title value view tag and uses its userId as the
                        // payee.
                        tcvCapTureSelect.setListBottomData(carCaptainList);
                    }

                    @Override
                    public void onFail(int resultCode, String resultMsg) {
                        super.onFail(resultCode, resultMsg);
                    }
                });
    }

    /**
     * Starts empty, so driverTel is sent as an empty string until a driver has been chosen through
     * one of the two selection paths.
     */
    public String driverContact = "";
    public SelfHashMap<String, Object> carMap;
    public SelfHashMap<String, Object> driverMap;

    public List<BottomListItem> carCaptainList;
    /**
     * Set only by the picker listener in initView. Once true, tapping the matching row shows a
     * toast instead of opening the selection screen again.
     */
    public boolean carSelected;
    public boolean driverSelected;
    public OptionsPickerView pickerView;

    @OnClick({R.id.tre_car_select, R.id.tre_driver_select, R.id.tv_sure})
    public void onClick(View view) {
        // A tap rejected by NoDoubleClickUtils is ignored, and no branch runs.
        if (!NoDoubleClickUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tre_car_select:   //选车
                if (carSelected) {
                    showToast("已经选定车辆");
                } else {
                    CarManageActivity.startForResult(PlanSendCarActivity.this, 1918);
                }

                break;
            case R.id.tre_driver_select:    //选人
                if (driverSelected) {
                    showToast("已经选定驾驶员");

                } else {
                    DriverManageActivity.startForResult(PlanSendCarActivity.this, 1919);
                }
                break;
            // The checks run in a fixed order: plan present, quantity not empty, car tag set,
            // driver tag set, and a captain tag when the captain-pay box is checked. The first
            // check that fails stops the submit; the empty-quantity case returns without a toast
            // of its own here.
            case R.id.tv_sure:  //确定按钮
                if (planBean == null) {
                    showToast("计划有误，请退出重试");
                    return;
                }
                if (ViewUtil.isNull(irvSendweight.getValueView())) {
                    return;
                }
                if (null == treCarSelect.getTag()) {
                    showToast("请选择需要派送的车辆");
                    return;
                }
                if (null == treDriverSelect.getTag()) {
                    showToast("请选择驾驶员");
                    return;
                }
                if (mCbWhoPay.isChecked() && null == tcvCapTureSelect.getTitlevalueView().getTag()) {
                    showToast("请选择车队长");
                    return;
                }

                // This can be null when the box is unchecked; it is only read in the checked
                // branch below.
                SelfHashMap<String, Object> selectedCaptain = (SelfHashMap<String, Object>) tcvCapTureSelect.getTitlevalueView().getTag();

                SelfHashMap<String, Object> params = new SelfHashMap<>();
                params.put("orderId", planBean.getAllString("orderId"));
                // The quantity is sent as the raw text of the input field, not as the parsed
                // number the watcher uses for the total.
                params.put("volume", ViewUtil.getViewString(irvSendweight.getValueView()));
                params.put("carId", treCarSelect.getTag());
                params.put("driverId", treDriverSelect.getTag());
                params.put("driverTel", driverContact);
                // orderDesc is left out of the request entirely when the remark field is empty.
                if (!ViewUtil.getViewString(irvRemark.getValueView()).isEmpty()) {
                    params.put("orderDesc", ViewUtil.getViewString(irvRemark.getValueView()));
                }
                // Payment source 2 pays the captain's userId. Source 1 pays the driver, using the
                // driver tag as the id. The check above guarantees selectedCaptain is non-null when the
                // box is checked.
                if (mCbWhoPay.isChecked()) {//车队长收款
                    if (null != selectedCaptain) {
                        params.put("shippingPaySource", 2);
                        params.put("shippingPayUserId", selectedCaptain.getInteger("userId"));
                    }
                } else {
                    params.put("shippingPaySource", 1);
                    params.put("shippingPayUserId", treDriverSelect.getTag());
                }

                // Only when the stored role id equals 15 is the current user id added as
                // businessUserId.
                if (Constant.mPreManager.getRoleId() == 15) {
                    params.put("businessUserId", Constant.mPreManager.getUserId());
                }

                // The whole parameter map is serialized into one JSON string and posted under the
                // single form field "param".
                HttpParams httpParams = new HttpParams();
                httpParams.put("param", JsonUtil.toJson(params));
                new PostRequest("https://api.logistics.example/order/v1/order/logisticsSave").params(httpParams)
                        .execute(new LogisticsSaveCallback(PlanSendCarActivity.this, PlanSendCarActivity.this, true));
                break;
        }
    }

    @Override
    public void initView() {
        Type type = new TypeToken<SelfHashMap<String, Object>>() {
        }.getType();
        planBean = (SelfHashMap<String, Object>) JsonUtil.fromJson(getIntent().getStringExtra("planBean"), type);//計劃

        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picked option's tag map decides what the row becomes. When iscar is true,
                // the row's tag becomes carId and carSelected is set. Otherwise the tag becomes
                // userId, driverContact is taken from userMobile, driverSelected is set and
                // captains are loaded for that driver.
                SelfHashMap<String, Object> values = (SelfHashMap<String, Object>) selectBeans.get(options1).getTag();
                String dataString = "";
                if (selectBeans.size() > 0) {
                    dataString = selectBeans.get(options1).getPickerViewText();
                }
                if (null != v && v instanceof TitleRowEditView) {
                    if (values.getBoolean("iscar")) {   //选择车
                        TitleRowEditView view = (TitleRowEditView) v;
                        view.setValue(dataString);
                        view.setTag(values.getInteger("carId"));
                        carSelected = true;
                    } else {//选择驾驶员
                        TitleRowEditView view = (TitleRowEditView) v;
                        view.setValue(dataString);
                        view.setTag(values.getInteger("userId"));
                        driverContact = values.getAllString("userMobile");
                        driverSelected = true;
                        loadDriverCaptains(values.getInteger("userId"));
                    }

                }
            }
        };
        // The picker remembers the last chosen index (isRestoreItem), and these colours and the
        // text size set how its wheel is drawn.
        PickerOptions pickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        pickerOptions.context = this;
        pickerOptions.optionsSelectListener = listener;
        pickerOptions.textColorOut = Color.parseColor("#333333");
        pickerOptions.textColorCenter = Color.parseColor("#4F70C3");
        pickerOptions.outSideColor = Color.parseColor("#ffffff");
        pickerOptions.dividerColor = Color.parseColor("#eeeeee");
        pickerOptions.textSizeContent = 16;
        pickerOptions.isRestoreItem = true;
        pickerView = new OptionsPickerView(pickerOptions);


        if (null != planBean) {
            //装货部分
            tvInfoSend.setText(planBean.getAllString("loadProvinceName") + " " + planBean.getAllString("loadCityName"));
            tvAddrSend.setText(planBean.getAllString("orderLoadAddress"));
            //收货部分
            tvInfoEnd.setText(planBean.getAllString("unloadProvinceName") + " " + planBean.getAllString("unloadCityName"));
            tvAddrEnd.setText(planBean.getAllString("orderUnloadDetail"));
            //订单号
            srvPlanNo.setValue(planBean.getAllString("orderCode"));

            List<SelfHashMap<String, Object>> tmsOrderGoodsList = (List<SelfHashMap<String, Object>>) JsonUtil.fromJson(planBean.getAllString("tmsOrderGoodsList"), new TypeToken<List<SelfHashMap<String, Object>>>() {
            }.getType());

            if (null != tmsOrderGoodsList && tmsOrderGoodsList.size() > 0) {
                // The header row has five columns: goods name, unit, total quantity, quantity
                // still to assign, and freight unit price.
                goodsRows.add(new TableCellsRow("货物名称", true, false, "单位", true, false, "总数量", true, false, "待配量", true, false, "运费单价", true, false));

                // Goods name and unit price come from the plan itself; unit, total quantity and
                // waiting quantity come from goods entry 0.
                goodsRows.add(new TableCellsRow(planBean.getAllString("goodsName"), false, false,
                        tmsOrderGoodsList.get(0).getAllString("goodsSettlementUnit"), false, false,
                        tmsOrderGoodsList.get(0).getDoubleDecimalString("goodsSettlementQty"), false, false,
                        tmsOrderGoodsList.get(0).getDoubleDecimalString("goodsWaitQty"), false, false,
                        planBean.getDoubleDecimalString("orderSettlementUnitprice"), false, false));
                mGoodsMsg.setData(goodsRows);
            }


            // tmsOrderRule is stored inside the plan as a nested JSON string, so it is parsed
            // separately with the same map type.
            SelfHashMap<String, Object> tmsOrderRule = (SelfHashMap<String, Object>) JsonUtil.fromJson(planBean.getAllString("tmsOrderRule"), type);

            if (tmsOrderRule != null && tmsOrderRule.getInteger("payInAdvanceEnable") == 1) { //订单预支开启,就需要显示预支费用
                // The sure button's tag records whether advance payment is enabled: true when
                // payInAdvanceEnable is 1, with the amount shown. Otherwise it is false, and the
                // payment row is hidden with GONE so it takes no space.
                mTvSure.setTag(true);//记住订单预支开启状态
                rvPayMentDetail.setValue(tmsOrderRule.getDoubleDecimalString("payInAdvanceAmount"));
            } else {
                mTvSure.setTag(false);
                rvPayMentDetail.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The picker listener reads its options from here by index options1; each entry's tag is the
     * map that holds iscar and the ids.
     */
    public List<SelectBean> selectBeans = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_who_pay_type:  //收款方式
                if (isChecked) {
                    mCbWhoPay.setText("车队长收款");
                    tcvCapTureSelect.setVisibility(View.VISIBLE);
                } else {
                    mCbWhoPay.setText("司机收款");
                    tcvCapTureSelect.setVisibility(View.GONE);
                }
                break;
        }

    }
}
