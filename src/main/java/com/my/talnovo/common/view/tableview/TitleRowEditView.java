/*
 * A RowView built from view_row_text and made clickable at construction, so it reacts to presses
 * before the screen gives it a click listener.
 */
package com.my.talnovo.common.view.tableview;

import android.content.Context;
import android.util.AttributeSet;

import com.my.talnovo.R;
import com.my.talnovo.common.view.RowView;

/** A clickable row whose value is chosen elsewhere (the screen handles the click). */
public class TitleRowEditView extends RowView {

    public TitleRowEditView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_row_text);
        setClickable(true);
    }
}
