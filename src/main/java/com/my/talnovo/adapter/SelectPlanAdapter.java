/*
 * Shows plan orders, each a string-keyed map, as RecyclerView rows and forwards taps on row
 * buttons to an OrderActionListener. onCreateViewHolder inflates a row, and its ViewHolder binds
 * the views. onBindViewHolder then reads one map, chooses which buttons and sections are visible
 * from the user's powers, the role id and the order status, and fills the texts and the progress
 * bar. The adapter is also the click listener for every wired view and finds the tapped order
 * through the view's tag. listener has to be assigned before rows are bound, because tags and
 * click handlers are set only while it is non-null.
 */
package com.my.talnovo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import support.json.JsonUtil;

import com.my.talnovo.R;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.util.TimeUtil;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SelectPlanAdapter extends RecyclerView.Adapter implements View.OnClickListener {


    /**
     * Backing data, read by position. The caller's list reference is kept, so changes to it show
     * once the caller notifies the adapter.
     */
    public List<SelfHashMap<String, Object>> orders;

    public Context context;
    /**
     * Receives the button actions. It stays null unless the owner assigns it, and onClick calls it
     * without a null check.
     */
    public OrderActionListener listener;

    /**
     * Callbacks for the row actions. Each one receives the tapped row's order map.
     */
    public interface OrderActionListener {
        void confirmAssign(SelfHashMap<String, Object> order);

        void confirmFinish(SelfHashMap<String, Object> order);

        void qrSendCar(SelfHashMap<String, Object> order);

        void orderSendCar(SelfHashMap<String, Object> order);

        void editPlan(SelfHashMap<String, Object> order);

        void closePlan(SelfHashMap<String, Object> order);

        void showDetail(SelfHashMap<String, Object> order);

    }

    public SelectPlanAdapter(Context context, List<SelfHashMap<String, Object>> orders, boolean isFinish) {
        this.context = context;
        this.orders = orders;
    }

    /**
     * Rebinds a possibly recycled row, so most views that depend on the order are set both ways on
     * every call. The exceptions are noted below.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        final SelfHashMap<String, Object> bean = orders.get(position);
        // The QR dispatch button and the order dispatch button each follow their own user power
        // flag, whatever the order's status.
        if (Constant.mPreManager.getUserPower().getOrderQrcodeStatus()) {
            holder.tvQrSendcarItem.setVisibility(View.VISIBLE);
        } else {
            holder.tvQrSendcarItem.setVisibility(View.GONE);
        }

        if (Constant.mPreManager.getUserPower().getShippingSendStatus()) {
            holder.tvOrderSendcarItem.setVisibility(View.VISIBLE);
        } else {
            holder.tvOrderSendcarItem.setVisibility(View.GONE);
        }


        // The tag carries the order map to onClick. With no listener, nothing is wired here, and a
        // recycled row keeps whatever tags and handlers it had before.
        if (listener != null) {
            holder.itemView.setTag(bean);
            holder.itemView.setOnClickListener(this);
            holder.tvClosePlan.setTag(bean);
            holder.tvClosePlan.setOnClickListener(this);
            holder.tvEditPlan.setTag(bean);
            holder.tvEditPlan.setOnClickListener(this);
            holder.tvSurePlan.setTag(bean);
            holder.tvSurePlan.setOnClickListener(this);
            holder.tvDetailPlan.setTag(bean);
            holder.tvDetailPlan.setOnClickListener(this);
            holder.tvQrSendcarItem.setTag(bean);
            holder.tvQrSendcarItem.setOnClickListener(this);
            holder.tvOrderSendcarItem.setTag(bean);
            holder.tvOrderSendcarItem.setOnClickListener(this);
        }

        // All three action buttons start hidden, and the status then reveals some. Status 1 shows
        // only the sure button, labelled for confirming the assignment. Status 2 shows close, edit
        // and sure, with the sure button labelled for finishing the plan. Any other status leaves
        // all three hidden.
        holder.tvClosePlan.setVisibility(View.GONE);
        holder.tvEditPlan.setVisibility(View.GONE);
        holder.tvSurePlan.setVisibility(View.GONE);
        if (bean.getInteger("orderStatus") != 0) {
            if (bean.getInteger("orderStatus") == 1) {
                holder.tvSurePlan.setVisibility(View.VISIBLE);
                holder.tvSurePlan.setText("确认指派");
            } else if (bean.getInteger("orderStatus") == 2) {
                holder.tvClosePlan.setVisibility(View.VISIBLE);
                holder.tvEditPlan.setVisibility(View.VISIBLE);
                holder.tvSurePlan.setVisibility(View.VISIBLE);
                holder.tvSurePlan.setText("完成计划");
            }
        }

        // Both button rows and tvImaginary appear only for status 2.
        if (bean.getInteger("orderStatus") == 2) {
            holder.llButtonLayout1.setVisibility(View.VISIBLE);
            holder.llButtonLayout2.setVisibility(View.VISIBLE);
            holder.tvImaginary.setVisibility(View.VISIBLE);
        } else {
            holder.llButtonLayout1.setVisibility(View.GONE);
            holder.llButtonLayout2.setVisibility(View.GONE);
            holder.tvImaginary.setVisibility(View.GONE);
        }

        // This runs after the status check and overrides it for llButtonLayout1. Role 15 always
        // hides that row, and any other role shows it even when the status is not 2.
        if (Constant.mPreManager.getRoleId() == 15) {
            holder.llButtonLayout1.setVisibility(View.GONE);
        } else {
            holder.llButtonLayout1.setVisibility(View.VISIBLE);
        }

        // Order types outside 0 to 3 set no text, so the row keeps whatever mOrderType showed for
        // its previous order.
        switch (bean.getInteger("orderType")) {
            case 0:
                holder.mOrderType.setText("自建计划");
                break;
            case 1:
                holder.mOrderType.setText("货主计划");
                break;
            case 2:
                holder.mOrderType.setText("物流抢单计划");
                break;
            case 3:
                holder.mOrderType.setText("官网展示计划");
                break;
        }

        // The route name line is hidden when orderName is empty and prefixed with a label
        // otherwise.
        if (bean.getAllString("orderName").isEmpty()) {
            holder.tvPathName.setVisibility(View.GONE);
        } else {
            holder.tvPathName.setVisibility(View.VISIBLE);
            holder.tvPathName.setText("线路名称 :" + bean.getAllString("orderName"));
        }

        holder.tvOrderSource.setText(bean.getAllString("orderSourceName"));
        holder.tvOrdernoItem.setText("计划号:" + bean.getAllString("orderCode"));
        holder.tvTimeItem.setText(TimeUtil.registTimeyyyyMMdd(bean.getAllString("updateTime")));
        holder.tvAddrStartItem.setText(bean.getAllString("loadProvinceName") + " " + bean.getAllString("loadCityName"));
        holder.tvAddrEndItem.setText(bean.getAllString("unloadProvinceName") + " " + bean.getAllString("unloadCityName"));
        holder.tvPlanName.setText(bean.getAllString("goodsName") + " 运输进度");
        // tmsOrderGoodsList is a JSON string inside the map, parsed here into a list of maps. Only
        // the first entry feeds the amounts, units and progress. A null or empty list leaves those
        // views as the recycled row had them.
        List<SelfHashMap<String, Object>> goodsList = (List<SelfHashMap<String, Object>>) JsonUtil.fromJson(bean.getAllString("tmsOrderGoodsList"), new TypeToken<List<SelfHashMap<String, Object>>>(){}.getType());
        if (goodsList != null && goodsList.size() > 0) {
            holder.tvAllAmount.setText("" + goodsList.get(0).getDoubleDecimalString("goodsSettlementQty"));
            holder.tvWaitNum.setText("" + goodsList.get(0).getDoubleDecimalString("goodsWaitQty"));
            holder.tvUnit.setText( goodsList.get(0).getAllString("goodsSettlementUnit") );
            holder.tvUnit2.setText( goodsList.get(0).getAllString("goodsSettlementUnit") );
            try {
                // The bar shows the share that is no longer waiting. With goodsWaitQty 30 and
                // goodsSettlementQty 120, t is (30 / 120) * 100 = 25 and the bar shows 75. The int
                // cast truncates, so a ratio of 1/3 gives t 33 and the bar shows 67. If reading
                // either value throws, the bar is set to 0.
                int t = (int) ((goodsList.get(0).getDouble("goodsWaitQty") / goodsList.get(0).getDouble("goodsSettlementQty")) * 100);
                holder.progressBar.setProgress(100 - t);
            } catch (Exception e) {
                holder.progressBar.setProgress(0);
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The tag is the order map stored in onBindViewHolder. Views are wired only while listener
        // is set, so listener is used here without a check.
        final SelfHashMap<String, Object> bean = (SelfHashMap<String, Object>) v.getTag();
        if (v.getId() == R.id.rl_orderdetail) {

        } else if (v.getId() == R.id.tv_qr_sendcar_item) {
            listener.qrSendCar(bean);
        } else if (v.getId() == R.id.tv_order_sendcar_item) {
            listener.orderSendCar(bean);
        } else if (v.getId() == R.id.tv_close_plan) {
            //关闭计划
            listener.closePlan(bean);
        } else if (v.getId() == R.id.tv_edit_plan) {
            listener.editPlan(bean);
        } else if (v.getId() == R.id.tv_sure_plan) {
            // The sure button is shown only for statuses 1 and 2, so the else branch handles
            // status 2.
            if (bean.getInteger("orderStatus") == 1) {
                //确认指派
                listener.confirmAssign(bean);
            } else {
                //完成计划
                listener.confirmFinish(bean);
            }
        } else if (v.getId() == R.id.tv_detail_plan) {
            listener.showDetail(bean);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. viewGroup is still
        // passed so the row's layout params are resolved against the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_plan, viewGroup, false);

        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // Equals the list size. The conditional only maps an empty list to 0.
        return orders.size() > 0 ? orders.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderno_item)
        public TextView tvOrdernoItem;
        @BindView(R.id.tv_time_item)
        public TextView tvTimeItem;
        @BindView(R.id.tv_addr_start_item)
        public TextView tvAddrStartItem;

        /**
         * Suppresses the lint check that compares this field's type with the view type declared
         * under the same id in the layout.
         */
        @SuppressLint("WrongViewCast")
        @BindView(R.id.iv_address_line_item)
        public ImageView ivAddressLineItem;
        @BindView(R.id.tv_addr_end_item)
        public TextView tvAddrEndItem;

        @BindView(R.id.tv_path_name)
        public TextView tvPathName;

        @BindView(R.id.tv_planname_homeitem)
        public TextView tvPlanName;

        @BindView(R.id.tv_ordersource_name)
        public TextView tvOrderSource;

        //计划总量
        @BindView(R.id.tv_allamount_item)
        public TextView tvAllAmount;
        @BindView(R.id.tv_unit_item)
        public TextView tvUnit;
        @BindView(R.id.tv_waitnum_item)
        public TextView tvWaitNum;
        @BindView(R.id.tv_unit2_item)
        public TextView tvUnit2;
        @BindView(R.id.tv_imaginary1)
        public TextView tvImaginary;

        @BindView(R.id.ll_button_layout1)
        public LinearLayout llButtonLayout1;

        @BindView(R.id.ll_button_layout2)
        public LinearLayout llButtonLayout2;

        @BindView(R.id.tv_close_plan)
        public TextView tvClosePlan;
        @BindView(R.id.tv_edit_plan)
        public TextView tvEditPlan;
        @BindView(R.id.tv_sure_plan)
        public TextView tvSurePlan;

        @BindView(R.id.tv_detail_plan)
        public TextView tvDetailPlan;
        @BindView(R.id.tv_qr_sendcar_item)
        public TextView tvQrSendcarItem;
        @BindView(R.id.tv_order_sendcar_item)
        public TextView tvOrderSendcarItem;
        @BindView(R.id.pgb_progress_homeitem)
        public ProgressBar progressBar;

        @BindView(R.id.tv_ordertype_item1)
        public TextView mOrderType;


        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind looks up the binding class named after this holder class, so every
            // field above is set before the constructor returns.
            ButterKnife.bind(this, view);
        }
    }
}
