/*
 * Fills the Deposit tab by overriding loadHistory from WithdrawlFragment and reusing its view,
 * progress indicator and userid. It fetches the whole wallet history, keeps only entries whose
 * balance type is "plus" in any case, and shows them with DepositAdpter.
 */
package com.privatra.day.fgrgment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.privatra.day.adapter.DepositAdpter;
import com.privatra.day.apiclient.APIClient;
import com.privatra.day.apiclient.APIInterface;
import com.privatra.day.model.wallethis.WalletHistoryResponse;
import com.privatra.day.model.wallethis.WalletListItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The wallet's Deposit page: the credit entries of the history, in the withdraw page's layout.
 */
public class DepositFragment extends WithdrawlFragment {

    @Override
    public void loadHistory() {
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        apiService.walletHistory(userid).enqueue(new Callback<WalletHistoryResponse>() {
            @Override
            public void onResponse(Call<WalletHistoryResponse> call, Response<WalletHistoryResponse> response) {
                // The progress indicator is hidden on every outcome, before the body is checked. A
                // null body or false status sets no adapter, so the list keeps whatever it showed
                // before.
                progress.setVisibility(View.GONE);
                if (response.body() != null && response.body().isStatus()) {
                    ArrayList<WalletListItem> deposits = new ArrayList<>();
                    for (WalletListItem item : response.body().getWalletList()) {
                        // For example, entries typed "plus", "minus" and "PLUS" give a list of the
                        // first and third. A history with no credits still gets an adapter, just
                        // an empty one.
                        if (item.getBalanceType().equalsIgnoreCase("plus")) {
                            deposits.add(item);
                        }
                    }
                    recwall.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recwall.setAdapter(new DepositAdpter(getActivity(), deposits));
                }
            }

            @Override
            public void onFailure(Call<WalletHistoryResponse> call, Throwable t) {
                progress.setVisibility(View.GONE);
            }
        });
    }
}
