/*
 * Declares nothing beyond what Object gives every class.
 */
package com.privatra.day.model.startline;

public class StarlineResponse {
}
