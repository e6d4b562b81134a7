/*
 * Shows one ranking, selected by the id and type arguments, loaded through RankList2 once the
 * fragment is visible and its view exists. For the "tuhaorank" id a tab row switches rankType
 * between "2" and "16" and reloads. Other ids hide the tab row. Each load informs an optional
 * OnRankChangeListener of the current id and type. rankCallback replaces the whole list with the
 * response's other list, passes headwear to the adapter and shows or hides the empty view.
 */
package com.quanenix.play.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanenix.play.R;
import com.quanenix.play.adapter.RankAdapter4;
import com.quanenix.play.controller.request.RankList2;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.RankDetail;
import com.quanenix.play.model.RankList;
import com.quanenix.play.ui.view.EmptyView;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseFragment implements RefreshLoadmoreRLV.OnRefreshLoadmoreListener {
    @BindView(R.id.btn_left_tab)
    Button mBtnLeftTab;
    @BindView(R.id.btn_right_tab)
    Button mBtnRightTab;
    @BindView(R.id.refresh_loadmore_view)
    RefreshLoadmoreRLV mRefreshLoadmoreView;
    @BindView(R.id.space)
    View mSpace;
    @BindView(R.id.ll_tab_root)
    LinearLayout mLlTabRoot;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;


    private List<RankDetail> rankDetails = new ArrayList<>();
    private List<String> headwear;//用修饰头像
    private RankList2 rankController;
    private RankAdapter4 rankAdapter;

    /**
     * rankType starts as the type argument and is overwritten by tab clicks, so onRefresh reloads
     * whichever tab was last chosen.
     */
    private String rankId, rankType;
    private boolean viewCreated;
    private boolean userVisible;
    Unbinder unbinder;

    private OnRankChangeListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rank, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rankId = getArguments().getString("id");
        rankType = getArguments().getString("type");
        viewCreated = true;
        // rankDetails is a fragment field and outlives onDestroyView, so a recreated view starts
        // from an empty list.
        rankDetails.clear();
        initList();
        loadIfVisible();
    }

    private void loadIfVisible() {
        // The visibility hint and view creation can arrive in either order, so both paths call
        // this and it acts only once both flags hold.
        if (!userVisible || !viewCreated || isDetached()) return;
        mRefreshLoadmoreView.setRefresh(true);
    }

    public static RankFragment newInstance(String id, String type) {
        RankFragment fragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadRank() {
        if (rankController == null) {
            rankController = new RankList2(rankCallback);
        }
        // String.valueOf leaves a String unchanged, and a null type is sent as the text "null".
        rankController.post(rankId, String.valueOf(rankType));
        // The listener hears about the change when the request is sent, not when the response
        // arrives.
        notifyListener();
    }

    private void initList() {
        // rankId must not be null here, or equals throws.
        if (rankId.equals("tuhaorank")) {
            mLlTabRoot.setVisibility(View.VISIBLE);
            mSpace.setVisibility(View.VISIBLE);
            mBtnLeftTab.setSelected(true);
            mBtnRightTab.setSelected(false);
        } else {
            mLlTabRoot.setVisibility(View.GONE);
            mSpace.setVisibility(View.GONE);
        }
        rankAdapter = new RankAdapter4(getAttachedActivity(), R.layout.item_rank, rankDetails);
        rankAdapter.setRankType(rankId);
        GridSpacingDecoration decoration = new GridSpacingDecoration.Builder(getAttachedActivity())
                .setHorizontalSpacing(ScreenUtils.dpToPx(getAttachedActivity(), 5.0F)).setIncludeEdge(false).build();
        mRefreshLoadmoreView.setAdapter(rankAdapter);
        mRefreshLoadmoreView.addItemDecoration(decoration);
        mRefreshLoadmoreView.setOnRefreshLoadmoreListener(this);
    }

    @OnClick({R.id.btn_left_tab, R.id.btn_right_tab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left_tab:
                rankType = "2";
                mRefreshLoadmoreView.setRefresh(true);
                mBtnLeftTab.setSelected(true);
                mBtnRightTab.setSelected(false);
                loadRank();
                notifyListener();
                break;
            case R.id.btn_right_tab:
                rankType = "16";
                mRefreshLoadmoreView.setRefresh(true);
                mBtnRightTab.setSelected(true);
                mBtnLeftTab.setSelected(false);
                loadRank();
                notifyListener();
                break;
        }
    }

    public void notifyListener() {
        // Does nothing until setListener has been called.
        if (listener != null) listener.onRankChanged(rankId, rankType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which rankCallback checks before touching them.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            loadIfVisible();
        } else {
            userVisible = false;
        }
    }

    ResultListener<RankList> rankCallback = new ResultListener<RankList>() {

        @Override
        public void onSuccess(Response<RankList> response) {
            if (isDetached() || mRefreshLoadmoreView == null) return;
            mRefreshLoadmoreView.setRefresh(false);
            List<RankDetail> otherList = response.getData().getOtherList();
            headwear = response.getData().getHeadwear();
            rankAdapter.setHeadBackgrounds(headwear);
            // INVISIBLE hides the empty view but keeps its layout space.
            if (otherList == null || otherList.size() == 0) mEmptyView.setVisibility(View.VISIBLE);
            else mEmptyView.setVisibility(View.INVISIBLE);
            // Every response replaces the list rather than adding to it.
            rankDetails.clear();
            if (otherList != null) rankDetails.addAll(otherList);
            rankAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int code, String info) {
            if (isDetached() || mRefreshLoadmoreView == null) return;
            // On failure the previous rows stay as they were, and only the refresh indicator
            // stops.
            mRefreshLoadmoreView.setRefresh(false);
        }
    };

    @Override
    public void onRefresh() {
        loadRank();
    }

    @Override
    public void onLoadMore() {

    }

    public interface OnRankChangeListener {
        void onRankChanged(String id, String rankType);
    }

    public void setListener(OnRankChangeListener listener) {
        this.listener = listener;
    }
}
