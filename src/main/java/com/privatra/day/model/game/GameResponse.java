/*
 * Declares nothing; a reply parsed into it keeps no values.
 */
package com.privatra.day.model.game;

public class GameResponse {
}
