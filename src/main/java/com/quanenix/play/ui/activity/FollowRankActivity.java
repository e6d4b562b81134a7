/*
 * Shows a ranking list with two tabs, loading either the "followvaluerank" or the "followrank"
 * endpoint into one RecyclerView. onCreate sets up a MultiItemTypeAdapter with two delegates and
 * loads tab 1. Tapping a tab moves the underline and calls loadRank, which empties the list and
 * posts a new request. Each response passes a sequence check in loadRank before rankCallback
 * groups the first three entries into one item and appends the rest. rankType and loadSeq are
 * shared by the click handler, loadRank and the callbacks.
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

import com.quanenix.play.R;
import com.quanenix.play.adapter.RankAdapter2;
import com.quanenix.play.adapter.RankHeadAdapter;
import com.quanenix.play.controller.request.FollowRankRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.FollowRank;
import com.quanenix.play.model.RankDetail;
import com.quanenix.play.utils.ValueFormatUtils;
import com.quanenix.play.utils.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class FollowRankActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.iv_rule)
    ImageView mIvRule;
    @BindView(R.id.layout_increase)
    LinearLayout mLayoutIncrease;
    @BindView(R.id.layout_follow)
    LinearLayout mLayoutFollow;
    @BindView(R.id.rv_rank)
    RecyclerView mRvRank;
    private List<String> tags = new ArrayList<>();
    private MultiItemTypeAdapter adapter;
    private RankHeadAdapter rankDelegate;
    private RankAdapter2 topDelegate;
    private FollowRankRequest rankController;
    /**
     * Selected tab: 1 means the "followvaluerank" list and any other value means the "followrank"
     * list. Only loadRank writes it.
     */
    private int rankType = 1;
    /**
     * Counts loads. Each request keeps its own value so that responses from older loads can be
     * recognised and dropped.
     */
    private int loadSeq;
    @BindView(R.id.line_left)
    View mLineLeft;
    @BindView(R.id.line_right)
    View mLineRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follower_rank);
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvRank.setLayoutManager(manager);
        // The data list is raw-typed because it holds two kinds of item: one List of up to three
        // top entries, followed by single RankDetail entries.
        adapter = new MultiItemTypeAdapter(this, new ArrayList());
        rankDelegate = new RankHeadAdapter(this);
        topDelegate = new RankAdapter2(this);
        // Both delegates are registered so the adapter can pick a view for the grouped top item
        // and for ordinary rows.
        adapter.addItemViewDelegate(topDelegate);
        adapter.addItemViewDelegate(rankDelegate);
        mRvRank.setAdapter(adapter);
        loadRank(rankType);

    }


    @OnClick({R.id.iv_return, R.id.iv_rule, R.id.layout_increase, R.id.layout_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_rule:
                break;
            case R.id.layout_increase:
                // Tapping the tab that is already active returns early, so the list is neither
                // cleared nor reloaded.
                if (rankType == 1)
                    return;
                mLineLeft.setVisibility(View.VISIBLE);
                mLineRight.setVisibility(View.INVISIBLE);
                loadRank(1);
                break;
            case R.id.layout_follow:
                if (rankType == 2)
                    return;
                mLineLeft.setVisibility(View.INVISIBLE);
                mLineRight.setVisibility(View.VISIBLE);
                loadRank(2);
                break;
        }
    }

    private ResultListener<FollowRank> rankCallback = new ResultListener<FollowRank>() {
        @Override
        public void onSuccess(Response<FollowRank> response) {
            // remove(0) below takes entries out of this list inside the response, so whatever is
            // left afterwards lies past the top three.
            List<RankDetail> rankEntities = response.getData().list;
            // An empty or missing list leaves the RecyclerView as empty as loadRank left it, with
            // no redraw.
            if (rankEntities == null || rankEntities.size() == 0) {
                return;
            }
            // the first three entries are shown together as one item
            List<RankDetail> topRank = new ArrayList();
            int i = 0;
            // Takes at most three entries from the front. Example: 5 entries give the data [list
            // of 3, entry 4, entry 5]; 2 entries give only [list of 2].
            while (i < 3 && !ValueFormatUtils.isEmptyList(rankEntities)) {
                topRank.add(rankEntities.remove(0));
                i++;
            }
            if (topRank.size() > 0) {
                adapter.getDatas().add(topRank);
            }
            if (rankEntities.size() > 0) {
                adapter.getDatas().addAll(rankEntities);
            }
            // The delegates get the current tab and the head images after the data is added, then
            // one notifyDataSetChanged redraws everything.
            topDelegate.setRankType(rankType);
            rankDelegate.setHeadUrls(response.getData().headwear);
            rankDelegate.setRankType(rankType);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int errorCode, String error) {
            ToastUtils.showToast(error);
        }
    };

    /**
     * Clears and redraws first, so rows of the previous tab never stay visible while the new
     * request is pending. A new request object is made for each load, and only the latest load's
     * response is shown.
     */
    private void loadRank(int rankType) {
        adapter.getDatas().clear();
        adapter.notifyDataSetChanged();
        this.rankType = rankType;
        // Example: tapping tab 2 (seq 2) and then tab 1 (seq 3) before the first reply arrives
        // makes seq 2's response fail seq == loadSeq, so it is ignored, including any error toast.
        final int seq = ++loadSeq;
        rankController = new FollowRankRequest(new ResultListener<FollowRank>() {
            @Override
            public void onSuccess(Response<FollowRank> response) {
                if (seq == loadSeq)
                    rankCallback.onSuccess(response);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                if (seq == loadSeq)
                    rankCallback.onFailure(errorCode, error);
            }
        });
        // The endpoint is chosen from the parameter, which equals the field after the assignment
        // above.
        rankController.post(rankType == 1 ? "followvaluerank" : "followrank");

    }
}
