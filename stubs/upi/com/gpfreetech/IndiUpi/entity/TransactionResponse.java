/*
 * Stand-in for the IndiUpi payment library (see IndiUpi): the answer to a paid transaction.
 */
package com.gpfreetech.IndiUpi.entity;

public class TransactionResponse {
    private final String transactionId;

    public TransactionResponse(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
