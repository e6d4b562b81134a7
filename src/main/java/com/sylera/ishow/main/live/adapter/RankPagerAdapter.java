/*
 * Builds one ranking page per RankTypeBean, each page an ItemFranRankFragment made from the shared
 * category plus that bean's type.
 */
package com.sylera.ishow.main.live.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.sylera.ishow.main.live.bean.RankTypeBean;
import com.sylera.ishow.main.live.fragment.ItemFranRankFragment;

import java.util.List;

/**
 * 排行榜分类数据适配器
 */
public class RankPagerAdapter extends FragmentPagerAdapter {
    private List<RankTypeBean> rankList;
    private String category;

    public RankPagerAdapter(FragmentManager fm, List<RankTypeBean> list, String category) {
        super(fm);
        this.rankList = list;
        this.category = category;
    }

    @Override
    public Fragment getItem(int position) {
        RankTypeBean bean = rankList.get(position);
        return ItemFranRankFragment.newInstance(category, bean.getType());
    }

    @Override
    public int getCount() {
        return rankList.size();
    }

    /**
     * Returning POSITION_NONE for every page makes ViewPager treat all current pages as gone on
     * notifyDataSetChanged and instantiate them again, so a changed list or order takes effect.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
