/*
 * Holds the reply's code, message and data, where T is the type the data is read as.
 */
package com.my.talnovo.common.https.enpty;

/** The server's reply envelope: {"code":..,"message":..,"data":..}. */
public class QueryMsg<T> {
    public int code;
    public String message;
    public T data;

    public T getData() {
        return data;
    }
}
