/*
 * Two-tab pager over fragments the caller supplies. Position 0 shows the current period's live
 * ranking and the other tab the previous period's ranking. Page count and titles both come from
 * the titles array.
 */
package com.quanenix.play.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanenix.play.ui.fragment.CandyNowRankFragment;
import com.quanenix.play.ui.fragment.CandyPeriodFragment;

public class CandyPagerAdapter extends FragmentPagerAdapter {

    private String[] titles = new String[]{"本期实时榜", "上期糖果榜"};
    private CandyPeriodFragment periodFragment;
    private CandyNowRankFragment nowRankFragment;
    public CandyPagerAdapter(FragmentManager fm, CandyNowRankFragment nowRankFragment, CandyPeriodFragment periodFragment) {
        super(fm);
        this.nowRankFragment = nowRankFragment;
        this.periodFragment = periodFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instances each time; any position other than 0 gives the period
        // fragment.
        if (position == 0) {
            return nowRankFragment;
        } else {
            return periodFragment;
        }
    }



    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
