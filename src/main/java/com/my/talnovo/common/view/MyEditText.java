/*
 * Adds nothing to EditText; it has only the XML-inflation constructor.
 */
package com.my.talnovo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The plan form's rule fields. */
public class MyEditText extends EditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
