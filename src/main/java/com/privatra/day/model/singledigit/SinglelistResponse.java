/*
 * An empty type with nothing for Gson to fill.
 */
package com.privatra.day.model.singledigit;

public class SinglelistResponse {
}
