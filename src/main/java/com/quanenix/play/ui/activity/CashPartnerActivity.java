/*
 * Partner screen with a titled bar, a "规则说明" action and tabbed pages from CashPagerAdapter.
 * onCreate binds the views and initContent sets the title, shows the action text and links the
 * tabs to the pager. The return icon closes the screen.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.CashPagerAdapter;
import com.quanenix.play.utils.TabLayoutUtils;

/**
 * 夺金伙伴
 */
public class CashPartnerActivity extends BaseFragmentActivity {

    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.action_tv)
    TextView mActionTv;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_partner);

        ButterKnife.bind(this);
        initContent();
    }

    @Override
    protected void initViews() {

    }

    private void initContent() {
        mTitleTv.setText("夺金伙伴");
        // The action text is made visible here and given its label on the next line.
        mActionTv.setVisibility(View.VISIBLE);
        mActionTv.setText("规则说明");

        // Tab titles and pages come from CashPagerAdapter. setupWithViewPager then builds the tabs
        // from it.
        mViewpager.setAdapter(new CashPagerAdapter(getSupportFragmentManager()));
        mTablayout.setupWithViewPager(mViewpager);
        // Unlike the candy screen, the margins are applied right away rather than posted.
        TabLayoutUtils.setTabIndicatorMargins(mTablayout,30,30);
    }

    @OnClick({R.id.iv_return, R.id.action_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_tv:
                break;
            case R.id.iv_return:
                this.finish();
                break;
        }
    }
}
