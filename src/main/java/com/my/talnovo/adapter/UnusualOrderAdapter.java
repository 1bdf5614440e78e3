/*
 * Lists shipping exceptions as RecyclerView rows and turns taps on a row's buttons into the order
 * detail screen or a confirmation dialog. onBindViewHolder fills one row from a TmsExceptionsBean.
 * It decides from the exception status, the exception type and the user's role id whether the
 * recover and confirm buttons show. onClick reads the bean back from the tapped view's tag and
 * casts listener to UnusualOrderActivity.AdapterListener, whose activity hosts the screen or
 * dialog. Taps are wired only when listener is assigned before rows are bound.
 */
package com.my.talnovo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.my.talnovo.R;
import com.my.talnovo.activity.OrderDetailActivityNew;
import com.my.talnovo.activity.UnusualOrderActivity;
import com.my.talnovo.bean.TmsExceptionsBean;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.view.MarqueeText;

import talnovo.callback.RecoverClickListener;
import talnovo.callback.SureUnusualClickListener;
import app.common.widget.dialog.ConfirmDialog;

import java.util.List;

public class UnusualOrderAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Context context;
    /**
     * Backing list, read by position. The reference passed to the constructor is kept.
     */
    public List<TmsExceptionsBean> beans;
    /**
     * Declared with an empty interface type, but every onClick branch that uses it first casts it
     * to UnusualOrderActivity.AdapterListener.
     */
    public UnusualOrderListener listener;

    /**
     * Has no methods. It only gives listener its declared type.
     */
    public interface UnusualOrderListener {
    }

    public UnusualOrderAdapter(Context context, List<TmsExceptionsBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    /**
     *初始化的ViewHolder其中包含ItemView
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates against the parent without attaching, leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_unusual_order2, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * ViewHolder数据填充
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder1, final int position) {
        ViewHolder holder = (ViewHolder) holder1;
        final TmsExceptionsBean bean = beans.get(position);

        // With no listener, the row gets neither tags nor click handlers, so its buttons do
        // nothing when tapped.
        if (listener != null) {
            holder.itemView.setTag(bean);
            holder.itemView.setOnClickListener(this);
            holder.tvRecoverItem.setTag(bean);
            holder.tvRecoverItem.setOnClickListener(this);
            holder.tvSureunusualItem.setTag(bean);
            holder.tvSureunusualItem.setOnClickListener(this);
            holder.tvOrderdetailItem.setOnClickListener(this);
            holder.tvOrderdetailItem.setTag(bean);
        }

        // Status 1 shows recover and confirm, except for exception type 7, which only role 7 may
        // act on. Every other status hides both.
        switch (bean.getShippingExceptionStatus()) {
            case 1:
                if( bean.getShippingExceptionType()!=7 ){
                    holder.tvRecoverItem.setVisibility(View.VISIBLE);
                    holder.tvSureunusualItem.setVisibility(View.VISIBLE);
                }else{
                    //异常类型为7时仅角色7可操作
                    if(Constant.mPreManager.getRoleId()==7){
                        holder.tvRecoverItem.setVisibility(View.VISIBLE);
                        holder.tvSureunusualItem.setVisibility(View.VISIBLE);
                    }else{
                        holder.tvRecoverItem.setVisibility(View.GONE);
                        holder.tvSureunusualItem.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                holder.tvRecoverItem.setVisibility(View.GONE);
                holder.tvSureunusualItem.setVisibility(View.GONE);
                break;
        }
        // These texts are set on every bind, so a recycled row shows this bean's values. The
        // driver line joins the name and mobile with one space.
        holder.tvOrdernoItem.setText("订单号："+bean.getShippingCode());
        //计划号
        holder.tvPlannoValue.setText(bean.getOrderCode());
        holder.tvCarcoodValue.setText(bean.getShippingCarCode());
        //司机  手机号
        holder.tvDrivernameValue.setText(bean.getShippingDriverName()+" "+bean.getShippingDriverMobile());
        //异常情况
        holder.tvUnusualmessageValue.setText(bean.getShippingExceptionDesc());

        //异常名称
        holder.tvOrderstatueItem.setText(bean.getExceptionTypeName());

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_orderdetail) {

        } else if (v.getId() == R.id.tv_orderdetail_item) {
            //订单详情
            TmsExceptionsBean tag = (TmsExceptionsBean) v.getTag();
            // listener must be an UnusualOrderActivity.AdapterListener. Any other implementation
            // makes this cast throw ClassCastException. Its activity is passed as the host for start
            // and for the dialogs.
            OrderDetailActivityNew.start(((UnusualOrderActivity.AdapterListener) listener).activity, tag.getShippingId());
        }else if (v.getId() == R.id.tv_recover_item) {
            //取消异常
            TmsExceptionsBean tag = (TmsExceptionsBean) v.getTag();
            // Uses the same cast as the detail branch. The dialog is shown on the listener's
            // activity, and its confirm listener receives both the listener and the tapped bean.
            UnusualOrderActivity.AdapterListener activityListener = (UnusualOrderActivity.AdapterListener) listener;
            ConfirmDialog dialog = new ConfirmDialog(activityListener.activity);
            // Cancel and confirm labels, plus a prompt asking whether to recover this waybill from
            // its exception state.
            dialog.cancelText = "取消";
            dialog.confirmText = "确定";
            dialog.message = "确定对此运单进行异常恢复吗？";
            dialog.listener = new RecoverClickListener(activityListener, tag);
            dialog.show();
        }else if (v.getId() == R.id.tv_sureunusual_item) {
            //确定异常
            TmsExceptionsBean tag = (TmsExceptionsBean) v.getTag();
            // Confirming the exception uses the same dialog setup. Its prompt warns that the
            // waybill will then no longer be settled and cannot be invoiced.
            UnusualOrderActivity.AdapterListener activityListener = (UnusualOrderActivity.AdapterListener) listener;
            ConfirmDialog dialog = new ConfirmDialog(activityListener.activity);
            dialog.cancelText = "取消";
            dialog.confirmText = "确定";
            dialog.message = "确定当前运单状态为异常运单吗？确定异常后该运单将不再进行结算，并且不可开具发票";
            dialog.listener = new SureUnusualClickListener(activityListener, tag);
            dialog.show();
        }
    }

    @Override
    public int getItemCount() {
        // Equals beans.size(). An empty list gives 0.
        return beans.size() > 0 ? beans.size() : 0;
    }

    /**
     * Views of one row, set by ButterKnife.bind in the constructor through the binding class
     * ButterKnife finds for this holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_orderno_item)
        public TextView tvOrdernoItem;
        @BindView(R.id.tv_orderstatue_item)
        public TextView tvOrderstatueItem;
        @BindView(R.id.tv_addr_start_item)
        public TextView tvAddrStartItem;
        @BindView(R.id.iv_address_line_item)
        public ImageView ivAddressLineItem;
        @BindView(R.id.dingweidian)
        public TextView dingweidian;
        @BindView(R.id.tv_addr_end_item)
        public TextView tvAddrEndItem;
        @BindView(R.id.rl_order_message_item)
        public RelativeLayout rlOrderMessageItem;

        @BindView(R.id.tv_planno_value)
        public MarqueeText tvPlannoValue;
        @BindView(R.id.tv_carcood_value)
        public MarqueeText tvCarcoodValue;
        @BindView(R.id.tv_drivername_value)
        public MarqueeText tvDrivernameValue;
        @BindView(R.id.tv_unusualmessage_value)
        public MarqueeText tvUnusualmessageValue;

        @BindView(R.id.tv_recover_item)
        public TextView tvRecoverItem;
        @BindView(R.id.tv_sureunusual_item)
        public TextView tvSureunusualItem;
        @BindView(R.id.tv_orderdetail_item)
        public TextView tvOrderdetailItem;
        @BindView(R.id.rl_orderdetail)
        public RelativeLayout rlOrderdetail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
