/*
 * Provides a fixed three-page pager. Page 0 is the deposit fragment, and pages 1 and 2 are list
 * fragments created with arguments 2 and 3; getPageTitle gives each page its tab label.
 */
package com.quanenix.play.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanenix.play.ui.fragment.MyWawaDepositFragment;
import com.quanenix.play.ui.fragment.MyWawaListFragment;

public class MyWawaPagerAdapter extends FragmentPagerAdapter {
    public MyWawaPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; FragmentPagerAdapter calls getItem only when no
        // fragment for that position is attached yet.
        if (position == 0) {
            return MyWawaDepositFragment.newInstance();
        } else if(position == 1){
            return MyWawaListFragment.newInstance(2);
        } else if(position == 2){
            return MyWawaListFragment.newInstance(3);
        }
        // Positions outside 0 to 2 yield null; getCount keeps the pager within that range.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "寄存中";
        } else if(position == 1){
            return "已发货";
        } else if(position == 2){
            return "已兑换";
        } else {
            return "";
        }
    }
}
