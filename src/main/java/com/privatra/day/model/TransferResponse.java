/*
 * A transfer reply read through the inherited status and message alone.
 */
package com.privatra.day.model;

public class TransferResponse extends BaseResponse {
}
