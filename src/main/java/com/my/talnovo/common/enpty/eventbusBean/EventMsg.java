/*
 * Carries an int code and an optional payload; with the one-argument constructor the payload stays
 * null.
 */
package com.my.talnovo.common.enpty.eventbusBean;

public class EventMsg {
    private int code;
    private Object obg;

    public EventMsg(int code) {
        this.code = code;
    }

    public EventMsg(int code, Object obg) {
        this.code = code;
        this.obg = obg;
    }

    public int getCode() {
        return code;
    }

    public Object getObg() {
        return obg;
    }
}
