/*
 * Every typed reply extends this, so the done flag and message are read the same way whatever else
 * a reply carries.
 */
package com.privatra.day.model;

/**
 * What every server reply holds: whether the request was done, and a message to show. Gson maps
 * each JSON field onto the field of the same name.
 */
public class BaseResponse {
    private boolean status;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
