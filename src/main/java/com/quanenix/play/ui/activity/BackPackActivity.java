/*
 * Backpack screen that pages vertically through four fragments and keeps a radio group in step
 * with the pager. initViews fills the list with three BackpackDetialFragment instances for types 1
 * to 3 and an ExchangeListFragment, and initViewPager relies on that list already being built when
 * it creates the adapter. Swiping to a page checks the matching radio button, and checking a
 * button moves the pager; both paths update the tip line, which is shown only for the
 * drawing-board and exchange pages. The "tab_type" extra chooses the first page.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.FragmentListPagerAdapter;
import com.quanenix.play.ui.fragment.BackpackDetialFragment;
import com.quanenix.play.ui.fragment.BaseFragment;
import com.quanenix.play.ui.fragment.ExchangeListFragment;
import com.quanenix.play.ui.view.VerticalViewPager;

import java.util.ArrayList;

public class BackPackActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

	@BindView(R.id.iv_return) ImageView mIvReturn;
	@BindView(R.id.title_tv) TextView mTitleTv;
	@BindView(R.id.action_tv) TextView mActionTv;
	@BindView(R.id.tv_tip) TextView mTvTip;
	@BindView(R.id.rb_widget) RadioButton mRbWidget;
	@BindView(R.id.rb_drawboard) RadioButton mRbDrawboard;
	@BindView(R.id.rb_exchange) RadioButton mRbExchange;
	@BindView(R.id.rb_group) RadioGroup mRbGroup;
	@BindView(R.id.vertical_viewpager) VerticalViewPager mVerticalViewpager;
	@BindView(R.id.rb_daoju) RadioButton mRbDaoju;

	/**
	 * Order matters: indexes 0 to 3 are the page positions used by both onPageSelected and
	 * onCheckedChanged.
	 */
	private ArrayList<BaseFragment> fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_backpack);
		ButterKnife.bind(this);
		initTitle();
		initViewPager();
	}

	/**
	 * Only the values 2 and 6 change the opening tab; any other value opens the first page.
	 */
	public static void start(Context context, int type) {
		Intent intent = new Intent(context, BackPackActivity.class);

		intent.putExtra("tab_type", type);
		context.startActivity(intent);
	}

	@Override
	protected void initViews() {
		BackpackDetialFragment widgetFragment = BackpackDetialFragment.newInstance(1);
		BackpackDetialFragment drawBgFragment = BackpackDetialFragment.newInstance(2);
		BackpackDetialFragment daojuFragment = BackpackDetialFragment.newInstance(3);
		ExchangeListFragment exchangeListFragment = new ExchangeListFragment();

		fragments = new ArrayList<>();
		fragments.add(widgetFragment);
		fragments.add(drawBgFragment);
		fragments.add(daojuFragment);
		fragments.add(exchangeListFragment);
	}

	private void initTitle() {
		mTitleTv.setText("我的背包");
	}

	public void initViewPager() {
		// Falls back to 0 when the extra is missing, which keeps the first page.
		int tab_type = getIntent().getIntExtra("tab_type", 0);

		mVerticalViewpager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
		// The pager starts at page 0, which has no tip, so the tip is hidden until the tab
		// changes.
		updateTip(false, 0);
		// The group listener is registered before the initial setChecked below, so checking a
		// button also moves the pager. For example, tab_type 2 checks rb_drawboard, and
		// onCheckedChanged then moves to page 1 and shows the drawing-board tip.
		mRbGroup.setOnCheckedChangeListener(this);
		mVerticalViewpager.setOnPageChangeListener(BackPackActivity.this);
		if (tab_type == 2) {
			mRbDrawboard.setChecked(true);
		} else if (tab_type == 6) {
			mRbExchange.setChecked(true);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Each case mirrors the matching branch of onCheckedChanged; positions outside 0 to 3
		// change nothing.
		switch (position) {
			case 0:
				mRbWidget.setChecked(true);
				updateTip(false, 0);
				break;
			case 1:
				mRbDrawboard.setChecked(true);
				updateTip(true, R.string.tip_drawbg_big);
				break;
			case 2:
				mRbDaoju.setChecked(true);
				updateTip(false,0);
				break;
			case 3:
				mRbExchange.setChecked(true);
				updateTip(true, R.string.tip_exchange_code);
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
		// An id outside these four cases leaves the pager and the tip unchanged.
		switch (checkedId) {
			case R.id.rb_widget:
				mVerticalViewpager.setCurrentItem(0, true);
				updateTip(false, 0);
				break;
			case R.id.rb_drawboard:
				mVerticalViewpager.setCurrentItem(1, true);
				updateTip(true, R.string.tip_drawbg_big);
				break;
			case R.id.rb_daoju:
				mVerticalViewpager.setCurrentItem(2, true);
				updateTip(false, 0);
				break;
			case R.id.rb_exchange:
				mVerticalViewpager.setCurrentItem(3, true);
				updateTip(true, R.string.tip_exchange_code);
				break;
		}
	}

	@OnClick(R.id.iv_return)
	public void click() {
		finish();
	}

	/**
	 * resId is read only when visible is true, which is why the hiding calls pass 0.
	 */
	private void updateTip(boolean visible, int resId) {
		mTvTip.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible) {
			mTvTip.setText(resId);
		}
	}
}
