/*
 * An empty class that no reply data can populate.
 */
package com.privatra.day.model.panas;

public class PananResponse {
}
