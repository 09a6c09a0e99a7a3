/*
 * Checks the starline games list inside the home. The button opens it and its back arrow returns
 * home. Its title and game ids come from fragment arguments and survive a trip through the back
 * stack, and each of its four tiles starts the matching game screen with the ids passed on.
 */
package com.privatra.day;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.day.activty.HomeActivity;
import com.privatra.day.fgrgment.HomeFragment;
import com.privatra.day.fgrgment.StarGamesFragment;
import com.privatra.day.starline.StarDoubleActivity;
import com.privatra.day.starline.StarSingleGameActivity;
import com.privatra.day.starline.StarSinglePannaActivity;
import com.privatra.day.starline.StarTripalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StarlineTest extends AppTest {

    @Test
    public void eachTileOpensItsGameWithTheIdsAndBackPops() {
        HomeActivity home = login(MOBILE, PASSWORD);
        // The home button opens the games list in fragment_container, and imgbk pops back to the
        // home block.
        click(home, R.id.btnStarline);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof StarGamesFragment);
        click(home, R.id.imgbk);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rel2).getVisibility());

        // Built by hand to supply the gameid, gamesession and gamename arguments that the list
        // reads.
        StarGamesFragment games = new StarGamesFragment();
        Bundle args = new Bundle();
        args.putString("gameid", "7");
        args.putString("gamesession", "open");
        args.putString("gamename", "Morning Star");
        games.setArguments(args);
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, games).addToBackStack(null).commit();
        settle();
        // tv1 shows the gamename argument.
        assertEquals("Morning Star", text(home, R.id.tv1));
        // Covering the list with another fragment and popping back recreates its view, so the
        // tiles below must still carry the arguments.
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new HomeFragment()).addToBackStack(null).commit();
        settle();
        home.getSupportFragmentManager().popBackStack();
        settle();

        RecyclerView tiles = home.findViewById(R.id.recgames);
        assertEquals(4, tiles.getAdapter().getItemCount());
        // Measuring and laying out gives the RecyclerView real view holders to click; without a
        // layout pass, findViewHolderForAdapterPosition returns null.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 2000);
        // Tile order: position 0 single digit, 1 single panna, 2 double panna, 3 triple panna.
        Class<?>[] screens = {StarSingleGameActivity.class, StarSinglePannaActivity.class,
                StarDoubleActivity.class, StarTripalActivity.class};
        Intent next = null;
        for (int i = 0; i < screens.length; i++) {
            tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("7", next.getStringExtra("gameid"));
            assertEquals("open", next.getStringExtra("gamesession"));
        }
        // Launching the last intent shows the triple panna title and both ids on the game screen.
        StarTripalActivity game = Robolectric.buildActivity(StarTripalActivity.class, next).setup().get();
        assertEquals("Triple Panna", text(game, R.id.tvGame));
        assertEquals("7", text(game, R.id.tvGameId));
        assertEquals("open", text(game, R.id.tvSession));

        click(home, R.id.imgbk);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rel2).getVisibility());
    }
}
