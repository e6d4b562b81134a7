/*
 * Single-page pager whose only page is a WawaHomeListFragment made by newInstance with position 0.
 * FragmentPagerAdapter calls getItem only when that fragment is not already attached.
 */
package com.quanenix.play.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanenix.play.ui.fragment.WawaHomeListFragment;

public class WawaPagerAdapter extends FragmentPagerAdapter {

    public WawaPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return WawaHomeListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 1;
    }

}
