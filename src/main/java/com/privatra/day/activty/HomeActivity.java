/*
 * Hosts the home screen. On create it fills the drawer header with the name and email stored in
 * "myprefs" at login, wires four bar buttons to one click handler, and puts HomeFragment in
 * fragment_container. Three of the buttons swap a fragment into that container on the back stack,
 * so Back returns to the previous screen; the fourth starts a separate activity.
 */
package com.privatra.day.activty;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.privatra.day.R;
import com.privatra.day.fgrgment.HomeFragment;
import com.privatra.day.fgrgment.ProfileFragment;
import com.privatra.day.fgrgment.StarGamesFragment;
import com.privatra.day.fgrgment.WalletFragment;

/**
 * The home: its bar (rel2) opens the wallet, starline games, profile and change password; the
 * screens open into fragment_container, and the drawer's header shows who is logged in.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        SharedPreferences preferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // The header is view 0 of the NavigationView. Missing keys show as empty text, so a user
        // with nothing stored sees blank lines.
        View header = ((NavigationView) findViewById(R.id.navigations)).getHeaderView(0);
        ((TextView) header.findViewById(R.id.hearusername)).setText(preferences.getString("FIRSTNAME", ""));
        ((TextView) header.findViewById(R.id.hearusermail)).setText(preferences.getString("EMAIL", ""));

        findViewById(R.id.btnWallet).setOnClickListener(this);
        findViewById(R.id.btnStarline).setOnClickListener(this);
        findViewById(R.id.btnProfile).setOnClickListener(this);
        findViewById(R.id.btnChangePassword).setOnClickListener(this);
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the container's fragment itself and replacing it here would discard it. The first page
        // is not added to the back stack, so Back from it leaves the activity.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeFragment()).commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnWallet:
                open(new WalletFragment());
                break;
            case R.id.btnStarline:
                open(new StarGamesFragment());
                break;
            case R.id.btnProfile:
                open(new ProfileFragment());
                break;
            case R.id.btnChangePassword:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
        }
    }

    private void open(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
