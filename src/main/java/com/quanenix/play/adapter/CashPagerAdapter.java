/*
 * Three-tab pager where each tab is a CashPartenerFragment from newInstance, with the argument
 * counting down by tab: tab 0 gets 3, tab 1 gets 2, tab 2 gets 1.
 */
package com.quanenix.play.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanenix.play.ui.fragment.CashPartenerFragment;

public class CashPagerAdapter extends FragmentPagerAdapter{
    private String[] titles = new String[]{"已产生收益", "未产生收益", "等待被唤醒"};

    public CashPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // FragmentPagerAdapter calls getItem only when no fragment is attached for that
            // position, so building a new instance here is expected.
            return CashPartenerFragment.newInstance(3);
        } else if (position == 1) {
            return CashPartenerFragment.newInstance(2);
        } else if (position == 2) {
            return CashPartenerFragment.newInstance(1);
        }
        // Not reached while getCount stays at 3.
        return null;
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
