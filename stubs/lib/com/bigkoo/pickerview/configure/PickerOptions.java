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
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public int outSideColor = 0xFFFFFFFF;
    public int textSizeContent = 18;
    /** When a column changes, the columns after it go back to their first item. */
    public boolean isRestoreItem;

    public PickerOptions(int buildType) {
    }
}
