/*
 * Feeds a RecyclerView with wallet history rows: each row is inflated from one layout, and its
 * amount, remark and date come from the WalletListItem at the bound position. Every row is drawn
 * the same way, as an outgoing amount in red with a subtract icon and the info icon hidden.
 */
package com.privatra.day.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.day.R;
import com.privatra.day.model.wallethis.WalletListItem;

import java.sql.Timestamp;
import java.util.ArrayList;

public class WalletAdpter extends RecyclerView.Adapter<WalletAdpter.MyViewHolder> {

    /**
     * Holds the caller's list itself, because the constructor assigns the reference; the empty
     * list created here is replaced, and the row count follows that shared list.
     */
    ArrayList<WalletListItem> walletList = new ArrayList<>();
    /**
     * Static, so one listener is shared by every adapter instance, and each setClickListener call
     * replaces it for all of them.
     */
    private static RecyclerViewClickListener itemClickListener;
    Context context;

    String opendate, closedate;
    Timestamp timestamps, closetimestmp;

    public WalletAdpter(Context context, ArrayList<WalletListItem> iccs) {
        this.context = context;
        this.walletList = iccs;
    }

    public void setClickListener(RecyclerViewClickListener itemClickListener) {
        WalletAdpter.itemClickListener = itemClickListener;
    }

    @Override
    public WalletAdpter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false keeps the parent's layout params while leaving it to
        // RecyclerView to attach the row.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_walllist, parent, false);

        return new WalletAdpter.MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView t28, t27, t29, tvReasonStatus, tvReasonToolTip;
        ImageView imgsuma, ivInfo, inMinusPlus;
        LinearLayout layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.t28 = itemView.findViewById(R.id.t28);
            this.t27 = itemView.findViewById(R.id.t27);
            this.t29 = itemView.findViewById(R.id.t29);
            this.tvReasonStatus = itemView.findViewById(R.id.tvReasonStatus);
            this.tvReasonToolTip = itemView.findViewById(R.id.tvReasonToolTip);
            this.ivInfo = itemView.findViewById(R.id.ivInfo);
            this.inMinusPlus = itemView.findViewById(R.id.inMinusPlus);
            this.layout = itemView.findViewById(R.id.LinearLayout);
        }
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Only a missing resource is caught; if the color lookup throws, the remaining setters are
        // skipped, so that row keeps whatever its recycled holder last showed.
        try {
            // Every entry is shown as a debit
            holder.t27.setTextColor(context.getResources().getColor(R.color.red));
            // A stored amount of 250 is shown as -250.
            holder.t27.setText("-".concat(walletList.get(position).getAmount()));
            holder.t28.setText(walletList.get(position).getRemark());
            holder.t29.setText(walletList.get(position).getDate());
            holder.ivInfo.setVisibility(View.GONE);
            holder.inMinusPlus.setImageResource(R.drawable.subtract);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        return walletList.size();

    }


}
