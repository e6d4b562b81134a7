/*
 * Offers a single page, a WatcherFragment for the room id given at construction.
 */
package com.sylera.ishow.main.live.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sylera.ishow.main.live.fragment.WatcherFragment;

public class WatcherPagerAdapter extends FragmentPagerAdapter {
    private String roomId;
    private WatcherFragment fragment;

    public WatcherPagerAdapter(FragmentManager fm, String roomId) {
        super(fm);
        this.roomId = roomId;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment and keeps the latest one in the fragment field.
        fragment = WatcherFragment.newInstance(roomId);
        return fragment;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
