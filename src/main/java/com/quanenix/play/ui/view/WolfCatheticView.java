/*
 * Betting panel where the player stakes coins on one of five wolves. Each wolf has an image, a
 * coin label and a check button held in parallel arrays, with index 0 being wolf one. A
 * four-option chooser sets the amount shown in the label. Clicking a wolf highlights it and
 * records mCurrentWolfIndex, a coin option writes its amount into that wolf's label, and the check
 * button passes the label's amount to OnBetClickListener. A selected check button marks a placed
 * bet and is set only by selectUI. waitResult and showResult lock the panel and start a timer that
 * hides the chooser.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.audio.MusicPlayer;
import com.quanenix.play.model.WolfUserBet;
import com.quanenix.play.utils.BoxCountDownTimer;
import com.quanenix.play.utils.SoundPathManager;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;

/**
 * @Description 猜狼下注的页面
 */
public class WolfCatheticView extends ConstraintLayout {

    @BindView(R.id.iv_auto)
    ImageView mIvAuto;
    @BindView(R.id.iv_wolf_one)
    ImageView mIvWolfOne;
    @BindView(R.id.iv_wolf_two)
    ImageView mIvWolfTwo;
    @BindView(R.id.iv_wolf_three)
    ImageView mIvWolfThree;
    @BindView(R.id.iv_wolf_four)
    ImageView mIvWolfFour;
    @BindView(R.id.iv_wolf_five)
    ImageView mIvWolfFive;
    @BindView(R.id.tv_wolf_one)
    TextView mTvWolfOne;
    @BindView(R.id.tv_wolf_two)
    TextView mTvWolfTwo;
    @BindView(R.id.tv_wolf_three)
    TextView mTvWolfThree;
    @BindView(R.id.tv_wolf_four)
    TextView mTvWolfFour;
    @BindView(R.id.tv_wolf_five)
    TextView mTvWolfFive;
    @BindView(R.id.btn_wolf_one)
    ImageButton mBtnWolfOne;
    @BindView(R.id.btn_wolf_two)
    ImageButton mBtnWolfTwo;
    @BindView(R.id.btn_wolf_three)
    ImageButton mBtnWolfThree;
    @BindView(R.id.btn_wolf_four)
    ImageButton mBtnWolfFour;
    @BindView(R.id.btn_wolf_five)
    ImageButton mBtnWolfFive;
    @BindView(R.id.ll_add_coins)
    LinearLayout mLlAddCoins;
    @BindView(R.id.tv_add_one)
    TextView mTvAddOne;
    @BindView(R.id.tv_add_two)
    TextView mTvAddTwo;
    @BindView(R.id.tv_add_three)
    TextView mTvAddThree;
    @BindView(R.id.tv_add_four)
    TextView mTvAddFour;

