/*
 * Supplies the wallet history's two pages to a ViewPager2: position 0 gets a DepositFragment and
 * every other position gets a WithdrawlFragment.
 */
package com.privatra.day.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.privatra.day.fgrgment.DepositFragment;
import com.privatra.day.fgrgment.WithdrawlFragment;

/**
 * The wallet's history pages in the order of its tabs: Deposit, then Withdraw.
 */
public class MyFragmentAdapter extends FragmentStateAdapter {

    public MyFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // getItemCount limits positions to 0 and 1, so position 1 always gets WithdrawlFragment. A
        // fresh fragment is made each time the pager asks for one.
        return position == 0 ? new DepositFragment() : new WithdrawlFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
