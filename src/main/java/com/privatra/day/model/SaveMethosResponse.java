/*
 * Carries nothing beyond the inherited status and message of a save.
 */
package com.privatra.day.model;

public class SaveMethosResponse extends BaseResponse {
}
