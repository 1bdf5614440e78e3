/*
 * Shows a text that opens a modal list popup of items when tapped. Picking an item replaces the
 * text with the item's name, stores its tag as this view's tag, closes the popup, and then calls
 * onItemListener if one is set.
 */
package com.my.talnovo.view.myspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.widget.spinner.SpinnerItem;

/** A text that drops down its items; a pick shows the item's name, takes its tag and tells onItemListener. */
public class MySpinnerImage extends TextView {
    /**
     * The adapter reads this list on every call, so it can be filled after construction.
     */
    public List<SpinnerItem> items = new ArrayList<>();
    public BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reused rows are cast straight back to TextView, because getView only ever creates
            // TextViews.
            TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            // These values are pixels, so rows look different on screens of different density.
            view.setPadding(30, 24, 30, 24);
            view.setText(items.get(position).getName());
            return view;
        }
    };
    public OnItemListener onItemListener;
    private final ListPopupWindow popup;

    public MySpinnerImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setAdapter(adapter);
        // Being modal, the popup takes touches outside it and closes instead of passing them to
        // the views underneath.
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SpinnerItem item = items.get(position);
                setText(item.getName());
                // This replaces the view's own tag, so getTag() returns the tag of the last item
                // picked.
                setTag(item.getTag());
                popup.dismiss();
                if (onItemListener != null) {
                    onItemListener.onItemClick(item.getName(), item.getTag());
                }
            }
        });
        // Every tap on the text opens the list anchored to this view, even when items is empty.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show();
            }
        });
    }

    public interface OnItemListener {
        void onItemClick(String name, Object tag);
    }
}
