/*
 * No fields are declared, so no reply values are kept.
 */
package com.privatra.day.model.slide;

public class SlideResponse {
}
