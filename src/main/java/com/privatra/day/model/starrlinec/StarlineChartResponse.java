/*
 * A member-less class; parsing into it keeps nothing.
 */
package com.privatra.day.model.starrlinec;

public class StarlineChartResponse {
}
