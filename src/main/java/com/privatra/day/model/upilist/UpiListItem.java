/*
 * Two strings that Gson fills by exact field name; either is null when its key is missing from the
 * entry.
 */
package com.privatra.day.model.upilist;

/**
 * A UPI id that deposits are paid to, and the package of the UPI app it belongs to.
 */
public class UpiListItem {
    private String upiTitle;
    private String packages;

    public String getUpiTitle() {
        return upiTitle;
    }

    public String getPackages() {
        return packages;
    }
}
