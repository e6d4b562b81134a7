/*
 * Shows the previous candy-house period. A reused CandyHouseRequest is posted with "0". On success
 * the first three entries fill a separate podium header with avatar, name and score, and are
 * removed from the data. The remaining entries go to the list through formatData into rankList.
 * The Unbinder is kept and released in onDestroyView, and both callbacks check the list view for
 * null so late responses skip a destroyed view.
 */
package com.quanenix.play.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.CandyHouseRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.CandyRankDetail;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;
import com.quanenix.play.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 糖果小屋排行的上期排行
 */

public class CandyPeriodFragment extends BaseFragment implements RefreshLoadmoreRLV.OnRefreshLoadmoreListener{

    @BindView(R.id.civ_head_one)
    CircleImageView mCivHeadOne;
    @BindView(R.id.civ_head_two)
    CircleImageView mCivHeadTwo;
    @BindView(R.id.civ_head_three)
    CircleImageView mCivHeadThree;
    @BindView(R.id.refresh_loadmore_rlv)
    RefreshLoadmoreRLV mRefreshLoadmoreRlv;
    @BindView(R.id.tv_name_two)
    TextView mTvNameTwo;
    @BindView(R.id.tv_sugar_num_two)
    TextView mTvSugarNumTwo;
    @BindView(R.id.tv_name_one)
    TextView mTvNameOne;
    @BindView(R.id.tv_sugar_num_one)
    TextView mTvSugarNumOne;
    @BindView(R.id.rl_one)
    RelativeLayout mRlOne;
    @BindView(R.id.tv_name_three)
    TextView mTvNameThree;
    @BindView(R.id.tv_sugar_num_three)
    TextView mTvSugarNumThree;
    /**
     * Kept so onDestroyView can clear the bound views; after that they are null, and the callbacks
     * check for that.
     */
    Unbinder unbinder;

    private CandyHouseRequest rankRequest;
    private List<CandyRankDetail> rankList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_candy_period, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
        loadRank();
    }

    /**
     * 加载排行
     */
    private void loadRank() {
        // Created once with the shared callback and reused on every refresh.
        if (rankRequest == null) {
            rankRequest = new CandyHouseRequest(rankCallback);
        }
        rankRequest.post("0");
    }

    private ResultListener<List<CandyRankDetail>> rankCallback = new ResultListener<List<CandyRankDetail>>() {
        @Override
        public void onSuccess(Response<List<CandyRankDetail>> response) {
            // Checks both detachment and the view being destroyed while still attached, when
            // unbinding has nulled the field.
            if (isDetached() || mRefreshLoadmoreRlv == null) {
                return;
            }
            // The response data must be non-null, since its size is read at once.
            List<CandyRankDetail> data = response.getData();

            // Example: 10 entries fill the header with the first three and leave 7 for the list.
            // With fewer than 3 entries everything goes to the list and the header keeps whatever
            // it showed before.
            if (data.size() >= 3) {
                // The three entries are copied out before removal, so the header and its click
                // listeners keep them after the data list shifts.
                final List<CandyRankDetail> topList = new ArrayList<>();
                topList.add(data.get(0));
                topList.add(data.get(1));
                topList.add(data.get(2));
                showTopThree(topList);
                // Each remove(0) drops the current head, so three calls remove exactly the entries
                // copied above; this changes the response's own list.
                for (int i = 0; i < 3; i++) {
                    data.remove(0);
                }
            }
            mRefreshLoadmoreRlv.formatData(data, rankList, 1, 0, null, null);
        }

        @Override
        public void onFailure(int code, String msg) {
            ToastUtils.showToast(msg);
            if (isDetached() || mRefreshLoadmoreRlv == null)
                return;
            mRefreshLoadmoreRlv.setRefresh(false);
        }
    };

    /**
     * Needs at least three entries in rank order. The avatar listeners capture this list, so taps
     * use the entries from the most recent load.
     */
    private void showTopThree(final List<CandyRankDetail> topList) {
        Glide.with(getActivity()).load(topList.get(0).getHead())
                .placeholder(R.drawable.morenhead)
                .dontAnimate()
                .into(mCivHeadOne);
        mTvNameOne.setText(topList.get(0).getNickname());
        mTvSugarNumOne.setText(String.valueOf(topList.get(0).getScore()));

        Glide.with(getActivity()).load(topList.get(1).getHead())
                .placeholder(R.drawable.morenhead)
                .dontAnimate()
                .into(mCivHeadTwo);
        mTvNameTwo.setText(topList.get(1).getNickname());
        mTvSugarNumTwo.setText(String.valueOf(topList.get(1).getScore()));

        Glide.with(getActivity()).load(topList.get(2).getHead())
                .placeholder(R.drawable.morenhead)
                .dontAnimate()
                .into(mCivHeadThree);
        mTvNameThree.setText(topList.get(2).getNickname());
        mTvSugarNumThree.setText(String.valueOf(topList.get(2).getScore()));

        // Listeners are replaced on every load, so each avatar opens the current holder of that
        // place.
        mCivHeadOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoActivity.startUserInfo(getAttachedActivity(), String.valueOf(topList.get(0).getId()));
            }
        });
        mCivHeadTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoActivity.startUserInfo(getAttachedActivity(), String.valueOf(topList.get(1).getId()));
            }
        });
        mCivHeadThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoActivity.startUserInfo(getAttachedActivity(), String.valueOf(topList.get(2).getId()));
            }
        });

    }

    /**
     * 配置adapter
     */
    private void initAdapter() {
        // Uses the same row layout as the current ranking, but sets no rank colour.
        CommonAdapter adapter = new CommonAdapter<CandyRankDetail>(getActivity(), R.layout.item_candy_now, rankList) {
            @Override
            protected void convert(ViewHolder holder, CandyRankDetail candyRankDetail, int position) {
                bindRankItem(holder, candyRankDetail, position);
            }

            protected void bindRankItem(ViewHolder holder, final CandyRankDetail candyRankDetail, int position) {
                Glide.with(getActivity()).load(candyRankDetail.getHead())
                        .placeholder(R.drawable.morenhead)
                        .dontAnimate()
                        .into((CircleImageView) holder.getView(R.id.civ_head));
                holder.setText(R.id.tv_name, candyRankDetail.getNickname());
                holder.setText(R.id.tv_sugar_num, String.valueOf(candyRankDetail.getScore()));
                holder.setText(R.id.tv_rank_num, String.valueOf(candyRankDetail.getIdx()));
                holder.setOnClickListener(R.id.civ_head, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserInfoActivity.startUserInfo(getAttachedActivity(), String.valueOf(candyRankDetail.getId()));
                    }
                });
            }
        };
        mRefreshLoadmoreRlv.setAdapter(adapter);
        mRefreshLoadmoreRlv.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        loadRank();
    }

    /**
     * Left empty: the ranking arrives in one response.
     */
    @Override
    public void onLoadMore() {
    }
}
