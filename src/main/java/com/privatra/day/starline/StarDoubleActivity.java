/*
 * Opens the shared game screen titled with the double panna string.
 */
package com.privatra.day.starline;

import com.privatra.day.R;

public class StarDoubleActivity extends StarGameActivity {

    public StarDoubleActivity() {
        super(R.string.double_panna);
    }
}
