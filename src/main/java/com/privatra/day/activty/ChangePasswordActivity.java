/*
 * Lets a user set a new password for the mobile number saved in the app's "myprefs" preferences.
 * onCreate wires the views through init, then the update button checks both fields locally. Only
 * when they pass and the device is online does it show a progress dialog and call resetPassword.
 * resetPassword sends the number and new password to the changePassword endpoint asynchronously,
 * and its callbacks close that same dialog and either move on to LoginActivity or stay with an
 * error toast.
 */
package com.privatra.day.activty;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.privatra.day.AlertUtils;
import com.privatra.day.R;
import com.privatra.day.apiclient.APIClient;
import com.privatra.day.apiclient.APIInterface;
import com.privatra.day.model.ResponseSignup;
import com.privatra.day.util.CustomToast;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {
    AppCompatEditText etNewPass, etConfirmPass;
    Button btnUpdate;
    SharedPreferences sharedPreferences;
    /**
     * mobile is filled in init from preferences, and action holds the "mAction" extra when the
     * launching intent carries one.
     */
    String mobile, action;
    ProgressDialog progress;
    ImageView backimg,ivToggle,ivConfirmToggle;
    private boolean pass_visible=false;
    private boolean confirm_pass_visible=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        backimg =findViewById(R.id.backimg);
        backimg.setOnClickListener(this);

        Intent i = getIntent();
        if (i!=null) {
            action=i.getStringExtra("mAction");
        }
        // init must run before the click listener is attached, because it is what assigns
        // btnUpdate and the two password fields.
        init();

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AlertUtils.isNetworkConnected(ChangePasswordActivity.this)) {
                    String new_pass=etNewPass.getText().toString();
                    String confirm_pass=etConfirmPass.getText().toString();
                    if (TextUtils.isEmpty(new_pass)) {
                        Toast.makeText(ChangePasswordActivity.this, "Please enter new password", Toast.LENGTH_SHORT).show();
                    } else if (new_pass.trim().length()<=5) {
                        Toast.makeText(ChangePasswordActivity.this, "New Password length should be greater than 5 characters", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(confirm_pass)) {
                        Toast.makeText(ChangePasswordActivity.this, "Please enter confirm password", Toast.LENGTH_SHORT).show();
                    } else if (confirm_pass.trim().length()<=5) {
                        Toast.makeText(ChangePasswordActivity.this, "Confirm Password length should be greater than 5 characters", Toast.LENGTH_SHORT).show();

                    } else if (!new_pass.equals(confirm_pass)) {
                        Toast.makeText(ChangePasswordActivity.this, "Passwords mismatched", Toast.LENGTH_SHORT).show();
                    } else {

                        // The dialog is assigned before resetPassword because both callbacks call
                        // progress.dismiss() and would fail on a null field otherwise.
                        progress = new ProgressDialog(ChangePasswordActivity.this, R.style.AppCompatAlertDialogStyle);
                        progress.setTitle("Loading");
                        progress.setMessage("Wait while loading...");
                        progress.show();
                        resetPassword();

                    }
                } else {
                    Toast.makeText(ChangePasswordActivity.this, "Please check your Internet connectivity.", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }


    /**
     * Handles the back image, the only view registered with this activity as its listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backimg:
                onBackPressed();
                break;
        }
    }

    private void init() {
        etNewPass=findViewById(R.id.etNewPass);
        etConfirmPass=findViewById(R.id.etConfirmPass);
        btnUpdate=findViewById(R.id.btn_update);
        sharedPreferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // Falls back to an empty string when no number has been stored, and that value is still
        // sent.
        mobile = sharedPreferences.getString("MOBILE", "");
        etNewPass.setTransformationMethod(new PasswordTransformationMethod());
        etConfirmPass.setTransformationMethod(new PasswordTransformationMethod());
    }

    /**
     * Reads the password from etNewPass again at send time rather than taking the checked value as
     * a parameter.
     */
    public void resetPassword() {
        HashMap<String, RequestBody>  signUpMap = new HashMap<>();
        // Each field is sent as its own text part with the multipart/form-data media type, keyed
        // by the names used in the map.
        signUpMap.put("mobile", RequestBody.create(MediaType.parse("multipart/form-data"), mobile));
        signUpMap.put("password", RequestBody.create(MediaType.parse("multipart/form-data"), etNewPass.getText().toString()));
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<ResponseSignup> call = apiService.changePassword(signUpMap);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers
        // onResponse or onFailure back on the main thread, so the toasts and dialog calls here
        // touch the UI directly.
        call.enqueue(new Callback<ResponseSignup>() {
            @Override
            public void onResponse(Call<ResponseSignup> call, Response<ResponseSignup> response) {
                // Error responses carry no parsed body
                if (response.body() == null) {
                    CustomToast.showToast(getApplicationContext(), "Something Went Wrong", Toast.LENGTH_SHORT);
                    progress.dismiss();
                    return;
                }
                // isStatus separates an accepted change from a rejected one, and either way the
                // server's own message is shown.
                if (response.body().isStatus()) {
                    CustomToast.showToast(getApplicationContext(), response.body().getMsg(), Toast.LENGTH_SHORT);
                    Intent i = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                    startActivity(i);
                    // finish removes this screen so Back from the login screen doesn't return
                    // here.
                    finish();
                } else {
                    CustomToast.showToast(getApplicationContext(), response.body().getMsg(), Toast.LENGTH_SHORT);

                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseSignup> call, Throwable t) {
                // Called for transport errors such as no connection or a body that cannot be
                // converted, where there is no server message to show.
                CustomToast.showToast(getApplicationContext(), "Something Went Wrong", Toast.LENGTH_SHORT);
                progress.dismiss();
            }
        });
    }
}
