/*
 * Transfers points to another user in two calls. The button validates the mobile number, and
 * checks the points against the maxTransfer stored by checklogin, then fills transferMap with
 * userId, mobile and amount. checkReceiver asks the server to approve the transfer and calls
 * transfer only on success; transfer posts the same map. transferMap is the state the two steps
 * share, so it must not change between them.
 */
package com.privatra.day.fgrgment;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.privatra.day.model.CheckTranferResponse;
import com.privatra.day.model.TransferResponse;
import com.privatra.day.util.CustomToast;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends points from the user's wallet to another user, found by mobile number.
 */
public class TransferpointFragment extends Fragment {
    EditText etMobile, etPoints;
    /**
     * The map is rebuilt on every valid tap and cleared first, so no part from an earlier tap
     * survives.
     */
    HashMap<String, RequestBody> transferMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transferpoint, container, false);
        etMobile = view.findViewById(R.id.etMobile);
        etPoints = view.findViewById(R.id.etPoints);
        view.findViewById(R.id.btnTransfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                // maxTransfer defaults to "0" until checklogin has stored a limit, so until then
                // any positive amount is refused.
                int maxTransfer = Integer.parseInt(preferences.getString("maxTransfer", "0"));
                String mobile = etMobile.getText().toString().trim();
                String points = etPoints.getText().toString().trim();
                if (mobile.isEmpty()) {
                    toast("Please Enter Mobile Number");
                } else if (points.isEmpty()) {
                    toast("Please Enter Points");
                } else if (Integer.parseInt(points) > maxTransfer) {
                    toast("Maximum Transfer Limit is " + maxTransfer);
                } else {
                    transferMap.clear();
                    transferMap.put("userId", part(preferences.getString("User_ID", "")));
                    transferMap.put("mobile", part(mobile));
                    transferMap.put("amount", part(points));
                    checkReceiver();
                }
            }
        });
        return view;
    }

    private void checkReceiver() {
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        // Both calls send transferMap itself, so the transfer posts exactly the parts the check
        // approved.
        apiService.checkTransferPoint(transferMap).enqueue(new Callback<CheckTranferResponse>() {
            @Override
            public void onResponse(Call<CheckTranferResponse> call, Response<CheckTranferResponse> response) {
                // HTTP error responses carry no body
                if (response.body() == null) {
                    toast("Something Went Wrong");
                    return;
                }
                // Only an approved receiver moves on to the transfer. A refusal shows the server's
                // reason and sends nothing more.
                if (response.body().isStatus()) {
                    transfer();
                } else {
                    toast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<CheckTranferResponse> call, Throwable t) {
                toast("Something Went Wrong");
            }
        });
    }

    private void transfer() {
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        apiService.transferPoint(transferMap).enqueue(new Callback<TransferResponse>() {
            @Override
            public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                if (response.body() == null) {
                    toast("Something Went Wrong");
                    return;
                }
                // A successful transfer clears the points but keeps the mobile number, so another
                // amount can go to the same receiver. The server's message is shown either way.
                if (response.body().isStatus()) {
                    etPoints.setText("");
                }
                toast(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<TransferResponse> call, Throwable t) {
                toast("Something Went Wrong");
            }
        });
    }

    /**
     * Wraps a text value as a form part, the same way the other screens build their requests.
     */
    private RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    /**
     * Every message on this screen goes through CustomToast with the short duration.
     */
    private void toast(String message) {
        CustomToast.showToast(getActivity(), message, Toast.LENGTH_SHORT);
    }
}
