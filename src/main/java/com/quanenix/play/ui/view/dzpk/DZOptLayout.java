/*
 * Drives the local player's action bar: one panel sends an action now (call, raise, check, fold)
 * and the other lets the player pick one action in advance. opt is the entry for each turn; it
 * stores the DZOptStart packet, which every send reads for bet_key, need_bet and more_arr, so opt
 * must run before any click and setGameCode before any send. A pre-picked action is held as the
 * selected button in mSetSelectedBtn, carried out by opt on the next turn that needs a bet, and
 * cleared after. Every send also stops the countdown handed in through startOptTimer.
 */
package com.quanenix.play.ui.view.dzpk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZOptStart;
import com.quanenix.play.controller.chat.packet.send.PSDzBet;
import com.quanenix.play.controller.chat.packet.send.PSDzGiveUp;
import com.quanenix.play.controller.chat.packet.send.PSDzPass;
import com.quanenix.play.ui.view.DzPopMore;
import com.quanenix.play.utils.CountdownTextTimer;

import java.text.DecimalFormat;

public class DZOptLayout extends FrameLayout{
    @BindView(R.id.btn_dz_bet)
    Button mBtnDzBet;
    @BindView(R.id.btn_dz_more)
    Button mBtnDzMore;
    @BindView(R.id.btn_dz_giveup)
    Button mBtnDzGiveup;
    @BindView(R.id.btn_dz_turn)
    Button mBtnDzTurn;

    @BindView(R.id.dz_opt_btns)
    LinearLayout mDzOptBtns;

    @BindView(R.id.btn_dz_set_giveup)
    Button mBtnDzSetGiveup;
    @BindView(R.id.btn_dz_set_turn)
    Button mBtnDzSetTurn;
    @BindView(R.id.btn_dz_set_bet)
    Button mBtnDzSetBet;
    @BindView(R.id.dz_opt_set)
    LinearLayout mDzOptSet;

    /**
     * Countdown held from startOptTimer until stopDowner stops and drops it.
     */
    private CountdownTextTimer mOptForMeDowner;
    /**
     * At most one pre-pick button, kept in the selected state; null means nothing is pre-picked.
     */
    private Button mSetSelectedBtn;
    private String mGameCode;
    private DZOptStart mDZOptStart;
    private DzPopMore mDzBetMore;
    /**
     * Amount the raise button will send; 0 means the picker must open first.
     */
    private int mSelectAddGold;

    public DZOptLayout(Context context) {
        super(context);
    }

