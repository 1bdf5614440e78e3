/*
 * Turns a RowView into a single-choice picker. A click opens a dialog listing the items given by
 * any of three setters, which all share one list, so the last call wins. A choice writes the
 * item's name into the value view and its tag or code into that view's tag, then tells the
 * listener.
 */
package com.my.talnovo.common.view.tableview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.my.talnovo.R;
import com.my.talnovo.common.view.RowView;

import java.util.ArrayList;
import java.util.List;

import app.common.widget.option.OptionItem;
import app.shared.core.common.view.picker.BottomListItem;
import talnovo.common.view.select.CodeBean;

/** A row whose value is picked from a list: the pick shows its name and puts its tag on getTitlevalueView(). */
public class TableCarCoodView extends RowView {
    /**
     * Holds OptionItem, CodeBean or BottomListItem elements; any other type ends in a
     * ClassCastException when the dialog is built.
     */
    private List<?> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public TableCarCoodView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_row_text);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showItems();
            }
        });
    }

    public TextView getTitlevalueView() {
        return valueView;
    }

    public void setItems(List<OptionItem> items, boolean enabled) {
        this.items = items;
        // A disabled View gets no click from touch, so passing false keeps the list from opening;
        // setListBottomData leaves this state as it is.
        setEnabled(enabled);
    }

    public void setData(List<CodeBean> items, boolean enabled) {
        this.items = items;
        setEnabled(enabled);
    }

    public void setListBottomData(List<BottomListItem> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void showItems() {
        final String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            Object item = items.get(i);
            // Maps each element to its label by type: OptionItem and CodeBean through getName, and
            // anything else cast to BottomListItem. An empty list gives a dialog with no rows.
            names[i] = item instanceof OptionItem ? ((OptionItem) item).getName()
                    : item instanceof CodeBean ? ((CodeBean) item).getName() : ((BottomListItem) item).getText();
        }
        new AlertDialog.Builder(getContext()).setTitle(titleView.getText()).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Object item = items.get(which);
                // A CodeBean gives its code as the tag and the other two types give their own tag;
                // the same value lands on the view and in the listener call.
                Object tag = item instanceof OptionItem ? ((OptionItem) item).getTag()
                        : item instanceof CodeBean ? ((CodeBean) item).getCode() : ((BottomListItem) item).getTag();
                valueView.setText(names[which]);
                valueView.setTag(tag);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(TableCarCoodView.this, tag);
                }
            }
        }).show();
    }

    public interface OnItemClickListener {
        void onItemClick(TableCarCoodView source, Object itemTag);
    }
}
