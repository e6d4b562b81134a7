/*
 * Shows the current candy-house ranking as a pull-to-refresh list. Once the activity exists, it
 * attaches an adapter over rankList and then posts a CandyHouseRequest with "1". The callback
 * gives the response data and rankList to the list view's formatData, and the adapter draws from
 * that list. Refreshing sends the request again, and load-more does nothing. Each row shows an
 * avatar, name, score and rank, with colours for ranks one to three, and tapping the avatar opens
 * that user's profile.
 */
package com.quanenix.play.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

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
 * 糖果小屋的当前排行
 */

public class CandyNowRankFragment extends BaseFragment implements RefreshLoadmoreRLV.OnRefreshLoadmoreListener{


    /**
     * Filled by ButterKnife.bind in onCreateView; the bind result is not kept here.
     */
    @BindView(R.id.refresh_loadmore_rlv)
    RefreshLoadmoreRLV mRefreshLoadmoreRlv;

    private CandyHouseRequest rankRequest;
    /**
     * This one list instance is both the adapter's data and the target of formatData, so replacing
     * it would disconnect the adapter.
     */
    private List<CandyRankDetail> rankList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_candy_now, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter and listener are set before the first request, so the callback always finds
        // the adapter in place.
        initAdapter();
        loadRank();
    }

    /**
     * 加载排行
     */
    private void loadRank() {
        // Each load builds a new request; the argument "1" here differs from the "0" the
        // previous-period screen posts to the same request type.
        rankRequest = new CandyHouseRequest(rankCallback);
        rankRequest.post("1");
    }

    private ResultListener<List<CandyRankDetail>> rankCallback = new ResultListener<List<CandyRankDetail>>() {
        @Override
        public void onSuccess(Response<List<CandyRankDetail>> response) {
            // Results arriving after the fragment is detached are dropped.
            if(isDetached()){
                return;
            }
            // Gives both the new data and rankList to the list view, which fills rankList for the
            // adapter.
            mRefreshLoadmoreRlv.formatData(response.getData(), rankList, 1, 0, null, null);
        }

        @Override
        public void onFailure(int code, String msg) {
            // The toast is shown even when detached; only the refresh indicator reset is skipped.
            ToastUtils.showToast(msg);
            if (isDetached())
                return;
            mRefreshLoadmoreRlv.setRefresh(false);
        }
    };

    /**
     * 配置adapter
     */
    private void initAdapter(){
        // Rows use item_candy_now and read from rankList.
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
                // Every branch sets a colour, including the fallback for rank four and below.
                // Recycled holders would otherwise keep a top-three colour on a lower row.
                if(candyRankDetail.getIdx() == 1){
                    holder.setTextColor(R.id.tv_rank_num, getResources().getColor(R.color.color_ffb400));
                }else if(candyRankDetail.getIdx() == 2){
                    holder.setTextColor(R.id.tv_rank_num, getResources().getColor(R.color.color_3acbff));
                }else if(candyRankDetail.getIdx() == 3){
                    holder.setTextColor(R.id.tv_rank_num, getResources().getColor(R.color.color_ff796f));
                }else {
                    holder.setTextColor(R.id.tv_rank_num, getResources().getColor(R.color.color_a0a0a0));
                }
                // Tapping the avatar opens the profile of that row's user, identified by the id as
                // a string.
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
    public void onRefresh() {
        loadRank();
    }

    /**
     * Left empty: the whole ranking comes in one response, so there is nothing further to load.
     */
    @Override
    public void onLoadMore() {

    }
}
