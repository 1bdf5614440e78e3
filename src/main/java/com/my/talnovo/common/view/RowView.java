/*
 * Builds a row by inflating the given layout into itself, finding its title and value views, and
 * then applying the XML attributes. Subclasses choose the layout, which must contain row_title and
 * row_value.
 */
package com.my.talnovo.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.talnovo.R;

/** A title and a value side by side (app:rowTitle, app:rowHint, android:inputType): the base of the row views. */
public class RowView extends LinearLayout {
    protected final TextView titleView;
    protected final TextView valueView;

    public RowView(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Uses 12 dp on every side, converted to pixels with the screen density.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        inflate(context, layoutId, this);
        titleView = findViewById(R.id.row_title);
        valueView = findViewById(R.id.row_value);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RowView);
        titleView.setText(a.getString(R.styleable.RowView_rowTitle));
        valueView.setHint(a.getString(R.styleable.RowView_rowHint));
        // The input type is only set when it is given in XML; otherwise the value view keeps its
        // own.
        if (a.hasValue(R.styleable.RowView_android_inputType)) {
            valueView.setInputType(a.getInt(R.styleable.RowView_android_inputType, 0));
        }
        // A TypedArray must be recycled once it has been read so that it can be reused.
        a.recycle();
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}
