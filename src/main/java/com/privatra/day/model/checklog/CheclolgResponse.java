/*
 * Gson fills this reply by matching JSON keys to field names, underscores included, so a renamed
 * field stays at its default. The three int fields arrive as numbers and can be used directly;
 * every other limit, status and time is a string that the caller must parse or compare.
 */
package com.privatra.day.model.checklog;

import com.privatra.day.model.BaseResponse;

/**
 * The account's balance and the limits, hours and switches that the server sets for it.
 */
public class CheclolgResponse extends BaseResponse {
    /**
     * StartTest shows this stored in prefs as BalanceAvailable, the number 5000 becoming the
     * string "5000".
     */
    private int balanceAvailable;
    private int maxWithdrawal;
    private int minWithdrawal;
    private String bettingStatus;
    private String maxBidAmount;
    private String minBidAmount;
    private String maxDeposite;
    private String minDeposite;
    private String maxTransfer;
    private String transferStatus;
    /**
     * WalletTest sets these as 24-hour "HH:mm:ss" strings, e.g. "17:00:00", which the wallet
     * screen shows as 5:00 PM.
     */
    private String withdrawOpenTime;
    private String withdrawCloseTime;
    /**
     * Tests set this and transferStatus to "1" or "0": maintenance "1" opens the maintenance
     * screen, and transfer "0" refuses transfers as suspended.
     */
    private String maintainence_status;
    private String app_maintainence_msg;
    private String app_share_content;
    private String app_link;

    public int getBalanceAvailable() {
        return balanceAvailable;
    }

    public int getMaxWithdrawal() {
        return maxWithdrawal;
    }

    public int getMinWithdrawal() {
        return minWithdrawal;
    }

    public String getBettingStatus() {
        return bettingStatus;
    }

    public String getMaxBidAmount() {
        return maxBidAmount;
    }

    public String getMinBidAmount() {
        return minBidAmount;
    }

    public String getMaxDeposite() {
        return maxDeposite;
    }

    public String getMinDeposite() {
        return minDeposite;
    }

    public String getMaxTransfer() {
        return maxTransfer;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public String getWithdrawOpenTime() {
        return withdrawOpenTime;
    }

    public String getWithdrawCloseTime() {
        return withdrawCloseTime;
    }

    public String getMaintainence_status() {
        return maintainence_status;
    }

    public String getApp_maintainence_msg() {
        return app_maintainence_msg;
    }

    public String getApp_share_content() {
        return app_share_content;
    }

    public String getApp_link() {
        return app_link;
    }
}
