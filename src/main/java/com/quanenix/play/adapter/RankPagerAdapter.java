/*
 * Supplies leaderboard pages in one of two modes fixed at construction. In total_rank mode the
 * three pages are the game rank list, then the goldrank and tuhaorank boards. In any other mode
 * the pages are the board named by gameCode for the two weekly periods, and missionrank has only
 * one page. setGameCode must be called before the pager asks for pages outside total_rank mode.
 */
package com.quanenix.play.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanenix.play.ui.fragment.GameRankFragment;
import com.quanenix.play.ui.fragment.RankFragment;

public class RankPagerAdapter extends FragmentPagerAdapter {

    private String[] totalRankTitles = {"游戏榜", "收入榜", "土豪榜"};
    private String[] weekRankTitles = {"本周榜", "上周榜"};

    private String rankType;
    private RankFragment.OnRankChangeListener rankListener;
    private String gameCode;

    public RankPagerAdapter(FragmentManager fm, String rankType, RankFragment.OnRankChangeListener rankListener) {
        super(fm);
        this.rankType = rankType;
        this.rankListener = rankListener;
    }

    public void setGameCode(String code) {
        this.gameCode = code;
    }

    @Override
    public Fragment getItem(int position) {
        // Each RankFragment made here gets the shared rank listener. In game mode the first page
        // passes "2" and the second "16", in the order of weekRankTitles.
        RankFragment fragment = null;
        if (rankType.equals("total_rank")) {
            if (position == 0) {
                return GameRankFragment.newInstance();
            } else if (position == 1) {
                fragment = RankFragment.newInstance("goldrank", "2");
            } else if (position == 2) {
                fragment = RankFragment.newInstance("tuhaorank", "2");
            }
        } else {
            if (position == 0) {
                fragment = RankFragment.newInstance(gameCode, "2");
            } else if (position == 1) {
                fragment = RankFragment.newInstance(gameCode, "16");
            }
        }
        if (fragment != null) {
            fragment.setListener(rankListener);
            return fragment;
        }
        // A position with no page in the current mode yields null.
        return null;
    }

    @Override
    public int getCount() {
        if (rankType.equals("total_rank")) {
            return totalRankTitles.length;
        } else {
            // 任务mission，没有上周榜
            if (gameCode.equals("missionrank")) {
                return 1;
            }
            return weekRankTitles.length;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (rankType.equals("total_rank")) {
            return totalRankTitles[position];
        } else {
            return weekRankTitles[position];
        }
    }

}
