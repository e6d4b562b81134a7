/*
 * Pages through fragments supplied in batches by addFragments, one page per fragment in list
 * order.
 */
package com.sylera.ishow.main.live.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 碎片列表分页适配器
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 添加碎片到分页
     * @param list  碎片列表
     */
    public void addFragments(List<Fragment> list) {
        // The first batch is kept as the caller's own list object and later batches are appended
        // into it, so that list grows too; notify the adapter after adding.
        if (fragments != null) {
            fragments.addAll(list);
        } else {
            fragments = list;
        }
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
