/*
 * Extends the shared status and message with one more string, the receiver name, read through its
 * getter.
 */
package com.privatra.day.model;

/**
 * Whether the receiver of a transfer exists; name is the receiver's name.
 */
public class CheckTranferResponse extends BaseResponse {
    private String name;

    public String getName() {
        return name;
    }
}
