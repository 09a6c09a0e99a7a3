/*
 * Lets the user save a number for one withdraw method, chosen by the "upitype" argument. The save
 * button rejects a blank number, then posts the stored user id and the trimmed number as multipart
 * parts to the endpoint for that type. Whenever a body arrives, the server's message is shown; on
 * success the fragment pops itself off the back stack and returns to the screen that opened it.
 */
package com.privatra.day.fgrgment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.privatra.day.R;
import com.privatra.day.apiclient.APIClient;
import com.privatra.day.apiclient.APIInterface;
import com.privatra.day.model.SaveMethosResponse;
import com.privatra.day.util.CustomToast;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves the number of one payment method, named by the "upitype" argument: paytm, googlepay or
 * phonepe.
 */
public class AddupiFragment extends Fragment {
    EditText etNumber;
    String upitype;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addupi, container, false);
        // The arguments must carry "upitype", which WithdrawMethodFragment sets; the hint then
        // reads, for example, "paytm number".
        upitype = getArguments().getString("upitype");
        etNumber = view.findViewById(R.id.etNumber);
        etNumber.setHint(upitype + " number");
        view.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etNumber.getText().toString().trim().isEmpty()) {
                    CustomToast.showToast(getActivity(), "Please Enter Number", Toast.LENGTH_SHORT);
                } else {
                    save(etNumber.getText().toString().trim());
                }
            }
        });
        return view;
    }

    private void save(String number) {
        // User_ID was stored at login; if it is missing, an empty string is sent instead.
        String userid = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("User_ID", "");
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        map.put("number", RequestBody.create(MediaType.parse("multipart/form-data"), number));
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<SaveMethosResponse> call;
        // Only "paytm" and "googlepay" are matched by name. Any other type, including "phonepe",
        // goes to savephonerepapi.
        if (upitype.equals("paytm")) {
            call = apiService.savepaytmdetails(map);
        } else if (upitype.equals("googlepay")) {
            call = apiService.savegoogledetails(map);
        } else {
            call = apiService.savephonerepapi(map);
        }
        call.enqueue(new Callback<SaveMethosResponse>() {
            @Override
            public void onResponse(Call<SaveMethosResponse> call, Response<SaveMethosResponse> response) {
                // HTTP error responses carry no body
                if (response.body() == null) {
                    CustomToast.showToast(getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT);
                    return;
                }
                CustomToast.showToast(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT);
                // Pops the transaction that added this fragment, so only a saved number closes the
                // screen; after a refusal the typed text stays for editing.
                if (response.body().isStatus()) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }

            @Override
            public void onFailure(Call<SaveMethosResponse> call, Throwable t) {
                // A network or parsing failure shows the same generic message as an empty body.
                CustomToast.showToast(getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT);
            }
        });
    }
}
