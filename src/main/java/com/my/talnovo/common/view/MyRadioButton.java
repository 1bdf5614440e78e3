/*
 * Adds nothing to RadioButton; it has only the constructor used when inflating from XML.
 */
package com.my.talnovo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/** The bottom bar's dispatch tab button. */
public class MyRadioButton extends RadioButton {

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
