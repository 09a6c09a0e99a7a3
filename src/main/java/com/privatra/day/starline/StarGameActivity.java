/*
 * Subclasses fix a title string resource through the constructor; onCreate inflates the layout,
 * sets that title, then copies the gameid and gamesession extras into their views.
 */
package com.privatra.day.starline;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.privatra.day.R;

/**
 * A starline game's screen: which game it is, and the game id and session it was opened for
 * (the "gameid" and "gamesession" extras).
 */
public class StarGameActivity extends AppCompatActivity {
    /**
     * A string resource id: setText(int) looks it up, so it must name a real string.
     */
    private final int gameName;

    /**
     * Package-private, so the system creates only the public no-argument subclasses.
     */
    StarGameActivity(int gameName) {
        this.gameName = gameName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_game);
        ((TextView) findViewById(R.id.tvGame)).setText(gameName);
        ((TextView) findViewById(R.id.tvGameId)).setText(getIntent().getStringExtra("gameid"));
        ((TextView) findViewById(R.id.tvSession)).setText(getIntent().getStringExtra("gamesession"));
    }
}
