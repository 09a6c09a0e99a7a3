/*
 * Each string holds one payment method's saved number; Gson leaves a field null when its key is
 * absent from the reply.
 */
package com.privatra.day.model.mehos;

import com.privatra.day.model.BaseResponse;

/**
 * The numbers the user saved for each payment method; an unsaved one is empty.
 */
public class MeythosResponse extends BaseResponse {
    /**
     * WalletTest shows a saved number reaching the withdraw spinner as PayTm(number).
     */
    private String paytmNo;
    private String phonepayNo;
    private String googlepayNo;

    public String getPaytmNo() {
        return paytmNo;
    }

    public String getPhonepayNo() {
        return phonepayNo;
    }

    public String getGooglepayNo() {
        return googlepayNo;
    }
}
