/*
 * A screen for creating, editing or viewing one shipping plan. It reads an order id and an edit
 * flag from the launching intent. It then either sets up an empty form or requests the plan and
 * fills the form from it in fillPlanDetail. On submit, it checks the inputs and posts one
 * JSON-encoded parameter map to a save or an update endpoint. initData and initListener depend on
 * initView first creating the option lists, the title-bar spinner and the contact dialog. Chosen
 * objects such as addresses, units, classifications and captains are kept as view tags, and the
 * submit handler reads them back to build the request.
 */
package com.my.talnovo.creatPlan.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import support.json.JsonUtil;

import com.my.talnovo.R;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.util.TextUtil;
import com.my.talnovo.common.util.TimeUtil;
import com.my.talnovo.common.util.ViewUtil;
import com.my.talnovo.common.view.MyEditText;
import com.my.talnovo.common.view.PersonRowView;
import com.my.talnovo.common.view.tableview.TableCarCoodView;
import com.my.talnovo.common.view.tableview.TableRowView;
import com.my.talnovo.view.MyLinearLayout;
import com.my.talnovo.view.MyRelativeLayout;
import com.my.talnovo.view.myspinner.MySpinnerImage;

import talnovo.common.base.BaseActivity;
import app.common.filter.DecimalInputFilter;
import app.common.widget.option.OptionItem;
import app.common.view.dialog.OutPeopleDialog;
import app.widget.spinner.SpinnerItem;
import app.plan.callback.BusinessTypeCallback;
import app.plan.callback.GoodsTypeCallback;
import app.plan.callback.SettlementUnitCallback;
import app.plan.callback.CaptainCallback;
import app.plan.callback.CarCaptainCallback;
import app.plan.callback.GroupFeeRateCallback;
import app.plan.callback.UserListCallback;
import app.plan.callback.PlanDetailCallback;
import app.plan.callback.PlanSaveCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance acts as the listener for its checkboxes, its two unit pickers and its standard
 * radio groups, and each callback dispatches on the id of the source view. The not-count radio
 * group uses a different RadioGroup type, so it gets its own anonymous listener in initListener.
 */
