/*
 * Shows a paged emoji picker with a normal tab and a VIP tab, each a ViewPager of 7-column grids
 * holding up to 21 emojis per page. Showing the view loads the normal tab; hiding it drops the
 * loaded map and entry list, while each tab's pager adapter is built once and reused. Loading a
 * tab fetches its map, copies the entries into a list that paging indexes, sets that tab's adapter
 * and shows one dot per page, up to three. Tapping a grid cell reports the entry's key and value
 * to the listener, flagged VIP when the VIP tab is current.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylera.ishow.R;
import com.sylera.ishow.adapter.ImageGridAdapter;
import com.sylera.ishow.adapter.ViewListPagerAdapter;
import com.sylera.ishow.uitls.EmojiMaps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

public class EmojiView extends LinearLayout {

	private OnEmojiSelectedListener emojiListener;

	private int TAB_NORMAL = 0;
	private int TAB_VIP = 1;
	/**
	 * 高级表情可见，默认true
	 */
	private boolean vipVisible;
	private ViewPager pager;
	private ViewListPagerAdapter normalPagerAdapter;
	private ViewListPagerAdapter vipPagerAdapter;

	/**
	 * Emojis per grid page: 7 columns by 3 rows.
	 */
	private int pageSize = 21;

	/**
	 * Entry list of emojiMap in its iteration order; getPageEmojis slices it by index.
	 */
	private List<Entry<String, Object>> emojiEntries;
	private HashMap<String, Object> emojiMap;

	private ImageButton vipTabButton;
	private ImageButton normalTabButton;
	private View lineView;

	/**
	 * The three page-indicator dots, looked up on first use, so at most three pages get a dot.
	 */
	private List<ImageView> dots;

	/**
	 * Set only by tab-button clicks; it decides the VIP flag on selections.
	 */
	private int currentTab = TAB_NORMAL;

	public EmojiView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOrientation(LinearLayout.VERTICAL);
	}

	public EmojiView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.inputView);
		vipVisible = array.getBoolean(R.styleable.inputView_isvipvisible, true);
		array.recycle();
	}

	public EmojiView(Context context) {
		this(context, null);
	}

	public void setIaddEmojiListener(OnEmojiSelectedListener iaddEmojiListener) {
		this.emojiListener = iaddEmojiListener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		inflate(getContext(), R.layout.view_emoji_solnotor, this);
		pager = (ViewPager) findViewById(R.id.emoji_view_pager);
		pager.addOnPageChangeListener(pageChangeListener);
		normalTabButton = (ImageButton) findViewById(R.id.bottom_nor_btn);
		vipTabButton = (ImageButton) findViewById(R.id.bottom_vip_btn);
		lineView = findViewById(R.id.view_Line);
		// With VIP hidden, the tab button stays INVISIBLE and keeps its space, while the divider
		// is removed.
		if (!vipVisible) {
			//隐藏高级表情
			vipTabButton.setVisibility(View.INVISIBLE);
			lineView.setVisibility(View.GONE);
		}
		
		normalTabButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onTabClicked(v.getId());
			}
		});
		vipTabButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onTabClicked(v.getId());
			}
		});
	}

	private void onTabClicked(int id) {
		// The chosen tab's button gets the grey background and the other white; an unmatched id
		// keeps currentTab and reloads it.
		if (R.id.bottom_vip_btn == id) {
			vipTabButton.setBackgroundColor(getResources().getColor(
					R.color.c_dddddd));
			normalTabButton
					.setBackgroundColor(getResources().getColor(R.color.white));
			currentTab = TAB_VIP;
		} else if (R.id.bottom_nor_btn == id) {
			vipTabButton
					.setBackgroundColor(getResources().getColor(R.color.white));
			normalTabButton.setBackgroundColor(getResources().getColor(
					R.color.c_dddddd));
			currentTab = TAB_NORMAL;
		}
		switchTab(currentTab);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Each show reloads the normal tab; any other visibility, INVISIBLE included, releases the
		// map and list, while cached adapters stay.
		if (visibility == View.VISIBLE) {
			switchTab(TAB_NORMAL); //默认
		} else {
			emojiMap = null;
			emojiEntries = null;
		}
	}

	private void switchTab(int currentType) {
		loadEmojis(currentType);
		updateDots();
	}

	private void updateDots() {
		if (emojiMap == null) {
			return;
		}
		// Rounds up: 30 emojis give 2 pages, as do 32.
		// Counts of 1 to 21 give 1 page.
		int pageCount = (emojiMap.size() + pageSize - 1) / pageSize;
		if (pageCount == 0 && emojiMap.size() > 0) {
			pageCount = 1;
		}
		if (dots == null) {
			dots = new ArrayList<ImageView>();
			dots.add((ImageView) findViewById(R.id.iv_dot_first));
			dots.add((ImageView) findViewById(R.id.iv_dot_second));
			dots.add((ImageView) findViewById(R.id.iv_dot_third));
		}
		// Example: 45 emojis give 3 pages and all three dots show; more than three pages still
		// show only three dots.
		for (int i = 0; i < dots.size(); i++) {
			if (i + 1 > pageCount) {
				dots.get(i).setVisibility(GONE);
			} else {
				dots.get(i).setVisibility(VISIBLE);
			}
		}
	}

	private void loadEmojis(int currentType) {// 0,1
		if (currentType == TAB_NORMAL) {
			emojiMap = EmojiMaps.getBasicEmojis();
		} else {
			emojiMap = EmojiMaps.getVipEmojis();
		}
		Set<Entry<String, Object>> entrys = emojiMap.entrySet();
		emojiEntries = new ArrayList<Entry<String, Object>>(entrys);
		if (emojiMap == null) {
			return;
		}

		if (currentType == TAB_NORMAL) {
			// Each tab's adapter is built on its first load and kept for the view's lifetime, so
			// later map contents do not reach its grids.
			if (normalPagerAdapter == null) {
				createPagerAdapter(currentType);
			}
			if (pager != null) {
				pager.setAdapter(normalPagerAdapter);
			}
		} else {
			if (vipPagerAdapter == null) {
				createPagerAdapter(currentType);
			}
			if (pager != null) {
				pager.setAdapter(vipPagerAdapter);
			}
		}
	}

	private void createPagerAdapter(int currentType) {
		List<View> viewList = new ArrayList<View>();
		// Same ceiling division as updateDots: 22 emojis give 2 pages, of 21 and 1.
		int pageCount = (emojiMap.size() + pageSize - 1) / pageSize;
		if (pageCount == 0 && emojiMap.size() > 0) {
			pageCount = 1;
		}

		float spacing = getResources().getDimension(R.dimen.text_size_xb);
		float side = getResources().getDimension(R.dimen.text_size_xms);
		for (int i = 0; i < pageCount; i++) {
			GridView grid = new GridView(getContext());
			grid.setBackgroundColor(getResources().getColor(R.color.white));
			grid.setNumColumns(7);
			grid.setPadding((int) side, (int) side, (int) side, (int) side);
			// Dimensions are float pixels; spacing is rounded to nearest by adding 0.5 before
			// truncation, while padding is truncated.
			grid.setVerticalSpacing((int) (spacing + 0.5f));
			ImageGridAdapter imageGridAdapter = new ImageGridAdapter(
					getContext(), getPageEmojis(i), currentType);
			// One shared listener serves every grid and reads the entry from whichever grid's
			// adapter was clicked.
			grid.setOnItemClickListener(itemClickListener);

			grid.setAdapter(imageGridAdapter);
			viewList.add(grid);
		}

		if (currentType == TAB_VIP) {
			vipPagerAdapter = new ViewListPagerAdapter(viewList);
		} else {
			if (currentType == TAB_NORMAL) {
				normalPagerAdapter = new ViewListPagerAdapter(viewList);
			}
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			ImageGridAdapter gridAdapter = (ImageGridAdapter) parent
					.getAdapter();
			Entry<String, Object> entry = gridAdapter.getEntry(position);
			if (emojiListener != null) {
				// The VIP flag comes from currentTab, not from the entry itself.
				boolean isVip = false;
				if (currentTab == TAB_VIP) {
					isVip = true;
				}
				emojiListener.onEmojiSelected(entry.getKey(), entry.getValue(),
						isVip);
			}
		}
	};

	/**
	 * 分页显示对应的表情
	 */
	private HashMap<String, Object> getPageEmojis(int position) {
		// Page 1 with 30 emojis covers indices 21 to 29, since endPos is clamped from 42 to 30;
		// the returned HashMap does not keep the list's order.
		int startPos = position * pageSize;
		int endPos = (position + 1) * pageSize;
		if (emojiMap.size() < endPos) {
			endPos = emojiMap.size();
		}
		HashMap<String, Object> hash = new HashMap<String, Object>();
		for (int i = startPos; i < endPos; i++) {
			hash.put(emojiEntries.get(i).getKey(), emojiEntries.get(i)
					.getValue());
		}
		return hash;
	}

	public interface OnEmojiSelectedListener {
		/**
		 * 选择一个表情
		 * 
		 * @param key
		 *            转码
		 * @param resObj
		 *            表情资源
		 * @param isVip
		 *            是否是VIP专属表情
		 */
		void onEmojiSelected(String key, Object resObj, boolean isVip);
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			int pos = position;
			// Highlights the dot of the selected page and resets the other two; dots must already
			// be filled, which updateDots does when a tab loads.
			for (int i = 0; i < 3; i++) {
				if (pos == i) {
					dots.get(i)
							.setBackgroundResource(R.drawable.solnotor_phone_dot_selected);
				} else {
					dots.get(i)
							.setBackgroundResource(R.drawable.solnotor_phone_dot_normal);
				}
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

}
