/*
 * Nothing of its own: callers use the inherited status and message.
 */
package com.privatra.day.model;

public class UpdateResponse extends BaseResponse {
}
