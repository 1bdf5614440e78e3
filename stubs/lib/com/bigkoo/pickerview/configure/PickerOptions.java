// Stand-in for the Android-PickerView 4.1 library (com.bigkoo.pickerview), written here because no registry serves it.
// Only the members this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/** What an options picker shows and whom it tells. */
public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public int textColorOut;
    public int textColorCenter;
    public int dividerColor;
    public int outSideColor;
    public int textSizeContent;
    public boolean isRestoreItem;

    /**
     * buildType is ignored and every field stays zero, unlike the library, which sets defaults.
     */
    public PickerOptions(int buildType) {
    }
}
