/*
 * Shows a non-cancellable result popup with a title, one player's avatar, seat number, nickname
 * and optional role text, and can close itself after a countdown. Callers fill it through
 * setTitle, setUserInfo and setRole, then call startCountDown. Its timer updates the countdown
 * label each second and dismisses the dialog when time runs out, and dismiss cancels that timer so
 * no further tick reaches a closed dialog.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WolfResultDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_header)
    CircleImageView mIvHeader;
    @BindView(R.id.ww_user_num)
    TextView mWwUserNum;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_count_time)
    TextView mTvCountTime;

    private CountDownTimer mTimer;

    public WolfResultDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        getWindow().getAttributes().windowAnimations = R.style.anim_dialog_input;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Content must be set before ButterKnife.bind, because binding looks up the annotated
        // views inside this layout.
        setContentView(R.layout.layout_wolf_result);
        ButterKnife.bind(this);
    }

    public void setTitle(String str) {
        mTvTitle.setText(str);
    }

    public void setUserInfo(String nickName, String header_img, int id, boolean isCaptain) {
        mTvNickname.setText(nickName);
        Glide.with(getContext()).load(header_img).into(mIvHeader);
        mWwUserNum.setText(String.valueOf(id));
        // isCaptain selects between two seat background drawables, giving the captain's badge a
        // different look from other players.
        mWwUserNum.setBackgroundResource(isCaptain ? R.drawable.ico_seat_mer : R.drawable.ico_seat_other);
    }

    public void setRole(String role) {
        // An empty or null role hides the description line instead of showing blank text.
        if (TextUtils.isEmpty(role)) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setText(role);
            mTvDesc.setVisibility(View.VISIBLE);
        }
    }

    public void startCountDown(int duration) {
        // duration is in seconds: 30 gives a 30000 ms timer ticking every 1000 ms, and each tick
        // shows whole seconds left by integer division, so 4300 ms remaining displays 4.
        mTimer = new CountDownTimer(duration * 1000, 1000) {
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
        // Any exception from closing the window is swallowed, so the timer below is still
        // cancelled.
        try {
            super.dismiss();
        } catch (Exception e) {

        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
