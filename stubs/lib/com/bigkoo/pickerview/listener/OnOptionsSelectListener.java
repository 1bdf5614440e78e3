// Stand-in for the Android-PickerView 4.1 library (com.bigkoo.pickerview), written here because no registry serves it.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
