/*
 * Holds no fields, so deserializing into it keeps no reply data.
 */
package com.privatra.day.model;

public class OtpResponse {
}
