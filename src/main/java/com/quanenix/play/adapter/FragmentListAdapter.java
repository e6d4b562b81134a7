/*
 * Pages through a caller-supplied list of BaseFragment instances; position indexes the list
 * directly and the page count is its size, so the list holds the pages in display order.
 */
package com.quanenix.play.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanenix.play.ui.fragment.BaseFragment;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    List<BaseFragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
