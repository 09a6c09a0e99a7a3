/*
 * Subclasses get a freshly started BackendServer before each test, plus helpers that drive real
 * screens. login fills in and submits the login form, click and settle run each tap until its
 * network answers are handled, and text and snackbar read what the user would see. Each helper
 * that sends a request ends in settle, so assertions always see a finished exchange.
 */
package com.privatra.day;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privatra.day.activty.HomeActivity;
import com.privatra.day.activty.LoginActivity;
import com.privatra.day.apiclient.APIClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import backend.BackendServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Runs the app in Robolectric against the server stand-in, seeded afresh for every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The account these tests log in with; StartTest shows the server accepting it and opening the
     * home.
     */
    protected static final String MOBILE = "9876543210";
    protected static final String PASSWORD = "secret123";
    /**
     * Tests change its settings, accounts and failWith directly, before or between actions.
     */
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    /** Runs the main looper until every call to the server is answered and handled. */
    protected static void settle() {
        // Retrofit's call factory is the OkHttpClient whose dispatcher counts the requests still
        // in flight on background threads.
        Dispatcher calls = ((OkHttpClient) APIClient.getClient().callFactory()).dispatcher();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Up to 2000 rounds with a 5 ms sleep each, roughly ten seconds, before giving up.
        for (int i = 0; i < 2000; i++) {
            looper.idle();
            // Both checks are needed: a finished call posts its callback to the main looper, so
            // zero running calls with work still queued means not done yet.
            if (calls.runningCallsCount() == 0 && looper.isIdle()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the server's answers did not arrive");
    }

    /** Logs in on the launcher and opens the home it starts. */
    protected static HomeActivity login(String mobile, String password) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.etMobile)).setText(mobile);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        click(login, R.id.btnLogin);
        // Asserting on the next started activity makes a refused login fail here rather than
        // somewhere later.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The home is built from the very intent the login started, so any extras it carries reach
        // the home.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        settle();
        return home;
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar shown last, once its animation has run; null if none shows. */
    protected static String snackbar(Activity activity) {
        // Runs a second of main-looper time so the snackbar's show animation finishes and its view
        // is attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The snackbar view is added last to the content frame, so only the final child is
        // searched; any other last child gives null.
        View last = content.getChildAt(content.getChildCount() - 1);
        TextView text = last.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
