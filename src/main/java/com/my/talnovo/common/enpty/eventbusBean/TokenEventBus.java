/*
 * Carries one int message code, fixed at construction and read back.
 */
package com.my.talnovo.common.enpty.eventbusBean;

public class TokenEventBus {
    private int message;

    public TokenEventBus(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
