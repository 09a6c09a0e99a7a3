/*
 * Adds the wallet entry list to the shared reply; walletList is null when the reply omits it.
 */
package com.privatra.day.model.wallethis;

import com.privatra.day.model.BaseResponse;

import java.util.ArrayList;

public class WalletHistoryResponse extends BaseResponse {
    private ArrayList<WalletListItem> walletList;

    public ArrayList<WalletListItem> getWalletList() {
        return walletList;
    }
}
