/*
 * An empty type with no fields, no methods and no supertype but Object.
 */
package com.privatra.day.model.howto;

public class HowResponse {
}
