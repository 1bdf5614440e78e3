/*
 * A RowView built from view_row_edit whose value view is handed out as an EditText; the cast in
 * getValueView holds only while that layout's value view is one.
 */
package com.my.talnovo.common.view.showview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.my.talnovo.R;
import com.my.talnovo.common.view.RowView;

/** A title and an input field. */
public class MyInputRowView extends RowView {

    public MyInputRowView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_row_edit);
    }

    public EditText getValueView() {
        return (EditText) valueView;
    }
}
