/*
 * The app's start here, with Robolectric as its host and the server stand-in as its backend:
 * `mvn -q test -Dtest=StartApp` opens the launcher, logs in with the seed account, reaches the
 * home, prints what it shows and saves a picture of it as target/start-home.png.
 */
package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.privatra.day.AppTest;
import com.privatra.day.R;
import com.privatra.day.activty.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        HomeActivity home = login(MOBILE, PASSWORD);

        View header = ((NavigationView) home.findViewById(R.id.navigations)).getHeaderView(0);
        System.out.println("Logged in: home open for " + ((TextView) header.findViewById(R.id.hearusername)).getText()
                + " <" + ((TextView) header.findViewById(R.id.hearusermail)).getText() + ">, balance "
                + home.getSharedPreferences("myprefs", 0).getString("BalanceAvailable", "") + " rs");

        View root = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start-home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
