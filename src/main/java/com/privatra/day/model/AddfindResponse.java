/*
 * A response type with no fields beyond those of BaseResponse.
 */
package com.privatra.day.model;

public class AddfindResponse extends BaseResponse {
}
