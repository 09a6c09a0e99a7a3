/*
 * An empty class that declares no fields, so holds no reply values.
 */
package com.privatra.day.model;

public class VersionResponse {
}
