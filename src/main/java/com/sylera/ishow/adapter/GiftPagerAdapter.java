/*
 * Turns each list of gifts into one ViewPager page: a new four-column RecyclerView grid whose
 * GiftAdapter gets this adapter as owner and the page's category id from categoryIds. Because
 * getItemPosition returns POSITION_NONE, notifyDataSetChanged destroys and recreates all pages,
 * which is how GiftAdapter clicks and setPages take effect.
 */
package com.sylera.ishow.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sylera.ishow.decoration.BottomSpacingDecoration;
import com.sylera.ishow.callback.GiftSelectListener;
import com.sylera.ishow.model.Gift;

import java.util.HashMap;
import java.util.List;

/**
 * 礼物ViewPager适配器
 */
public class GiftPagerAdapter extends PagerAdapter {
    private List<List<Gift>> pages;
    private Context context;
    /**
     * Keyed by page index; every index in pages needs an entry, since the value is unboxed into an
     * int.
     */
    private HashMap<Integer, Integer> categoryIds;
    private GiftSelectListener selectListener;

    public GiftPagerAdapter(Context context, List<List<Gift>> pages, HashMap<Integer, Integer> categoryIds, GiftSelectListener selectListener) {
        this.pages = pages;
        this.context = context;
        this.categoryIds = categoryIds;
        this.selectListener = selectListener;
    }

    /**
     * Does not notify; the caller must call notifyDataSetChanged for the new pages to appear.
     */
    public void setPages(List<List<Gift>> pages) {
        this.pages = pages;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView page = createPage(position);
        container.addView(page);
        return page;
    }

    @Override
    public int getCount() {
        return pages != null ? pages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the match.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    private RecyclerView createPage(int position) {
        RecyclerView page = createRecyclerView();
        // Passes this adapter and nulls for the other two, so clicks in this grid always refresh
        // this pager.
        page.setAdapter(new GiftAdapter(context, pages.get(position), selectListener, categoryIds.get(position), this, null, null));
        return page;
    }

    private RecyclerView createRecyclerView() {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        // Four gifts per row: a page of 8 gifts gives 2 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.addItemDecoration(new BottomSpacingDecoration(context));
        return recyclerView;
    }

}
