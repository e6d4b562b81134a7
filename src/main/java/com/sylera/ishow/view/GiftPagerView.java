/*
 * Shows gift categories as one ViewPager of pages with up to 8 gifts each. setData flattens every
 * non-empty category into consecutive pages and records two maps: each page to its category tid,
 * and each tid to that category's first page. A scroll listener can map a page back to a category
 * index with getCategoryIndex, and a category click jumps with selectCategory. The adapter reports
 * gift taps through onGiftSelected. The documented order is construct, add the page listener, then
 * setData.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylera.ishow.R;
import com.sylera.ishow.adapter.GiftPagerAdapter;
import com.sylera.ishow.callback.GiftSelectListener;
import com.sylera.ishow.model.Gift;
import com.sylera.ishow.model.GiftCatory;
import com.sylera.ishow.uitls.EventUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 礼物类型列表（包含礼物列表）
 * 使用说明 1. 初始化实例 2. 绑定滚动监听事件 3. 设置礼物数据
 *
 */
public class GiftPagerView extends FrameLayout implements GiftSelectListener {

    private TextView tipsText;
    private ViewPager viewPager;
    private LoadView loadView;

    private RelativeLayout contentLayout;

    private List<GiftCatory> categories;

    /**
     * Gifts per page; rebuildPages splits each category by this size.
     */
    private final int pageSize = 8;

    // 保存每一页对应哪个类别的礼物列表
    private HashMap<Integer, Integer> pageToTid = new HashMap<Integer, Integer>();

    // 保存每个礼物分类对应第几页（position）
    private SparseArray<Integer> tidToPage = new SparseArray<Integer>();

    private GiftPagerAdapter adapter;

    /**
     * Position given to setData; onGiftSelected posts its event only for a gift at this position.
     */
    private int selectedIndex;

    public GiftPagerView(Context context) {
        this(context, null);
    }

    public GiftPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setupViews();
    }

    private void setupViews() {
        inflateViews();
        // The content is added first and the load view second, so in this FrameLayout the load
        // view is drawn on top.
        addView(contentLayout, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentLayout.setVisibility(View.GONE);
        createLoadView();
        addView(loadView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadView.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        contentLayout.setVisibility(View.GONE);
        loadView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        contentLayout.setVisibility(View.VISIBLE);
        loadView.setVisibility(View.GONE);
    }

    public void setData(List<GiftCatory> categories, int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.categories = categories;
        // A null or empty list keeps the old pages; the new index and list are still stored.
        if (categories != null && categories.size() > 0) {
            rebuildPages();
        }
    }


    /**
     * 重新组织礼物列表，针对不同礼物分类
     */
    private void rebuildPages() {
        List<List<Gift>> pages = new ArrayList<List<Gift>>();
        int pageCounts = 0;
        for (GiftCatory cat : categories) {
            List<Gift> gifts = cat.getList();
            if (gifts == null || gifts.isEmpty()) {
                continue;
            }
            int size = gifts.size();
            // Ceiling division. For example, 17 gifts give 2 + 1 = 3 pages, holding the ranges
            // [0,8), [8,16) and [16,17).
            int tmp = (size / pageSize) + (size % pageSize > 0 ? 1 : 0);
            // 每8个礼物一页
            for (int i = 0; i < tmp; i++) {
                int start = i * pageSize;
                int end = i == tmp - 1 ? size : start + pageSize;
                // subList returns a view backed by the category's own list.
                List<Gift> subGifts = gifts.subList(start, end);
                pages.add(subGifts);
                // pageCounts + i is the page's global index across all categories.
                pageToTid.put(pageCounts + i, cat.getTid());
            }
            // 保存礼物分类和位置（第几页）的对应关系，方便滚动时找出应该选中哪个礼物
            tidToPage.put(cat.getTid(), pageCounts);
            pageCounts += tmp;
        }

        // The first build creates the adapter with both maps and this view as the gift listener;
        // later builds only swap in the new pages.
        if (adapter == null) {
            adapter = new GiftPagerAdapter(getContext(), pages, pageToTid, this);
            viewPager.setAdapter(adapter);
        } else {
            adapter.setPages(pages);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 初始化各个控件
     */
    private void inflateViews() {
        // Inflated without a parent; setupViews adds it with match-parent layout params.
        contentLayout = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_gift_item_solnotor, null);
        tipsText = (TextView) contentLayout.findViewById(R.id.luckgf_tip_tv);
        viewPager = (ViewPager) contentLayout
                .findViewById(R.id.gift_item_viewpager);
    }

    /**
     * 设置滚动事件
     */
    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (listener != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    /**
     * 根据页卡索引（刚滑入）定位礼物分类索引，找不到时返回分类数量
     */
    public int getCategoryIndex(int page) {
        RecyclerView recycler = (RecyclerView) viewPager.getChildAt(page);
        // 礼物选中状态
        if (recycler != null) {
            // Redraws the page's gift list so its selection state is shown again.
            recycler.getAdapter().notifyDataSetChanged();
        }

        int tid = pageToTid.get(page);
        if (categories != null && categories.size() > 0) {
            int toCateIndex = 0;
            // A linear search for the first category whose tid matches. If none matches it returns
            // categories.size(); a null or empty list returns 0.
            for (; toCateIndex < categories.size(); toCateIndex++) {
                if (categories.get(toCateIndex).getTid() == tid) {
                    break;
                }
            }
            return toCateIndex;
        }
        return 0;
    }

    /**
     * 切换到指定的礼物分类（刚点击的）
     */
    public void selectCategory(int cate) {
        try {
            // For an unknown tid the SparseArray returns null, and unboxing it throws; the empty
            // catch makes the call do nothing.
            int position = tidToPage.get(cate);
            viewPager.setCurrentItem(position);
            RecyclerView recycler = (RecyclerView) viewPager
                    .getChildAt(position);
            if (recycler != null) {
                recycler.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    private void createLoadView() {
        loadView = new LoadView(getContext());
    }

    @Override
    public void onGiftSelected(int position, Gift mGift) {
        // 选中礼物
        if (TextUtils.isEmpty(mGift.getTips())) {
            // An empty tip clears the text, so the previous gift's tip does not stay visible.
            tipsText.setText("");
        } else {
            tipsText.setText(mGift.getTips());
        }
        if (selectedIndex == position) {
            // Event 1019 carries the gift and is posted only when the tapped position equals
            // selectedIndex from setData.
            EventUtil.postEvent(1019, mGift);
        }

    }

    public void refreshAdapter() {
        try {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

    }
}
