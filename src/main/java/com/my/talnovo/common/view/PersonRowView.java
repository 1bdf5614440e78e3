/*
 * Uses the view_row_text layout and is clickable, so it shows a pressed state and takes clicks.
 */
package com.my.talnovo.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.my.talnovo.R;

/** A clickable row: a title and the value shown beside it. */
public class PersonRowView extends RowView {

    public PersonRowView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_row_text);
        setClickable(true);
    }
}