    public DZOptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_dz_opt, this);
        ButterKnife.bind(this);
    }

    public void setGameCode(String gameCode) {
        mGameCode = gameCode;
    }

    @OnClick({R.id.btn_dz_giveup, R.id.btn_dz_set_giveup, R.id.btn_dz_set_turn, R.id.btn_dz_turn, R.id.btn_dz_set_bet, R.id.btn_dz_bet, R.id.btn_dz_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dz_bet://跟注
                // Calls with the amount the server asked for, then swaps to the pre-pick panel
                // because this turn is done.
                PublicChatConnection.getInstance().sendPackets(new PSDzBet(mDZOptStart.need_bet, mDZOptStart.bet_key, mGameCode));
                setDzOptSetVisable();
                stopDowner();
                dismissPopMore();
                break;
            case R.id.btn_dz_more://加注
                // A picked or single-option amount is sent directly; otherwise the amount picker
                // opens.
                if(mSelectAddGold ==0){
                    showMorePop();
                }else{
                    addBet();
                }
                break;
            case R.id.btn_dz_giveup://弃牌
                // Folding fades out the whole bar.
                PublicChatConnection.getInstance().sendPackets(new PSDzGiveUp(mDZOptStart.bet_key, mGameCode));
                hiden();
                stopDowner();
                break;
            case R.id.btn_dz_turn://过牌
                // Unlike call and raise, checking leaves the panels as they are.
                PublicChatConnection.getInstance().sendPackets(new PSDzPass(mDZOptStart.bet_key, mGameCode));
                stopDowner();
                break;
            case R.id.btn_dz_set_giveup:
                setSetBtn(mBtnDzSetGiveup);
                break;
            case R.id.btn_dz_set_turn:
                setSetBtn(mBtnDzSetTurn);
                break;
            case R.id.btn_dz_set_bet:
                setSetBtn(mBtnDzSetBet);
                break;
        }
    }

    /**
     * Resetting mSelectAddGold to 0 makes the next raise click open the picker again instead of
     * resending this amount.
     */
    public void addBet() {
        PublicChatConnection.getInstance().sendPackets(new PSDzBet(mSelectAddGold, mDZOptStart.bet_key, mGameCode));
        mBtnDzMore.setText("");
        mSelectAddGold =0;
        setDzOptSetVisable();
        stopDowner();
        dismissPopMore();
    }

    private void showMorePop() {
        // Created once and reused; its options are refreshed from the current packet on every
        // open.
        if (mDzBetMore == null) {
            mDzBetMore = new DzPopMore(getContext());
            mDzBetMore.setOnSeekListener(mOnSeekListener);
        }
        mDzBetMore.setData(mDZOptStart.more_arr);
        int popHeight = mDzBetMore.getPopHeight();

        // Places the popup's top edge popHeight above the button's top on screen, e.g. a button at
        // y 1500 with a 400 pixel popup opens at y 1100.
        int[] loc = new int[]{0, 0};
        mBtnDzMore.getLocationOnScreen(loc);
        mDzBetMore.showAtLocation(mBtnDzMore, Gravity.NO_GRAVITY, loc[0], loc[1] - popHeight);
    }

    private DzPopMore.OnSeekListener mOnSeekListener = new DzPopMore.OnSeekListener() {
        @Override
        public void onChange(int gold) {
            String goldTtxt;
            // Amounts from 10000 up are shown in units of 10000 with two decimals, so 25000 shows
            // as 2.50 and 12345 as 1.23; smaller amounts show as plain numbers.
            if(gold<10000){
                goldTtxt = gold+"";
            }else{
                DecimalFormat df = new DecimalFormat("#.00");
                goldTtxt = df.format(gold/10000.0)+"";
            }
            mBtnDzMore.setText(goldTtxt+"");
            mSelectAddGold = gold;
        }

        @Override
        public void onMax() {
            // Takes the last more_arr entry as the top amount and sends it at once; more_arr must
            // not be empty here.
            int last= mDZOptStart.more_arr[mDZOptStart.more_arr.length - 1];
            mSelectAddGold = last;
            addBet();
        }
    };

    public void startOptTimer(CountdownTextTimer timer) {
        mOptForMeDowner = timer;
        // The timer hides itself when it runs out; stopDowner stops it earlier when an action is
        // sent.
        mOptForMeDowner.setFormat(getResources().getString(R.string.dz_attention_tip_optme)).setHideOnFinish(true).start();
    }

    public void resetOpt() {
        if (mSetSelectedBtn != null) {
            mSetSelectedBtn.setSelected(false);
            mSetSelectedBtn = null;
        }
    }

    /**
     * Keeps at most one pre-pick: tapping another button moves the selection, tapping the selected
     * one clears it. E.g. with fold picked, tapping check leaves only check picked, and tapping
     * check again leaves none.
     */
    private void setSetBtn(Button btn) {
        if (mSetSelectedBtn != null && btn != mSetSelectedBtn) {
            mSetSelectedBtn.setSelected(false);
            mSetSelectedBtn = null;
        }

        btn.setSelected(!btn.isSelected());
        mSetSelectedBtn = btn.isSelected() ? btn : null;
    }

    /**
     * 操作设置
     */
    public void setDzOptBtnsVisable() {
        mDzOptBtns.setVisibility(VISIBLE);
        mDzOptSet.setVisibility(GONE);

        // need_bet above 0 enables call, can_pass 1 enables check and all_in 1 disables raise;
        // each disabled button is drawn at half alpha.
        mBtnDzBet.setEnabled(mDZOptStart.need_bet > 0);
        mBtnDzBet.setAlpha(mDZOptStart.need_bet > 0 ? 1 : 0.5f);
        if (mDZOptStart.need_bet > 0) {
            mBtnDzBet.setText(mDZOptStart.all_in == 1 ? "" : "");
        }
        mBtnDzTurn.setEnabled(mDZOptStart.can_pass == 1);
        mBtnDzTurn.setAlpha(mDZOptStart.can_pass == 1 ? 1 : 0.5f);
        mBtnDzMore.setEnabled(mDZOptStart.all_in != 1);
        mBtnDzMore.setAlpha(mDZOptStart.all_in == 1 ? 0.5f : 1f);
        if (mDZOptStart.all_in != 1) {
            // With one raise option the amount is preloaded so a raise click sends it directly;
            // with several, 0 forces the picker. When all_in is 1, mSelectAddGold keeps its old
            // value behind the disabled button.
            if (mDZOptStart.more_arr.length == 1) {
                mBtnDzMore.setText("");
                int more = mDZOptStart.more_arr[0];
                mSelectAddGold = more;
            } else {
                mBtnDzMore.setText("");
                mSelectAddGold = 0;
            }
        }
    }

    public void setDzOptSetVisable() {
        // GONE on the other panel means only one of the two panels takes space at a time.
        mDzOptBtns.setVisibility(GONE);
        mDzOptSet.setVisibility(VISIBLE);

    }

    public void stopDowner() {
        // Nulling the timer makes later calls do nothing until a new timer is started.
        if (mOptForMeDowner != null) {
            mOptForMeDowner.stop();
            mOptForMeDowner = null;
        }
    }

    public void dismissPopMore(){
        if(mDzBetMore!=null&&mDzBetMore.isShowing()){
            mDzBetMore.dismiss();
        }
    }

    public void hiden() {
        // Returns at once only when already GONE; the view turns GONE when the 100 ms fade ends,
        // so a call during the fade starts another one.
        if (getVisibility() == GONE) return;
        ViewAnimator.animate(this)
                .fadeOut()
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        DZOptLayout.this.setVisibility(GONE);
                    }
                })
                .duration(100)
                .start();

        dismissPopMore();
    }

    public void show() {
        // Visibility is set as the fade starts so the fade-in is drawn.
        if (getVisibility() == VISIBLE) return;
        ViewAnimator.animate(this)
                .fadeIn()
                .onStart(new AnimationListener.Start() {
                    @Override
                    public void onStart() {
                        DZOptLayout.this.setVisibility(VISIBLE);
                    }
                })
                .duration(100)
                .start();
    }

    public void opt(DZOptStart optStart) {
        show();
        mDZOptStart = optStart;
        // No bet is due, so any pre-pick is dropped unused and the player chooses from the action
        // buttons.
        if (mDZOptStart.need_bet == 0) {
            resetOpt();
            setDzOptBtnsVisable();
            return;
        }

        // getOptSet gives one value and nothing below changes the selection before resetOpt, so at
        // most one of the following branches runs.
        if (getOptSet() == SET_NONE) {
            setDzOptBtnsVisable();
            return;
        }

        if (getOptSet() == SET_GIVEUP) {
            // A pre-picked fold checks instead when checking is allowed, so it only folds when it
            // has to.
            PublicChatConnection.getInstance().sendPackets(mDZOptStart.can_pass == 1 ? new PSDzPass(mDZOptStart.bet_key, mGameCode) : new PSDzGiveUp(mDZOptStart.bet_key, mGameCode));
            hiden();
            stopDowner();
        }

        if (getOptSet() == SET_PASS) {
            if (mDZOptStart.can_pass == 1) {
                PublicChatConnection.getInstance().sendPackets(new PSDzPass(mDZOptStart.bet_key, mGameCode));
                stopDowner();
            } else {
                // Check was pre-picked but is not allowed this turn, so the player is asked to
                // choose.
                setDzOptBtnsVisable();
            }
        }

        if (getOptSet() == SET_BET) {
            // A pre-picked call sends need_bet as it is in this packet, not the amount due when it
            // was picked.
            PublicChatConnection.getInstance().sendPackets(new PSDzBet(mDZOptStart.need_bet, mDZOptStart.bet_key, mGameCode));
            stopDowner();
        }

        // Each pre-pick is used for one turn only.
        resetOpt();
    }

    /**
     * Codes returned by getOptSet for the selected pre-pick button.
     */
    public static final int SET_NONE = 0;
    public static final int SET_GIVEUP = 1;
    public static final int SET_PASS = 2;
    public static final int SET_BET = 3;

    public int getOptSet() {
        // A null selection falls through all three checks and gives SET_NONE.
        int set = SET_NONE;
        if (mSetSelectedBtn == mBtnDzSetTurn) set = SET_PASS;
        if (mSetSelectedBtn == mBtnDzSetGiveup) set = SET_GIVEUP;
        if (mSetSelectedBtn == mBtnDzSetBet) set = SET_BET;

        return set;
    }
}
