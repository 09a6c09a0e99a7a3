/*
 * Base class for home screens that check the stored user against the server. checklogin sends the
 * User_ID from "myprefs" to checkLogin. For an accepted user it copies limits, balance, hours and
 * maintenance fields into the same preferences, where other screens read them, such as
 * TransferpointFragment's maxTransfer. It then leaves for the maintenance screen or the login as
 * needed, finishing the host activity so Back cannot return.
 */
package com.privatra.day.fgrgment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.privatra.day.activty.LoginActivity;
import com.privatra.day.activty.MainTaincwActivity;
import com.privatra.day.apiclient.APIClient;
import com.privatra.day.apiclient.APIInterface;
import com.privatra.day.model.checklog.CheclolgResponse;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A screen of the home that checks on every resume that the stored user may go on.
 */
public class BaseFragment extends Fragment {

    /**
     * Stores the balance, limits and hours the server gives the stored user; opens the
     * maintenance screen while the app is under maintenance, and the login when the server
     * refuses the user.
     */
    public void checklogin() {
        // The callback captures both the preferences and the editor, so the writes happen only
        // once the response arrives on the main thread.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String userid = sharedPreferences.getString("User_ID", "");
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<CheclolgResponse> call = apiService.checkLogin(userid);
        call.enqueue(new Callback<CheclolgResponse>() {
            @Override
            public void onResponse(Call<CheclolgResponse> call, retrofit2.Response<CheclolgResponse> response) {
                CheclolgResponse body = response.body();
                // HTTP error responses carry no body
                if (body == null) {
                    return;
                }
                if (body.isStatus()) {
                    // Every value is stored as a string, with String.valueOf where needed, so
                    // readers must parse it; a value of 5000 is stored as "5000".
                    editor.putString("maxWithdrawal", String.valueOf(body.getMaxWithdrawal()));
                    editor.putString("minWithdrawal", String.valueOf(body.getMinWithdrawal()));
                    editor.putString("bettingStatus", body.getBettingStatus());
                    editor.putString("BalanceAvailable", String.valueOf(body.getBalanceAvailable()));
                    editor.putString("maxBidAmount", body.getMaxBidAmount());
                    editor.putString("MinBidAmount", body.getMinBidAmount());
                    editor.putString("maxDeposite", body.getMaxDeposite());
                    editor.putString("minDeposite", body.getMinDeposite());
                    editor.putString("maxTransfer", body.getMaxTransfer());
                    editor.putString("transferStatus", body.getTransferStatus());
                    editor.putString("withdrawCloseTime", body.getWithdrawCloseTime());
                    editor.putString("withdrawOpenTime", body.getWithdrawOpenTime());
                    editor.putString("maintainence_status", body.getMaintainence_status());
                    editor.putString("app_share_content", body.getApp_share_content());
                    editor.putString("app_link", body.getApp_link());
                    editor.putString("App_maintainence_msg", body.getApp_maintainence_msg());
                    // apply runs before the maintenance check, so the flag and message are saved
                    // even when the app leaves at once. The failure path reads them back later.
                    editor.apply();
                    // Only the text "1", in any case, means maintenance; any other value keeps the
                    // user on this screen.
                    if (body.getMaintainence_status().equalsIgnoreCase("1")) {
                        Intent i = new Intent(getActivity(), MainTaincwActivity.class);
                        i.putExtra("mains", body.getApp_maintainence_msg());
                        startActivity(i);
                        getActivity().finish();
                    }
                } else {
                    // A false status means the server refuses this user id, so the login screen
                    // replaces the home.
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<CheclolgResponse> call, Throwable t) {
                // Without a response, the last stored maintenance flag decides. If it was "1", the
                // stored message is shown; otherwise nothing happens and the user stays.
                if (sharedPreferences.getString("maintainence_status", "").equalsIgnoreCase("1")) {
                    Intent i = new Intent(getActivity(), MainTaincwActivity.class);
                    i.putExtra("mains", sharedPreferences.getString("App_maintainence_msg", ""));
                    startActivity(i);
                    getActivity().finish();
                }
            }
        });
    }
}
