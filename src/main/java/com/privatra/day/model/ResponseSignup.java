/*
 * Reads a signup reply through the inherited status and message only.
 */
package com.privatra.day.model;

public class ResponseSignup extends BaseResponse {
}
