/*
 * Builds a Toast and shows it at once; duration takes a Toast length constant.
 */
package com.privatra.day.util;

import android.content.Context;
import android.widget.Toast;

public class CustomToast {

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
