/*
 * Shows a ranking: one request is posted in onCreate under a loading indicator, and its callback
 * fills three top slots from the first entries and hands the rest to RankAdapter3's vertical list.
 * Entries are taken from the front of the response's other list with remove(0), so that list
 * shrinks as each slot fills. The first entry goes to the views with suffix 2, the second to
 * suffix 1 and the third to suffix 3.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.adapter.RankAdapter3;
import com.quanenix.play.controller.request.RankList2;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.RankDetail;
import com.quanenix.play.model.RankList;
import com.quanenix.play.utils.ValueFormatUtils;
import com.quanenix.play.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AqMoneyRankActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.layout_rank_top)
    LinearLayout mLayoutRankTop;
    @BindView(R.id.iv_reward_head2)
    CircleImageView mIvRewardHead2;
    @BindView(R.id.tv_nick2)
    TextView mTvNick2;
    @BindView(R.id.tv_reward2)
    TextView mTvReward2;
    @BindView(R.id.iv_reward_head1)
    CircleImageView mIvRewardHead1;
    @BindView(R.id.tv_nick1)
    TextView mTvNick1;
    @BindView(R.id.tv_reward1)
    TextView mTvReward1;
    @BindView(R.id.iv_reward_head3)
    CircleImageView mIvRewardHead3;
    @BindView(R.id.tv_nick3)
    TextView mTvNick3;
    @BindView(R.id.tv_reward3)
    TextView mTvReward3;
    @BindView(R.id.rv_rank)
    RecyclerView mRvRank;

    /**
     * Receives only the entries left after the first three.
     */
    private RankAdapter3 rankAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aq_money_rank);
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvRank.setLayoutManager(linearLayoutManager);
        rankAdapter = new RankAdapter3(this);
        mRvRank.setAdapter(rankAdapter);

        // The loading indicator is dismissed in both callback branches.
        showLoading("加载中...");
        RankList2 rankList2 = new RankList2(rankCallback);
        rankList2.post("mission2rank", "8");
    }

    ResultListener<RankList> rankCallback = new ResultListener<RankList>() {
        @Override
        public void onSuccess(Response<RankList> response) {
            dismissLoading();
            RankList rankList = response.getData();
            List<RankDetail> rankDetailList = rankList.getOtherList();
            // With no entries the top layout is never made visible and the list stays empty.
            if(rankDetailList == null || rankDetailList.isEmpty()){
                return;
            }

            mLayoutRankTop.setVisibility(View.VISIBLE);
            // remove(0) changes the response list itself; e.g. five entries leave two for the
            // adapter after the three removals.
            RankDetail rankDetail1 = rankDetailList.remove(0);
            Glide.with(AqMoneyRankActivity.this)
            .load(rankDetail1.getHead()).into(mIvRewardHead2);
            mTvNick2.setText(rankDetail1.getNickname());
            mTvReward2.setText(ValueFormatUtils.formatMoney(rankDetail1.getVal()));
            // Each early return leaves later slots with their layout content, e.g. two entries
            // fill only the suffix 2 and 1 slots.
            if(rankDetailList.isEmpty()){
                return;
            }

            RankDetail rankDetail2 = rankDetailList.remove(0);
            Glide.with(AqMoneyRankActivity.this)
            .load(rankDetail2.getHead()).into(mIvRewardHead1);
            mTvNick1.setText(rankDetail2.getNickname());
            mTvReward1.setText(ValueFormatUtils.formatMoney(rankDetail2.getVal()));
            if(rankDetailList.isEmpty()){
                return;
            }

            RankDetail rankDetail3 = rankDetailList.remove(0);
            Glide.with(AqMoneyRankActivity.this)
            .load(rankDetail3.getHead()).into(mIvRewardHead3);
            mTvNick3.setText(rankDetail3.getNickname());
            mTvReward3.setText(ValueFormatUtils.formatMoney(rankDetail3.getVal()));
            if(rankDetailList.isEmpty()){
                return;
            }
            // Appends to the adapter's own list rather than replacing it.
            rankAdapter.getDatas().addAll(rankDetailList);
            rankAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int failureType, String errorMsg) {
            dismissLoading();
            ToastUtils.showToast(errorMsg);
        }
    };

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }
}
