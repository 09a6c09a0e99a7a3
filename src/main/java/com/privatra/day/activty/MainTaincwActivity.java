/*
 * Shows only the maintenance text passed in the "mains" extra, in a padded TextView built in code
 * with no layout; a missing extra shows empty text.
 */
package com.privatra.day.activty;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown while the app is under maintenance: the server's message, given in the extra "mains".
 */
public class MainTaincwActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setPadding(48, 48, 48, 48);
        message.setText(getIntent().getStringExtra("mains"));
        setContentView(message);
    }
}
