/*
 * Covers entry into the app: logging in and the values it stores, the login form's refusals, the
 * check the home makes on a stored user id, and the exact body that a JSON-bodied bid request
 * sends.
 */
package com.privatra.day;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.privatra.day.activty.HomeActivity;
import com.privatra.day.activty.LoginActivity;
import com.privatra.day.activty.MainTaincwActivity;
import com.privatra.day.apiclient.APIClient;
import com.privatra.day.apiclient.APIInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okio.Buffer;

public class StartTest extends AppTest {

    /**
     * Reads the preferences file in which the app stores its login data and server limits.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
    }

    @Test
    public void loginOpensHomeWithHeaderAndStoresLimits() {
        HomeActivity home = login(MOBILE, PASSWORD);
        View header = ((NavigationView) home.findViewById(R.id.navigations)).getHeaderView(0);
        assertEquals("Asha Verma", ((TextView) header.findViewById(R.id.hearusername)).getText().toString());
        assertEquals("asha@example.com", ((TextView) header.findViewById(R.id.hearusermail)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rel2).getVisibility());
        // Besides the identity, login stores the server's balance, limits and hours as strings,
        // e.g. a balance of 5000 as "5000".
        assertEquals("101", prefs().getString("User_ID", ""));
        assertEquals(MOBILE, prefs().getString("MOBILE", ""));
        assertEquals("5000", prefs().getString("BalanceAvailable", ""));
        assertEquals("100", prefs().getString("minDeposite", ""));
        assertEquals("23:59:59", prefs().getString("withdrawCloseTime", ""));
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Rules run in order: mobile first, then password, then the server's refusal of a wrong
        // password.
        click(login, R.id.btnLogin);
        assertEquals("Please enter mobile number", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.etMobile)).setText(MOBILE);
        click(login, R.id.btnLogin);
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.etPassword)).setText("wrong-one");
        click(login, R.id.btnLogin);
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
        // A refusal starts nothing and stores no user id, so the empty default comes back.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", prefs().getString("User_ID", ""));
    }

    @Test
    public void checkLoginSendsARefusedUserToLogin() {
        // Only a stored user id that the server does not accept; no login form is used.
        prefs().edit().putString("User_ID", "999").apply();
        // The home is built without logging in, so it checks the stored id on start and, once
        // refused, sends the user to login and finishes.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, home.isFinishing());
    }

    @Test
    public void checkLoginOpensMaintenanceWithItsMessage() {
        // Maintenance switched on in the server settings makes the home open the maintenance
        // screen right after login.
        server.settings.addProperty("maintainence_status", "1");
        HomeActivity home = login(MOBILE, PASSWORD);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainTaincwActivity.class.getName(), next.getComponent().getClassName());
        MainTaincwActivity maintenance = Robolectric.buildActivity(MainTaincwActivity.class, next).setup().get();
        // The maintenance screen's first content child is the text view that shows the server's
        // message.
        TextView message = (TextView) ((ViewGroup) maintenance.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("The app is under maintenance. Please come back later.", message.getText().toString());
    }

    @Test
    public void jsonCallSendsTheObjectItself() throws Exception {
        // Key order matters: the expected text lists userId before digit, in the order they were
        // put.
        JSONObject bid = new JSONObject().put("userId", "101").put("digit", "5");
        APIInterface api = APIClient.getClient().create(APIInterface.class);
        Buffer sent = new Buffer();
        // request() builds the call without sending it, so the body is read locally; it must be
        // the object's own JSON, not a wrapper around its fields.
        api.singleDigitBid_v2(bid).request().body().writeTo(sent);
        assertEquals("{\"userId\":\"101\",\"digit\":\"5\"}", sent.readUtf8());
    }
}
