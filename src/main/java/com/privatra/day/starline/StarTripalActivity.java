/*
 * Opens the shared game screen titled with the triple panna string, which StarlineTest expects as
 * "Triple Panna".
 */
package com.privatra.day.starline;

import com.privatra.day.R;

public class StarTripalActivity extends StarGameActivity {

    public StarTripalActivity() {
        super(R.string.triple_panna);
    }
}
