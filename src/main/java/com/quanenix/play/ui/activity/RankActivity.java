/*
 * Hosts ranking pages in a ViewPager and offers a rule button that fetches and shows the rules for
 * the ranking in view. Every type except "mission_rank" gets a tab bar. Callers open the screen
 * through start or startWithGame, which pass the title, the type and, for startWithGame, a game id
 * as intent extras; initTitleAndPager reads them once. onRankChanged, the RankFragment listener,
 * updates rankType and rankTag. showRule sends those two values with RankTip2 and puts the
 * returned text into one reused RankAboutDialog.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.quanenix.play.adapter.RankPagerAdapter;
import com.quanenix.play.controller.request.RankTip2;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.ui.fragment.RankFragment;
import com.quanenix.play.ui.view.dialog.RankAboutDialog;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.TabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, RankFragment.OnRankChangeListener {
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Defaults that showRule sends until onRankChanged replaces them.
     */
    private String rankType = "gamerank";
    private String rankTag = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rank);
        ButterKnife.bind(this);
        initTitleAndPager();
    }

    public static void start(Context context, String title, String type) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_type", type);
        context.startActivity(intent);
    }

    /**
     * Adds the game id that initTitleAndPager passes to the pager adapter for the "single_rank"
     * and "mission_rank" types.
     */
    public static void startWithGame(Context context, String title, String gameId, String type) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_game_id", gameId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {

    }

    private void initTitleAndPager() {

        String title = getIntent().getStringExtra("extra_title");
        String type = getIntent().getStringExtra("extra_type");
        String gameId = getIntent().getStringExtra("extra_game_id");

        mTitleTv.setText(title);

        RankPagerAdapter rankPagerAdapter = new RankPagerAdapter(getSupportFragmentManager(), type,this);
        // Only these two types use the game id. For "single_rank" it is null if the activity was
        // opened with start.
        if ("single_rank".equals(type)) {
            rankPagerAdapter.setGameCode(gameId);
        } else if ("mission_rank".equals(type)) {
            rankPagerAdapter.setGameCode(gameId);
            mTablayout.setVisibility(View.GONE);
        }

        // "mission_rank" keeps the tab bar hidden; every other type shows it and links it to the
        // pager.
        if (!"mission_rank".equals(type)) {
            mTablayout.setVisibility(View.VISIBLE);
            mTablayout.setupWithViewPager(mViewpager);
            // The margins are set in a posted runnable so that the tab views exist and are laid
            // out first.
            mTablayout.post(new Runnable() {
                @Override
                public void run() {
                    TabLayoutUtils.setTabIndicatorMargins(mTablayout, 30, 30);
                }
            });
        }

        // The adapter is set after setupWithViewPager, and the TabLayout builds its tabs from the
        // new adapter.
        mViewpager.setAdapter(rankPagerAdapter);
        mViewpager.addOnPageChangeListener(this);
    }

    @OnClick({R.id.iv_return, R.id.iv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_rule:
                showRule();
                break;
        }
    }

    public void showRule() {
        // On failure nothing is shown.
        new RankTip2(new ResultListener<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                showRuleDialog(response.getData());
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        }).post(rankType,rankTag);

    }

    private RankAboutDialog rankDialog;

    /**
     * The dialog is created on first use and reused after that, with only its rule text replaced.
     */
    private void showRuleDialog(String ruledesc) {
        if (rankDialog == null)
            rankDialog = new RankAboutDialog(this);
        rankDialog.setRuledesc(ruledesc);
        DialogUtils.showDialog(rankDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onRankChanged(String rankType, String rankTag) {
        // Stores the ranking now shown so that the next rule request asks about it.
        this.rankType = rankType;
        this.rankTag = rankTag;
    }
}
