/*
 * Declares no members; an instance carries no data at all.
 */
package com.privatra.day.model.banks;

public class BankResponse {
}
