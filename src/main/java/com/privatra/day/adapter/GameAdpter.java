/*
 * Feeds a RecyclerView with one row_game tile per Gamemodel and sets each tile's image from its
 * resource id. The adapter does not handle taps itself: each bind attaches a listener that calls
 * the listener given to setClickListener with the type "game", the tile's position and child
 * position 0.
 */
package com.privatra.day.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.day.Gamemodel;
import com.privatra.day.R;

import java.util.ArrayList;

/**
 * Draws each game as an image tile; a tap reports the tile's position to the click listener.
 */
public class GameAdpter extends RecyclerView.Adapter<GameAdpter.MyViewHolder> {

    ArrayList<Gamemodel> games;
    Context context;
    /**
     * This must be set through setClickListener before the user taps a tile, because the tap
     * handler calls it without a null check.
     */
    private RecyclerViewClickListener itemClickListener;

    public GameAdpter(Context context, ArrayList<Gamemodel> games) {
        this.context = context;
        this.games = games;
    }

    public void setClickListener(RecyclerViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_game, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.ivGame.setImageResource(games.get(position).getImage());
        holder.ivGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only itemclick is called from this adapter; itemlikeclick is never used here.
                itemClickListener.itemclick("game", position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list passed to the constructor, so that list must not
        // be null.
        return games.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGame;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.ivGame = itemView.findViewById(R.id.ivGame);
        }
    }
}
