/*
 * Drives the profile editor inside the home screen and the change-password screen, and checks
 * results in three places at once: the server's account record, the shared preferences file and
 * the navigation header. Each test logs in first. The validation tests rely on the app checking
 * fields in a fixed order, so each step fills in just enough to reach the next message.
 */
package com.privatra.day;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.privatra.day.activty.ChangePasswordActivity;
import com.privatra.day.activty.HomeActivity;
import com.privatra.day.activty.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTest {
    private HomeActivity home;

    /**
     * The same preferences file the app reads and writes, so asserts see the login and profile
     * values it stores.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
    }

    /**
     * The navigation drawer's first header view, which holds the user's name and email.
     */
    private String header(int id) {
        View header = ((NavigationView) home.findViewById(R.id.navigations)).getHeaderView(0);
        return ((TextView) header.findViewById(id)).getText().toString();
    }

    private void openProfile() {
        home = login(MOBILE, PASSWORD);
        click(home, R.id.btnProfile);
    }

    /**
     * Returns the snackbar text, or null when saving shows none, as happens while edit mode is
     * off.
     */
    private String save(String name, String mobile, String email) {
        ((TextView) home.findViewById(R.id.etnme)).setText(name);
        ((TextView) home.findViewById(R.id.etmob)).setText(mobile);
        ((TextView) home.findViewById(R.id.etemails)).setText(email);
        click(home, R.id.btn_save);
        return snackbar(home);
    }

    @Test
    public void profileSavesAfterEditToServerPrefsAndHeader() {
        openProfile();
        // The form starts filled from the logged-in account, with its fields locked.
        assertEquals("Asha Verma", text(home, R.id.etnme));
        assertEquals(MOBILE, text(home, R.id.etmob));
        assertEquals("asha@example.com", text(home, R.id.etemails));
        assertFalse(home.findViewById(R.id.etnme).isEnabled());
        // Without tapping edit, saving shows no snackbar and the server keeps the old name.
        assertNull(save("Asha V", "9876500000", "Asha.V@mail.Example-1.co.in"));
        assertEquals("Asha Verma", server.account(MOBILE).get("name").getAsString());

        // imgEdit unlocks the fields; the same values now pass every rule, including an email with
        // capitals, dots, a hyphen and digits.
        click(home, R.id.imgEdit);
        save("Asha V", "9876500000", "Asha.V@mail.Example-1.co.in");
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        // The account is now found under its new mobile number, and prefs and header take the new
        // values.
        assertEquals("Asha V", server.account("9876500000").get("name").getAsString());
        assertEquals("Asha V", prefs().getString("FIRSTNAME", ""));
        assertEquals("9876500000", prefs().getString("MOBILE", ""));
        assertEquals("Asha.V@mail.Example-1.co.in", header(R.id.hearusermail));
        assertEquals("Asha V", header(R.id.hearusername));

        // Back from the profile shows the home's main block, rel2, again.
        click(home, R.id.ivBack);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rel2).getVisibility());
    }

    @Test
    public void profileRulesRunInOrderAndARefusalChangesNothing() {
        openProfile();
        click(home, R.id.imgEdit);
        // Each save changes one field so the next rule fires: empty name, empty number, a 5-digit
        // number, empty email, then an email with no dotted domain.
        assertEquals("Please Enter Name", save("", "", ""));
        assertEquals("Please Enter Contact Number", save("Asha", "", ""));
        assertEquals("Please Enter Valid Contact Number", save("Asha", "98765", ""));
        assertEquals("Please Enter Email Address", save("Asha", MOBILE, ""));
        assertEquals("Please Enter Valid  Email Address", save("Asha", MOBILE, "asha@example"));
        // Passes every local rule but uses a number that another account already holds, so only
        // the server refuses it.
        save("Asha", "9123456780", "asha@example.com");
        assertEquals("Mobile number already registered", ShadowToast.getTextOfLatestToast());
        // A refused save leaves prefs and header at the logged-in values.
        assertEquals("Asha Verma", prefs().getString("FIRSTNAME", ""));
        assertEquals(MOBILE, prefs().getString("MOBILE", ""));
        assertEquals("Asha Verma", header(R.id.hearusername));
    }

    @Test
    public void aFailedSaveSaysSoAndAnAnswerAfterLeavingStillLands() {
        openProfile();
        // Each failWith value tried here must produce exactly one toast and no change to prefs.
        for (int failure : new int[]{500, -1}) {
            server.failWith = failure;
            // Counting toasts proves that one is shown per failed save, not merely that the last
            // text matches.
            int toasts = ShadowToast.shownToastCount();
            click(home, R.id.imgEdit);
            save("Asha V", MOBILE, "asha@example.com");
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
            assertEquals("Asha Verma", prefs().getString("FIRSTNAME", ""));
        }

        // 0 lets the next save succeed, as the asserts below show.
        server.failWith = 0;
        click(home, R.id.imgEdit);
        ((TextView) home.findViewById(R.id.etnme)).setText("Asha V");
        // The click is not followed by settle and the profile is popped at once, so the answer
        // arrives after the form has left the screen.
        home.findViewById(R.id.btn_save).performClick();
        home.getSupportFragmentManager().popBackStackImmediate();
        settle();
        // The late answer must still update prefs and header, so handling it cannot depend on the
        // profile's views.
        assertEquals("Asha V", prefs().getString("FIRSTNAME", ""));
        assertEquals("Asha V", header(R.id.hearusername));
    }

    @Test
    public void logoutAsksThenClearsPrefsAndOpensLoginAsANewTask() {
        openProfile();
        click(home, R.id.imglogout);
        // The logout confirmation is the latest dialog; btnnon declines and yess confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnnon).performClick();
        assertFalse(dialog.isShowing());
        // Declining keeps the stored user id.
        assertEquals("101", prefs().getString("User_ID", ""));

        click(home, R.id.imglogout);
        ShadowDialog.getLatestDialog().findViewById(R.id.yess).performClick();
        // Confirming removes the User_ID key entirely rather than emptying it.
        assertFalse(prefs().contains("User_ID"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The mask check requires both flags, so back from login cannot return to the home, while
        // still allowing other flags.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, next.getFlags() & newTask);
        assertTrue(home.isFinishing());
    }

    /**
     * The home starts the change-password screen, so it is built from that intent to receive its
     * extras.
     */
    private ChangePasswordActivity openChangePassword() {
        home = login(MOBILE, PASSWORD);
        click(home, R.id.btnChangePassword);
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
    }

    private String change(ChangePasswordActivity activity, String password, String confirm) {
        ((TextView) activity.findViewById(R.id.etNewPass)).setText(password);
        ((TextView) activity.findViewById(R.id.etConfirmPass)).setText(confirm);
        click(activity, R.id.btn_update);
        // The latest toast is returned even if this change showed none, so an unchanged text can
        // hide a missing message.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changePasswordRulesRunInOrder() {
        ChangePasswordActivity activity = openChangePassword();
        // Order: empty new password, a new one of 5 characters (6 are needed), empty confirm,
        // short confirm, mismatch, then connectivity.
        assertEquals("Please enter new password", change(activity, "", ""));
        assertEquals("New Password length should be greater than 5 characters", change(activity, "abcde", ""));
        assertEquals("Please enter confirm password", change(activity, "abcdef", ""));
        assertEquals("Confirm Password length should be greater than 5 characters", change(activity, "abcdef", "abc"));
        assertEquals("Passwords mismatched", change(activity, "abcdef", "abcdeg"));
        // With no active network the request is never sent, so the server's password stays the
        // original.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("Please check your Internet connectivity.", change(activity, "abcdef", "abcdef"));
        assertEquals(PASSWORD, server.account(MOBILE).get("password").getAsString());
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        ChangePasswordActivity activity = openChangePassword();
        // Success opens login and finishes the screen.
        assertEquals("Password changed successfully", change(activity, "newpass1", "newpass1"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // login asserts that the home opens, so the new password must be accepted.
        login(MOBILE, "newpass1");
        // A fresh login form with the old password must now be refused.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.etMobile)).setText(MOBILE);
        ((TextView) login.findViewById(R.id.etPassword)).setText(PASSWORD);
        click(login, R.id.btnLogin);
        assertEquals("Invalid mobile number or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordRefusalShowsTheServersMessageAndBackReturns() {
        home = login(MOBILE, PASSWORD);
        // Overwriting the stored mobile after login makes the change request name a number the
        // server does not know.
        prefs().edit().putString("MOBILE", "9000000000").apply();
        click(home, R.id.btnChangePassword);
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Mobile number not registered", change(activity, "newpass1", "newpass1"));
        // A refusal keeps the screen open for another try; backimg then finishes it.
        assertFalse(activity.isFinishing());
        click(activity, R.id.backimg);
        assertTrue(activity.isFinishing());
    }
}
