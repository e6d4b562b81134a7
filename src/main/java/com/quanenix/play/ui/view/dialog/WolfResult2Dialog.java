/*
 * Shows the result for two players: a title and, for each player, a round avatar loaded through
 * Glide, a nickname, a seat number and an optional role label. A seat badge gets a separate
 * background when its uid belongs to the logged-in user. A countdown shows the seconds left and
 * closes the dialog when it ends, and dismiss stops the timer.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKKillUser;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.LoginManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class WolfResult2Dialog extends BaseDialog {
    @BindView(R.id.iv_header)
    CircleImageView mIvHeader;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.iv_header2)
    CircleImageView mIvHeader2;
    @BindView(R.id.tv_desc2)
    TextView mTvDesc2;
    @BindView(R.id.tv_nickname2)
    TextView mTvNickname2;
    @BindView(R.id.ww_user_num)
    TextView mWwUserNum;
    @BindView(R.id.layout_header2)
    RelativeLayout mLayoutHeader2;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ww_user_num2)
    TextView mWwUserNum2;
    @BindView(R.id.tv_count_time)
    TextView mTvCountTime;

    private CountDownTimer mTimer;

    public WolfResult2Dialog(@NonNull Context context) {
        super(context);
        // Binds against the dialog's own window rather than an inflated view, so the layout from
        // getView has to be in place by the time the super constructor returns.
        ButterKnife.bind(this);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is 70 percent of the screen; for example, 1080 px gives 756.
        double width = ScreenUtils.screenWidth * 0.7d;
        layoutParams.width = (int) width;
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.layout_wolf_result2, null);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setUserInfo(WKKillUser user) {
        mTvNickname.setText(user.nickname);
        Glide.with(getContext()).load(user.head).into(mIvHeader);
        mWwUserNum.setText(String.valueOf(user.pos));
        // The badge background is picked from kill_uid, a different field from the ones that
        // supply the name, head and seat number.
        mWwUserNum.setBackgroundResource(LoginManager.isCurrentUser(user.kill_uid) ? R.drawable.ico_seat_mer : R.drawable.ico_seat_other);

        // A role of 0 hides the label; any other value shows role_name.
        if (user.role == 0) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(user.role_name);
        }

        mTvNickname2.setText(user.nickname2);
        Glide.with(getContext()).load(user.head2).into(mIvHeader2);
        mWwUserNum2.setText(String.valueOf(user.pos2));
        mWwUserNum2.setBackgroundResource(LoginManager.isCurrentUser(user.kill_uid2) ? R.drawable.ico_seat_mer : R.drawable.ico_seat_other);

        // The second player follows the same rule, using role2 and role_name2.
        if (user.role2 == 0) {
            mTvDesc2.setVisibility(View.GONE);
        } else {
            mTvDesc2.setText(user.role_name2);
            mTvDesc2.setVisibility(View.VISIBLE);
        }
    }

    public void startCountDown(int start) {
        // start is given in seconds and ticks once per second; the text shows the whole seconds
        // left, and the dialog closes at the end only if it is still showing.
        mTimer = new CountDownTimer(start * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvCountTime.setText(String.valueOf(millisUntilFinished / 1000));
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

    @Override
    public void dismiss() {
        // A failure while closing is swallowed so that the timer is still cancelled.
        try {
            super.dismiss();
        } catch (Exception e) {

        }
        if (mTimer != null)
            mTimer.cancel();
    }
}
