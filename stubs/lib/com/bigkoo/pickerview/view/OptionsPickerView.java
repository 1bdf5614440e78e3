// Stand-in for the Android-PickerView 4.1 library (com.bigkoo.pickerview), written here because no registry serves it.
// Only the members this app calls: the app builds the picker and gives it its lists, but never shows it.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> {

    public OptionsPickerView(PickerOptions options) {
    }

    /**
     * The lists are dropped, where the library keeps them for its wheels.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
    }
}
