/*
 * Shows the signed-in user's name, mobile number and email from the "myprefs" preferences, and
 * lets the user edit and save them or log out. The edit icon sets isEditing and enables the three
 * fields. Save validates them, disables them again, shows a progress dialog and calls
 * updateProfile. updateProfile posts the values to the profile API and, on a successful status,
 * writes them back to the same preferences and to the navigation drawer header. Logout goes
 * through a confirmation dialog that wipes the preferences and restarts at LoginActivity.
 */
package com.privatra.day.fgrgment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.privatra.day.R;
import com.privatra.day.activty.LoginActivity;
import com.privatra.day.apiclient.APIClient;
import com.privatra.day.apiclient.APIInterface;
import com.privatra.day.model.UpdateResponse;
import com.privatra.day.util.CustomToast;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends BaseFragment {

    /**
     * Profile fields filled from preferences, then read again for validation and for the update
     * request.
     */
    TextView etnme, etmob, etemails, tvsave;
    SharedPreferences preferences;
    /**
     * Loaded from preferences in onCreateView; userid is sent unchanged with every update because
     * the screen has no field for it.
     */
    String name, mob, email, userid;
    RelativeLayout cons1;
    /**
     * Gates the save button: saving is ignored until the edit icon sets this, and a successful
     * validation resets it to false.
     */
    boolean isEditing = false;
    ImageView ivBack, imgEdit, imglogout;
    AppCompatButton btnsave;
    ProgressDialog progress;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.+[a-zA-Z]+";


    /**
     * Both parameters are ignored and the arguments bundle stays empty.
     */
    public static ProfileFragment newInstance(String param1, String param2) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        this.etnme = view.findViewById(R.id.etnme);
        this.etmob = view.findViewById(R.id.etmob);
        this.cons1 = view.findViewById(R.id.cons1);
        this.btnsave = view.findViewById(R.id.btn_save);
        this.imgEdit = view.findViewById(R.id.imgEdit);
        this.etemails = view.findViewById(R.id.etemails);
        this.ivBack = view.findViewById(R.id.ivBack);
        this.imglogout = view.findViewById(R.id.imglogout);

        // Hides a view in the host activity's layout, so the host must contain rel2 or
        // findViewById returns null and this line throws.
        LinearLayout rel2 = getActivity().findViewById(R.id.rel2);
        rel2.setVisibility(View.GONE);
        // Missing keys read as empty strings, so a user with nothing stored sees blank fields
        // rather than a crash.
        preferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        name = preferences.getString("FIRSTNAME", "");
        email = preferences.getString("EMAIL", "");
        userid = preferences.getString("User_ID", "");
        mob = preferences.getString("MOBILE", "");

        etnme.setText(name);
        etmob.setText(mob);
        etemails.setText(email);

        imglogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logdialog();
            }
        });

        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEditing = true;
                etemails.setEnabled(true);
                etnme.setEnabled(true);
                etmob.setEnabled(true);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                fm.popBackStack();
            }
        });

        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while not editing do nothing. Checks run in order and the first failure
                // shows its message and returns, so only one Snackbar appears per click.
                if (isEditing) {
                    if (etnme.getText().toString().isEmpty()) {
                        Snackbar snack = Snackbar.make(cons1, "Please Enter Name", Snackbar.LENGTH_LONG);
                        View view = snack.getView();
                        // The cast requires the Snackbar's view to carry FrameLayout layout
                        // parameters; gravity TOP with a 100-pixel top margin moves it from the
                        // bottom to near the top of the screen.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        params.setMargins(0, 100, 0, 0);
                        view.setLayoutParams(params);
                        snack.show();
                        return;
                    } else if (etmob.getText().toString().isEmpty()) {
                        Snackbar snack = Snackbar.make(cons1, "Please Enter Contact Number", Snackbar.LENGTH_LONG);
                        View view = snack.getView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        params.setMargins(0, 100, 0, 0);
                        view.setLayoutParams(params);
                        snack.show();
                        etmob.getError();
                        return;
                    } else if (etmob.getText().toString().length() != 10) {
                        Snackbar snack = Snackbar.make(cons1, "Please Enter Valid Contact Number", Snackbar.LENGTH_LONG);
                        View view = snack.getView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        params.setMargins(0, 100, 0, 0);
                        view.setLayoutParams(params);
                        snack.show();
                        etmob.getError();

                        return;
                    } else if (etemails.getText().toString().isEmpty()) {
                        Snackbar snack = Snackbar.make(cons1, "Please Enter Email Address", Snackbar.LENGTH_LONG);
                        View view = snack.getView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        params.setMargins(0, 100, 0, 0);
                        view.setLayoutParams(params);
                        snack.show();
                        return;
                    } else if (!etemails.getText().toString().trim().matches(emailPattern)) {
                        Snackbar snack = Snackbar.make(cons1, "Please Enter Valid  Email Address", Snackbar.LENGTH_LONG);
                        View view = snack.getView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        params.setMargins(0, 100, 0, 0);
                        view.setLayoutParams(params);
                        snack.show();
                        return;

                    } else {
                        // Fields are locked before the request so the values being sent cannot be
                        // edited while it is in flight.
                        isEditing = false;
                        etmob.setEnabled(false);
                        etnme.setEnabled(false);
                        etemails.setEnabled(false);
                        // Every callback path in updateProfile dismisses this dialog.
                        progress = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
                        progress.setTitle("Loading");
                        progress.setMessage("Wait while loading...");
                        progress.show();
                        updateProfile();
                    }

                }
            }


        });

        return view;
    }

    /**
     * Sends all four values as multipart form parts in one call and handles the reply
     * asynchronously in the callback.
     */
    public void updateProfile() {
        // Held for the answer, which can come after the user has left this screen.
        final FragmentActivity activity = getActivity();
        // Editor opened now but applied only in the success branch, so a failed or rejected update
        // leaves the stored values untouched.
        final SharedPreferences.Editor editor = preferences.edit();
        HashMap<String, RequestBody> signUpMap = new HashMap<>();
        // Each part is built from the field text at call time; a change made after this point
        // would not be sent.
        signUpMap.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        signUpMap.put("name", RequestBody.create(MediaType.parse("multipart/form-data"), etnme.getText().toString()));
        signUpMap.put("mobile", RequestBody.create(MediaType.parse("multipart/form-data"), etmob.getText().toString()));
        signUpMap.put("email", RequestBody.create(MediaType.parse("multipart/form-data"), etemails.getText().toString()));
        APIInterface apiService =
                APIClient.getClient().create(APIInterface.class);
        Call<UpdateResponse> call = apiService.updateprofile(signUpMap);
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                // HTTP error responses carry no body
                if (response.body() == null) {
                    CustomToast.showToast(activity, "Something Went Wrong", Toast.LENGTH_SHORT);
                    progress.dismiss();
                    return;
                }
                // A body with false status shows the server's message and leaves the new text on
                // screen, while preferences still hold the old values.
                if (response.body().isStatus()) {
                    NavigationView navigationView = activity.findViewById(R.id.navigations);
                    // Header index 0 must exist in the drawer; its name and email views are
                    // updated directly so the drawer matches without reloading.
                    View hView = navigationView.getHeaderView(0);

                    TextView hearusermail = hView.findViewById(R.id.hearusermail);
                    TextView hearusername = hView.findViewById(R.id.hearusername);

                    hearusername.setText(etnme.getText().toString());
                    hearusermail.setText(etemails.getText().toString());

                    editor.putString("FIRSTNAME",etnme.getText().toString());
                    editor.putString("MOBILE",etmob.getText().toString());
                    editor.putString("EMAIL",etemails.getText().toString());
                    // apply writes to disk in the background; the in-memory values are visible to
                    // later reads at once.
                    editor.apply();

                    CustomToast.showToast(activity,response.body().getMsg(), Toast.LENGTH_SHORT);
                } else {
                    CustomToast.showToast(activity,response.body().getMsg(), Toast.LENGTH_SHORT);
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                CustomToast.showToast(activity, "Something Went Wrong", Toast.LENGTH_SHORT);
                progress.dismiss();
            }
        });


    }
    /**
     * Builds a confirmation dialog around a custom layout whose own buttons, not the builder's,
     * handle the choice.
     */
    public void logdialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setMessage("Are you sure you want to Logout?");

        View customLayout = getLayoutInflater().inflate(R.layout.row_cancledialog, null);
        alert.setView(customLayout);

        AppCompatButton yes = customLayout.findViewById(R.id.yess);
        AppCompatButton no = customLayout.findViewById(R.id.btnnon);

        // Created before the listeners are set so the no button can refer to it to dismiss.
        final AlertDialog dialog = alert.create();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Removes every key in myprefs, not only the profile ones, so all stored session
                // data is gone after logout.
                editor.clear();
                editor.apply();
                againSetData();

                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // Together the flags start LoginActivity in a fresh task with the old back stack
                // cleared, so pressing back from login cannot return here; finish also ends the
                // current activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    public void againSetData() {
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedpreferences.edit();
        edit.putString("", "");

        // commit writes synchronously on the calling thread.
        edit.commit();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs BaseFragment's checklogin each time the screen returns to the foreground.
        checklogin();
    }
}