public class CreatPlanActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TableCarCoodView.OnItemClickListener,
        RadioGroup.OnCheckedChangeListener {
    /**
     * Enabled when the plan class is 1. Disabled for any other class, and also when a fetched plan
     * has a non-zero orderType.
     */
    @BindView(R.id.allInput_plan)
    public MyLinearLayout allInputPlan; //可编辑状态下可以使用的信息

    @BindView(R.id.allgoodType_plan)
    public MyLinearLayout allGoodTypePlan; //可编辑状态下可以使用的信息

    /**
     * Shows unitPrice times goodsQty, formatted by TextUtil.getDouble3 in calculateTotal. Its text
     * is sent unchanged as orderFreightTotal.
     */
    @BindView(R.id.rv_send_allprice)
    public TableRowView tcvSendAllprice; //发货总金额

    /**
     * Shows the freight total plus serviceFee. Its text is sent unchanged as orderTotalAmt, so it
     * holds whatever calculateTotal last wrote.
     */
    @BindView(R.id.rv_plan_allprice)
    public TableRowView tcvPlanAllprice; //发货总金额+服务费

    @BindView(R.id.tv_submit)
    public Button tvSubmit;
    @BindView(R.id.rv_groupname_detail)
    public TableRowView rvGroupnameDetail; //运力包名称

    @BindView(R.id.rv_pathname_detail)
    public TableRowView rvPathName; //计划名称

    @BindView(R.id.rv_goodsname_detail)
    public TableRowView rvGoodsName; //货物名称

    @BindView(R.id.rv_weight_plan)
    public TableRowView rvWeightPlan; //重量（吨）

    /**
     * Hidden by default and shown only in edit mode. While visible, its text must parse as a
     * number, and it is sent as goodsWaitQty in place of the stored quantity.
     */
    @BindView(R.id.rv_addweight_plan)
    public TableRowView rvAddWeightPlan; //追加量

    /**
     * Its options are settlementWayItems with Integer tags 1, 2 and 3. Picking one calls
     * onItemClick, which requests the settlement units of that type. The chosen tag is sent as
     * orderSettlementWay.
     */
    @BindView(R.id.tcv_plan_unit)
    public TableCarCoodView tcvPlanUnit; //计量单位

    /**
     * Its tag must be a map holding settlementUnitName and settlementUnitId. Picking a unit
     * updates settlementUnitName and the loss and rise unit labels.
     */
    @BindView(R.id.tcv_goods_unit)
    public TableCarCoodView tcvGoodsUnit; //单位

    /**
     * Its tag is the Integer of the chosen calculateWayItems option, 1 or 0. Submit casts it to
     * int as orderCalculateWay.
     */
    @BindView(R.id.tcv_send_type)
    public TableCarCoodView tcvSendType; //选择计价方式

    /**
     * Its tag is a map with a goodsTypeCode entry, read on submit as motGoodsTypeCode.
     */
    @BindView(R.id.tcv_goods_classify)
    public TableCarCoodView tcvGoodsClassify; //货物类别

    /**
     * Its tag is a map with a businessTypeCode entry, read on submit as motBusinessTypeCode.
     */
    @BindView(R.id.tcv_send_classify)
    public TableCarCoodView tcvSendClassify; //配载类别

    @BindView(R.id.rv_send_unitprice)
    public TableRowView tcvSendUnitprice; //运费单价

    @BindView(R.id.rv_outpeople)
    public PersonRowView rvOutPeople; //外部联系人

    @BindView(R.id.tv_send_title)
    public TextView mSendTitle;

    @BindView(R.id.tv_end_title)
    public TextView mEndTitle;
    /**
     * Its tag holds the chosen loading address map. The tag is null until an address is picked or
     * loaded, and submit refuses to send while it is null.
     */
    @BindView(R.id.tv_send_address)
    public TextView mSendAddress;

    /**
     * Its tag holds the unloading address map in the same key layout as the loading one.
     */
    @BindView(R.id.tv_end_address)
    public TextView mEndAddress;

    @BindView(R.id.cb_source_square)
    public CheckBox cbSourceSquare;

    /**
     * Its tag is a map whose captainId is sent as orderDeductionsPayeeId. Submit refuses other
     * deductions while it is null.
     */
    @BindView(R.id.tcv_enter_account)
    public TableCarCoodView tcvEnterAccount; //其他入账账户

    @BindView(R.id.rule_layout)
    public View mInRuleLayout;

    @BindView(R.id.cb_captain_plan)
    public CheckBox cbCaptainPlan; //是否开启车队长

    @BindView(R.id.cb_oil_swich)
    public CheckBox mCbOilSwich; //是否启用油气

    @BindView(R.id.rl_oil_ratio)
    public MyRelativeLayout mRlOilRatio;

    /**
     * Entered as a whole percentage. Submit refuses an empty value or one below 10, and sends the
     * value divided by 100.
     */
    @BindView(R.id.et_oil_ratio)
    public MyEditText mEtOilRatio; //油气比例

    /**
     * Shown only while insurance is checked. It must then parse as a number, and it is sent as
     * goodsCost.
     */
    @BindView(R.id.tcv_insurance)
    public TableRowView tcvInsurance; //保费单价

    @BindView(R.id.cb_insurance_rule)
    public CheckBox mCbInsurance; //是否启用保险

    @BindView(R.id.tv_square_title)
    public TextView tvSquareTitle;

    @BindView(R.id.ll_deduct_layout)
    public LinearLayout llDeductLayout;
    @BindView(R.id.cb_deduct_type)
    public CheckBox cbDeductType; //扣款方式

    @BindView(R.id.tcv_deduct_price)
    public TableRowView tcvDeductPrice; //扣款金额

    /**
     * Its tag is a map with carCaptainId, userId and carCaptainName. Submit needs it whenever the
     * captain switch is on.
     */
    @BindView(R.id.tcv_captain_account)
    public TableCarCoodView tcvCaptainAccount; //车队长

    @BindView(R.id.rl_county_rule)
    public MyRelativeLayout rlCountyRule;

    /**
     * The checked button maps to driverFreightRule 1, 2 or 3. If no button is checked, the key is
     * left out of the rule map.
     */
    @BindView(R.id.radio_county_rule)
    public RadioGroup radioCountyRule;
    @BindView(R.id.radio_county1)
    public RadioButton radioCounty1;
    @BindView(R.id.radio_county2)
    public RadioButton radioCounty2;
    @BindView(R.id.radio_county3)
    public RadioButton radioCounty3;

    @BindView(R.id.rl_reicve_rule)
    public MyRelativeLayout rlLoseRule;
    @BindView(R.id.cb_lose_rule)
    public CheckBox cbLoseRule;
    @BindView(R.id.rl_losedifferamount_plan)
    public MyRelativeLayout rlLosedifferamountPlan; //亏吨扣款
    @BindView(R.id.tv_losegoodsprice_plan)
    public TextView tvLosegoodspricePlan; //拟定扣款单价
    @BindView(R.id.et_losegoodsprice_plan)
    public MyEditText etLosegoodspricePlan; //拟定扣款单价
    @BindView(R.id.tv_unitlosegoodsprice_plan)
    public TextView tvUnitlosegoodspricePlan; //亏吨扣款单位
    /**
     * The first button means unit code 0 and shows settlementUnitName as the label. The second
     * means code 1 and shows a percent sign.
     */
    @BindView(R.id.radio_losevalue_service)
    public RadioGroup radioLosevalueService;
    @BindView(R.id.radio_losevalue1)
    public RadioButton radioLosevalue1;
    @BindView(R.id.radio_losevalue2)
    public RadioButton radioLosevalue2;
    @BindView(R.id.tv_unitlosediffer_creatplan)
    public TextView tvUnitlosedifferCreatplan; //亏吨差额单位
    @BindView(R.id.et_losedifferamount_plan)
    public MyEditText etLosedifferamountPlan; //亏吨差额

    @BindView(R.id.rl_rise_rule)
    public MyRelativeLayout rlRiseRule;
    @BindView(R.id.cb_rise_rule)
    public CheckBox cbRiseRule;
    @BindView(R.id.rl_risedifferamount_plan)
    public MyRelativeLayout rlRisedifferamountPlan; //超吨扣款
    @BindView(R.id.tv_risegoodsprice_plan)
    public TextView tvRisegoodspricePlan; //超吨单价
    @BindView(R.id.et_risegoodsprice_plan)
    public MyEditText etRisegoodspricePlan; //拟定扣款单价
    @BindView(R.id.tv_unitrisegoodsprice_plan)
    public TextView tvUnitrisegoodspricePlan; //超吨扣款单位
    @BindView(R.id.radio_risevalue_service)
    public RadioGroup radioRisevalueService;
    @BindView(R.id.radio_risevalue1)
    public RadioButton radioRisevalue1;
    @BindView(R.id.radio_risevalue2)
    public RadioButton radioRisevalue2;
    @BindView(R.id.tv_unitrisediffer_creatplan)
    public TextView tvUnitrisedifferCreatplan; //超吨差额单位
    @BindView(R.id.et_risedifferamount_plan)
    public MyEditText etRisedifferamountPlan; //超吨差额

    @BindView(R.id.cb_cut_otherprice)
    public CheckBox cbCutOtherprice;
    @BindView(R.id.ll_cut_other_price)
    public LinearLayout llCutOtherPrice;
    /**
     * Buttons radio_cutvalue1 and radio_cutvalue2 map to otherDeductions 1 and 2. With neither
     * checked, the key is not set on submit.
     */
    @BindView(R.id.radio_cutOtherPrice)
    public RadioGroup radioCutOtherPrice;
    @BindView(R.id.tcv_cut_value)
    public TableRowView tcvCutValue; //拟定扣款值
    @BindView(R.id.tcv_shipping_otherdeduct)
    public TableRowView tcvShippingOtherDeduct;

    @BindView(R.id.rl_payment_rule)
    public MyRelativeLayout rlPayMentRule;
    @BindView(R.id.cb_payment_rule)
    public CheckBox cbPaymentRule;
    @BindView(R.id.rl_paymentcheck)
    public MyRelativeLayout rlPayMentCheck;
    @BindView(R.id.cb_payment_check)
    public CheckBox cbPaymentCheck;
    @BindView(R.id.rl_paymentclass)
    public MyRelativeLayout rlPayMentClasses;
    /**
     * radio_payment1 sends payInAdvanceExamineType 0, and any other checked id, including none,
     * sends 1.
     */
    @BindView(R.id.radio_paymentClass)
    public RadioGroup radioPaymentClass;

    @BindView(R.id.tcv_payment_value)
    public TableRowView tcvPaymentValue;

    @BindView(R.id.rl_repeat_order)
    public MyRelativeLayout rlRepeatOrder;
    /**
     * Its meaning is inverted against the server value. Checked sends repeatShippingEnable 0, and
     * fillPlanDetail checks it when the stored value is 0.
     */
    @BindView(R.id.cb_repeat_order)
    public CheckBox cbRepeatOrder;
    @BindView(R.id.rl_finance_order)
    public MyRelativeLayout rlFinanceOrder;
    @BindView(R.id.cb_finance_check)
    public CheckBox cbFinanceCheck;
    @BindView(R.id.rl_update_ordernumber)
    public MyRelativeLayout rlUpDateNumber;
    @BindView(R.id.cb_update_ordernumber)
    public CheckBox cbUpdateNumber;

    @BindView(R.id.rl_not_count)
    public MyRelativeLayout rlNotCount;
    /**
     * A custom RadioGroup type, so it cannot share this activity's RadioGroup listener. Buttons 1
     * to 5 map to smallChangeRule 0 to 4, and only button 5 shows tcvNotCount.
     */
    @BindView(R.id.radio_notCount)
    public com.my.talnovo.view.RadioGroup radioNotCount;
    @BindView(R.id.radio_countvalue1)
    public RadioButton radioCountvalue1;
    @BindView(R.id.radio_countvalue2)
    public RadioButton radioCountvalue2;
    @BindView(R.id.radio_countvalue3)
    public RadioButton radioCountvalue3;
    @BindView(R.id.radio_countvalue4)
    public RadioButton radioCountvalue4;
    @BindView(R.id.radio_countvalue5)
    public RadioButton radioCountvalue5;
    @BindView(R.id.tcv_not_count)
    public TableRowView tcvNotCount;

    @BindView(R.id.cb_rail_rule)
    public CheckBox cbRailRule;
    @BindView(R.id.cb_entire_rule)
    public CheckBox cbEntireRule;
    @BindView(R.id.cb_changecattitleable)
    public CheckBox cbChangeCatTitleAble;
    @BindView(R.id.cb_ishow_money)
    public CheckBox cbIsShowMoney;
    /**
     * An empty value is sent as pickUnloadGoodsRange 0. Any other text is sent unchanged.
     */
    @BindView(R.id.et_intervaltime)
    public MyEditText etIntervalTime;

    /**
     * The captain list is requested only while this list is empty, when the captain switch is
     * turned on.
     */
    public List<OptionItem> captainItems;  //车队长集合
    public List<SelfHashMap<String, Object>> outsidePeople; //外部联系人
    public List<OptionItem> outPeopleItems = new ArrayList<>();
    /**
     * Created in initView, as is outsidePeople.
     */
    public List<OptionItem> spareItems;
    public List<OptionItem> calculateWayItems; //计价项
    public List<OptionItem> goodsTypeItems; //货物类别
    public List<OptionItem> businessTypeItems; //配送类别
    public List<OptionItem> settlementWayItems; //结算项
    public List<OptionItem> settlementUnitItems; //单位
    /**
     * Its size is checked both before the fee-rate request in initData and before the request made
     * when other deductions are enabled.
     */
    public List<OptionItem> payeeItems; //其他入账账户
    /**
     * A Gson type for one map, built in initView. It is used to parse the rule JSON and the
     * address JSON returned by the address picker.
     */
    public Type ruleType;
    /**
     * A Gson type for a list of maps, used to parse tmsOrderGoodsList from the plan.
     */
    public Type goodsListType;


    /**
     * Null means submit creates a new plan. Non-null switches submit to the update endpoint and
     * supplies the order, rule and goods ids. When orderId is not -1, submit is refused while this
     * is still null.
     */
    public SelfHashMap<String, Object> editingOrder; //正在编辑的计划

    /**
     * goodsQty and unitPrice are reset to 0 when their text does not parse. serviceFee is only
     * written by calculateTotal.
     */
    public double goodsQty, unitPrice, serviceFee; //结算数量, 结算单价, 服务费
    /**
     * Used to build the per-unit hint and the loss and rise unit labels. It stays null until a
     * unit is picked or loaded.
     */
    public String settlementUnitName; //结算单位名称
    public OutPeopleDialog outPeopleDialog;

    /**
     * Copied from a fetched plan in fillPlanDetail, together with businessTypeCode, deductPayeeId
     * and captainId below.
     */
    public int goodsTypeCode = 0; //货物类型
    public int businessTypeCode = 0; //配送类型
    public int deductPayeeId = 0;
    public int captainId = 0;
    /**
     * Stays -1 when the intent has no "orderid" extra, and that selects create mode in initView.
     */
    public int orderId = -1; //计划详情ID（-1为新建）
    /**
     * -1 means no rate is known yet. calculateTotal shows an error toast and computes nothing
     * while it is -1. fillPlanDetail sets it from the fetched plan.
     */
    public double serviceRate = -1; //服务费率

    @Override
    public void initData() {
        // Two plan classes with tags 1 and 0. Tag 1 is the class that shows and submits the rule
        // section.
        settlementClassData.add(new SpinnerItem("大宗", -1, 1));
        settlementClassData.add(new SpinnerItem("快消", -1, 0));
        // Clearing first keeps the spinner from listing each class twice if this runs again.
        if (settlementClassSpinner.items.size() > 0) {
            settlementClassSpinner.items.clear();
        }
        settlementClassSpinner.items.addAll(settlementClassData);
        settlementClassSpinner.adapter.notifyDataSetChanged();
        // Class 1 is preselected, so the submit check on the spinner tag passes by default and the
        // rule block is built.
        settlementClassSpinner.setTag(1);

        // Tags 1 and 0 become the orderCalculateWay value when chosen.
        calculateWayItems.add(new OptionItem("整车", 1));
        calculateWayItems.add(new OptionItem("零担", 0));
        tcvSendType.setItems(calculateWayItems, true);

        // Tags 1, 2 and 3 are sent as orderSettlementWay and passed to onItemClick as the
        // settlementUnitType query value.
        settlementWayItems.add(new OptionItem("重量", 1));
        settlementWayItems.add(new OptionItem("体积", 2));
        settlementWayItems.add(new OptionItem("数量", 3));
        tcvPlanUnit.setItems(settlementWayItems, true);

        rvGroupnameDetail.setValue(Constant.mPreManager.getGroupName());
        // Submit casts this tag to int as groupId when it creates a new plan.
        rvGroupnameDetail.setTag(Constant.mPreManager.getGroupId());

        // The group fee rate is only requested while no payee items are loaded.
        if (payeeItems.size() <= 0) {
            GetRequest getRequest = new GetRequest<>("http://api.example/user/v1/tmsGroupFee/findByGroupId").params("groupId"
                    , Constant.mPreManager.getGroupId());
            getRequest.execute(new GroupFeeRateCallback(this, this, false));
        }

        // Requests the first page of business users with a page size of 1000. The callback
        // receives this activity.
        GetRequest getRequest = new GetRequest<>("http://api.example/user/v1/tmsGroupBusinessUser/businessUserlist")
                .params("page", 1).params("rows", 1000);
        getRequest.execute(new UserListCallback(this, this, true));
    }

    @Override
    public void initView() {
        // These rows start disabled. The class spinner listener does not enable them again.
        rlPayMentCheck.setPower(false);
        rlRepeatOrder.setPower(false);
        // An anonymous TypeToken subclass keeps the generic type, so Gson can rebuild a list of
        // maps instead of raw objects.
        goodsListType = new TypeToken<List<SelfHashMap<String, Object>>>() {
        }.getType();
        ruleType = new TypeToken<SelfHashMap<String, Object>>() {
        }.getType();

        // Constrains what the oil ratio field accepts. Submit applies its own minimum of 10.
        mEtOilRatio.setFilters(new InputFilter[]{new DecimalInputFilter(40, 0)});
        spareItems = new ArrayList<>();
        outsidePeople = new ArrayList<>();
        outPeopleDialog = new OutPeopleDialog(this);
        outPeopleDialog.dialog.setCanceledOnTouchOutside(false);
        outPeopleDialog.titleView.setText("选择外部联系人");
        // Appends the picked person and rewrites the row as a comma-joined list of userRealName
        // values. Picking X and then Y shows "X,Y".
        outPeopleDialog.onSelectListener = new OutPeopleDialog.OnSelectListener() {
            @Override
            public void onSelect(String name, Object item) {
                // A person already listed is skipped.
                if (outsidePeople.contains(item)) {
                    return;
                }
                outsidePeople.add((SelfHashMap<String, Object>) item);
                String newName = "";
                for (SelfHashMap<String, Object> people : outsidePeople) {
                    newName = newName + people.getAllString("userRealName") + ",";
                }
                // Drops the trailing comma. The list cannot be empty here because an item was just
                // added.
                rvOutPeople.setValue(newName.substring(0, newName.length() - 1));
            }
        };

        tcvNotCount.setScope(10);
        // With no "orderid" extra, orderId is -1 and the screen opens in create mode.
        orderId = getIntent().getIntExtra("orderid", -1);
        settlementClassData = new ArrayList<>();
        // The spinner layout is inflated into the title bar's right button area, and the spinner
        // is found inside it.
        View spinnerTitleBar = inflater.inflate(R.layout.spinner_view, titleBar.getBtnRight());
        settlementClassSpinner = spinnerTitleBar.findViewById(R.id.spinner_view_item);

        calculateWayItems = new ArrayList<>();
        goodsTypeItems = new ArrayList<>();
        businessTypeItems = new ArrayList<>();
        settlementWayItems = new ArrayList<>();
        settlementUnitItems = new ArrayList<>();
        payeeItems = new ArrayList<>();
        captainItems = new ArrayList<>();
        // Hidden for create and read-only modes, and made visible only in edit mode below.
        rvAddWeightPlan.setVisibility(View.GONE);

        // Create mode calls fillPlanDetail(null), which hides the optional rule rows and requests
        // the goods and business type lists. An existing order instead requests its detail, and
        // the "isedit" flag picks between edit and read-only.
        if (orderId == -1) {
            titleBar.setTitle("创建计划");
            tvSubmit.setText("提交");
            fillPlanDetail(null);
        } else {
            GetRequest getRequest = new GetRequest<>("http://api.example/order/v1/order/get").params("orderId", orderId);
            getRequest.execute(new PlanDetailCallback(this, this, true));
            boolean isEditing = getIntent().getBooleanExtra("isedit", false); //是否正在编辑修改订单
            if (isEditing) {
                titleBar.setTitle("编辑计划");
                rvAddWeightPlan.setVisibility(View.VISIBLE);
                tvSubmit.setText("保存");
            } else {
                // Read-only mode hides submit, disables the goods type block and the class
                // spinner, and hides the view and clear buttons for outside contacts.
                titleBar.setTitle("计划详情");
                tvSubmit.setVisibility(View.GONE);

                allGoodTypePlan.setPower(false);
                settlementClassSpinner.setClickable(false);

                findViewById(R.id.tv_check_outpeople).setVisibility(View.GONE);
                findViewById(R.id.tv_clear_outpeople).setVisibility(View.GONE);
            }
        }

        // Both pickers report to onItemClick, which handles them separately by view id.
        tcvPlanUnit.setOnItemClickListener(this);
        tcvGoodsUnit.setOnItemClickListener(this);
    }

    @Override
    public void initListener() {
        settlementClassSpinner.onItemListener = new MySpinnerImage.OnItemListener() {
            @Override
            public void onItemClick(String name, Object tag) {
                // Tag 1 enables the rule layout and all rule rows. Any other class hides the rule
                // layout and disables the input block, but the prepayment rule stays enabled.
                int nowType = (int) tag;
                if (nowType == 1) {
                    mInRuleLayout.setVisibility(View.VISIBLE);
                    allInputPlan.setPower(true);
                    rlCountyRule.setPower(true);
                    rlLoseRule.setPower(true);
                    rlLosedifferamountPlan.setPower(true);
                    rlRiseRule.setPower(true);
                    rlRisedifferamountPlan.setPower(true);
                    rlPayMentRule.setPower(true);
                    tcvPaymentValue.setIsInput(true);
                    rlFinanceOrder.setPower(true);
                    rlUpDateNumber.setPower(true);
                    rlNotCount.setPower(true);
                } else {
                    mInRuleLayout.setVisibility(View.GONE);
                    allInputPlan.setPower(false);
                    rlPayMentRule.setPower(true);
                    tcvPaymentValue.setIsInput(true);
                }
            }
        };

        // Each of these checkboxes is dispatched by view id in onCheckedChanged(CompoundButton,
        // boolean).
        cbLoseRule.setOnCheckedChangeListener(this);
        cbRiseRule.setOnCheckedChangeListener(this);
        cbCutOtherprice.setOnCheckedChangeListener(this);
        cbPaymentRule.setOnCheckedChangeListener(this);
        cbPaymentCheck.setOnCheckedChangeListener(this);
        cbRepeatOrder.setOnCheckedChangeListener(this);
        cbFinanceCheck.setOnCheckedChangeListener(this);
        cbUpdateNumber.setOnCheckedChangeListener(this);
        cbRailRule.setOnCheckedChangeListener(this);
        cbEntireRule.setOnCheckedChangeListener(this);
        cbChangeCatTitleAble.setOnCheckedChangeListener(this);
        cbIsShowMoney.setOnCheckedChangeListener(this);
        mCbInsurance.setOnCheckedChangeListener(this);
        mCbOilSwich.setOnCheckedChangeListener(this);

        // Standard RadioGroup instances go to onCheckedChanged(RadioGroup, int). The county rule
        // case there does nothing.
        radioCountyRule.setOnCheckedChangeListener(this);
        radioLosevalueService.setOnCheckedChangeListener(this);
        radioRisevalueService.setOnCheckedChangeListener(this);
        cbSourceSquare.setOnCheckedChangeListener(this);
        cbCaptainPlan.setOnCheckedChangeListener(this);
        cbDeductType.setOnCheckedChangeListener(this);

        radioNotCount.setOnCheckedChangeListener(new com.my.talnovo.view.RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(com.my.talnovo.view.RadioGroup radioGroup, int id) {
                // Only the fifth option, a custom amount, shows the amount field.
                if (id == R.id.radio_countvalue5) {
                    tcvNotCount.setVisibility(View.VISIBLE);
                } else {
                    tcvNotCount.setVisibility(View.GONE);
                }

            }
        });
        rvWeightPlan.setTextChangedListener(new TableRowView.OnTextChangedListener() {
            @Override
            public void onTextChanged(View v, Editable s, boolean inputOver) {
                // Text that does not parse, including an empty field, counts as 0, so the totals
                // show 0 rather than failing.
                try {
                    goodsQty = Double.valueOf(s.toString());
                } catch (Exception e) {
                    goodsQty = 0;
                }
                // The totals are recomputed only when the view reports the input as finished, not
                // on every keystroke.
                if (inputOver) {
                    calculateTotal();
                }
            }
        });

        tcvSendUnitprice.setTextChangedListener(new TableRowView.OnTextChangedListener() {
            @Override
            public void onTextChanged(View v, Editable s, boolean inputOver) {
                // Same handling as the weight field: text that does not parse counts as 0.
                try {
                    unitPrice = Double.valueOf(s.toString());
                } catch (Exception e) {
                    unitPrice = 0;
                }
                if (inputOver) {
                    calculateTotal();
                }
            }
        });
    }

    /**
     * 根据已有条件 计算总金额
     */
    public final void calculateTotal() {
        if (serviceRate == -1) {
            showToast("费率查询有误，请退出重试！");
            return;
        }
        double total = unitPrice * goodsQty;
        tcvSendAllprice.setValue(TextUtil.getDouble3(total));
        serviceFee = (total / (1 - serviceRate)) - total;  //服务费
        tcvPlanAllprice.setValue(TextUtil.getDouble3(total + serviceFee));
    }

    public static void startCreate(Activity context) {
        // Opens the screen with no extras, so orderId is -1 and it starts in create mode.
        context.startActivity(new Intent(context, CreatPlanActivity.class));
    }

    /**
     * Without "isedit" the flag reads as false, so this opens the plan read-only.
     */
    public static void startWithOrder(Activity context, int id) {
        Intent intent = new Intent(context, CreatPlanActivity.class);
        intent.putExtra("orderid", id);
        context.startActivity(intent);
    }

    /**
     * Passes the edit flag explicitly. True opens the plan for editing, and false opens it
     * read-only.
     */
    public static void startWithOrderMode(Activity context, int id, boolean isEditing) {
        Intent intent = new Intent(context, CreatPlanActivity.class);
        intent.putExtra("orderid", id);
        intent.putExtra("isedit", isEditing);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_creat_plan;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public boolean isNeedLogin() {
        return false;
    }

    /**
     * The spinner's tag holds the current class code, and submit reads it as orderSettlementClass.
     */
    public ArrayList<SpinnerItem> settlementClassData;
    public MySpinnerImage settlementClassSpinner;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 4567) {
            // The address arrives as JSON and is parsed with ruleType into a map. The map becomes
            // the view tag that submit reads from.
            SelfHashMap<String, Object> address = (SelfHashMap<String, Object>) JsonUtil.fromJson(data.getStringExtra("selectaddress"), ruleType);
            boolean isSend = data.getBooleanExtra("isSend", false);
            if (isSend) {
                mSendTitle.setText(address.getAllString("addressContacter"));
                mSendAddress.setText(address.getAllString("provinceName") + "  " + address.getAllString("cityName") + "  "
                        + address.getAllString("areaName") + "\n" + address.getAllString("addressDetail"));
                mSendAddress.setTag(address);
            } else {
                mEndTitle.setText(address.getAllString("addressContacter"));
                mEndAddress.setText(address.getAllString("provinceName") + "  " + address.getAllString("cityName") + "  "
                        + address.getAllString("areaName") + "\n" + address.getAllString("addressDetail"));
                mEndAddress.setTag(address);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean b) {
        switch (view.getId()) {
            case R.id.cb_source_square:
                if (b) {
                    cbSourceSquare.setText("是");
                } else {
                    cbSourceSquare.setText("否");
                }
                break;
            case R.id.cb_captain_plan:
                if (b) {
                    cbCaptainPlan.setText("开启");
                    //获取车辆车队长数据
                    if (captainItems.size() <= 0) {
                        GetRequest getRequest = new GetRequest<>("http://api.example/user/v1/tmsCaptain/carCaptainList")
                                .params("groupId", Constant.mPreManager.getGroupId())
                                .params("carCaptainStatus", 1);
                        getRequest.execute(new CarCaptainCallback(this, this, true));
                    }
                    llDeductLayout.setVisibility(View.VISIBLE);

                    // The hint follows the deduct type: per car when checked, otherwise per
                    // settlementUnitName.
                    if (cbDeductType.isChecked()) {
                        tcvDeductPrice.setHint("收款单价(元/车)");
                    } else {
                        tcvDeductPrice.setHint("收款单价(元/" + settlementUnitName + ")");
                    }
                } else {
                    cbCaptainPlan.setText("未开启");
                    llDeductLayout.setVisibility(View.GONE);
                }
                break;
            // Submit maps checked to carCaptainPaySource 2 and unchecked to 1.
            case R.id.cb_deduct_type:  //收款类型（true为按整车，false为按单价）
                if (b) {
                    cbDeductType.setText("按整车");
                    tcvDeductPrice.setHint("收款单价(元/车)");
                } else {
                    cbDeductType.setText("按单价");
                    tcvDeductPrice.setHint("收款单价(元/" + settlementUnitName + ")");
                }
                break;

            case R.id.cb_lose_rule: //亏吨规则
                if (b) {
                    cbLoseRule.setText("启用");
                    rlLosedifferamountPlan.setVisibility(View.VISIBLE);
                } else {
                    cbLoseRule.setText("未启用");
                    rlLosedifferamountPlan.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_rise_rule:  //超吨规则
                if (b) {
                    cbRiseRule.setText("启用");
                    rlRisedifferamountPlan.setVisibility(View.VISIBLE);
                } else {
                    cbRiseRule.setText("未启用");
                    rlRisedifferamountPlan.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_cut_otherprice: //其他扣款
                if (b) {
                    cbCutOtherprice.setText("启用");
                    // The other-deduction request runs only while payeeItems is empty.
                    if (payeeItems.size() <= 0) {
                        GetRequest getRequest = new GetRequest<>("http://api.example/user/v1/tmsCaptain/list");
                        getRequest.execute(new CaptainCallback(this, this, true));
                    }
                    llCutOtherPrice.setVisibility(View.VISIBLE);
                } else {
                    cbCutOtherprice.setText("未启用");
                    llCutOtherPrice.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_payment_rule: //预付款规则
                if (b) {
                    cbPaymentRule.setText("启用");
                    // Checking the review box here triggers its own case below, which shows the
                    // review level row. Unchecking it hides that row again.
                    cbPaymentCheck.setChecked(true);
                    rlPayMentCheck.setVisibility(View.VISIBLE);
                    tcvPaymentValue.setVisibility(View.VISIBLE);
                } else {
                    cbPaymentRule.setText("未启用");
                    cbPaymentCheck.setChecked(false);
                    rlPayMentCheck.setVisibility(View.GONE);
                    tcvPaymentValue.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_payment_check: //预付款审核
                if (b) {
                    cbPaymentCheck.setText("需要");
                    rlPayMentClasses.setVisibility(View.VISIBLE);
                } else {
                    cbPaymentCheck.setText("不需要");
                    rlPayMentClasses.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_repeat_order:  //重复运单
                if (b) {
                    cbRepeatOrder.setText("允许");
                } else {
                    cbRepeatOrder.setText("不允许");
                }
                break;
            case R.id.cb_finance_check:  //重复金额审核
                if (b) {
                    cbFinanceCheck.setText("允许");
                } else {
                    cbFinanceCheck.setText("不允许");
                }
                break;
            case R.id.cb_update_ordernumber:  //结算时修改单号
                if (b) {
                    cbUpdateNumber.setText("是");
                } else {
                    cbUpdateNumber.setText("否");
                }
                break;
            case R.id.cb_rail_rule: //围栏规则
                if (b) {
                    cbRailRule.setText("校验");
                } else {
                    cbRailRule.setText("不校验");
                }
                break;
            case R.id.cb_entire_rule: //整车规则
                if (b) {
                    cbEntireRule.setText("开启");
                } else {
                    cbEntireRule.setText("不开启");
                }
                break;
            case R.id.cb_changecattitleable:  //更换车牌权限
                if (b) {
                    cbChangeCatTitleAble.setText("更换");
                } else {
                    cbChangeCatTitleAble.setText("不更换");
                }
                break;
            case R.id.cb_ishow_money: //是否显示金额
                if (b) {
                    cbIsShowMoney.setText("隐藏");
                } else {
                    cbIsShowMoney.setText("显示");
                }
                break;
            case R.id.cb_insurance_rule: //是否开启保险
                if (b) {
                    mCbInsurance.setText("启用");
                    tcvInsurance.setVisibility(View.VISIBLE);
                } else {
                    mCbInsurance.setText("未启用");
                    tcvInsurance.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_oil_swich: //是否开启油气补贴
                if (b) {
                    mCbOilSwich.setText("启用");
                    mRlOilRatio.setVisibility(View.VISIBLE);
                } else {
                    mCbOilSwich.setText("未启用");
                    mRlOilRatio.setVisibility(View.GONE);
                }
                break;
        }
    }

    @OnClick(value = {R.id.tv_submit, R.id.rv_outpeople, R.id.tv_check_outpeople, R.id.tv_clear_outpeople,
            R.id.tv_send_openaddress, R.id.tv_end_openaddress,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_openaddress:
                // The loading and unloading pickers differ only in the third argument. Both
                // results come back through onActivityResult.
                AddressListActivity.startForResult(this, 4567, 0);
                break;
            case R.id.tv_end_openaddress:
                AddressListActivity.startForResult(this, 4567, 1);
                break;
            case R.id.rv_outpeople:
                outPeopleDialog.dialog.show();
                break;
            case R.id.tv_check_outpeople:
                if (outsidePeople.size() > 0) {
                    // Passes the chosen contacts as JSON to the rule view screen. An empty list
                    // only shows a toast.
                    RuleLookActivity.start(this, JsonUtil.toJson(outsidePeople));
                } else {
                    showToast("请选择外部联系人");
                }
                break;
            case R.id.tv_clear_outpeople:
                // Clears both the row text and the list, so submit then sends no businessUserIds.
                rvOutPeople.setValue("");
                outsidePeople.clear();
                break;
            case R.id.tv_submit:
                // An existing order cannot be submitted until its detail has been stored in
                // editingOrder.
                if (orderId != -1 && editingOrder == null) {
                    showToast("计划信息查询有误，请退出重试！");
                    return;
                }
                if (settlementClassSpinner.getTag() == null) {
                    showToast("请先选择计划类型");
                    return;
                }

                // An empty plan name ends the submit without a toast from this method.
                if (ViewUtil.isNull(rvPathName.getValueView())) {
                    return;
                }
                if (ViewUtil.isNull(rvWeightPlan.getValueView())) {
                    return;
                } else {
                    try {
                        // The parse only checks the weight. The raw text is what is sent later as
                        // goodsSettlementQty.
                        Double.valueOf(ViewUtil.getViewString(rvWeightPlan.getValueView()));
                    } catch (Exception e) {
                        showToast("重量输入有误");
                        return;
                    }
                }

                // These tag checks run before the casts below, so none of the casts meets a null
                // tag.
                if (tcvGoodsUnit.getTitlevalueView().getTag() == null) {
                    showToast("请先选择单位");
                    return;
                }

                if (tcvPlanUnit.getTitlevalueView().getTag() == null) {
                    showToast("请选择计量单位");
                    return;
                }

                if (tcvGoodsClassify.getTitlevalueView().getTag() == null) {
                    showToast("请选择货物类型及分类");
                    return;
                }

                if (tcvSendClassify.getTitlevalueView().getTag() == null) {
                    showToast("请选择配送类型");
                    return;
                }

                if (tcvSendType.getTitlevalueView().getTag() == null) {
                    showToast("请选择计价方式");
                    return;
                }

                if (ViewUtil.isNull(tcvSendUnitprice.getValueView())) {
                    return;
                } else {
                    try {
                        Double.valueOf(ViewUtil.getViewString(tcvSendUnitprice.getValueView()));
                    } catch (Exception e) {
                        showToast("运费单价输入有误");
                        return;
                    }
                }

                // Both addresses must be chosen, because the address tags are read as maps further
                // down.
                if (mSendAddress.getTag() == null) {
                    showToast("请选择发货地址");
                    return;
                }

                if (mEndAddress.getTag() == null) {
                    showToast("请选择收货地址");
                    return;
                }

                // Insurance text is checked only while insurance is on. The same parse is repeated
                // later to send goodsCost.
                if (mCbInsurance.isChecked()) {
                    try {
                        Double.valueOf(ViewUtil.getViewString(tcvInsurance.getValueView()));
                    } catch (Exception e) {
                        showToast("保险单价输入有误");
                        return;
                    }
                }

                PostRequest post;
                HttpParams params = new HttpParams();
                SelfHashMap<String, Object> paramMaps = new SelfHashMap<>();
                // A new plan sends saveType with the group id and name. An edit sends updateType
                // with the existing orderId.
                if (editingOrder == null) {     //基本信息
                    params.put("saveType", 1);
                    paramMaps.put("groupId", (int) rvGroupnameDetail.getTag());
                    paramMaps.put("groupName", ViewUtil.getViewString(rvGroupnameDetail.getValueView()));
                } else {
                    params.put("updateType", 1);
                    paramMaps.put("orderId", editingOrder.getInteger("orderId"));
                }
                // These casts need Integer tags, checked above.
                paramMaps.put("orderSettlementClass", (int) (settlementClassSpinner.getTag()));
                // The tag is an Integer from calculateWayItems, or from the fetched plan in
                // fillPlanDetail.
                paramMaps.put("orderCalculateWay", (int) tcvSendType.getTitlevalueView().getTag());
                paramMaps.put("orderName", ViewUtil.getViewString(rvPathName.getValueView()));

                List<SelfHashMap<String, Object>> goods = new ArrayList<>(); //货物
                SelfHashMap<String, Object> newGoods = new SelfHashMap<>();
                if (editingOrder != null) {
                    // Only the first goods entry of the stored plan is reused. Its ids and
                    // creation fields are copied so that the update refers to the same record.
                    List<SelfHashMap<String, Object>> goodsList = (List<SelfHashMap<String, Object>>) JsonUtil.fromJson(editingOrder.getAllString("tmsOrderGoodsList"), goodsListType);
                    newGoods.put("orderGoodsId", goodsList.get(0).getInteger("orderGoodsId"));
                    // In edit mode the added-weight field is visible, so the typed value replaces
                    // the stored goodsWaitQty. Otherwise the stored value is sent back unchanged.
                    if (rvAddWeightPlan.getVisibility() == View.VISIBLE) {
                        try {
                            Double.valueOf(ViewUtil.getViewString(rvAddWeightPlan.getValueView()));
                        } catch (Exception e) {
                            showToast("追加量输入有误，请检查");
                            return;
                        }
                        newGoods.put("goodsWaitQty", ViewUtil.getViewString(rvAddWeightPlan.getValueView())); //追加量
                    } else {
                        newGoods.put("goodsWaitQty", goodsList.get(0).getDouble("goodsWaitQty"));
                    }
                    newGoods.put("groupId", goodsList.get(0).getInteger("groupId"));
                    newGoods.put("orderId", goodsList.get(0).getInteger("orderId"));
                    newGoods.put("orderCode", goodsList.get(0).getAllString("orderCode"));
                    newGoods.put("createUserId", goodsList.get(0).getInteger("createUserId"));
                    newGoods.put("createTime", goodsList.get(0).getAllString("createTime"));
                    // The update fields use the current user and the current time, not the stored
                    // values.
                    newGoods.put("updateUserId", Constant.mPreManager.getUserId());
                    newGoods.put("updateTime", TimeUtil.getNowStr());
                    newGoods.put("goodsStatus", goodsList.get(0).getInteger("goodsStatus"));
                    newGoods.put("goodsGrossWeight", goodsList.get(0).getDouble("goodsGrossWeight"));
                }
                newGoods.put("goodsName", ViewUtil.getViewString(rvGoodsName.getValueView()));
                newGoods.put("goodsSettlementQty", ViewUtil.getViewString(rvWeightPlan.getValueView()));
                // The unit tag holds both the unit name and the unit id, and they are sent under
                // two different keys.
                SelfHashMap<String, Object> settlementUnitMap = (SelfHashMap<String, Object>) tcvGoodsUnit.getTitlevalueView().getTag();
                newGoods.put("goodsSettlementUnit", settlementUnitMap.getAllString("settlementUnitName"));  //单位名称
                newGoods.put("orderSettlementUnit", settlementUnitMap.getAllString("settlementUnitId")); //单位ID
                goods.add(newGoods);
                paramMaps.put("tmsOrderGoodsList", goods);

                // A cast to int, which needs the Integer tag set by the picker or by
                // fillPlanDetail.
                paramMaps.put("orderSettlementWay", (int) tcvPlanUnit.getTitlevalueView().getTag()); //结算方式
                paramMaps.put("motGoodsTypeCode", ((SelfHashMap<String, Object>) tcvGoodsClassify.getTitlevalueView()
                        .getTag()).getInteger("goodsTypeCode")); //货物类型
                paramMaps.put("motBusinessTypeCode", ((SelfHashMap<String, Object>) tcvSendClassify.getTitlevalueView().getTag())
                        .getInteger("businessTypeCode")); //配送类型

                paramMaps.put("orderSettlementUnitprice", ViewUtil.getViewString(tcvSendUnitprice.getValueView())); //单价
                // The totals are taken from the displayed text, not recomputed here. If
                // calculateTotal stopped at the rate check, whatever those rows showed is sent.
                paramMaps.put("orderFreightTotal", ViewUtil.getViewString(tcvSendAllprice.getValueView())); //运费总额
                paramMaps.put("orderTotalAmt", ViewUtil.getViewString(tcvPlanAllprice.getValueView())); //总金额

                // The rate is sent as stored, which is -1 if no rate was ever loaded.
                paramMaps.put("orderServiceRate", serviceRate); //服务费率
                paramMaps.put("orderServiceFee", serviceFee); //服务费

                SelfHashMap<String, Object> sendAddress = (SelfHashMap<String, Object>) mSendAddress.getTag();
                SelfHashMap<String, Object> endAddress = (SelfHashMap<String, Object>) mEndAddress.getTag();
                paramMaps.put("orderLoadContacter", sendAddress.getAllString("addressContacter")); //发货地址
                paramMaps.put("orderLoadContactMobile", sendAddress.getAllString("addressContactMobile")); //发货地址
                paramMaps.put("orderLoadContactIdentity", sendAddress.getAllString("addressContactIdentity")); //发货地址
                paramMaps.put("orderLoadArea", sendAddress.getAllString("addressArea")); //发货地址
                paramMaps.put("orderLoadAddress", sendAddress.getAllString("addressDetail")); //发货地址
                paramMaps.put("orderLoadLon", sendAddress.getDouble("addressLon")); //发货地址
                paramMaps.put("orderLoadLat", sendAddress.getDouble("addressLat")); //发货地址
                // An addressId of 0 is treated as no saved address, so loadAddressId is left out.
                if (sendAddress.getInteger("addressId") != 0) {
                    paramMaps.put("loadAddressId", sendAddress.getInteger("addressId")); //发货地址
                }

                paramMaps.put("orderUnloadContacter", endAddress.getAllString("addressContacter")); //收货地址
                paramMaps.put("orderUnloadContactMobile", endAddress.getAllString("addressContactMobile")); //收货地址
                paramMaps.put("orderUnloadContactIdentity", endAddress.getAllString("addressContactIdentity")); //收货地址
                paramMaps.put("orderUnloadArea", endAddress.getAllString("addressArea")); //收货地址
                paramMaps.put("orderUnloadDetail", endAddress.getAllString("addressDetail")); //收货地址
                paramMaps.put("orderUnloadLon", endAddress.getDouble("addressLon")); //收货地址
                paramMaps.put("orderUnloadLat", endAddress.getDouble("addressLat")); //收货地址
                // The same rule applies to the unloading side: unloadAddressId is sent only when
                // the id is non-zero.
                if (endAddress.getInteger("addressId") != 0) {
                    paramMaps.put("unloadAddressId", endAddress.getInteger("addressId")); //收货地址
                }

                //外部联系人
                List<Integer> updateOutPeople = new ArrayList<>();
                if (outsidePeople != null && outsidePeople.size() > 0) {
                    for (SelfHashMap<String, Object> newPeople : outsidePeople) {
                        updateOutPeople.add(newPeople.getInteger("businessUserId"));
                    }
                    paramMaps.put("businessUserIds", updateOutPeople); //外部联系人
                }

                // Class 1 is the only class that builds and sends tmsOrderRule. Other classes send
                // no rule map at all.
                if (((int) settlementClassSpinner.getTag()) == 1) {
                    SelfHashMap<String, Object> ruleMaps = new SelfHashMap<>();
                    if (editingOrder != null) {
                        // In edit mode the stored rule is parsed only to carry its ruleId and the
                        // orderId, so the server can match the existing rule.
                        SelfHashMap<String, Object> editRule = (SelfHashMap<String, Object>) JsonUtil.fromJson(editingOrder.getAllString("tmsOrderRule"), ruleType);
                        ruleMaps.put("ruleId", editRule.getInteger("ruleId"));
                        ruleMaps.put("orderId", editingOrder.getInteger("orderId"));
                    }
                    switch (radioCountyRule.getCheckedRadioButtonId()) {
                        case R.id.radio_county1:
                            ruleMaps.put("driverFreightRule", 1);
                            break;
                        case R.id.radio_county2:
                            ruleMaps.put("driverFreightRule", 2);
                            break;
                        case R.id.radio_county3:
                            ruleMaps.put("driverFreightRule", 3);
                            break;
                    }

                    // Disabled loss rules still send zeros for the price, the amount and the unit.
                    ruleMaps.put("deficitEnable", cbLoseRule.isChecked() ? 1 : 0); //亏吨规则
                    if (cbLoseRule.isChecked()) {
                        try {
                            // Both loss fields must parse as numbers when the rule is enabled. An
                            // empty field fails the parse.
                            Double.valueOf(ViewUtil.getViewString(etLosegoodspricePlan));
                            Double.valueOf(ViewUtil.getViewString(etLosedifferamountPlan));
                        } catch (Exception e) {
                            showToast("亏吨数值输入有误，请检查");
                            return;
                        }
                        ruleMaps.put("deficitCutPrice", ViewUtil.getViewString(etLosegoodspricePlan)); //亏吨扣款单价
                        ruleMaps.put("confirmDeficitValue", ViewUtil.getViewString(etLosedifferamountPlan)); //亏吨差额值
                        switch (radioLosevalueService.getCheckedRadioButtonId()) { //亏吨差额(单位)
                            case R.id.radio_losevalue1:
                                ruleMaps.put("confirmDeficitValueUnit", 0);
                                break;
                            case R.id.radio_losevalue2:
                                ruleMaps.put("confirmDeficitValueUnit", 1);
                                break;
                        }
                    } else {
                        ruleMaps.put("deficitCutPrice", 0);
                        ruleMaps.put("confirmDeficitValue", 0);
                        ruleMaps.put("confirmDeficitValueUnit", 0);
                    }

                    // The rise rule follows the same layout as the loss rule above.
                    ruleMaps.put("upTonsEnable", cbRiseRule.isChecked() ? 1 : 0); //超吨规则
                    if (cbRiseRule.isChecked()) {
                        try {
                            Double.valueOf(ViewUtil.getViewString(etRisegoodspricePlan));
                            Double.valueOf(ViewUtil.getViewString(etRisedifferamountPlan));
                        } catch (Exception e) {
                            showToast("涨吨数值输入有误，请检查");
                            return;
                        }
                        ruleMaps.put("upTonsCutPrice", ViewUtil.getViewString(etRisegoodspricePlan)); //超吨扣款单价
                        ruleMaps.put("confirmUpTonsValue", ViewUtil.getViewString(etRisedifferamountPlan)); //超吨差额数值
                        switch (radioRisevalueService.getCheckedRadioButtonId()) {
                            case R.id.radio_risevalue1:
                                ruleMaps.put("confirmUpTonsValueUnit", 0);
                                break;
                            case R.id.radio_risevalue2:
                                ruleMaps.put("confirmUpTonsValueUnit", 1);
                                break;
                        }

                    } else {
                        ruleMaps.put("upTonsCutPrice", 0);
                        ruleMaps.put("confirmUpTonsValue", 0);
                        ruleMaps.put("confirmUpTonsValueUnit", 0);
                    }

                    // Disabled other deductions send zeros. Enabled ones need a numeric amount and
                    // a chosen payee account.
                    if (!cbCutOtherprice.isChecked()) { //其他扣款
                        ruleMaps.put("otherDeductions", 0);
                        ruleMaps.put("orderDeductionsPayeeId", 0);
                        ruleMaps.put("otherDeductionsAmount", 0);
                    } else {
                        switch (radioCutOtherPrice.getCheckedRadioButtonId()) {
                            case R.id.radio_cutvalue1:
                                ruleMaps.put("otherDeductions", 1);
                                break;
                            case R.id.radio_cutvalue2:
                                ruleMaps.put("otherDeductions", 2);
                                break;
                        }
                        try {
                            Double.valueOf(ViewUtil.getViewString(tcvCutValue.getValueView()));
                        } catch (Exception e) {
                            showToast("其他扣款金额输入有误");
                            return;
                        }
                        SelfHashMap<String, Object> captainMaps = (SelfHashMap<String, Object>) tcvEnterAccount.getTitlevalueView().getTag();
                        if (captainMaps == null) {
                            showToast("请选择其他入账账户");
                            return;
                        }
                        ruleMaps.put("orderDeductionsPayeeId", captainMaps.getInteger("captainId")); //其他入账账户
                        ruleMaps.put("otherDeductionsAmount", ViewUtil.getViewString(tcvCutValue.getValueView()));
                    }
                    // This amount is checked whenever the rule block is built, so an empty field
                    // stops the submit for class 1.
                    try {
                        Double.valueOf(ViewUtil.getViewString(tcvShippingOtherDeduct.getValueView()));
                    } catch (Exception e) {
                        showToast("异常扣款金额输入有误");
                        return;
                    }
                    ruleMaps.put("shippingOtherDeduct", ViewUtil.getViewString(tcvShippingOtherDeduct.getValueView()));
                    ruleMaps.put("payInAdvanceEnable", cbPaymentRule.isChecked() ? 1 : 0); //预付款规则
                    // Enabled prepayment sends the review flag, the review level only when review
                    // is on, and a required numeric amount.
                    if (cbPaymentRule.isChecked()) {
                        ruleMaps.put("payInAdvanceExamine", cbPaymentCheck.isChecked() ? 1 : 0); //预付款审核

                        if (cbPaymentCheck.isChecked()) {
                            ruleMaps.put("payInAdvanceExamineType",
                                    radioPaymentClass.getCheckedRadioButtonId() == R.id.radio_payment1 ? 0 : 1); //预付款审核级别
                        }

                        if (ViewUtil.isNull(tcvPaymentValue.getValueView())) {
                            return;
                        } else {
                            try {
                                Double.valueOf(ViewUtil.getViewString(tcvPaymentValue.getValueView()));
                            } catch (Exception e) {
                                showToast("预付金额输入有误");
                                return;
                            }
                        }
                        ruleMaps.put("payInAdvanceAmount", ViewUtil.getViewString(tcvPaymentValue.getValueView())); //预付金额
                    } else {
                        ruleMaps.put("payInAdvanceExamine", 1);
                        ruleMaps.put("payInAdvanceExamineType", 1);
                        ruleMaps.put("payInAdvanceAmount", "0"); //预付金额
                    }
                    // Inverted mapping: checked (allowed) sends 0.
                    ruleMaps.put("repeatShippingEnable", cbRepeatOrder.isChecked() ? 0 : 1); //重复运单
                    ruleMaps.put("financeShippingEnable", cbFinanceCheck.isChecked() ? 1 : 0); //重复金额财务审核
                    ruleMaps.put("isNumberUploadEnable", cbUpdateNumber.isChecked() ? 1 : 0); //结算修改运单号

                    // Options 1 to 4 send only smallChangeRule. Option 5 also needs a numeric
                    // smallChangeAmount, and with no option checked neither key is sent.
                    switch (radioNotCount.getCheckedRadioButtonId()) { //司机抹零
                        case R.id.radio_countvalue1:
                            ruleMaps.put("smallChangeRule", 0);
                            break;
                        case R.id.radio_countvalue2:
                            ruleMaps.put("smallChangeRule", 1);
                            break;
                        case R.id.radio_countvalue3:
                            ruleMaps.put("smallChangeRule", 2);
                            break;
                        case R.id.radio_countvalue4:
                            ruleMaps.put("smallChangeRule", 3);
                            break;
                        case R.id.radio_countvalue5:
                            ruleMaps.put("smallChangeRule", 4);
                            if (ViewUtil.isNull(tcvNotCount.getValueView())) {
                                return;
                            } else {
                                try {
                                    Double.valueOf(ViewUtil.getViewString(tcvNotCount.getValueView()));
                                } catch (Exception e) {
                                    showToast("司机抹零金额输入有误");
                                    return;
                                }
                            }
                            ruleMaps.put("smallChangeAmount", ViewUtil.getViewString(tcvNotCount.getValueView())); //司机抹零金额
                            break;
                    }
                    ruleMaps.put("enclosureEnable", cbRailRule.isChecked() ? 1 : 0); //围栏规则
                    ruleMaps.put("carUnitAble", cbEntireRule.isChecked() ? 1 : 0); //整车规则
                    ruleMaps.put("changeCarTitleAble", cbChangeCatTitleAble.isChecked() ? 1 : 0); //更换车牌权限
                    ruleMaps.put("displayAmountEnable", cbIsShowMoney.isChecked() ? 1 : 0); //是否显示金额
                    // An empty text sends the number 0. Anything else is sent as the raw text.
                    if (!ViewUtil.getViewString(etIntervalTime).isEmpty()) {
                        ruleMaps.put("pickUnloadGoodsRange", ViewUtil.getViewString(etIntervalTime)); //择定范围
                    } else {
                        ruleMaps.put("pickUnloadGoodsRange", 0); //择定范围
                    }
                    paramMaps.put("tmsOrderRule", ruleMaps); //计划规则
                }

                // Always sent as 1, whatever the insurance checkbox says. The checkbox drives
                // insureEnable instead.
                paramMaps.put("orderIsInsured", 1); //是否开启保险
                paramMaps.put("oilGasEnable", mCbOilSwich.isChecked() ? 1 : 0);
                if (mCbOilSwich.isChecked()) {
                    String ratio = ViewUtil.getViewString(mEtOilRatio);
                    // A ratio below 10 or an empty field blocks the submit with a toast.
                    if (ratio.isEmpty() || Integer.valueOf(ratio) < 10) {
                        showToast("油气比例小于10");
                        return;
                    }
                    // The ratio is entered as a whole percentage and sent as a fraction. For
                    // example, 25 is sent as 0.25. Values under 10 or empty are refused.
                    paramMaps.put("oilGasScale", Integer.valueOf(ratio) / 100d);
                } else {
                    paramMaps.put("oilGasScale", 0);
                }
                paramMaps.put("insureEnable", mCbInsurance.isChecked() ? 1 : 0);
                if (mCbInsurance.isChecked()) {
                    // This parse cannot throw here, because the same text was checked before the
                    // request was built.
                    paramMaps.put("goodsCost", Double.valueOf(ViewUtil.getViewString(tcvInsurance.getValueView()))); //货值
                } else {
                    paramMaps.put("goodsCost", 0); //货值
                }
                paramMaps.put("carCaptainEnable", cbCaptainPlan.isChecked() ? 1 : 0); //车队长
                // An enabled captain needs a picked captain and a numeric price. A disabled one
                // sends zeros and an empty name.
                if (cbCaptainPlan.isChecked()) {
                    SelfHashMap<String, Object> captainMaps = (SelfHashMap<String, Object>) tcvCaptainAccount.getTitlevalueView().getTag();
                    if (captainMaps == null) {
                        showToast("请选择车队长");
                        return;
                    }
                    try {
                        Double.valueOf(ViewUtil.getViewString(tcvDeductPrice.getValueView()));
                    } catch (Exception e) {
                        showToast("收款单价有误");
                        return;
                    }

                    paramMaps.put("carCaptainId", captainMaps.getInteger("carCaptainId")); //车队长ID
                    paramMaps.put("carCaptainUserId", captainMaps.getInteger("userId")); //车队长
                    paramMaps.put("carCaptainName", captainMaps.getAllString("carCaptainName")); //车队长
                    paramMaps.put("carCaptainPaySource", cbDeductType.isChecked() ? 2 : 1); //车队长扣款方式，1 计量单位 2 车
                    paramMaps.put("carCaptainPrice", ViewUtil.getViewString(tcvDeductPrice.getValueView())); //扣款金额
                } else {
                    paramMaps.put("carCaptainId", 0); //车队长ID
                    paramMaps.put("carCaptainUserId", 0); //车队长
                    paramMaps.put("carCaptainName", ""); //车队长
                    paramMaps.put("carCaptainPaySource", 0); //车队长扣款方式，1 计量单位 2 车
                    paramMaps.put("carCaptainPrice", 0); //扣款金额
                }
                // Follows the source-square checkbox: 1 when checked, 0 otherwise.
                paramMaps.put("orderPlanStatus", cbSourceSquare.isChecked() ? 1 : 0); //计划状态

                // The whole map is sent as one JSON string under "param". The update endpoint is
                // chosen whenever editingOrder is set.
                params.put("param", JsonUtil.toJson(paramMaps));
                String url = "http://api.example/order/v1/" + (editingOrder == null ? "order/save" : "order/update");
                post = new PostRequest<>(url).params(params);
                post.execute(new PlanSaveCallback(this, this, false));
                break;
        }
    }

    @Override
    public void onItemClick(TableCarCoodView source, Object item) {
        int nowType;
        GetRequest getRequest;
        switch (source.getId()) {
            case R.id.tcv_plan_unit: //单位类型
                // The item is the Integer tag of a settlementWayItems option and becomes the
                // settlementUnitType query value.
                nowType = (int) item;
                getRequest = new GetRequest<>("http://api.example/order/v1/tmsConfigSettlementUnit/list")
                        .params("settlementUnitType", nowType);
                getRequest.execute(new SettlementUnitCallback(this, this, false));
                break;
            case R.id.tcv_goods_unit:  //更换配载单位时，回显改变
                // Both difference labels are set to the unit name even if the percent option is
                // checked. They change back only when the radio is picked again.
                SelfHashMap<String, Object> settleMaps = (SelfHashMap<String, Object>) tcvGoodsUnit.getTitlevalueView().getTag();
                settlementUnitName = settleMaps.getAllString("settlementUnitName");
                tvUnitlosedifferCreatplan.setText(settlementUnitName);
                tvUnitrisedifferCreatplan.setText(settlementUnitName);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (radioGroup.getId()) {
            case R.id.radio_county_rule:

                break;
            case R.id.radio_losevalue_service:  //亏吨单位
                if (id == R.id.radio_losevalue1) {
                    tvUnitlosedifferCreatplan.setText(settlementUnitName);
                } else if (id == R.id.radio_losevalue2) {
                    tvUnitlosedifferCreatplan.setText("%");
                }
                break;
            case R.id.radio_risevalue_service:  //超吨单位
                if (id == R.id.radio_risevalue1) {
                    tvUnitrisedifferCreatplan.setText(settlementUnitName);
                } else if (id == R.id.radio_risevalue2) {
                    tvUnitrisedifferCreatplan.setText("%");
                }
                break;
        }
    }

    /**
     * 回显填充计划详情
     *
     * @param planDetail 计划详情数据
     */
    public final void fillPlanDetail(SelfHashMap<String, Object> planDetail) {
        if (planDetail != null) {
            int orderType = planDetail.getInteger("orderType");
            // A non-zero orderType locks the rule and input rows.
            if (orderType != 0) {
                allInputPlan.setPower(false);
                rlCountyRule.setPower(false);
                rlLoseRule.setPower(false);
                rlLosedifferamountPlan.setPower(false);
                rlRiseRule.setPower(false);
                rlRisedifferamountPlan.setPower(false);
                rlPayMentRule.setPower(false);
                tcvPaymentValue.setIsInput(false);
                rlRepeatOrder.setPower(false);
                rlFinanceOrder.setPower(false);
                rlUpDateNumber.setPower(false);
                rlNotCount.setPower(false);
            }

            //存储计费费率
            serviceRate = planDetail.getDouble("orderServiceRate");
            unitPrice = planDetail.getDouble("orderSettlementUnitprice");

            int planType = planDetail.getInteger("orderSettlementClass");
            if (planType == 1) {
                mInRuleLayout.setVisibility(View.VISIBLE);
                settlementClassSpinner.setText("大宗");
            } else {
                mInRuleLayout.setVisibility(View.GONE);
                settlementClassSpinner.setText("快消");
            }
            // The spinner tag is set from the plan, so submit sends the same class unless the user
            // changes it.
            settlementClassSpinner.setTag(planDetail.getInteger("orderSettlementClass"));

            // The address maps use the same keys as the picker result in onActivityResult, so
            // submit reads loaded and picked addresses the same way.
            SelfHashMap<String, Object> sendAddressMaps = new SelfHashMap<>();
            SelfHashMap<String, Object> endAddressMaps = new SelfHashMap<>();
            sendAddressMaps.put("addressContacter", planDetail.getAllString("orderLoadContacter"));
            sendAddressMaps.put("addressContactMobile", planDetail.getAllString("orderLoadContactMobile"));
            sendAddressMaps.put("addressContactIdentity", planDetail.getAllString("orderLoadContactIdentity"));
            sendAddressMaps.put("addressArea", planDetail.getAllString("orderLoadArea"));
            sendAddressMaps.put("addressDetail", planDetail.getAllString("orderLoadAddress"));
            sendAddressMaps.put("provinceName", planDetail.getAllString("loadProvinceName"));
            sendAddressMaps.put("cityName", planDetail.getAllString("loadCityName"));
            sendAddressMaps.put("areaName", planDetail.getAllString("loadAreaName"));
            sendAddressMaps.put("addressId", planDetail.getInteger("loadAddressId"));
            sendAddressMaps.put("addressLon", planDetail.getDouble("orderLoadLon"));
            sendAddressMaps.put("addressLat", planDetail.getDouble("orderLoadLat"));

            endAddressMaps.put("addressContacter", planDetail.getAllString("orderUnloadContacter"));
            endAddressMaps.put("addressContactMobile", planDetail.getAllString("orderUnloadContactMobile"));
            endAddressMaps.put("addressContactIdentity", planDetail.getAllString("orderUnloadContactIdentity"));
            endAddressMaps.put("addressArea", planDetail.getAllString("orderUnloadArea"));
            endAddressMaps.put("addressDetail", planDetail.getAllString("orderUnloadDetail"));
            endAddressMaps.put("provinceName", planDetail.getAllString("unloadProvinceName"));
            endAddressMaps.put("cityName", planDetail.getAllString("unloadCityName"));
            endAddressMaps.put("areaName", planDetail.getAllString("unloadAreaName"));
            endAddressMaps.put("addressId", planDetail.getInteger("unloadAddressId"));
            endAddressMaps.put("addressLon", planDetail.getDouble("orderUnloadLon"));
            endAddressMaps.put("addressLat", planDetail.getDouble("orderUnloadLat"));

            mSendTitle.setText(sendAddressMaps.getAllString("addressContacter"));
            mSendAddress.setText(sendAddressMaps.getAllString("provinceName") + "  " + sendAddressMaps.getAllString("cityName")
                    + "  " + sendAddressMaps.getAllString("areaName") + "\n" + sendAddressMaps.getAllString("addressDetail"));
            mEndTitle.setText(endAddressMaps.getAllString("addressContacter"));
            mEndAddress.setText(endAddressMaps.getAllString("provinceName") + "  " + endAddressMaps.getAllString("cityName")
                    + "  " + endAddressMaps.getAllString("areaName") + "\n" + endAddressMaps.getAllString("addressDetail"));
            mSendAddress.setTag(sendAddressMaps);
            mEndAddress.setTag(endAddressMaps);

            List<SelfHashMap<String, Object>> goodsList = (List<SelfHashMap<String, Object>>) JsonUtil.fromJson(planDetail.getAllString("tmsOrderGoodsList"), goodsListType);
            // Only the first goods entry is shown. A missing or empty list leaves the quantity,
            // the name and the unit untouched.
            if (goodsList != null && goodsList.size() > 0) {
                goodsQty = goodsList.get(0).getDouble("goodsSettlementQty");
                rvWeightPlan.setValue(goodsList.get(0).getAllString("goodsSettlementQty"));
                rvGoodsName.setValue(goodsList.get(0).getAllString("goodsName"));
                SelfHashMap<String, Object> settlementUnitMap = new SelfHashMap<>();
                settlementUnitMap.put("settlementUnitName", goodsList.get(0).getAllString("goodsSettlementUnit"));
                settlementUnitMap.put("settlementUnitId", goodsList.get(0).getAllString("orderSettlementUnit"));
                settlementUnitName = goodsList.get(0).getAllString("goodsSettlementUnit"); //存储计费规则单位名称
                tcvGoodsUnit.getTitlevalueView().setTag(settlementUnitMap);
                tcvGoodsUnit.getTitlevalueView().setText(goodsList.get(0).getAllString("goodsSettlementUnit"));
                // In edit mode this field is visible, so it shows the current goodsWaitQty, which
                // submit sends back unless changed.
                rvAddWeightPlan.setValue(goodsList.get(0).getDoubleDecimalString3("goodsWaitQty"));
            }

            // Only the code is kept in the tag. The visible text of the classification row is not
            // set here.
            SelfHashMap<String, Object> tagMaps = new SelfHashMap<>();
            tagMaps.put("goodsTypeCode", planDetail.getInteger("motGoodsTypeCode"));
            goodsTypeCode = planDetail.getInteger("motGoodsTypeCode");
            tcvGoodsClassify.getTitlevalueView().setTag(tagMaps);
            rvPathName.setValue(planDetail.getAllString("orderName"));
            tcvSendUnitprice.setValue(planDetail.getAllString("orderSettlementUnitprice"));
            // Example: quantity 20, price 50 and a stored rate of 0.06 fill the totals with 1000
            // and about 1063.83.
            calculateTotal(); //根据数量和单价自动计算

            if (planType == 1) {
                // The rule JSON is parsed only for class 1, the only class that sends a rule.
                SelfHashMap<String, Object> ruleMaps = (SelfHashMap<String, Object>) JsonUtil.fromJson(planDetail.getAllString("tmsOrderRule"), ruleType);

                int driverRule = ruleMaps.getInteger("driverFreightRule");
                switch (driverRule) { //司机运费规则
                    case 1:
                        radioCountyRule.check(R.id.radio_county1);
                        break;
                    case 2:
                        radioCountyRule.check(R.id.radio_county2);
                        break;
                    case 3:
                        radioCountyRule.check(R.id.radio_county3);
                        break;
                }
                // Row visibility is set directly after each setChecked, so the shown state matches
                // the data even if the listener has not been registered yet.
                cbLoseRule.setChecked(ruleMaps.getInteger("deficitEnable") == 1); //亏吨规则
                if (cbLoseRule.isChecked()) {
                    rlLosedifferamountPlan.setVisibility(View.VISIBLE);
                } else {
                    rlLosedifferamountPlan.setVisibility(View.GONE);
                }
                int losedifferValue = ruleMaps.getInteger("confirmDeficitValueUnit"); //亏吨差额单位
                switch (losedifferValue) {
                    case 0:
                        tvUnitlosedifferCreatplan.setText(settlementUnitName);
                        radioLosevalueService.check(R.id.radio_losevalue1);
                        break;
                    case 1:
                        tvUnitlosedifferCreatplan.setText("%");
                        radioLosevalueService.check(R.id.radio_losevalue2);
                        break;
                }
                etLosegoodspricePlan.setText(ruleMaps.getDoubleDecimalString3("deficitCutPrice")); //亏吨扣款单价
                etLosedifferamountPlan.setText(ruleMaps.getDoubleDecimalString3("confirmDeficitValue")); //亏吨差额值

                cbRiseRule.setChecked(ruleMaps.getInteger("upTonsEnable") == 1); //涨吨规则
                if (cbRiseRule.isChecked()) {
                    rlRisedifferamountPlan.setVisibility(View.VISIBLE);
                } else {
                    rlRisedifferamountPlan.setVisibility(View.GONE);
                }
                int risedifferValue = ruleMaps.getInteger("confirmUpTonsValueUnit"); //超吨差额单位
                switch (risedifferValue) {
                    case 0:
                        tvUnitrisedifferCreatplan.setText(settlementUnitName);
                        radioRisevalueService.check(R.id.radio_risevalue1);
                        break;
                    case 1:
                        tvUnitrisedifferCreatplan.setText("%");
                        radioRisevalueService.check(R.id.radio_risevalue2);
                        break;
                }
                etRisegoodspricePlan.setText(ruleMaps.getDoubleDecimalString3("upTonsCutPrice")); //超吨扣款单价
                etRisedifferamountPlan.setText(ruleMaps.getDoubleDecimalString3("confirmUpTonsValue")); //超吨差额数值

                cbCutOtherprice.setChecked(ruleMaps.getInteger("otherDeductions") != 0); //其他扣款
                if (cbCutOtherprice.isChecked()) {
                    llCutOtherPrice.setVisibility(View.VISIBLE);
                } else {
                    llCutOtherPrice.setVisibility(View.GONE);
                }
                // For a non-zero type, the radio, the amount and a payee tag holding captainId and
                // captainName are restored, matching the keys submit reads.
                if (ruleMaps.getInteger("otherDeductions") != 0) { //其他扣款方式
                    int deductionType = ruleMaps.getInteger("otherDeductions");
                    switch (deductionType) {
                        case 1:
                            radioCutOtherPrice.check(R.id.radio_cutvalue1);
                            break;
                        case 2:
                            radioCutOtherPrice.check(R.id.radio_cutvalue2);
                            break;
                    }
                    tcvCutValue.setValue(ruleMaps.getDoubleDecimalString3("otherDeductionsAmount")); //其他扣款金额

                    SelfHashMap<String, Object> payeeMaps = new SelfHashMap<>();
                    deductPayeeId = ruleMaps.getInteger("orderDeductionsPayeeId");
                    payeeMaps.put("captainId", ruleMaps.getInteger("orderDeductionsPayeeId"));
                    payeeMaps.put("captainName", ruleMaps.getAllString("orderDeductionsPayeeName"));
                    tcvEnterAccount.getTitlevalueView().setTag(payeeMaps);
                    tcvEnterAccount.getTitlevalueView().setText(ruleMaps.getAllString("orderDeductionsPayeeName"));
                }
                tcvShippingOtherDeduct.setValue(ruleMaps.getDoubleDecimalString("shippingOtherDeduct")); //运单其他扣款
                // A disabled prepayment hides all three prepayment rows, and the amount is filled
                // only when enabled.
                cbPaymentRule.setChecked(ruleMaps.getInteger("payInAdvanceEnable") == 1); //预付款规则
                if (cbPaymentRule.isChecked()) {
                    rlPayMentCheck.setVisibility(View.VISIBLE);
                    cbPaymentCheck.setChecked(ruleMaps.getInteger("payInAdvanceExamine") == 1); //预付款审核
                    if (cbPaymentCheck.isChecked()) {
                        rlPayMentClasses.setVisibility(View.VISIBLE);
                        int paymentType = ruleMaps.getInteger("payInAdvanceExamineType");
                        switch (paymentType) {
                            case 0:
                                radioPaymentClass.check(R.id.radio_payment1);
                                break;
                            case 1:
                                radioPaymentClass.check(R.id.radio_payment2);
                                break;
                        }
                    } else {
                        rlPayMentClasses.setVisibility(View.GONE);
                    }
                    tcvPaymentValue.setVisibility(View.VISIBLE);
                } else {
                    rlPayMentCheck.setVisibility(View.GONE);
                    rlPayMentClasses.setVisibility(View.GONE);
                    tcvPaymentValue.setVisibility(View.GONE);
                }
                if (ruleMaps.getInteger("payInAdvanceEnable") == 1) {
                    tcvPaymentValue.setValue(ruleMaps.getDoubleDecimalString3("payInAdvanceAmount")); //预付款金额
                }

                // Checked when the stored value is 0, the reverse of the other flags.
                cbRepeatOrder.setChecked(ruleMaps.getInteger("repeatShippingEnable") == 0); //重复运单
                cbFinanceCheck.setChecked(ruleMaps.getInteger("financeShippingEnable") == 1); //重复金额财务审核
                cbUpdateNumber.setChecked(ruleMaps.getInteger("isNumberUploadEnable") == 1); //结算时修改单号

                int notCountValue = ruleMaps.getInteger("smallChangeRule"); //司机抹零
                switch (notCountValue) {
                    case 0:
                        radioNotCount.check(R.id.radio_countvalue1);
                        break;
                    case 1:
                        radioNotCount.check(R.id.radio_countvalue2);
                        break;
                    case 2:
                        radioNotCount.check(R.id.radio_countvalue3);
                        break;
                    case 3:
                        radioNotCount.check(R.id.radio_countvalue4);
                        break;
                    case 4:
                        radioNotCount.check(R.id.radio_countvalue5);
                        // Only rule 4 has a custom amount to restore.
                        tcvNotCount.setValue(ruleMaps.getAllString("smallChangeAmount")); //司机抹零金额
                        break;
                }
                cbRailRule.setChecked(ruleMaps.getInteger("enclosureEnable") == 1); //围栏规则
                cbEntireRule.setChecked(ruleMaps.getInteger("carUnitAble") == 1); //整车规则
                cbChangeCatTitleAble.setChecked(ruleMaps.getInteger("changeCarTitleAble") == 1); //更换车牌权限
                cbIsShowMoney.setChecked(ruleMaps.getInteger("displayAmountEnable") == 1); //是否显示金额
                etIntervalTime.setText(ruleMaps.getDoubleDecimalString("pickUnloadGoodsRange")); //择定范围
            }
            cbCaptainPlan.setChecked(planDetail.getInteger("carCaptainEnable") == 1); //是否开启车队长
            if (planDetail.getInteger("carCaptainEnable") == 1) { //车队长扣款方式
                // A pay source of 1 means per unit, so the box stays unchecked. Any other value
                // checks it, for per car.
                cbDeductType.setChecked(planDetail.getInteger("carCaptainPaySource") != 1);
                if (cbDeductType.isChecked()) {
                    tcvDeductPrice.setHint("收款单价（元/车）");
                } else {
                    tcvDeductPrice.setHint("收款单价（元/" + settlementUnitName + ")");
                }
                tcvDeductPrice.setValue(planDetail.getDoubleDecimalString("carCaptainPrice")); //车队长金额

                // The captain tag is rebuilt with the keys submit reads, so an unchanged captain
                // is sent back as stored.
                SelfHashMap<String, Object> captainMaps = new SelfHashMap<>();
                captainId = planDetail.getInteger("carCaptainId");
                captainMaps.put("carCaptainId", planDetail.getInteger("carCaptainId")); //车队长
                captainMaps.put("userId", planDetail.getInteger("carCaptainUserId"));
                captainMaps.put("carCaptainName", planDetail.getAllString("carCaptainName"));
                tcvCaptainAccount.getTitlevalueView().setTag(captainMaps);
                tcvCaptainAccount.getTitlevalueView().setText(captainMaps.getAllString("carCaptainName"));
            }
            mCbOilSwich.setChecked(planDetail.getInteger("oilGasEnable") == 1); //是否启用油气
            if (planDetail.getInteger("oilGasEnable") == 1) {
                // This is the reverse of the submit conversion, rounded: 0.25 is shown as 25.
                mEtOilRatio.setText("" + Math.round(planDetail.getDouble("oilGasScale") * 100));
            }
            mCbInsurance.setChecked(planDetail.getInteger("insureEnable") == 1); //是否需要保险
            if (planDetail.getInteger("insureEnable") == 1) {
                tcvInsurance.setValue(planDetail.getDoubleDecimalString("goodsCost")); //保险费单价
            }

            // Only user ids are stored, so each contact becomes a map holding just businessUserId.
            // The row shows a count instead of names.
            List<Integer> newOutPeople = (List<Integer>) JsonUtil.fromJson(planDetail.getAllString("businessUserIds")
                    , new TypeToken<List<Integer>>() {
                    }.getType()); //外部联系人
            if (newOutPeople != null) {
                for (int peopleId : newOutPeople) {
                    SelfHashMap<String, Object> paramMaps = new SelfHashMap<>();
                    paramMaps.put("businessUserId", peopleId);
                    outsidePeople.add(paramMaps);
                }
                rvOutPeople.setValue("已选择" + newOutPeople.size() + "人");
            } else {
                rvOutPeople.setValue("已选择0人");
            }

            cbSourceSquare.setChecked(planDetail.getInteger("orderPlanStatus") == 1);
            // The tag holds the stored code, and the label is taken from the option whose tag
            // matches it. With no match, the label is left as is.
            tcvSendType.getTitlevalueView().setTag(planDetail.getInteger("orderCalculateWay")); //计价项
            for (OptionItem item : calculateWayItems) {
                if (((int) item.getTag()) == planDetail.getInteger("orderCalculateWay")) {
                    tcvSendType.getTitlevalueView().setText(item.getName());
                }
            }

            // The same matching sets the settlement way label from settlementWayItems.
            tcvPlanUnit.getTitlevalueView().setTag(planDetail.getInteger("orderSettlementWay")); //结算项
            for (OptionItem item : settlementWayItems) {
                if (((int) item.getTag()) == planDetail.getInteger("orderSettlementWay")) {
                    tcvPlanUnit.getTitlevalueView().setText(item.getName());
                }
            }

            SelfHashMap<String, Object> businessMaps = new SelfHashMap<>();
            businessMaps.put("businessTypeCode", planDetail.getInteger("motBusinessTypeCode")); //配送类别
            businessTypeCode = planDetail.getInteger("motBusinessTypeCode"); //配送类别
            tcvSendClassify.getTitlevalueView().setTag(businessMaps);
        } else {
            rlLosedifferamountPlan.setVisibility(View.GONE);
            rlRisedifferamountPlan.setVisibility(View.GONE);
            llCutOtherPrice.setVisibility(View.GONE);
            rlPayMentCheck.setVisibility(View.GONE);
            rlPayMentClasses.setVisibility(View.GONE);
            tcvPaymentValue.setVisibility(View.GONE);
            tcvNotCount.setVisibility(View.GONE);
        }

        //货物类别
        GetRequest goodsTypeRequest = new GetRequest<>("http://api.example/mot/v1/motGoodsTypeCode/findAll");
        goodsTypeRequest.execute(new GoodsTypeCallback(this, this, false));

        //配货类别
        GetRequest businessRequest = new GetRequest<>("http://api.example/mot/v1/motBusinessTypeCode/findAll");
        businessRequest.execute(new BusinessTypeCallback(this, this, false));
    }
}
