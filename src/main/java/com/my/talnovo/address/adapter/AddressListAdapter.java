/*
 * Shows address records, each a SelfHashMap, as rows of item_address_list. onCreateViewHolder
 * inflates a row, and the ViewHolder finds its five text views once. onBindViewHolder fills them
 * from the map at that position and wires two taps that hand the same map to the one
 * OnItemClickListener. The adapter keeps the caller's list itself, so the caller changes that list
 * and then notifies the adapter.
 */
package com.my.talnovo.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.talnovo.R;
import com.my.talnovo.common.enpty.SelfHashMap;

import java.util.List;

/** Address rows (contact, phone, area, detail): a tap selects the address, the edit button edits it. */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    public final Context context;
    public final List<SelfHashMap<String, Object>> list;
    /**
     * Set through setOnItemClickListener before the list can be tapped, since both click handlers
     * call it without a null check.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(SelfHashMap<String, Object> map);

        void onItemEdit(SelfHashMap<String, Object> map);
    }

    public AddressListAdapter(Context context, List<SelfHashMap<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are read.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SelfHashMap<String, Object> map = list.get(position);
        holder.tvContact.setText(map.getAllString("addressContacter"));
        holder.tvPhone.setText(map.getAllString("addressContactMobile"));
        // Each missing part comes back from getAllString as an empty string, so the line still
        // holds its two spaces.
        holder.tvArea.setText(map.getAllString("provinceName") + " " + map.getAllString("cityName") + " " + map.getAllString("areaName"));
        holder.tvDetail.setText(map.getAllString("addressDetail"));
        // Listeners are set on every bind because a recycled holder would otherwise still point to
        // the map of an earlier row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(map);
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemEdit(map);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvContact, tvPhone, tvArea, tvDetail, tvEdit;

        ViewHolder(View view) {
            super(view);
            tvContact = view.findViewById(R.id.tv_contact_item);
            tvPhone = view.findViewById(R.id.tv_phone_item);
            tvArea = view.findViewById(R.id.tv_area_item);
            tvDetail = view.findViewById(R.id.tv_detail_item);
            tvEdit = view.findViewById(R.id.tv_edit_item);
        }
    }
}
