/*
 * setPower passes this layout to MyLinearLayout's recursive helper, so every nested child changes
 * state while the layout itself does not.
 */
package com.my.talnovo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout whose power switch enables or disables everything inside it. */
public class MyRelativeLayout extends RelativeLayout {

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPower(boolean power) {
        MyLinearLayout.setPower(this, power);
    }
}
