/*
 * Lets an activity's layout run under a transparent status bar and pushes one view down by the
 * bar's height so the bar does not cover it.
 */
package com.my.talnovo.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtil {
    /** Lets the page draw under a transparent status bar and moves the given view below it. */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
        // Adds to the existing margin, so calling twice moves the view twice. A missing height
        // resource gives id 0, and then nothing is added.
        params.topMargin += id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
        needOffsetView.setLayoutParams(params);
    }
}
