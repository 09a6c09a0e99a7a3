/*
 * Stand-in for the IndiUpi payment library (see IndiUpi): the UPI app that paid.
 */
package com.gpfreetech.IndiUpi.ui.adapter;

public class AppsAdapter {
    /**
     * The package of the UPI app that paid last; empty until one has.
     */
    public static String payment_type = "";
}
