/*
 * Pairs a picker label with any object, so a chosen entry can be mapped back to its record through
 * getTag.
 */
package com.my.talnovo.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/** A picker entry: the text shown and the record behind it. */
public class SelectBean implements IPickerViewData {
    public String text;
    public Object tag;

    public SelectBean(String text, Object tag) {
        this.text = text;
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }
}
