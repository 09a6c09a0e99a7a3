/*
 * An empty type in its own package, with nothing to read.
 */
package com.privatra.day.model.bidhis;

public class BidHistoryResponse {
}
