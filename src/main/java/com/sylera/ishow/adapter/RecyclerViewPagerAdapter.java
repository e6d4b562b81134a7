/*
 * Shows caller-built RecyclerView pages in a ViewPager by adding and removing the given views.
 * getItemPosition returns POSITION_NONE, so after setPages a notifyDataSetChanged call drops the
 * old pages and adds the new ones.
 */
package com.sylera.ishow.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * RecyclerView页面的ViewPager适配器
 */
public class RecyclerViewPagerAdapter extends PagerAdapter {
    private ArrayList<RecyclerView> pages;

    public RecyclerViewPagerAdapter(ArrayList<RecyclerView> pages) {
        this.pages = pages;
    }

    public void setPages(ArrayList<RecyclerView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page must have no parent when added; destroyItem removes it so the same view can be
        // added again.
        RecyclerView page = pages.get(position);
        ((ViewPager) container).addView(page);
        return page;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
