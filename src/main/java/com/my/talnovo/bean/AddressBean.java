/*
 * Holds one node of a three-level area tree, province then city then district, each with a label
 * and a value. A province also implements IPickerViewData, so a picker shows its label as the
 * text.
 */
package com.my.talnovo.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/** A province of the area tree (assets/city.json): province, its cities, their districts, each with its area code. */
public class AddressBean implements IPickerViewData {
    public String label;
    public String value;
    /**
     * Cities of this province, each holding its own districts.
     */
    public List<ChildrenBeanX> children;

    @Override
    public String getPickerViewText() {
        return label;
    }

    /** A city. */
    public static class ChildrenBeanX {
        public String label;
        public String value;
        public List<ChildrenBean> children;

        /** A district; its value is the area code. */
        public static class ChildrenBean {
            public String label;
            public String value;

            public String getValue() {
                return value;
            }
        }
    }
}
