/*
 * Shows the stored user's withdrawal history. The id is read from the "myprefs" preferences, and
 * the wallet history is requested through Retrofit. Only entries whose balance type is "minus" are
 * kept, and they are bound to the RecyclerView. Loading runs once when the view is created and
 * again on every resume, so the first display sends two requests. The shared withdrawHistory list
 * is emptied before each refill.
 */
package com.privatra.day.fgrgment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.day.R;
import com.privatra.day.adapter.WalletAdpter;
import com.privatra.day.apiclient.APIClient;
import com.privatra.day.apiclient.APIInterface;
import com.privatra.day.model.wallethis.WalletHistoryResponse;
import com.privatra.day.model.wallethis.WalletListItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawlFragment extends Fragment {

    RecyclerView recwall;
    WalletAdpter walletAdpter;
    /**
     * Reused across loads, so it is cleared before every refill to avoid duplicates.
     */
    ArrayList<WalletListItem> withdrawHistory = new ArrayList<>();
    ProgressBar progress;
    String userid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_withdrawl, container, false);

        // The host activity's layout must contain rel2, which is hidden while this screen shows.
        LinearLayout rel2 = getActivity().findViewById(R.id.rel2);
        rel2.setVisibility(View.GONE);

        recwall = view.findViewById(R.id.recwall);
        progress = view.findViewById(R.id.progress);

        // Falls back to an empty string when no id is stored, and the request is still sent with
        // it.
        userid = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("User_ID", "");
        loadHistory();
        return view;
    }

    public void loadHistory(){
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<WalletHistoryResponse> call = apiService.walletHistory(userid);

        // The call runs off the main thread. Retrofit on Android delivers the callbacks on the
        // main thread, so they can touch the views.
        call.enqueue(new Callback<WalletHistoryResponse>() {
            @Override
            public void onResponse(Call<WalletHistoryResponse> call, Response<WalletHistoryResponse> response) {

                // A null body or a false status only hides the spinner, leaving any earlier list
                // on screen.
                if (response.body() != null && response.body().isStatus()){
                    recwall.hasFixedSize();
                    withdrawHistory.clear();
                    ArrayList<WalletListItem> walletList =  response.body().getWalletList();
                    // Keep only debit entries (withdrawals)
                    for (int i=0;i<walletList.size();i++) {
                        // The match ignores case: entries typed plus, Minus and MINUS keep the
                        // last two.
                        if (walletList.get(i).getBalanceType().equalsIgnoreCase("minus")){
                            withdrawHistory.add(walletList.get(i));
                        }
                    }

                    // Each successful load builds a fresh adapter over the same list.
                    walletAdpter = new WalletAdpter(getActivity(), withdrawHistory);

                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

                    recwall.setLayoutManager(linearLayoutManager2);
                    recwall.setAdapter(walletAdpter);

                    progress.setVisibility(View.GONE);

                } else {
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<WalletHistoryResponse> call, Throwable t) {
                // No screen is left to tell once the user has gone.
                if (getActivity() == null) {
                    return;
                }
                // On failure the message is shown and the spinner hidden, but the list is left
                // unchanged.
                Toast.makeText(getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                progress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefsnew = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // The id is read again so that a value stored since the last load is used.
        userid = prefsnew.getString("User_ID", "");
        loadHistory();
    }
}
