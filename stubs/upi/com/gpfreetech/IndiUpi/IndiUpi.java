/*
 * Stand-in for the IndiUpi payment library, which no registry here serves. It hands no payment to
 * a UPI app: like any billing stand-in it answers unpaid (a failed transaction), unless a test's
 * own call to payNext has said that the next payment is paid.
 */
package com.gpfreetech.IndiUpi;

import android.app.Activity;

import com.gpfreetech.IndiUpi.entity.TransactionResponse;
import com.gpfreetech.IndiUpi.listener.PaymentStatusListener;
import com.gpfreetech.IndiUpi.ui.adapter.AppsAdapter;

public class IndiUpi {
    private static String nextPaidApp;
    private final String transactionId;
    private PaymentStatusListener listener;

    private IndiUpi(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * For tests only: the next payment is paid, through the UPI app with this package.
     */
    public static void payNext(String appPackage) {
        nextPaidApp = appPackage;
    }

    public void setPaymentStatusListener(PaymentStatusListener listener) {
        this.listener = listener;
    }

    public void pay() {
        String app = nextPaidApp;
        nextPaidApp = null;
        if (app == null) {
            listener.onTransactionFailed();
            return;
        }
        AppsAdapter.payment_type = app;
        TransactionResponse response = new TransactionResponse("UPI" + transactionId);
        listener.onTransactionCompleted(response);
        listener.onTransactionSuccess(response);
    }

    public static class Builder {
        private String transactionId;

        /**
         * This stub ignores the activity and the payee, amount, name, description and reference
         * set below; the real library builds and launches its UPI payment request from them.
         */
        public Builder with(Activity activity) {
            return this;
        }

        public Builder setPayeeVpa(String payeeVpa) {
            return this;
        }

        public Builder setAmount(String amount) {
            return this;
        }

        public Builder setPayeeName(String payeeName) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setTransactionRefId(String transactionRefId) {
            return this;
        }

        public IndiUpi build() {
            return new IndiUpi(transactionId);
        }
    }
}
