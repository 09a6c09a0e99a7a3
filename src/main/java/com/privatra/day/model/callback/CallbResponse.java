/*
 * No fields or methods are declared, so nothing is mapped into it.
 */
package com.privatra.day.model.callback;

public class CallbResponse {
}
