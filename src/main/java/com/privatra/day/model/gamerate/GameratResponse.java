/*
 * Holds no state and defines no methods.
 */
package com.privatra.day.model.gamerate;

public class GameratResponse {
}
