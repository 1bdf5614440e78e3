/*
 * setPower enables or disables every view inside this layout at any depth, while the layout itself
 * stays as it was. MyRelativeLayout reuses the static helper.
 */
package com.my.talnovo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** A LinearLayout whose power switch enables or disables everything inside it. */
public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPower(boolean power) {
        setPower(this, power);
    }

    /**
     * Walks the tree depth first, setting each child and then descending into it if it is a group.
     */
    static void setPower(ViewGroup group, boolean power) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setEnabled(power);
            if (child instanceof ViewGroup) {
                setPower((ViewGroup) child, power);
            }
        }
    }
}
