/*
 * Sets the phone keypad as the input type.
 */
package com.my.talnovo.common.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/** A phone number field; getPhoneText() gives the number without spaces. */
public class EditTextPhone extends EditText {

    public EditTextPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public String getPhoneText() {
        // Only spaces are removed; dashes and other separators stay in the result.
        return getText().toString().replace(" ", "");
    }
}
