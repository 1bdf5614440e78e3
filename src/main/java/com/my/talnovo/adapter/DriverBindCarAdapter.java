/*
 * Shows a driver's selectable cars in a RecyclerView, one row per map in carList, with a checkbox
 * that reflects each map's "ischeck" flag. Tapping a row makes that car the only checked one:
 * onClick clears the flag on every car in the hosting activity's list, sets it on the tapped
 * position and refreshes through the activity's adapter. This works only after
 * setOnCarClickListener has been given the activity's CarClickListener.
 */
package com.my.talnovo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.my.talnovo.R;
import com.my.talnovo.activity.DriverBindCarActivity;
import com.my.talnovo.common.enpty.SelfHashMap;
import com.my.talnovo.common.view.CircleImage;

import java.util.List;

public class DriverBindCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
	
	public Context context;
	public List<SelfHashMap<String, Object>> carList;
	public BindCarListener listener;

	public DriverBindCarAdapter(Context context,List<SelfHashMap<String, Object>> carList) {
		super();
		this.context = context;
		this.carList=carList;
	}

	/**
	 * Must be called before taps do anything, because onClick returns at once while this is null.
	 */
	public void setOnCarClickListener(BindCarListener onCarClickListener) {
		this.listener = onCarClickListener;
	}
	@Override
	public int getItemCount() {
		// Returns the list size, which is 0 when empty; carList must not be null.
		if(carList.size()>0){
			return carList.size();
		}
		return 0;
	}
	/**
	 * Every row uses the same layout, so a single view type, 0, is returned.
	 */
	@Override
	public int getItemViewType(int position) {
		return 0;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		
		View view =  LayoutInflater.from(context).inflate(R.layout.adapter_bindcar_item, parent, false);
		RecyclerView.ViewHolder holder =new CarViewHolder(view);
		
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
		CarViewHolder holder = (CarViewHolder)holder1;
		final SelfHashMap<String,Object> map=carList.get(position);

		holder.itemView.setOnClickListener(this);
		// The tag holds the adapter position that onClick uses to index the activity's car list.
		holder.itemView.setTag(position);
		holder.tvCarcoodDriver.setText(map.getAllString("carCode"));
		holder.tvCartypeDriver.setText(map.getAllString("carTypeName"));
		holder.tvDrivernumDriver.setText(map.getAllString("carDrivingNo"));

		// Each bind redraws the checkbox from the map, so the checked state lives in the data, not
		// in the recycled view.
		holder.cbCheckBindcar.setChecked(map.getBoolean("ischeck"));
	}

	@Override
	public void onClick(View v) {
		if(listener==null){
			return;
		}
		if(v.getId()==R.id.rl_bindcar_item) {
			int position = (Integer)v.getTag();
			// The listener must be a DriverBindCarActivity.CarClickListener, or this cast throws. The flags
			// changed are in the activity's carList, and the refresh goes through its carAdapter.
			DriverBindCarActivity.CarClickListener bindListener = (DriverBindCarActivity.CarClickListener) listener;
			// Only the tapped car stays checked
			for (SelfHashMap<String, Object> carMap : bindListener.activity.carList) {
				carMap.put("ischeck", false);
			}
			// The position indexes the activity's list, so that list must hold the same order as
			// this adapter's carList.
			bindListener.activity.carList.get(position).put("ischeck", true);
			bindListener.activity.carAdapter.notifyDataSetChanged();
		}
	}

	public class CarViewHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.cl_driver_head)
		public CircleImage clDriverHead;
		@BindView(R.id.tv_carcood_driver)
		public TextView tvCarcoodDriver;
		@BindView(R.id.tv_cartype_driver)
		public TextView tvCartypeDriver;
		@BindView(R.id.tv_drivernum_driver)
		public TextView tvDrivernumDriver;
		@BindView(R.id.cb_check_bindcar)
		public CheckBox cbCheckBindcar;
		public CarViewHolder(View view) {
			super(view);
			ButterKnife.bind(this,view);
		}
	}

	/**
	 * Declares no methods; onClick casts whatever listener is set to the activity's
	 * CarClickListener.
	 */
	public interface BindCarListener{
	}

}
