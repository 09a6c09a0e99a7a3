/*
 * An empty class with no state or methods of its own.
 */
package com.privatra.day.model.sumarrychart;

public class ChartResponse {
}
