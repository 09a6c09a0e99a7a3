/*
 * Opens the shared game screen titled with the single digit string.
 */
package com.privatra.day.starline;

import com.privatra.day.R;

public class StarSingleGameActivity extends StarGameActivity {

    public StarSingleGameActivity() {
        super(R.string.single_digit);
    }
}
