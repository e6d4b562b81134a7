/*
 * Shows a room's viewer panel as one tab. newInstance stores the room id. Each onCreateView
 * inflates and binds fresh views, builds a WatcherPagerAdapter on the child fragment manager for
 * that room, links the indicator and pager both ways, posts event 1012 from the close button, and
 * lets the blank area swallow taps. onDestroyView uses reflection to clear the private child
 * fragment manager.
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
import com.sylera.ishow.main.live.adapter.WatcherPagerAdapter;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.view.ViewPagerIndicator;

import java.lang.reflect.Field;

public class GuardAndWatchcerFragment extends BaseFragment {
    private View rootView;

    @BindView(R.id.pager_view)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    ViewPagerIndicator mIndicator;
    @BindView(R.id.close)
    ImageView mClose;

    @BindView(R.id.gurad_bank_view)
    RelativeLayout mBlanView;

    private WatcherPagerAdapter pagerAdapter;
    private String roomId;

    public static GuardAndWatchcerFragment newInstance(String roomId) {
        GuardAndWatchcerFragment guardAndWatchcerFragment = new GuardAndWatchcerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        guardAndWatchcerFragment.setArguments(bundle);
        return guardAndWatchcerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // This fragment inflates anew every time, so its listeners attach to fresh views and never
        // pile up on old ones.
        rootView = inflater.inflate(R.layout.fragment_guard_watcher_solnotor, container, false);

        ButterKnife.bind(this, rootView);


        // Requires arguments set through newInstance; a null bundle throws here, and a missing key
        // only gives a null roomId.
        roomId = getArguments().getString("roomId");

        pagerAdapter = new WatcherPagerAdapter(getChildFragmentManager(), roomId);
        mViewPager.setAdapter(pagerAdapter);

        // With one title, tab 0 is the only tab that can be clicked.
        mIndicator.setTitles(new String[]{"观众"});

        mIndicator.setmIItemClick(new ViewPagerIndicator.OnTabClickListener() {
            @Override
            public void onTabClick(int i) {
                mViewPager.setCurrentItem(i);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        });

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is left to whatever handles event 1012.
                EventUtil.postEvent(Event.obtainEvent(1012));
            }
        });

        // Makes the blank area clickable so taps there are consumed.
        mBlanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Clearing the field lets the next getChildFragmentManager call create a new manager.
            // A missing field ends in a RuntimeException.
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
