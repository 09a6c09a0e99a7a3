/*
 * Adds the UPI entry list to the shared reply; upiList stays null when the reply lacks that key.
 */
package com.privatra.day.model.upilist;

import com.privatra.day.model.BaseResponse;

import java.util.ArrayList;

public class Response extends BaseResponse {
    private ArrayList<UpiListItem> upiList;

    public ArrayList<UpiListItem> getUpiList() {
        return upiList;
    }
}
