/*
 * Reuses WalletAdpter's binding for each wallet row, then overrides the amount's colour and text
 * and the sign icon so the row reads as a credit.
 */
package com.privatra.day.adapter;

import android.content.Context;

import com.privatra.day.R;
import com.privatra.day.model.wallethis.WalletListItem;

import java.util.ArrayList;

/**
 * Wallet history rows drawn as credits: a green amount with a leading plus.
 */
public class DepositAdpter extends WalletAdpter {

    public DepositAdpter(Context context, ArrayList<WalletListItem> iccs) {
        super(context, iccs);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The base bind runs first, so these settings replace whatever it set on the same views;
        // an amount of "50" becomes "+50".
        super.onBindViewHolder(holder, position);
        holder.t27.setTextColor(context.getResources().getColor(R.color.green));
        holder.t27.setText("+".concat(walletList.get(position).getAmount()));
        holder.inMinusPlus.setImageResource(R.drawable.add);
    }
}
