package com.privatra.day.adapter;

/**
 * Named only as the type of an unused field in WalletFragment.
 */
public class UpiListAdpter {
}
