/*
 * Splits a gift list into pages of eight, each a four-column RecyclerView grid inside a ViewPager.
 * A LoadView covers the pager until data arrives. setGiftData builds the pages only for a
 * non-empty list, and showViewPager, showLoadView and getDataFail switch visibility. As the pages'
 * GiftSelectListener, it re-renders every page on any selection; refreshCurrentPage re-renders
 * only the page being shown.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sylera.ishow.adapter.GiftAdapter;
import com.sylera.ishow.adapter.RecyclerViewPagerAdapter;
import com.sylera.ishow.callback.GiftSelectListener;
import com.sylera.ishow.decoration.BottomSpacingDecoration;
import com.sylera.ishow.decoration.SpacingDecoration;
import com.sylera.ishow.model.Gift;

import java.util.ArrayList;
import java.util.List;

public class BagPagerView extends FrameLayout implements GiftSelectListener {
	ArrayList<RecyclerView> recyclerViews;
	private RecyclerViewPagerAdapter pagerAdapter;
	private List<Gift> giftList;
	private ViewPager viewPager;
	private LoadView loadView;
	/**
	 * With four columns, eight items make two rows per page.
	 */
	private final int pageSize=8;

	public BagPagerView(Context context) {
		this(context, null);
	}

	public BagPagerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BagPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize();
	}

	private void initialize() {
		initViews();
	}

	public void setGiftData(List<Gift> giftList) {
		this.giftList = giftList;
		// A null or empty list keeps any earlier pages; if none were ever built, recyclerViews
		// stays null.
		if (giftList != null && giftList.size() > 0) {
			setupAdapter();
		}
	}

	public void getDataFail() {
		loadView.setVisibility(GONE);
	}

	public void showViewPager() {
		viewPager.setVisibility(VISIBLE);
		loadView.setVisibility(GONE);
	}

	public void showLoadView() {
		viewPager.setVisibility(GONE);
		loadView.setVisibility(VISIBLE);

	}

	private void setupAdapter() {
		recyclerViews = new ArrayList<>();
		pagerAdapter = new RecyclerViewPagerAdapter(recyclerViews);
		int count = giftList.size();
		// This is ceiling division. For example, 17 gifts give 2 + 1 = 3 pages, and the last page
		// holds 1.
		int pageCount = count / pageSize + (count % pageSize > 0 ? 1 : 0);
		for (int i = 0; i < pageCount; i++) {
			RecyclerView recyclerView = createRecyclerView();
			int firstIndex = i * pageSize;
			int lastIndex = 0;
			if (i == pageCount - 1) {
				lastIndex = count;
			} else {
				lastIndex = firstIndex + pageSize;
			}

			// subList is a view backed by giftList, not a copy. The full list also goes to every
			// adapter.
			List<Gift> gifts = giftList.subList(firstIndex, lastIndex);
			GiftAdapter adapter = new GiftAdapter(getContext(), gifts, this, -1, null, pagerAdapter,giftList);

			recyclerView.setAdapter(adapter);
			// Each page gets SpacingDecoration here on top of the BottomSpacingDecoration added in
			// createRecyclerView.
			recyclerView.addItemDecoration(new SpacingDecoration(getContext()));

			recyclerViews.add(recyclerView);
		}
		viewPager.setAdapter(pagerAdapter);
		if (pagerAdapter != null) {
			// Pages are set and announced after setAdapter, so the pager sees the finished list.
			pagerAdapter.setPages(recyclerViews);
			pagerAdapter.notifyDataSetChanged();
		}
	}

	private void initViews() {
		initViewPager();
		// The pager is added before the load view, so the load view sits on top in the
		// FrameLayout.
		addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		viewPager.setVisibility(GONE);
		initLoadView();
		addView(loadView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		loadView.setVisibility(VISIBLE);
	}

	private RecyclerView createRecyclerView() {
		RecyclerView recyclerView = new RecyclerView(getContext());
		recyclerView.setHasFixedSize(true);
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new BottomSpacingDecoration(getContext()));
		return recyclerView;
	}


	private void initViewPager() {
		viewPager = new ViewPager(getContext());
		viewPager.setBackgroundColor(getResources().getColor(android.R.color.transparent));
	}

	private void initLoadView() {
		loadView = new LoadView(getContext());
	}

	@Override
	public void onGiftSelected(int type, Gift gift) {
		for (RecyclerView recyclerView : recyclerViews) {
			recyclerView.getAdapter().notifyDataSetChanged();
		}
	}

	/**刷新当前页面*/
	public void refreshCurrentPage() {
		// The pager position doubles as the index into recyclerViews, since pages were added in
		// the same order.
		int position = viewPager.getCurrentItem();
		if (null != recyclerViews && recyclerViews.size() > 0) {
			RecyclerView recyclerView = recyclerViews.get(position);
			if (null != recyclerView) {
				RecyclerView.Adapter adapter = recyclerView.getAdapter();
				if (null != adapter)
					adapter.notifyDataSetChanged();
			}
		}

	}
}
