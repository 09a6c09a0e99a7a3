/*
 * Opens the shared game screen titled with the single panna string.
 */
package com.privatra.day.starline;

import com.privatra.day.R;

public class StarSinglePannaActivity extends StarGameActivity {

    public StarSinglePannaActivity() {
        super(R.string.single_panna);
    }
}
