/*
 * Shows the user's bill as four swipeable pages under a tab indicator: gifts received, gifts sent,
 * recharges and spending, all for one month. A DatePopup picks the month, and the month text is
 * passed to each fragment when it is created. Selecting a page, or picking a new date, calls
 * refreshFragment, which casts the fragment at that position to its known type and hands it the
 * month. When the intent's "is_zb" extra is "0", a title-bar link opens PersonalExchangeActivity.
 */
package com.sylera.ishow.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseActivity;
import com.sylera.ishow.main.mine.adapter.FragmentListAdapter;
import com.sylera.ishow.main.mine.request.GiftRecordRequest;
import com.sylera.ishow.main.mine.fragment.MineChargeFragment;
import com.sylera.ishow.main.mine.fragment.MineCostFragment;
import com.sylera.ishow.main.mine.fragment.MineGiftFragment;
import com.sylera.ishow.main.mine.view.MineView;
import com.sylera.ishow.view.DatePopup;
import com.sylera.ishow.view.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账单
 */
public class MineBillActivity extends BaseActivity implements View.OnClickListener, MineView, DatePopup.DateSelectListener {
    @BindView(R.id.mine_bill_tab)
    ViewPagerIndicator mTabView;
    @BindView(R.id.id_title_text)
    TextView mTitle;
    @BindView(R.id.mine_bill_choose_time)
    ImageView mChooseTime;
    @BindView(R.id.mine_bill_time)
    TextView mTime;
    @BindView(R.id.mine_bill_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.id_title_back)
    ImageView mBack;
    @BindView(R.id.id_title_fun_txt)
    TextView tvRight;
    //为"0"时显示个人兑换入口
    private String billType;
    /**
     * Fixed at four pages in the order built in initTabs; refreshFragment depends on that order
     * for its casts.
     */
    private List<Fragment> fragments;
    private DatePopup timePopup;
    private String selectedTime;

    /**
     * Callers pass "0" to show the personal exchange link; any other value, including null, leaves
     * it hidden.
     */
    public static Intent createIntent(Context context, String billType) {
        Intent i = new Intent(context, MineBillActivity.class);
        i.putExtra("is_zb", billType);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_bill_solnotor);
        ButterKnife.bind(this);
        initViews();
        initTabs();
    }

    private void initViews() {
        billType = getIntent().getStringExtra("is_zb");
        mTitle.setText("我的账单");
        // The link gets its click listener only in this case, so onClick never sees the
        // id_title_fun_txt id otherwise.
        if ("0".equals(billType)) {
            tvRight.setText("个人兑换");
            tvRight.setTextColor(getResources().getColor(R.color.c_f32376));
            tvRight.setOnClickListener(this);
            tvRight.setVisibility(View.VISIBLE);
        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initTabs() {
        // Titles must match the fragment order below: received gifts at 0 with toKey, sent gifts
        // at 1 with fromKey, then recharge and consume records.
        mTabView.setTitles(new String[]{"收到礼物", "送出礼物", "充值记录", "消费记录"});
        timePopup = new DatePopup(this, true);
        // Handled by this activity's onClick, which shows the date popup below the icon.
        mChooseTime.setOnClickListener(this);
        //设置刷新的时间
        selectedTime = timePopup.getDefaultDate();
        mTime.setText(selectedTime);
        // Keeps the indicator in step with the pager during swipes and reloads the page that
        // becomes selected.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mTabView.setPageOffset(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Because every page is refreshed on selection, a page that was off-screen when
                // the date changed picks up the new month as soon as it is shown.
                mTabView.setSelectItemColor(position);
                //刷新数据源
                refreshFragment(selectedTime, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A tab tap moves the pager, which then fires onPageSelected and refreshes that page.
        mTabView.setmIItemClick(new ViewPagerIndicator.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
        fragments = new ArrayList<>();
        // The month and the gift direction key are fixed at creation time; later changes go
        // through setMonthAndField.
        fragments.add(MineGiftFragment.newInstance(selectedTime, GiftRecordRequest.toKey));
        fragments.add(MineGiftFragment.newInstance(selectedTime, GiftRecordRequest.fromKey));
        // Recharge records at 2 and consume records at 3, as refreshFragment expects them.
        for (Fragment f : new Fragment[]{new MineChargeFragment(), new MineCostFragment()}) {
            Bundle args = new Bundle();
            args.putString("month", selectedTime);
            f.setArguments(args);
            fragments.add(f);
        }
        // The adapter shows the fragments in list order, so tab index, page index and list index
        // all match.
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page loaded while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * The three MineView methods are left empty, so loading and toast requests made through that
     * interface show nothing here.
     */
    @Override
    public void showLoading(String bar) {

    }

    @Override
    public void hidenLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The chosen date comes back through onDateSelected, because the popup was created with
        // this activity as its listener.
        if (id == R.id.mine_bill_choose_time) {
            timePopup.showAsDropDown(mChooseTime);
        } else if (id == R.id.id_title_fun_txt) {
            startActivity(new Intent(this, PersonalExchangeActivity.class));
        }
    }

    /**
     * 选择时间回调
     */
    @Override
    public void onDateSelected(String time) {
        selectedTime = time;
        mTime.setText(selectedTime);
        // Only the visible page is refreshed here; the others get the new month through
        // onPageSelected when the user switches to them.
        int position = mViewPager.getCurrentItem();
        refreshFragment(time, position);
    }

    /**
     * 选择不同月份刷新数据
     */
    public void refreshFragment(String time, int position) {
        // Does nothing before initTabs has built the list, and any position above 3 matches no
        // branch.
        if (fragments != null) {
            Fragment f = fragments.get(position);
            if (position == 0) {
                ((MineGiftFragment) f).setMonthAndField(time, GiftRecordRequest.toKey);
            } else if (position == 1) {
                ((MineGiftFragment) f).setMonthAndField(time, GiftRecordRequest.fromKey);
            } else if (position == 2) {
                ((MineChargeFragment) f).setMonth(time);
            } else if (position == 3) {
                ((MineCostFragment) f).setMonth(time);
            }
        }
    }
}
