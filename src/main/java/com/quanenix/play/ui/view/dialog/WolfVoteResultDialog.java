/*
 * Shows a vote outcome: a tip line and a vertical list of vote entries from a WKVoteResult, with a
 * countdown and an acknowledge button. getView inflates and binds the layout, the constructor
 * wires the list to a VoteResultAdapter, and setData replaces the adapter's contents. Either the
 * button or the end of the countdown dismisses the dialog, which cancels the timer first.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.VoteResultAdapter;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKVoteResult;
import com.quanenix.play.utils.ScreenUtils;

public class WolfVoteResultDialog extends BaseDialog {

    @BindView(R.id.tv_desc_vote)
    TextView mTvDescVote;
    @BindView(R.id.rlv_vote)
    RecyclerView mRlvVote;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.btn_do_know)
    Button mBtnDoKnow;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.layout_panel)
    RelativeLayout mLayoutPanel;


    private Context mContext;
    private final VoteResultAdapter mWkVoteAdapter;
    private CountDownTimer mTimer;

    public WolfVoteResultDialog(Context context) {
        super(context);
        mContext = context;
        getWindow().getAttributes().width = (int) (ScreenUtils.screenWidth * 0.75);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // mRlvVote is used in the constructor body, so the layout from getView must already be
        // bound when this runs.
        LinearLayoutManager lm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRlvVote.setLayoutManager(lm);
        mWkVoteAdapter = new VoteResultAdapter(context);
        mRlvVote.setAdapter(mWkVoteAdapter);
    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_wolf_vote_new, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public void startCountDown(int duration) {
        // 30 seconds becomes a 30000 ms timer; each one-second tick shows the remaining whole
        // seconds.
        mTimer = new CountDownTimer(duration * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvTime.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (isShowing()) {
                    dismiss();
                }
            }
        };
        mTimer.start();
    }

    @OnClick(R.id.btn_do_know)
    public void onClick(View v) {
        dismiss();
    }

    public void setData(WKVoteResult message) {
        mTvDescVote.setText(message.tips);
        // Clearing before addAll replaces rather than appends, so showing a second result leaves
        // no rows from the first; notifyDataSetChanged then redraws the whole list.
        mWkVoteAdapter.getDatas().clear();
        mWkVoteAdapter.getDatas().addAll(message.vote_list);
        mWkVoteAdapter.notifyDataSetChanged();
    }

    @Override
    public void dismiss() {
        // The null check covers a dialog closed before startCountDown was ever called.
        if (mTimer != null) {
            mTimer.cancel();
        }
        try {
            super.dismiss();
        } catch (Exception e) {

        }

    }
}
