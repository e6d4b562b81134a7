/*
 * A full-screen, non-cancelable result dialog shown after a round. setIdiomUserList fills a
 * horizontal list of players and finds the current user's entry by uid. It then picks the win or
 * loss artwork, background and text from that entry's gold, and calls adsView to decide on the
 * double-reward button. Once shown, the dialog closes itself after five seconds: show starts a
 * countdown and onDismiss cancels it. Closing the interstitial ad also dismisses it.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.IdiomResultAdapter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.sdk.ProviderRegistry;
import com.quanenix.play.ads.AdReporter;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdiomUser;
import com.quanenix.play.ui.activity.BaseFragmentActivity;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.LoginManager;

import it.sephiroth.android.library.widget.HListView;

import java.util.List;

public class IdiomResultDialog extends Dialog implements DialogInterface.OnDismissListener {

    @BindView(R.id.tv_result_content)
    TextView mTvResultContent;
    @BindView(R.id.idiom_user_lv)
    HListView mIdiomUserLv;
    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.iv_bottom)
    ImageView mIvBottom;
    @BindView(R.id.result_layout)
    LinearLayout mResultLayout;
    private IdiomResultAdapter mIdiomResultListAdapter;
    /**
     * A value of 1 picks the no-answer text when gold is 0; any other value picks the draw text.
     */
    private int mType;
    @BindView(R.id.btn_double_award)
    Button mBtnDoubleAward;

    private Context mContext;

    /**
     * Runs for 5000 ms with 1000 ms ticks; onTick does nothing, so only the finish matters, and
     * the isShowing check skips a dialog that is already closed.
     */
    private CountDownTimer mDownTimer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (IdiomResultDialog.this.isShowing()) {
                IdiomResultDialog.this.dismiss();
            }
        }
    };

    public IdiomResultDialog(Context context, int type) {
        super(context, R.style.dialog_fullscreen);
        mContext = context;
        setContentView(R.layout.dialog_idiom_result);
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The dialog listens to itself so that every way of dismissing it cancels the timer.
        setOnDismissListener(this);
        mType = type;
    }

    public void setIdiomUserList(List<IdiomUser> list) {
        // The adapter is made on the first call and reused, so later calls only replace its
        // contents.
        if (mIdiomResultListAdapter == null) {
            mIdiomResultListAdapter = new IdiomResultAdapter(mContext);
            mIdiomUserLv.setAdapter(mIdiomResultListAdapter);
        }
        mIdiomResultListAdapter.replaceAll(list);

        IdiomUser myResultUser = null;
        // The list must be non-null, and the first entry whose uid matches the logged-in user
        // wins; with no match the artwork and text keep their layout state.
        for (IdiomUser user : list) {
            if (QuaneNixApplication.getInstance().getUserModel().getId() == user.uid) {
                myResultUser = user;
                break;
            }
        }
        if (myResultUser != null) {
            // gold above 0 is a win. Exactly 0 shows one of two texts depending on mType. Below 0
            // goes into the loss text as a positive amount.
            if (myResultUser.gold > 0) {
                mIvTop.setImageResource(R.drawable.wd_win_panel_1);
                mIvBottom.setImageResource(R.drawable.wd_win_panel_2);
                mResultLayout.setBackgroundColor(Color.parseColor("#ff424e"));
                // For example, order 2 with gold 30 shows position 2 and +30.
                mTvResultContent.setText("恭喜你,你最终成绩位列第" + myResultUser.getOrder() + "\n获得 +" + myResultUser.gold + "丸子");
            } else {
                mIvTop.setImageResource(R.drawable.yuan_panel_1);
                mIvBottom.setImageResource(R.drawable.yuan_panel_2);
                mResultLayout.setBackgroundColor(Color.parseColor("#a8a4a0"));
                if (myResultUser.gold == 0) {
                    if (mType == 1) {
                        mTvResultContent.setText("很遗憾,一个成语也没接上\n丸子数 +0");
                    } else {
                        mTvResultContent.setText("各位高手不相伯仲，打成平局");
                    }
                } else {
                    // A negative gold is shown negated, e.g. gold -20 shows a loss of 20.
                    mTvResultContent.setText("很遗憾,你最终成绩位列第" + myResultUser.getOrder() + "\n损失 " + (-myResultUser.gold) + "丸子");
                }
            }
        }
        // The reward button uses its win style only when the user's entry exists and gold is above
        // 0; a missing entry counts as not won.
        adsView(myResultUser != null && myResultUser.gold > 0);
    }

    private void adsView(boolean iswin) {
        // The third-party ads flag must be exactly 1; any other value hides the button.
        if (QuaneNixApplication.getInstance().getConfig().getIs_show_thirdAds() != 1) {
            mBtnDoubleAward.setVisibility(View.GONE);
            return;
        }
        // The per-user key is built from a prefix, the user id and a suffix; it defaults to true,
        // so the button shows until false is stored under that key.
        boolean isShow = PrefsUtils.getBoolean("cyjl" + LoginManager.getUserId() + "ads_time_over", true);
        // Visibility and clickability follow the same flag, so a hidden button also ignores
        // clicks.
        mBtnDoubleAward.setClickable(isShow);
        mBtnDoubleAward.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBtnDoubleAward.setBackgroundResource(iswin ? R.drawable.double_long : R.drawable.double_20);

    }

    @OnClick({R.id.btn_double_award})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_double_award) {
            // Both casts need the constructor's context to be a BaseFragmentActivity; any other
            // context throws ClassCastException on the click.
            ProviderRegistry.getPrimary().showInterstitial((Activity) mContext, new AdReporter((BaseFragmentActivity) mContext, "cyjl") {
                @Override
                public void onClosed() {
                    // Dismissing here also cancels the countdown through onDismiss.
                    IdiomResultDialog.this.dismiss();
                }
            });
        }
    }

    @Override
    public void show() {
        super.show();
        // The timer starts only after the window is shown and is cancelled in onDismiss, so it
        // runs only while the dialog is up.
        mDownTimer.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mDownTimer.cancel();
    }
}
