/*
 * Shows a screen-wide ranking list. The constructor binds the views, sets up a vertical list
 * backed by a RankAdapter and immediately posts a rank request. When the response arrives, the
 * listener appends the other players' entries to the adapter and fills the header row with the
 * current user's rank, avatar, nickname and level. The close button only dismisses the dialog.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.adapter.RankAdapter;
import com.quanenix.play.controller.request.RankList2;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.RankDetail;
import com.quanenix.play.model.RankList;
import com.quanenix.play.utils.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DsqRankDialog extends BaseDialog {


    @BindView(R.id.btn_close_rank)
    Button mBtnCloseRank;
    @BindView(R.id.tv_rank_num)
    TextView mTvRankNum;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_lv)
    TextView mTvLv;
    @BindView(R.id.rv_rank)
    RecyclerView mRvRank;
    private RankList2 mRankListRequest;
    private RankAdapter mDsqRankAdapter;
    private Context mContext;

    /**
     * Runs on each successful load and reads getData and getMyRank without null checks. Entries
     * are appended to what the adapter already holds rather than replacing it.
     */
    private ResultListener<RankList> mOnLoadResultListener = new ResultListener<RankList>() {
        @Override
        public void onSuccess(Response<RankList> response) {
            List<RankDetail> otherList = response.getData().getOtherList();
            if (otherList != null && !otherList.isEmpty()) {
                mDsqRankAdapter.getDatas().addAll(otherList);
                mDsqRankAdapter.notifyDataSetChanged();
            }
            int idx = response.getData().getMyRank().getIdx();
            // Rank 1 shows a champion badge with no number. Any other rank, e.g. 7, is shown as
            // the text "7" with the background cleared, so a badge set by an earlier response does
            // not stay.
            if (idx == 1) {
                mTvRankNum.setText("");
                mTvRankNum.setBackgroundResource(R.drawable.icon_champion);
            } else {
                mTvRankNum.setText("" + idx);
                mTvRankNum.setBackground(null);
            }
                Glide.with(getContext()).load(response.getData().getMyRank().getHead()).into(mIvHead);
            mTvNickname.setText(response.getData().getMyRank().getNickname());
            // The level label is "Lv" followed by the value, e.g. a val of 12 gives "Lv12".
            mTvLv.setText("Lv"+ response.getData().getMyRank().getVal());
        }
        @Override
        public void onFailure(int code, String msg) {

        }
    };




    public DsqRankDialog(Context context) {
        super(context);
        mContext = context;
        // Binding must come before the lines below, which use mRvRank. The request is sent last so
        // the adapter exists before any result can arrive.
        ButterKnife.bind(this);
        getWindow().getAttributes().width = ScreenUtils.screenWidth;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRvRank.setLayoutManager(layoutManager);
        mDsqRankAdapter = new RankAdapter(context);
        mRvRank.setAdapter(mDsqRankAdapter);
        requestData();
    }

    private void requestData() {
        if (mRankListRequest == null) {
            mRankListRequest = new RankList2(mOnLoadResultListener);
        }
        // The request object is created once and reused on later calls; its result goes to the
        // listener above.
        mRankListRequest.post("dsqrank", "8");

    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_dsq_rank, null);
    }

    @OnClick(R.id.btn_close_rank)
    public void onViewClicked() {
        dismiss();
    }
}
