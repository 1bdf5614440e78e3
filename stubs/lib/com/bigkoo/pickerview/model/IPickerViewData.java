// Stand-in for the Android-PickerView 4.1 library (com.bigkoo.pickerview), written here because no registry serves it.
package com.bigkoo.pickerview.model;

/** An option that gives the text the picker shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
