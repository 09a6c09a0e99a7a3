/*
 * Gives the home an empty view of its own. Each resume makes the host's rel2 bar visible again and
 * runs checklogin, so the user is checked every time this page comes back to the front.
 */
package com.privatra.day.fgrgment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privatra.day.R;

/**
 * The home's own page under its bar: it shows the bar again whenever the user comes back to it.
 */
public class HomeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().findViewById(R.id.rel2).setVisibility(View.VISIBLE);
        checklogin();
    }
}
