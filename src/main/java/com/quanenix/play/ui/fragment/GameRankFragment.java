/*
 * Shows one card per game ranking in a pull-to-refresh list: a background image, the game name and
 * up to three top players. Loading starts only when two flags are both set. loaded is set in
 * onActivityCreated once the list view and adapter exist, and visible is set by
 * setUserVisibleHint. Whichever flag is set last calls refreshIfReady, which puts the list into
 * its refreshing state, and onRefresh posts a RankGameRequest. On success the reply replaces the
 * contents of rankList, the same list the adapter holds. On failure the refresh stops and the
 * server message is shown as a toast.
 */
package com.quanenix.play.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanenix.play.R;
import com.quanenix.play.controller.request.RankGameRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.RankDetail;
import com.quanenix.play.model.RankModel;
import com.quanenix.play.ui.activity.RankActivity;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;
import com.quanenix.play.ui.view.WidgetHeadView;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.GridSpacingDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GameRankFragment extends BaseFragment implements RefreshLoadmoreRLV.OnRefreshLoadmoreListener {
    @BindView(R.id.refresh_loadmore_view)
    RefreshLoadmoreRLV mRefreshLoadmoreView;
    private List<RankModel> rankList = new ArrayList<>();
    private CommonAdapter<RankModel> adapter;
    /**
     * Background images by card position. Only the first six cards get an image set here.
     */
    private int[] rankIcons = new int[]{R.drawable.rank_nihuawocai, R.drawable.rank_chengyu, R.drawable.rank_wodi,
            R.drawable.rank_langrensha, R.drawable.rank_animal_green,R.drawable.rank_zzdel};
    private Unbinder unbinder;
    /**
     * True while the page is shown to the user, as reported by setUserVisibleHint.
     */
    private boolean visible;
    /**
     * True once setupAdapter has run, so mRefreshLoadmoreView and the adapter can be used.
     */
    private boolean loaded;
    /**
     * A prefix for each of the three head slots, joined to the player's nickname. Its length must
     * be at least three, because j runs up to 2.
     */
    private String[] placeholders = new String[]{"", "", ""};

    public GameRankFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_rank, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAdapter();
        loaded = true;
        refreshIfReady();
    }

    private void refreshIfReady() {
        // setUserVisibleHint can be called before onCreateView, when mRefreshLoadmoreView is still
        // null. The loaded flag stops that case, and visible stops loading while the page is off
        // screen.
        if (!this.visible || !this.loaded || this.isDetached())
            return;
        this.mRefreshLoadmoreView.setRefresh(true);
    }

    public static GameRankFragment newInstance() {
        return new GameRankFragment();
    }


    private void setupAdapter() {
        // The adapter is given rankList itself, so later updates change that list in place instead
        // of replacing it.
        adapter = new CommonAdapter<RankModel>(getAttachedActivity(), R.layout.item_game_rank, rankList) {
            @Override
            protected void convert(ViewHolder viewHolder, RankModel rankModel, int position) {
                bindItem(viewHolder, rankModel, position);
            }

        };
        GridSpacingDecoration grid = new GridSpacingDecoration.Builder(getAttachedActivity())
                .setHorizontalColor(R.color.color_f7f6f4)
                .setHorizontalSpacing(ScreenUtils.dip2px(getAttachedActivity(), 5.0F))
                .setIncludeEdge(false).build();
        mRefreshLoadmoreView.addItemDecoration(grid);
        mRefreshLoadmoreView.setAdapter(adapter);
        mRefreshLoadmoreView.setOnRefreshLoadmoreListener(this);
    }

    private void bindItem(ViewHolder holder, final RankModel model, int position) {
        // For example, position 6 gets no image from rankIcons.
        if (position < rankIcons.length) {
            holder.setImageResource(R.id.iv_bg, rankIcons[position]);
        }
        holder.setText(R.id.tv_name, model.getName());
        final WidgetHeadView headOne = (WidgetHeadView) holder.getView(R.id.whv_head_one);
        final WidgetHeadView headTwo = (WidgetHeadView) holder.getView(R.id.whv_head_two);
        final WidgetHeadView headThree = (WidgetHeadView) holder.getView(R.id.whv_head_three);
        final List<RankDetail> list = model.getList();
        // i ends as min(list.size(), 3). For example, 5 entries fill 3 heads, and 2 entries fill
        // 2. The code does not touch the third head in that case.
        int i = 3;
        WidgetHeadView[] widgetHeadViews = new WidgetHeadView[]{headOne, headTwo, headThree};
        if (list != null && list.size() > 0) {
            if (list.size() <= 3) {
                i = list.size();
            }
            for (int j = 0; j < i; j++) {
                // Headwear is read with the same index j, so model.getHeadwear() needs at least i
                // entries.
                widgetHeadViews[j].setNormalData(list.get(j).getHead(), model.getHeadwear().get(j),
                        placeholders[j].concat(list.get(j).getNickname()), 0);
            }
        }

        holder.setOnClickListener(R.id.tv_total, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id "missionrank" opens the "mission_rank" type. Every other id opens
                // "single_rank".
                if (model.getId().equals("missionrank")) {
                    RankActivity.startWithGame(getAttachedActivity(), model.getName(), model.getId(), "mission_rank");
                } else {
                    RankActivity.startWithGame(getAttachedActivity(), model.getName(), model.getId(), "single_rank");
                }
            }
        });
        headOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each head checks the list size for its own slot, so tapping an empty slot does
                // nothing.
                if (list != null && list.size() > 0) {
                    UserInfoActivity.startUserInfo(getAttachedActivity(), String.valueOf(list.get(0).getUid()));
                }
            }
        });
        headTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list != null && list.size() > 1) {
                    UserInfoActivity.startUserInfo(getAttachedActivity(), String.valueOf(list.get(1).getUid()));
                }
            }
        });
        headThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list != null && list.size() > 2) {
                    UserInfoActivity.startUserInfo(getAttachedActivity(), String.valueOf(list.get(2).getUid()));
                }
            }
        });

    }

    private void requestRank() {
        new RankGameRequest(rankListener).post();
    }


    private ResultListener<List<RankModel>> rankListener = new ResultListener<List<RankModel>>() {

        @Override
        public void onSuccess(Response<List<RankModel>> response) {
            // The reply can arrive after the fragment is gone or its view is unbound. In either
            // case it is ignored.
            if (!isAdded() || mRefreshLoadmoreView == null)
                return;
            mRefreshLoadmoreView.setRefresh(false);
            // If the data is null, the refresh still stops but the old list stays on screen.
            if (response.getData() != null) {
                rankList.clear();
                rankList.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            if (isDetached() || mRefreshLoadmoreView == null)
                return;
            mRefreshLoadmoreView.setRefresh(false);
            ToastUtils.showToast(msg);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mRefreshLoadmoreView is null, which both callbacks of rankListener check.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it tries again, so a page that is shown again
        // refreshes again once loaded.
        if (isVisibleToUser) {
            visible = true;
            refreshIfReady();
        } else {
            visible = false;
        }
    }

    @Override
    public void onRefresh() {
        requestRank();
    }

    /**
     * There is no paging. Only a refresh reloads the whole list.
     */
    @Override
    public void onLoadMore() {

    }
}
