/*
 * Small, cancellable popup showing the two players tied in a vote. refreshUI loads the first two
 * users' avatars. Each show starts a 2-second timer that dismisses the dialog if it is still open.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * desc   :平票的弹出框
 *
 */

public class WodiVoteSameDialog extends Dialog {

    @BindView(R.id.header_votesame1)
    CircleImageView headerVotesame1;

    @BindView(R.id.header_votesame2)
    CircleImageView headerVotesame2;

    private Context mContext;

    private CountDownTimer mTimer;

    public WodiVoteSameDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        setContentView(R.layout.dialog_sswd_votesame);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * A null or empty list leaves the avatars as they were. Otherwise the list must hold at least
     * two users, since indexes 0 and 1 are read.
     */
    public void refreshUI(List<GameUser> gameUsers){
        if(gameUsers == null || gameUsers.isEmpty()){
            return;
        }
        Glide.with(mContext).load(gameUsers.get(0).head)
                .into(headerVotesame1);
        Glide.with(mContext).load(gameUsers.get(1).head)
                .into(headerVotesame2);
    }

    @Override
    public void show() {
        super.show();
        // Cancelling the previous timer means only the latest show's countdown can dismiss, so
        // showing again restarts the full 2 seconds.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(2000,1000){
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                this.cancel();
                // The user may already have closed it by tapping outside or pressing back, so
                // dismiss only while it is showing.
                if(WodiVoteSameDialog.this.isShowing()){
                    WodiVoteSameDialog.this.dismiss();
                }
            }
        }.start();
    }
}
