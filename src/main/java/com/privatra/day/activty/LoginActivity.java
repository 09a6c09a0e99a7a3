/*
 * Logs the user in. The button checks both fields, shows a blocking progress dialog and sends the
 * mobile number and password as multipart form parts. On a success status it saves the user's id,
 * name, email and mobile in "myprefs", which HomeActivity and the fragments read. It then opens
 * HomeActivity and finishes, so Back does not return here. A refused login shows the server's
 * message and keeps the screen.
 */
package com.privatra.day.activty;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.privatra.day.R;
import com.privatra.day.apiclient.APIClient;
import com.privatra.day.apiclient.APIInterface;
import com.privatra.day.model.LoginResponse;
import com.privatra.day.util.CustomToast;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: logs the user in with mobile number and password, stores who it is in "myprefs"
 * and opens the home.
 */
public class LoginActivity extends AppCompatActivity {
    EditText etMobile, etPassword;
    Button btnLogin;
    /**
     * A new progress dialog is created for each tap and dismissed by whichever callback of login
     * runs, so it must be set before login is called.
     */
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etMobile = findViewById(R.id.etMobile);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile number is trimmed before the empty check and again when sent, but the
                // password is never trimmed, so spaces in it are kept.
                if (etMobile.getText().toString().trim().isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
                } else if (etPassword.getText().toString().isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please enter password", Toast.LENGTH_SHORT).show();
                } else {
                    progress = new ProgressDialog(LoginActivity.this, R.style.AppCompatAlertDialogStyle);
                    progress.setTitle("Loading");
                    progress.setMessage("Wait while loading...");
                    progress.show();
                    login();
                }
            }
        });
    }

    public void login() {
        HashMap<String, RequestBody> loginMap = new HashMap<>();
        // Each field goes as its own RequestBody part, keyed by the form name, and the map becomes
        // loginapi's part map.
        loginMap.put("mobile", RequestBody.create(MediaType.parse("multipart/form-data"), etMobile.getText().toString().trim()));
        loginMap.put("password", RequestBody.create(MediaType.parse("multipart/form-data"), etPassword.getText().toString()));
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<LoginResponse> call = apiService.loginapi(loginMap);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // The dialog is dismissed first so it closes on every outcome. This includes an
                // HTTP error, where body is null and nothing else happens, so the user gets no
                // message.
                progress.dismiss();
                if (response.body() == null) {
                    return;
                }
                if (response.body().isStatus()) {
                    SharedPreferences.Editor editor = getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit();
                    editor.putString("User_ID", response.body().getUserId());
                    editor.putString("FIRSTNAME", response.body().getName());
                    editor.putString("EMAIL", response.body().getEmail());
                    editor.putString("MOBILE", response.body().getMobile());
                    // apply writes to disk in the background, but the values are already in
                    // memory, so HomeActivity sees them when it reads them in onCreate.
                    editor.apply();
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    finish();
                } else {
                    CustomToast.showToast(LoginActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.dismiss();
                CustomToast.showToast(LoginActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT);
            }
        });
    }
}
