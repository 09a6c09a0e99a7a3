/*
 * Two static helpers for screens: one reports whether the device has a connected active network,
 * and the other shows a dialog with a single button.
 */
package com.privatra.day;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

public class AlertUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check comes
        // first. A network that exists but is still connecting also counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * An alert with a title, a message and one button, which calls the listener.
     */
    public static void showAlert(Context context, int title, String message, String buttonText,
                                 DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, listener)
                .show();
    }
}
