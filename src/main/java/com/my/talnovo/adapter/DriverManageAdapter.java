/*
 * Lists drivers from driverList in a RecyclerView, showing each driver's name and user name and
 * hiding the driver number row. The adapter is its own click handler: a tap on a row whose view id
 * is ll_detail looks up the driver in the hosting activity's list by the position tag. If the
 * activity was started with the "return" extra set, the driver map goes back as the activity
 * result and the activity closes. Otherwise the driver is opened in AddDriverActivity for editing.
 */
package com.my.talnovo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.convert.MapConverter;

import com.my.talnovo.R;
import com.my.talnovo.activity.AddDriverActivity;
import com.my.talnovo.activity.DriverManageActivity;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.view.CircleImage;

import java.util.List;

public class DriverManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
	
	public Context context;
	public List<SelfHashMap<String, Object>> driverList;
	public DriverManageListener listener;
	/** driverList is kept by reference and must not be null. */
	public DriverManageAdapter(Context context, List<SelfHashMap<String, Object>> driverList) {
		super();
		this.context = context;
		this.driverList =driverList;
	}

	/**
	 * Until this is set, onClick ignores row taps.
	 */
	public void setOnDriverClickListener(DriverManageListener onDriverClickListener) {
		this.listener =onDriverClickListener;
	}
	@Override
	public int getItemCount() {
		// Returns the list size, which is 0 when empty.
		if(driverList.size()>0){
			return driverList.size();
		}
		return 0;
	}
	@Override
	public int getItemViewType(int position) {
		return 0;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		
		View view =  LayoutInflater.from(context).inflate(R.layout.item_my_driver, parent, false);
		RecyclerView.ViewHolder holder =new CarViewHolder(view);
		
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
		CarViewHolder holder = (CarViewHolder)holder1;
		final SelfHashMap<String,Object> map= driverList.get(position);
		holder.itemView.setOnClickListener(this);
		// onClick reads this position tag back to index the activity's driverList.
		holder.itemView.setTag(position);
		holder.tvName.setText(map.getAllString("driverName"));
		// The phone line is filled from the userName key.
		holder.driverPhone.setText(map.getAllString("userName"));
		// Hidden on every bind, so the number view never shows in this list.
		holder.driverNum.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (listener == null) return;
		// The handler is set on itemView, so this branch matches only when the row's root view has
		// the id ll_detail.
		if (v.getId() == R.id.ll_detail) {
			int position = (Integer)v.getTag();
			// The listener must be a DriverManageActivity.DriverClickListener, or this cast throws. Rows are read
			// from the activity's driverList, so it must hold the same order as this adapter's
			// list for positions to match.
			DriverManageActivity.DriverClickListener manageListener = (DriverManageActivity.DriverClickListener) listener;
			// Either hand the chosen driver back to the caller or open it for editing
			if (manageListener.activity.getIntent().getBooleanExtra("return", false)) {
				Intent intent = new Intent();
				// MapConverter.toExtra turns the driver map into an Intent extra under the key
				// driverMap, which the caller reads from the result.
				intent.putExtra("driverMap", MapConverter.toExtra(manageListener.activity.driverList.get(position)));
				manageListener.activity.setResult(Activity.RESULT_OK, intent);
				// finish closes this screen so the result is delivered to the activity that
				// started it.
				manageListener.activity.finish();
			} else {
				DriverManageActivity activity = manageListener.activity;
				AddDriverActivity.start(activity, MapConverter.toExtra(activity.driverList.get(position)));
			}
		}
	}

	public class CarViewHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.iv_header)
		public CircleImage ivHeader;
		@BindView(R.id.tv_name)
		public TextView tvName;
		@BindView(R.id.driver_num)
		public TextView driverNum;
		@BindView(R.id.driver_phone)
		public TextView driverPhone;
		@BindView(R.id.ll_detail)
		public RelativeLayout llDetailLayout;
		public CarViewHolder(View view) {
			super(view);
			ButterKnife.bind(this,view);
		}
	}

	/**
	 * Declares no methods; onClick casts the listener to the activity's DriverClickListener.
	 */
	public interface DriverManageListener{
	}

}
