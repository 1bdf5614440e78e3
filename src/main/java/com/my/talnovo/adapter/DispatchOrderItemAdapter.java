/*
 * Binds a list of OrderBean shipments to RecyclerView rows, inflating one layout per row and
 * filling it from the order and from the current user's permissions in Constant.mPreManager.
 * onBindViewHolder writes the texts and uses the shipping status to pick the status label and
 * which action buttons show. It also tags each clickable view with either the order or the row
 * position. The adapter itself is the click listener: onClick tells views apart by id and forwards
 * the tagged value to the OrderItemListener. The listener field must be assigned before rows are
 * bound, because click handlers are only attached while it is non-null.
 */
package com.my.talnovo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.my.talnovo.R;
import com.my.talnovo.bean.OrderBean;
import com.my.talnovo.common.util.Constant;
import com.my.talnovo.common.view.MarqueeText;

import java.util.List;

public class DispatchOrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

	public Context context;
	/**
	 * Assigned directly, since there is no setter; while it is null, onBindViewHolder attaches no
	 * click handlers.
	 */
	public OrderItemListener listener;
	/**
	 * Held by reference and must not be null, because getItemCount calls size() on it.
	 */
	public List<OrderBean> orderList;

	public DispatchOrderItemAdapter(Context context,List<OrderBean> orderList) {
		super();
		this.context = context;
		this.orderList=orderList;
	}
	/**
	 * Returns the list size, which is 0 for an empty list; a null list throws here.
	 */
	@Override
	public int getItemCount() {
		if(orderList.size()>0){
			return orderList.size();
		}
		return 0;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with the parent and false takes the parent's layout params without attaching
		// the view, as RecyclerView requires.
		View view =  LayoutInflater.from(context).inflate(R.layout.adapter_oeder_item_dispatch, parent, false);
		RecyclerView.ViewHolder holder =new ViewHolder(view);
		return holder;
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
		// The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
		ViewHolder holder = (ViewHolder)holder1;

		final OrderBean order=orderList.get(position);

		if(listener!=null) {
			// itemView carries the position as an Integer, while the four buttons carry the
			// OrderBean; onClick casts each tag to match, so these tag types must stay in step.
			holder.itemView.setTag(position);
			holder.itemView.setOnClickListener(this);

			holder.tvUnusualItem.setOnClickListener(this);
			holder.tvUnusualItem.setTag(order);

			holder.tvCarPathItem.setOnClickListener(this);
			holder.tvCarPathItem.setTag(order);

			holder.tvOrderdetailItem.setOnClickListener(this);
			holder.tvOrderdetailItem.setTag(order);

			holder.tvOrdersureItem.setOnClickListener(this);
			holder.tvOrdersureItem.setTag(order);

		}

		if(Constant.mPreManager.getUserPower().getShippingDelStatus()){
			holder.tvUnusualItem.setVisibility(View.VISIBLE);
		}else {
			holder.tvUnusualItem.setVisibility(View.GONE);
		}

		/***************司机车辆信息****************/
		holder.tvCarcoodValue.setText(order.getShippingCarCode());
		holder.tvDrivernameValue.setText(order.getShippingDriverName()+" "+order.getShippingDriverMobile());

		// This check decides the report button's visibility and replaces the one just above. The
		// button is hidden when the order rule has pay-in-advance equal to 1 and the role id is
		// 15; otherwise it shows only when getShippingDelStatus is true. The status switch below
		// may still override it.
		if(order.getTmsOrderRule()!=null
				&& order.getTmsOrderRule().getPayInAdvanceEnable() == 1
				&& Constant.mPreManager.getRoleId() == 15){
			holder.tvUnusualItem.setVisibility(View.GONE);
		}else if(Constant.mPreManager.getUserPower().getShippingDelStatus()){
			holder.tvUnusualItem.setVisibility(View.VISIBLE);
		}else {
			holder.tvUnusualItem.setVisibility(View.GONE);
		}

		holder.tvUnusualItem.setText("异常上报");

		// Rows are recycled, so both buttons are reset to visible here and each status case hides
		// what it doesn't use. A status with no case keeps the status and button texts left over
		// from the row's previous order.
		holder.tvCarPathItem.setVisibility(View.VISIBLE);
		holder.tvOrdersureItem.setVisibility(View.VISIBLE);

		// Each status sets the label and the main button's text, and most show the main button
		// only with a matching user permission. Status -3 shows it with no permission check, while
		// -6 and 4 hide all three buttons.
		switch (order.getShippingStatus()) {
		case -6:
			holder.tvOrderstatueItem.setText("已取消");
			holder.tvUnusualItem.setVisibility(View.GONE);
			holder.tvCarPathItem.setVisibility(View.GONE);
			holder.tvOrdersureItem.setVisibility(View.GONE);
			break;
		case -5:
			if(Constant.mPreManager.getUserPower().getShippingFinanceStatus()){
				holder.tvOrdersureItem.setVisibility(View.VISIBLE);
			}else{
				holder.tvOrdersureItem.setVisibility(View.GONE);
			}
			holder.tvOrderstatueItem.setText("待审核");
			holder.tvOrdersureItem.setText("审核");
			break;
		case 4:
			holder.tvOrderstatueItem.setText("已完成");
			holder.tvUnusualItem.setVisibility(View.GONE);
			holder.tvCarPathItem.setVisibility(View.GONE);
			holder.tvOrdersureItem.setVisibility(View.GONE);
			break;
		case 3:
			// The pending-settlement status appends the confirmation status to the driver and car
			// lines; for example, name A, mobile B and status C give "A B (C)". It also forces the
			// report button visible with a re-sign label, regardless of the earlier checks.
			holder.tvDrivernameValue.setText(order.getShippingDriverName()+" "+order.getShippingDriverMobile()
					+" ("+order.getConfirmStatusName()+")");
			holder.tvCarcoodValue.setText(order.getShippingCarCode()+" ("+order.getCarConfirmStatusName()+")");
			holder.tvCarPathItem.setVisibility(View.GONE);
			holder.tvUnusualItem.setVisibility(View.VISIBLE);
			holder.tvUnusualItem.setText("重新签收");
			holder.tvOrderstatueItem.setText("待结算");
			holder.tvOrdersureItem.setText("付款");
			if(Constant.mPreManager.getUserPower().getShippingPayStatus()){
				holder.tvOrdersureItem.setVisibility(View.VISIBLE);
			}else{
				holder.tvOrdersureItem.setVisibility(View.GONE);
			}
			break;
		case 0:
			if(Constant.mPreManager.getUserPower().getShippingLoadimgStatus()){
				holder.tvOrdersureItem.setVisibility(View.VISIBLE);
			}else{
				holder.tvOrdersureItem.setVisibility(View.GONE);
			}
			holder.tvOrderstatueItem.setText("待提货");
			holder.tvOrdersureItem.setText("提货");
			break;
		case 1:
			if(Constant.mPreManager.getUserPower().getShippingUnloadimgStatus()){
				holder.tvOrdersureItem.setVisibility(View.VISIBLE);
			}else{
				holder.tvOrdersureItem.setVisibility(View.GONE);
			}
			holder.tvOrderstatueItem.setText("待卸货");
			holder.tvOrdersureItem.setText("卸货");
			break;
		case 2:
			if(Constant.mPreManager.getUserPower().getShippingConfirmStatus()){
				holder.tvOrdersureItem.setVisibility(View.VISIBLE);
			}else{
				holder.tvOrdersureItem.setVisibility(View.GONE);
			}
			holder.tvOrderstatueItem.setText("待签收");
			holder.tvOrdersureItem.setText("签收");
			break;
		case -3:
			holder.tvOrderstatueItem.setText("待确认");
			holder.tvOrdersureItem.setText("确认");
			break;
		case 11:
			if(Constant.mPreManager.getUserPower().getShippingCancelFinanceStatus()){
				holder.tvOrdersureItem.setVisibility(View.VISIBLE);
			}else{
				holder.tvOrdersureItem.setVisibility(View.GONE);
			}
			holder.tvOrderstatueItem.setText("财务待审");
			holder.tvOrdersureItem.setText("审核");
			break;
		// Status 12 shows the same pending-sign label as status 2 and uses the same permission,
		// but its button reads as a rejected-sign action.
		case 12:
			if(Constant.mPreManager.getUserPower().getShippingConfirmStatus()){
				holder.tvOrdersureItem.setVisibility(View.VISIBLE);
			}else{
				holder.tvOrdersureItem.setVisibility(View.GONE);
			}
			holder.tvOrderstatueItem.setText("待签收");
			holder.tvOrdersureItem.setText("驳回签收");
			break;
		default:
			break;
		}
		/***************挂车车辆信息****************/
		if(order.getAdvanceTaxSource()==4){
			holder.tvTrailerCarcoodHint.setVisibility(View.VISIBLE);
			holder.tvTrailerCarcoodValue.setVisibility(View.VISIBLE);
			holder.tvTrailerCarcoodValue.setText(order.getTrailerCarName()+" ("+order.getCarTrailerConfirmStatusName()+")");
		}else{
			holder.tvTrailerCarcoodHint.setVisibility(View.GONE);
			holder.tvTrailerCarcoodValue.setVisibility(View.GONE);
		}

		/***************线路信息****************/
		if (order.getShippingName().isEmpty()) {
			holder.tvPathName.setVisibility(View.GONE);
		} else {
			holder.tvPathName.setVisibility(View.VISIBLE);
			holder.tvPathName.setText("线路名称 :" + order.getShippingName());
		}

		/***************装货/卸货****************/
		holder.tvOrdernoItem.setText("运单号："+order.getShippingCode());
		holder.tvAddrStartItem.setText(order.getShippingLoadProvince()+" "+order.getShippingLoadCity());
		holder.tvAddrEndItem.setText(order.getShippingUnloadProvince()+" "+order.getShippingUnloadCity());
		
		holder.tvPlannoValue.setText(order.getOrderCode());
		holder.tvSendtimeValue.setText(order.getCreateTime());
	}

	@Override
	public void onClick(View v) {
		// Views are told apart by id, and a view whose id matches none of these is ignored. The
		// detail branch reads its tag as a position and looks the order up in orderList again.
		if(v.getId()==R.id.rl_orderdetail){
			listener.onItemClick(orderList.get((Integer)v.getTag()),(Integer)v.getTag());
		}else if(v.getId()==R.id.tv_unusual_item) {
			listener.onUnusualClick((OrderBean) v.getTag());
		}else if(v.getId()==R.id.tv_carpath_item) {
			listener.onCarPathClick((OrderBean)v.getTag());
		}else if(v.getId()==R.id.tv_orderdetail_item) {
			listener.onDetailClick((OrderBean)v.getTag());
		}else if(v.getId()==R.id.tv_ordersure_item) {
			listener.onSureClick((OrderBean) v.getTag());
		}
	}


	public class ViewHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.tv_orderno_item)
		public TextView tvOrdernoItem;
		@BindView(R.id.tv_orderstatue_item)
		public TextView tvOrderstatueItem;
		@BindView(R.id.rl_order_message_item)
		public RelativeLayout rlOrderMessageItem;
		@BindView(R.id.tv_addr_start_item)
		public TextView tvAddrStartItem;
		@BindView(R.id.iv_address_line_item)
		public ImageView ivAddressLineItem;
		@BindView(R.id.tv_addr_end_item)
		public TextView tvAddrEndItem;

		@BindView(R.id.tv_path_name)
		public TextView tvPathName;

		@BindView(R.id.tv_planno_value)
		public MarqueeText tvPlannoValue;

		@BindView(R.id.tv_carcood_value)
		public MarqueeText tvCarcoodValue;
		@BindView(R.id.tv_trailer_carcood_hint)
		public TextView tvTrailerCarcoodHint;
		@BindView(R.id.tv_trailer_carcood_value)
		public MarqueeText tvTrailerCarcoodValue;
		@BindView(R.id.tv_drivername_value)
		public MarqueeText tvDrivernameValue;

		@BindView(R.id.tv_sendtime_value)
		public MarqueeText tvSendtimeValue;
		@BindView(R.id.tv_unusual_item)
		public TextView tvUnusualItem;
		@BindView(R.id.tv_carpath_item)
		public TextView tvCarPathItem;
		@BindView(R.id.tv_orderdetail_item)
		public TextView tvOrderdetailItem;
		@BindView(R.id.tv_ordersure_item)
		public TextView tvOrdersureItem;
		@BindView(R.id.rl_orderdetail)
		public RelativeLayout rlOrderdetail;
		public ViewHolder(View view) {
			super(view);
			// Fills the @BindView fields through the matching ViewHolder binding class; a missing
			// or wrongly typed view throws.
			ButterKnife.bind(this,view);
		}
	}

	/**
	 * Callbacks for row taps and the four action buttons; only onItemClick also receives the row
	 * position.
	 */
	public interface OrderItemListener{
		void onItemClick(OrderBean order,int position);
		void onUnusualClick(OrderBean order);
		void onCarPathClick(OrderBean order);
		void onDetailClick(OrderBean bean);
		void onSureClick(OrderBean order);
	}

}
