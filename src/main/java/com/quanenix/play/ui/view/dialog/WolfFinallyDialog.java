/*
 * End-of-game settlement dialog for the werewolf game. setData picks the winning and losing camp
 * from the end packet and shows the end reason. It finds the current user in either camp to show a
 * win or loss title and their reward, then fills two four-column avatar grids. The constructor
 * wires the grids and adapters once, so setData can be called again on the same dialog.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.adapter.WolfHeadAdapter;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKEnd;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKGameUser;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.LoginManager;

import java.util.List;

/**
 * Desc:狼人杀游戏结束结算
 */
public class WolfFinallyDialog extends BaseDialog {

    @BindView(R.id.tv_result_title)
    TextView mTvResultTitle;
    @BindView(R.id.tv_wz_reward)
    TextView mTvWzReward;
    @BindView(R.id.tv_do_share_weixin)
    TextView mTvDoShareWeixin;
    @BindView(R.id.tv_do_share_qq)
    TextView mTvDoShareQq;
    @BindView(R.id.tv_do_share_pengyouquan)
    TextView mTvDoSharePengyouquan;
    @BindView(R.id.tv_do_share_qzone)
    TextView mTvDoShareQzone;
    @BindView(R.id.iv_win)
    ImageView mIvWin;
    @BindView(R.id.tv_title_win)
    TextView mTvTitleWin;
    @BindView(R.id.rv_win)
    RecyclerView mRvWin;
    @BindView(R.id.iv_lose)
    ImageView mIvLose;
    @BindView(R.id.tv_title_lose)
    TextView mTvTitleLose;
    @BindView(R.id.rv_lose)
    RecyclerView mRvLose;
    @BindView(R.id.tv_tip_reason)
    TextView mTvTipReason;


    /**
     * Separate adapters keep the winning and losing grids' data lists apart.
     */
    private WolfHeadAdapter mWinAdapter;
    private WolfHeadAdapter mLoseAdapter;
    //游戏结束原因,按 end_code 取
    private int commonReason[] = new int[]{
            R.string.end_reason1,
            R.string.end_reason2,
            R.string.end_reason3,
            R.string.end_reason4
    };
    //lrs3 模式的游戏结束原因,按 end_code 取
    private int advanceReason[] = new int[]{
            R.string.advance_reason1,
            R.string.advance_reason2,
            R.string.advance_reason3,
            R.string.advance_reason4,
            R.string.advance_reason5,
            R.string.advance_reason6,
    };

    /**
     * Used for resources, colours and the adapters.
     */
    private Context mContext;

    public WolfFinallyDialog(Context context) {
        // ButterKnife.bind below requires the layout's views to be in the dialog by the time super
        // returns.
        super(context);
        mContext = context;
        // The window width follows the width of its content.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ButterKnife.bind(this);
        // Each camp's grid shows four avatars per row.
        GridLayoutManager winLayoutManager = new GridLayoutManager(mContext, 4);
        GridLayoutManager loseLayoutManager = new GridLayoutManager(mContext, 4);
        mRvWin.setLayoutManager(winLayoutManager);
        mRvLose.setLayoutManager(loseLayoutManager);

        mWinAdapter = new WolfHeadAdapter(mContext);
        mLoseAdapter = new WolfHeadAdapter(mContext);
        mRvLose.setAdapter(mLoseAdapter);
        mRvWin.setAdapter(mWinAdapter);
        // Fake bold draws the title bold without needing a bold typeface.
        mTvResultTitle.getPaint().setFakeBoldText(true);
    }

    @Override
    public View getView() {
        // Inflated with no parent, so no parent applies the root's layout attributes from the XML.
        return getLayoutInflater().inflate(R.layout.dialog_wolf_finally, null);
    }

    /**
     * When is_good_win is 1 the good camp won; any other value makes the wolf camp the winner.
     * winners holds the winning camp for rv_win, and losers the losing camp for rv_lose.
     */
    public void setData(WKEnd wkEnd, String game_code) {
        // is_good_win 1 names the good camp as winner, and any other value names the wolf camp.
        // The same test picks winners and losers below.
        mTvTitleWin.setText(wkEnd.is_good_win == 1 ? "好人阵营" : "狼人阵营");
        mTvTitleLose.setText(wkEnd.is_good_win == 1 ? "狼人阵营" : "好人阵营");
        // end_code is 1-based. The lrs3 mode reads advanceReason, so end_code must be 1 to 6;
        // other modes read commonReason and need 1 to 4. Example: lrs3 with end_code 2 shows
        // advance_reason2.
        if (TextUtils.equals(game_code, "lrs3")) {
            mTvTipReason.setText(mContext.getResources().getString(advanceReason[wkEnd.end_code - 1]));
        } else {
            mTvTipReason.setText(mContext.getResources().getString(commonReason[wkEnd.end_code - 1]));
        }
        List<WKGameUser> winners = wkEnd.is_good_win == 1 ? wkEnd.good_user : wkEnd.bad_user;
        List<WKGameUser> losers = wkEnd.is_good_win == 1 ? wkEnd.bad_user : wkEnd.good_user;
        // Winners are searched first, and losers only if the user was not among the winners.
        boolean isInUser = false;
        for (WKGameUser user : winners) {
            if (LoginManager.isCurrentUser(user.uid)) {
                isInUser = true;
                // The break stops at the first match, so the first entry for the current user sets
                // the reward.
                mTvResultTitle.setText("你赢了");
                mTvResultTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffd200));
                mTvWzReward.setText("+" + user.gold + "丸子");
                mTvWzReward.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffd200));
                break;
            }
        }
        // If the user is in neither list, the title and reward keep whatever they showed before.
        if (!isInUser) {
            for (WKGameUser user : losers) {
                if (LoginManager.isCurrentUser(user.uid)) {
                    mTvResultTitle.setText("你输了");
                    mTvResultTitle.setTextColor(Color.WHITE);
                    // The loss text is white, with the reward amount appended in yellow.
                    SpannableStringBuilder builder = SpanTextBuilder.create().appendColor("别灰心，有安慰奖哦！", Color.WHITE).appendColor("丸子+" + user.gold, Color.YELLOW).getBuilder();
                    mTvWzReward.setText(builder);
                    break;
                }
            }
        }
        // Each adapter's list is refilled in place and redrawn, so earlier data is dropped.
        mWinAdapter.getDatas().clear();
        mWinAdapter.getDatas().addAll(winners);
        mWinAdapter.notifyDataSetChanged();
        mLoseAdapter.getDatas().clear();
        mLoseAdapter.getDatas().addAll(losers);
        mLoseAdapter.notifyDataSetChanged();
    }

}