    @BindView(R.id.iv_result)
    ImageView mIvResult;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.iv_lock_bg)
    ImageView mIvLockBg;//锁的背景
    @BindView(R.id.iv_lock)
    ImageView mIvLock;
    @BindView(R.id.tv_lock)
    TextView mTvLock;

    /**
     * These arrays are built in onFinishInflate, so the view must come from a layout inflation
     * before any other method runs.
     */
    private ImageView[] mBetWolfIvs;
    private TextView[] mBetCoinTvs;
    private TextView[] mBetAddCoinTvs;
    private ImageButton[] mBetCheckBtns;

    /**
     * Zero-based index of the wolf the chooser writes to; it is 0 until a wolf is clicked.
     */
    private int mCurrentWolfIndex;
    private BoxCountDownTimer mTimer;
    /**
     * Amounts for the four chooser labels, in the same order as mBetAddCoinTvs. clickWolf also
     * matches label text against them.
     */
    private final String[] mBetNumCoins = new String[]{"10", "100", "1000", "10000"};
    private OnBetClickListener mListener;

    public void setOnBetClickListener(OnBetClickListener listener) {
        this.mListener = listener;
    }

    public WolfCatheticView(Context context) {
        this(context, null);
    }

    public WolfCatheticView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WolfCatheticView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the panel's own layout into itself after the XML children are in place, then
        // binds. The arrays below depend on that binding.
        inflate(getContext(), R.layout.view_wolf_cathectic, this);
        ButterKnife.bind(this);

        mBetWolfIvs = new ImageView[]{mIvWolfOne, mIvWolfTwo, mIvWolfThree, mIvWolfFour, mIvWolfFive};
        mBetCoinTvs = new TextView[]{mTvWolfOne, mTvWolfTwo, mTvWolfThree, mTvWolfFour, mTvWolfFive};
        mBetCheckBtns = new ImageButton[]{mBtnWolfOne, mBtnWolfTwo, mBtnWolfThree, mBtnWolfFour, mBtnWolfFive};
        mBetAddCoinTvs = new TextView[]{mTvAddOne, mTvAddTwo, mTvAddThree, mTvAddFour};

    }

    @OnClick({R.id.btn_wolf_one, R.id.btn_wolf_two, R.id.btn_wolf_three, R.id.btn_wolf_four, R.id.btn_wolf_five,
            R.id.tv_add_one, R.id.tv_add_two, R.id.tv_add_three, R.id.tv_add_four,
            R.id.iv_wolf_one, R.id.iv_wolf_two, R.id.iv_wolf_three, R.id.iv_wolf_four, R.id.iv_wolf_five,
            R.id.tv_wolf_one, R.id.tv_wolf_two, R.id.tv_wolf_three, R.id.tv_wolf_four, R.id.tv_wolf_five,
            R.id.iv_auto})
    public void onClick(View v) {
        // Check buttons place a bet, chooser labels set an amount, and either a wolf image or its
        // coin label selects that wolf. The numbers passed on are one-based.
        switch (v.getId()) {
            case R.id.btn_wolf_one:
                doneBet(1);
                break;
            case R.id.btn_wolf_two:
                doneBet(2);
                break;
            case R.id.btn_wolf_three:
                doneBet(3);
                break;
            case R.id.btn_wolf_four:
                doneBet(4);
                break;
            case R.id.btn_wolf_five:
                doneBet(5);
                break;
            case R.id.tv_add_one:
                clickCoin(1);
                break;
            case R.id.tv_add_two:
                clickCoin(2);
                break;
            case R.id.tv_add_three:
                clickCoin(3);
                break;
            case R.id.tv_add_four:
                clickCoin(4);
                break;
            case R.id.iv_wolf_one:
            case R.id.tv_wolf_one:
                clickWolf(1);
                break;
            case R.id.iv_wolf_two:
            case R.id.tv_wolf_two:
                clickWolf(2);
                break;
            case R.id.iv_wolf_three:
            case R.id.tv_wolf_three:
                clickWolf(3);
                break;
            case R.id.iv_wolf_four:
            case R.id.tv_wolf_four:
                clickWolf(4);
                break;
            case R.id.iv_wolf_five:
            case R.id.tv_wolf_five:
                clickWolf(5);
                break;
            case R.id.iv_auto:
                setAutoSelect();
                break;
        }
    }

    /**
     * 点击金币
     *
     * @param number 金币选项的编号
     */
    public void clickCoin(int number) {
        // number runs from 1 to 4, so 3 writes "1000" onto the label of the wolf at
        // mCurrentWolfIndex.
        mBetCoinTvs[mCurrentWolfIndex].setSelected(true);
        mBetCoinTvs[mCurrentWolfIndex].setText(mBetNumCoins[number - 1]);
        hidenCoinbet();
    }

    /**
     * 点击狼
     *
     * @param number 狼的编号
     */
    public void clickWolf(int number) {
        // A wolf that already holds a bet cannot be reselected, and its label and highlight stay
        // fixed.
        if (mBetCheckBtns[number - 1].isSelected()) {//选中了就不要弹出选择的界面了
            ToastUtils.showToast("已经选择了哦~");
            return;
        }
        MusicPlayer.playSoundIfEnabled("guess", SoundPathManager.getSoundPath(7005));
        // Clears the highlight of every wolf without a bet, so only the clicked wolf and the
        // wolves already bet on stay selected.
        for (int i = 0; i < mBetWolfIvs.length; i++) {
            if (mBetCheckBtns[i].isSelected()) {//选中了,就不要将已选定的狼变回去了
                continue;
            }
            mBetWolfIvs[i].setSelected(false);
            mBetCoinTvs[i].setSelected(false);
        }
        mBetWolfIvs[number - 1].setSelected(true);
        mBetCoinTvs[number - 1].setSelected(true);
        mCurrentWolfIndex = number - 1;
        String coinNum = mBetCoinTvs[number - 1].getText().toString();
        // The chooser opens with the option matching the label highlighted; for example "100"
        // selects option index 1. If the label matches no amount, the chooser stays hidden.
        for (int i = 0; i < mBetNumCoins.length; i++) {
            if (coinNum.equals(mBetNumCoins[i])) {
                showCoinBet(i);
            }
        }
    }

    /**
     * 自动下注
     */
    public void setAutoSelect() {
        mIvAuto.setSelected(!mIvAuto.isSelected());
    }

    public boolean isAutoOrder(){
        return mIvAuto.isSelected();
    }

    public void cancleAutoOrder(){
        mIvAuto.setSelected(false);
    }

    /**
     * 点击下注
     *
     * @param index 点击的第几只狼
     */
    public void doneBet(int index) {
        // index is one-based, and tapping again on a wolf that already holds a bet does nothing.
        if (mBetCheckBtns[index - 1].isSelected()) {//已下注的不再重复下注
            return;
        }
        MusicPlayer.playSoundIfEnabled("guess", SoundPathManager.getSoundPath(7005));
        for (int i = 0; i < mBetWolfIvs.length; i++) {
            if (mBetCheckBtns[i].isSelected()) {//选中了,就不要将已选定的狼变回去了
                continue;
            }
            mBetWolfIvs[i].setSelected(false);
            mBetCoinTvs[i].setSelected(false);
        }
        String coinNum = mBetCoinTvs[index - 1].getText().toString();
        if (mListener != null){
            // The label must hold a decimal integer or parseInt throws. The ordinal counts down
            // from wolf five, so wolf 2 gives 3 and wolf 5 gives 0. The check button is not marked
            // here; that comes from selectUI.
            mListener.doBet(Integer.parseInt(coinNum),5 - index);
        }
        hidenCoinbet();
    }

    /**
     * 设置下注操作是否可用
     *
     * @param enabled 是否可用
     */
    public void optEnable(boolean enabled) {
        // The coin chooser labels are not included; they are reached only through an enabled wolf.
        mIvAuto.setEnabled(enabled);
        for (int i = 0; i < mBetCheckBtns.length; i++) {
            mBetCheckBtns[i].setEnabled(enabled);
            mBetWolfIvs[i].setEnabled(enabled);
            mBetCoinTvs[i].setEnabled(enabled);
        }
    }

    /**
     * 重置游戏
     */
    public void resetGame() {
        optEnable(true);
        // Clears all three selected states for each wolf, so no bet stays marked. Labels keep
        // their text and the auto toggle is untouched.
        for (int i = 0; i < mBetCheckBtns.length; i++) {
            mBetCheckBtns[i].setSelected(false);
            mBetWolfIvs[i].setSelected(false);
            mBetCoinTvs[i].setSelected(false);
        }
        hidenResultPanel();
        hidenCoinbet();
    }

    public void hidenResultPanel() {
        mIvResult.setVisibility(INVISIBLE);
        mTvResult.setVisibility(INVISIBLE);
        mIvLockBg.setVisibility(INVISIBLE);
        mIvLock.setVisibility(INVISIBLE);
        mTvLock.setVisibility(INVISIBLE);
    }

    /**
     * 显示自定义下注的界面
     *
     * @param position 自定义金币的索引
     */
    public void showCoinBet(int position) {
        mLlAddCoins.setVisibility(VISIBLE);
        for (int i = 0; i < mBetAddCoinTvs.length; i++) {
            // Exactly the option at position is selected, and a position outside 0 to 3 selects
            // none.
            mBetAddCoinTvs[i].setSelected(position == i);
        }
    }

    public void hidenCoinbet() {
        mLlAddCoins.setVisibility(INVISIBLE);
    }


    /**
     * 恢复选定的注
     *
     * @param wolfUserBet 下注信息
     */
    public void recoverBetInfo(WolfUserBet wolfUserBet) {
        if (wolfUserBet == null){
            return;
        }
        // bet_k maps to array index 4 - k, the inverse of the ordinal 5 - index that doneBet
        // sends: bet_0 restores wolf five and bet_4 restores wolf one.
        selectUI(4, wolfUserBet.bet_0);
        selectUI(3, wolfUserBet.bet_1);
        selectUI(2, wolfUserBet.bet_2);
        selectUI(1, wolfUserBet.bet_3);
        selectUI(0, wolfUserBet.bet_4);
    }

    public void selectUI(int index, int betNumber) {
        // A zero or negative amount clears the selection and leaves the old label text.
        mBetCheckBtns[index].setSelected(betNumber > 0);
        mBetWolfIvs[index].setSelected(betNumber > 0);
        mBetCoinTvs[index].setSelected(betNumber > 0);
        if (betNumber > 0) {
            mBetCoinTvs[index].setText(String.valueOf((betNumber)));
        }
    }

    /**
     * 等待结果的产生
     */
    public void waitResult() {
        // Shows the full lock overlay and hides any earlier result text while bets are closed.
        optEnable(false);
        mIvResult.setVisibility(INVISIBLE);
        mTvResult.setVisibility(INVISIBLE);
        mIvLockBg.setVisibility(VISIBLE);
        mIvLock.setVisibility(VISIBLE);
        mTvLock.setVisibility(VISIBLE);
        startTimer();
    }

    /**
     * 显示结果的状态
     *
     * @param wolfNumber    出现的狼的数目
     * @param isWin         是否中奖
     */
    public void showResult(int wolfNumber, boolean needChange,boolean isWin,int winNumber) {
        // The lock icon and text are hidden, but the lock background stays as the backdrop for the
        // result text. On a win the message gives wolfNumber and winNumber; otherwise needChange
        // picks between two other messages.
        startTimer();
        optEnable(false);
        mIvLock.setVisibility(INVISIBLE);
        mTvLock.setVisibility(INVISIBLE);
        mIvLockBg.setVisibility(VISIBLE);

        mIvResult.setVisibility(VISIBLE);
        mTvResult.setVisibility(VISIBLE);

        if (isWin){
            SpannableStringBuilder builder = SpanTextBuilder.create()
                    .appendColorHex("本轮出现", "#ffffff")
                    .appendColorHex(wolfNumber + "只狼\n", "#ff0000")
                    .appendColorHex("恭喜你获得", "#ffffff")
                    .appendColorHex(winNumber + "狼币!", "#fafa38")
                    .appendColorHex("搏一搏单车变摩托，再来一局吧!", "#ffffff")
                    .getBuilder();
            mTvResult.setText(builder);
        }else {
            SpannableStringBuilder builder = SpanTextBuilder.create()
                    .appendColorHex("本轮出现", "#ffffff")
                    .appendColorHex(wolfNumber + "只狼！\n", "#ff0000")
                    .appendColorHex(needChange ? "很遗憾，您没有中奖，换个姿势再试1次吧~~":"赶快加入游戏吧！","#ffffff")
                    .getBuilder();
            mTvResult.setText(builder);
        }
    }

    private void startTimer() {
        // Cancels any running timer first, so only one timer can reach onFinish.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new BoxCountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The chooser is hidden when the timer finishes, and onTick does nothing.
                hidenCoinbet();
            }
        };
        mTimer.start();
    }

    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 下注的监听
     */
    public interface OnBetClickListener{
        /**
         * number is the amount parsed from the wolf's label, and ordinal is 5 minus the one-based
         * wolf number.
         */
        void doBet(int number,int ordinal);
    }
}
