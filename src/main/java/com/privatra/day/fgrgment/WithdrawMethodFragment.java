/*
 * Shows the three withdraw methods and the number saved for each. When it creates its view, it
 * asks accountDetail with the stored User_ID and, on a success status, fills the three text views;
 * a failure or refusal leaves them as the layout has them. Tapping a method row opens
 * AddupiFragment in the shared fragment_container, with the matching "upitype".
 */
package com.privatra.day.fgrgment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.privatra.day.R;
import com.privatra.day.apiclient.APIClient;
import com.privatra.day.apiclient.APIInterface;
import com.privatra.day.model.mehos.MeythosResponse;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The three withdraw methods with the numbers saved for them; each opens AddupiFragment for its
 * type.
 */
public class WithdrawMethodFragment extends Fragment implements View.OnClickListener {
    TextView tvPaytm, tvGooglePay, tvPhonePe;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw_method, container, false);
        tvPaytm = view.findViewById(R.id.tvPaytm);
        tvGooglePay = view.findViewById(R.id.tvGooglePay);
        tvPhonePe = view.findViewById(R.id.tvPhonePe);
        view.findViewById(R.id.llPaytm).setOnClickListener(this);
        view.findViewById(R.id.llGooglePay).setOnClickListener(this);
        view.findViewById(R.id.llPhonePe).setOnClickListener(this);

        String userid = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("User_ID", "");
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("userId", RequestBody.create(MediaType.parse("multipart/form-data"), userid));
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        // The request is sent each time the view is created. Returning from AddupiFragment
        // rebuilds this view from the back stack, so the newly saved number appears.
        apiService.accountDetail(map).enqueue(new Callback<MeythosResponse>() {
            @Override
            public void onResponse(Call<MeythosResponse> call, Response<MeythosResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    tvPaytm.setText(response.body().getPaytmNo());
                    tvGooglePay.setText(response.body().getGooglepayNo());
                    tvPhonePe.setText(response.body().getPhonepayNo());
                }
            }

            @Override
            public void onFailure(Call<MeythosResponse> call, Throwable t) {
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        // A new fragment and bundle are made for each tap; the switch only picks the type string.
        AddupiFragment fragment = new AddupiFragment();
        Bundle bundle = new Bundle();
        // Each row maps to a type that AddupiFragment matches: llPaytm to "paytm", llGooglePay to
        // "googlepay" and llPhonePe to "phonepe".
        switch (v.getId()) {
            case R.id.llPaytm:
                bundle.putString("upitype", "paytm");
                break;
            case R.id.llGooglePay:
                bundle.putString("upitype", "googlepay");
                break;
            case R.id.llPhonePe:
                bundle.putString("upitype", "phonepe");
                break;
        }
        fragment.setArguments(bundle);
        // Adding this to the back stack means the save, or Back, returns here. The tag
        // "AddupiFragment" lets the fragment be found by name.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, "AddupiFragment")
                .addToBackStack(null)
                .commit();
    }
}
