/*
 * Adds nothing to EditText; its only constructor is the one used when inflating from XML.
 */
package com.my.talnovo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The address form's text field. */
public class CustomEditText extends EditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
