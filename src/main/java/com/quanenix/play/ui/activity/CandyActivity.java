/*
 * Candy ranking screen with two tabs, the current ranking and past periods, shown in a ViewPager.
 * onCreate binds the views and wires CandyPagerAdapter with the two fragments to the TabLayout.
 * The return icon closes the screen. The rule icon requests rule text with the fixed category and
 * period through RankTip2 and shows it in a reused RankAboutDialog.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.CandyPagerAdapter;
import com.quanenix.play.controller.request.RankTip2;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.ui.fragment.CandyNowRankFragment;
import com.quanenix.play.ui.fragment.CandyPeriodFragment;
import com.quanenix.play.ui.view.dialog.RankAboutDialog;
import com.quanenix.play.utils.TabLayoutUtils;
import com.quanenix.play.utils.DialogUtils;

/**
 * 糖果排行：当前排行与往期排行
 */

public class CandyActivity extends BaseFragmentActivity {
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.iv_rule)
    ImageView mIvRule;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Fixed values sent with the rule request, together with period below.
     */
    private String category = "candyhouse";
    private String period = "16";
    /**
     * Created on first use and then reused, with only its text replaced each time.
     */
    private RankAboutDialog rankAboutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_candy);
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        final CandyNowRankFragment nowRankFragment = new CandyNowRankFragment();
        CandyPeriodFragment candyPeriodFragment = new CandyPeriodFragment();
        // Tab order and titles come from CandyPagerAdapter, which receives both fragments.
        CandyPagerAdapter adapter = new CandyPagerAdapter(getSupportFragmentManager(),nowRankFragment,candyPeriodFragment);
        mViewpager.setAdapter(adapter);
        mTablayout.setupWithViewPager(mViewpager);
        // Indicator margins are set through post, so they apply after setupWithViewPager's tabs
        // are in place on the UI thread queue.
        mTablayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabIndicatorMargins(mTablayout,50,50);
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.iv_return, R.id.iv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                this.finish();
                break;
            case R.id.iv_rule:
                requestRule();
                break;
        }
    }

    public void requestRule() {
        new RankTip2(new ResultListener<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response data is the rule text shown in the dialog.
                showRule(response.getData());
            }

            // A failed rule request shows nothing and leaves the screen unchanged.
            @Override
            public void onFailure(int code, String message) {
            }
        }).post(category, period);
    }

    private void showRule(String ruledesc) {
        if(rankAboutDialog == null){
            rankAboutDialog = new RankAboutDialog(this);
        }
        // The text is set before the dialog is shown, so reopening the dialog shows the latest
        // response.
        rankAboutDialog.setRuledesc(ruledesc);
        DialogUtils.showDialog(rankAboutDialog);
    }

}
