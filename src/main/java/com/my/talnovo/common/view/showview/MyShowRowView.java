/*
 * A RowView built from view_row_text with nothing added, so its value is only displayed and no
 * input view is handed out.
 */
package com.my.talnovo.common.view.showview;

import android.content.Context;
import android.util.AttributeSet;

import com.my.talnovo.R;
import com.my.talnovo.common.view.RowView;

/** A read-only row: a title and its value. */
public class MyShowRowView extends RowView {

    public MyShowRowView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_row_text);
    }
}
