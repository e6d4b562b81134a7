/*
 * Serves a caller-supplied list of fragments to a ViewPager through FragmentStatePagerAdapter, so
 * page count and page content follow that list.
 */
package com.quanenix.play.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quanenix.play.ui.fragment.BaseFragment;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance stored in the list; the constructor keeps the caller's list by
        // reference, so later changes to it change what the pager sees.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
