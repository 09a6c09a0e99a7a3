/*
 * A class with no members, so it maps no reply fields.
 */
package com.privatra.day.model.constact;

public class ContacatResponse {
}
