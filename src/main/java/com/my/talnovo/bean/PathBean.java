/*
 * Wraps the location records of a shipment's track; each record is a SelfHashMap read field by
 * field.
 */
package com.my.talnovo.bean;

import com.my.talnovo.common.enpty.SelfHashMap;

import java.util.List;

/** A shipment's track: the reported locations in time order. */
public class PathBean {
    public List<SelfHashMap<String, Object>> locationList;

    public List<SelfHashMap<String, Object>> getLocationList() {
        return locationList;
    }
}
