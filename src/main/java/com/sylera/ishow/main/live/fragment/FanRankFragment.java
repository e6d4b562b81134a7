/*
 * Shows a tabbed rank panel for a room. newInstance packs the room id, rank types and online flag
 * into the arguments. onCreateView inflates and binds only once, but it reads the arguments and
 * filters the list each time, then initViews links the indicator and pager to each other and wires
 * the close button to event 1013. onDestroyView uses reflection to clear the support Fragment's
 * private child fragment manager.
 */
package com.sylera.ishow.main.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseFragment;
import com.sylera.ishow.main.live.adapter.RankPagerAdapter;
import com.sylera.ishow.main.live.bean.RankTypeBean;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.view.ViewPagerIndicator;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FanRankFragment extends BaseFragment {

    /**
     * Kept across view recreation, so later onCreateView calls reuse the same views and bindings.
     */
    private View rootView;

    @BindView(R.id.indicator)
    ViewPagerIndicator mIndicator;
    @BindView(R.id.fan_view_pager)
    ViewPager mFranViewPager;
    @BindView(R.id.rank_close)
    ImageView mRankClose;
    @BindView(R.id.fan_bank_view)
    RelativeLayout mBlanView;

    private List<RankTypeBean> rankList;
    private String roomId;
    private boolean online;

    RankPagerAdapter pagerAdapter;
    /**
     * Stored so initViews can remove the previous listener first. Without that, each reuse of
     * rootView would stack another listener on the same pager.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;


    public FanRankFragment() {
        // Required empty public constructor
    }

    public static FanRankFragment newInstance(String roomId, List<RankTypeBean> rankBean, boolean online) {
        FanRankFragment fanRankFragment = new FanRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        // The list's runtime class must be Serializable, such as ArrayList, or this cast throws
        // ClassCastException.
        bundle.putSerializable("rankbean", (Serializable) rankBean);
        bundle.putBoolean("online", online);
        fanRankFragment.setArguments(bundle);
        return fanRankFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fans_rank_solnotor, container, false);
            ButterKnife.bind(this,rootView);
        }

        // No null check: a missing "rankbean" argument throws at listBean.size() below.
        List<RankTypeBean> listBean = (List<RankTypeBean>) getArguments().getSerializable("rankbean");

        rankList = new ArrayList<>();
        roomId = getArguments().getString("roomId");
        online = getArguments().getBoolean("online");

        // When not online, entries named 本场粉丝 are dropped. Example: offline with [本场粉丝, A] gives
        // [A]; online keeps both.
        for (int i = 0; i < listBean.size(); i++) {
            if (!online) {
                if (!("本场粉丝").equals(listBean.get(i).getName())) {
                    rankList.add(listBean.get(i));
                }
            } else {
                rankList.add(listBean.get(i));
            }
        }

        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initViews() {
        // An empty listener makes the blank area clickable, so taps on it are consumed instead of
        // reaching views beneath.
        mBlanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // With no rank types, the indicator, pager and close button get no setup at all.
        if (rankList == null || rankList.size() <= 0)
            return;
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < rankList.size(); i++) {
            titles.add(rankList.get(i).getName());
        }
        if (titles.size() <= 0) return;

        // Titles follow rankList order, so tab i maps to pager page i.
        mIndicator.setTitles(titles.toArray(new String[0]));
        mIndicator.setmIItemClick(new ViewPagerIndicator.OnTabClickListener() {
            @Override
            public void onTabClick(int i) {
                mFranViewPager.setCurrentItem(i);
            }
        });
        if (mPageChangeListener != null) {
            mFranViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.setPageOffset(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.setSelectItemColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mFranViewPager.addOnPageChangeListener(mPageChangeListener);
        pagerAdapter = new RankPagerAdapter(getChildFragmentManager(), rankList, roomId);
        mFranViewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every rank page stays alive once created;
        // for example, 3 types give a limit of 3.
        mFranViewPager.setOffscreenPageLimit(rankList.size());
        mRankClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment does not remove itself; closing is left to whatever handles event
                // 1013.
                EventUtil.postEvent(Event.obtainEvent(1013));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Clearing the private field lets a later getChildFragmentManager call build a new
            // manager. If the support library lacks this field, the fragment crashes with a
            // RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
