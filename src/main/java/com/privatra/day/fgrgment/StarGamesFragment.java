/*
 * Shows four starline game tiles in a two-column grid and opens the matching game activity when
 * one is tapped. onCreateView fills the tile list, reads gameid, gamesession and gamename from the
 * fragment arguments, and registers this fragment as the adapter's click listener. itemclick then
 * passes gameid and gamesession to the chosen activity as extras.
 */
package com.privatra.day.fgrgment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.day.Gamemodel;
import com.privatra.day.R;
import com.privatra.day.adapter.GameAdpter;
import com.privatra.day.adapter.RecyclerViewClickListener;
import com.privatra.day.starline.StarDoubleActivity;
import com.privatra.day.starline.StarSingleGameActivity;
import com.privatra.day.starline.StarSinglePannaActivity;
import com.privatra.day.starline.StarTripalActivity;

import java.util.ArrayList;

/**
 * Acts as the RecyclerViewClickListener for its own GameAdpter, so tile taps come back to
 * itemclick.
 */
public class StarGamesFragment extends BaseFragment implements RecyclerViewClickListener {
    RecyclerView rowitem;
    ArrayList<Gamemodel> arrayList = new ArrayList<>();
    Gamemodel gamemodel;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Taken from the arguments in onCreateView; if the bundle lacks these keys they stay null and
     * are passed on as null extras.
     */
    String gameid, gamesession, gamename;
    ImageView imgbk;
    TextView tv1;

    public StarGamesFragment() {}

    /**
     * Stores the two parameters under param1 and param2, which onCreate reads back into mParam1
     * and mParam2.
     */
    public static StarGamesFragment newInstance(String param1, String param2) {
        StarGamesFragment fragment = new StarGamesFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_star_games, container, false);
        rowitem = view.findViewById(R.id.recgames);
        imgbk = view.findViewById(R.id.imgbk);
        tv1 = view.findViewById(R.id.tv1);
        // Hides a view in the host activity's layout; the host must contain rel2 or this line
        // throws.
        LinearLayout rel2 = getActivity().findViewById(R.id.rel2);
        rel2.setVisibility(View.GONE);

        rowitem.hasFixedSize();
        // The add order fixes the positions handled in itemclick: 0 single digit, 1 single panna,
        // 2 double panna, 3 triple panna. The list outlives the view, so it is refilled afresh.
        arrayList.clear();
        arrayList.add(new Gamemodel(R.drawable.single_digit));
        arrayList.add(new Gamemodel(R.drawable.single_panna));
        arrayList.add(new Gamemodel(R.drawable.double_panna));
        arrayList.add(new Gamemodel(R.drawable.triple_panna));


        Bundle bundle = getArguments();
        if (bundle != null) {

            gameid = bundle.getString("gameid");
            gamesession = bundle.getString("gamesession");
            gamename = bundle.getString("gamename");
            // The title shows gamename only when arguments exist; otherwise tv1 keeps the text
            // from its layout.
            tv1.setText(gamename);
        }
        GameAdpter gameAdpter = new GameAdpter(getActivity(), arrayList);
        // Two columns, so the four tiles form two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        rowitem.setLayoutManager(gridLayoutManager);
        rowitem.setAdapter(gameAdpter);
        // Taps route to itemclick with the tapped tile's position.
        gameAdpter.setClickListener(this);
        imgbk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                fm.popBackStack();
            }
        });


        return view;
    }

    /**
     * Each position launches a different activity with the same two extras; positions outside 0 to
     * 3 match no branch and do nothing. type and child_position are not read.
     */
    @Override
    public void itemclick(String type, int position, int child_position) {
        if (position == 0) {
            Intent i = new Intent(getActivity(), StarSingleGameActivity.class);
            i.putExtra("gameid", gameid);
            i.putExtra("gamesession", gamesession);
            startActivity(i);
        }
        if (position == 1) {
            Intent i = new Intent(getActivity(), StarSinglePannaActivity.class);
            i.putExtra("gameid", gameid);
            i.putExtra("gamesession", gamesession);
            startActivity(i);
        }
        if (position == 2) {
            Intent i = new Intent(getActivity(), StarDoubleActivity.class);
            i.putExtra("gameid", gameid);
            i.putExtra("gamesession", gamesession);
            startActivity(i);
        }
        if (position == 3) {
            Intent i = new Intent(getActivity(), StarTripalActivity.class);
            i.putExtra("gameid", gameid);
            i.putExtra("gamesession", gamesession);
            startActivity(i);
        }
    }

    @Override
    public void itemlikeclick(String type, int position, int child_position) {

    }

    /**
     * Runs BaseFragment's checklogin each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        checklogin();
    }
}
