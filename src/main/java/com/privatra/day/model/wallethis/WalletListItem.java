/*
 * All four values stay strings as sent; WalletTest shows credits listed on the deposit tab as
 * "+500" and debits on the withdraw tab as "-700".
 */
package com.privatra.day.model.wallethis;

/**
 * One wallet entry; balanceType is "plus" for a credit and "minus" for a debit.
 */
public class WalletListItem {
    private String amount;
    private String remark;
    private String date;
    private String balanceType;

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getDate() {
        return date;
    }

    public String getBalanceType() {
        return balanceType;
    }
}
