/*
 * Drives the on-screen table for one card game round, turning event-bus messages from the game
 * connection into seat, bet, card and comparison animations, and turning button taps into packets
 * sent back through PublicChatConnection. Seating runs once in setupUsers, which fills four
 * uid-keyed SparseArrays that every later event handler uses to find a player's header, cards,
 * chip icon and bet label. The shared currentOpt holds the latest turn offer and is read by the
 * bet, look, give-up and compare actions. Comparisons are replayed one at a time by a chain of
 * delayed handler messages 0 and 1 that drains compareQueue.
 */
package com.quanenix.play.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.audio.SoundEffectPlayer;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.douniu.DNBetSync;
import com.quanenix.play.controller.chat.packet.receive.douniu.DNCardsResult;
import com.quanenix.play.controller.chat.packet.receive.douniu.DNCompareResult;
import com.quanenix.play.controller.chat.packet.receive.douniu.DNGameResult;
import com.quanenix.play.controller.chat.packet.receive.douniu.DNLose;
import com.quanenix.play.controller.chat.packet.receive.douniu.DNThink;
import com.quanenix.play.controller.chat.packet.receive.douniu.DNUserOpt;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.controller.chat.packet.send.PSDnBet;
import com.quanenix.play.controller.chat.packet.send.PSDnCompare;
import com.quanenix.play.controller.chat.packet.send.PSDnGiveUp;
import com.quanenix.play.controller.chat.packet.send.PSDnSee;
import com.quanenix.play.interfs.CardGameView;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.TimerModel;
import com.quanenix.play.ui.view.CoinPanel;
import com.quanenix.play.ui.view.DNCardLeftLayout;
import com.quanenix.play.ui.view.DNCardRightLayout;
import com.quanenix.play.ui.view.DNHeaderLayout;
import com.quanenix.play.ui.view.DNPopMore;
import com.quanenix.play.ui.view.dialog.DNResultDialog;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.anim.GoldAnimator;
import com.quanenix.play.presenter.RoomTitlePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Stack;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Depends on the base class for handler, active and getAttachedActivity; the fragment must stay
 * registered on the event bus from onCreateView to onDestroyView to receive game messages.
 */
public class DouNiuGameFragment extends BaseGameFragment {

    /**
     * Read from the arguments in onActivityCreated; it is sent with every outgoing packet and
     * passed to the sound player to pick its sound set.
     */
    private String gameCode;
    @BindView(R.id.start_left) ImageView mStartLeft;
    @BindView(R.id.start_right) ImageView mStartRight;

    @BindView(R.id.start_icon) ImageView mStartIcon;
    @BindView(R.id.btn_more) LinearLayout mBtnMore;
    @BindView(R.id.btn_kanpai) LinearLayout mBtnKanpai;
    @BindView(R.id.btn_xiazhu) TextView mBtnXiazhu;
    @BindView(R.id.btn_giveup) LinearLayout mBtnGiveup;
    @BindView(R.id.btn_bipai) LinearLayout mBtnBipai;
    @BindView(R.id.dn_main) FrameLayout mDnMain;
    @BindView(R.id.card_left_top) DNCardLeftLayout mCardLeftTop;
    @BindView(R.id.card_right_top) DNCardRightLayout mCardRightTop;
    @BindView(R.id.card_left_bottom) DNCardLeftLayout mCardLeftBottom; // 左边
    @BindView(R.id.card_right_bottom) DNCardRightLayout mCardRightBottom;
    @BindView(R.id.iv_bp_left) ImageView mIvBpLeft;
    @BindView(R.id.iv_bp_right) ImageView mIvBpRight;
    @BindView(R.id.gold_1) ImageView mGold1;
    @BindView(R.id.gold_2) ImageView mGold2;
    @BindView(R.id.gold_3) ImageView mGold3;
    @BindView(R.id.gold_4) ImageView mGold4;
    @BindView(R.id.head_left_top) DNHeaderLayout mHeadLeftTop;
    @BindView(R.id.head_right_top) DNHeaderLayout mHeadRightTop;
    @BindView(R.id.head_left_bottom) DNHeaderLayout mHeadLeftBottom;
    @BindView(R.id.head_right_bottom) DNHeaderLayout mHeadRightBottom;
    @BindView(R.id.head_me) DNHeaderLayout mHeadMe;
    @BindView(R.id.layout_myopt) LinearLayout mLayoutMyopt;
    @BindView(R.id.mycard_1) ImageView mMycard1;
    @BindView(R.id.mycard_2) ImageView mMycard2;
    @BindView(R.id.mycard_3) ImageView mMycard3;
    @BindView(R.id.mycard_4) ImageView mMycard4;
    @BindView(R.id.mycard_5) ImageView mMycard5;
    @BindView(R.id.tv_cardme) TextView mTvCardme;
    @BindView(R.id.gold_5) ImageView mGold5;
    @BindView(R.id.panel_gold) CoinPanel mPanelGold;
    @BindView(R.id.coin_layout) LinearLayout mCoinLayout;
    @BindView(R.id.main_zuo) RelativeLayout mMainZuo;
    @BindView(R.id.mycard_layout) LinearLayout mMycardLayout;

    @BindView(R.id.tv_game_round) TextView mTvRound;
    @BindView(R.id.totle_gold_tv) TextView mTotleGoldTv;
    @BindView(R.id.game_tp_tv) TextView mGameTpTv;
    @BindView(R.id.start_view) RelativeLayout mStartView;

    @BindView(R.id.vs_view) RelativeLayout mVsView;
    @BindView(R.id.bp_left_head) CircleImageView mBpLeftHead;
    @BindView(R.id.bp_right_head) CircleImageView mBpRightHead;
    @BindView(R.id.iv_bp_left_x) ImageView mIvBpLeftX;
    @BindView(R.id.iv_bp_right_x) ImageView mIvBpRightX;
    @BindView(R.id.tv_bp_left) TextView mTvBpLeft;
    @BindView(R.id.tv_bp_right) TextView mTvBpRight;
    @BindView(R.id.iv_splash) ImageView mIvSplash;
    @BindView(R.id.iv_vs) ImageView mIvVs;

    @BindView(R.id.layout_bg) LinearLayout mLayoutBg;
    @BindView(R.id.layout_user1) LinearLayout mLayoutUser1;
    @BindView(R.id.layout_user2) LinearLayout mLayoutUser2;
    @BindView(R.id.tv_tz_user1) TextView mTvTzUser1; // 左上
    @BindView(R.id.tv_tz_user2) TextView mTvTzUser2; // 左下
    @BindView(R.id.tv_tz_user3) TextView mTvTzUser3; // 右下
    @BindView(R.id.tv_tz_user4) TextView mTvTzUser4; // 右上
    @BindView(R.id.tv_tz_user_me) TextView mTvTzUserMe;


    /**
     * Header views keyed by player uid, including the local player, so event handlers can look up
     * a seat from the uid in a packet.
     */
    private SparseArray<DNHeaderLayout> headViews = new SparseArray<>();
    /**
     * Card views keyed by uid for opponents only; the local player's cards are the mycard image
     * views, so lookups for the local uid here return null.
     */
    private SparseArray<CardGameView> cardViews = new SparseArray<>();

    private final int modeBet = 1;
    private final int modeNone = 0;

    /**
     * Chip icon each player's coins fly from when a bet is synced, keyed by uid.
     */
    private SparseArray<ImageView> goldViews = new SparseArray<>();
    /**
     * Per-player running bet label, keyed by uid and updated from the total bet in each sync.
     */
    private SparseArray<TextView> betTextViews = new SparseArray<>();

    /**
     * Latest turn offer from a start-bet event; its bet_key goes into every action packet, and its
     * bet_arr is rewritten in place as bet options are filtered or doubled.
     */
    private DNUserOpt currentOpt;
    private CountDownTimer countDownTimer;
    private DNPopMore morePopup;
    /**
     * Pending comparison results, filled all at once by the compare-all event and polled one per
     * cycle by handler message 0.
     */
    private Queue<DNCompareResult> compareQueue = new LinkedBlockingQueue<>();

    /**
     * Sum of every synced user_bet, shown as the pot total.
     */
    private int totalBet = 0;
    /**
     * Set once the local cards arrive, so the end-of-game handler does not flip them a second
     * time.
     */
    private boolean hasCards = false;
    /**
     * Makes the round-zero sound play only on the first round-zero bet sync this fragment
     * receives.
     */
    private boolean firstRoundDone = false;

    /**
     * Loaded on the first comparison and reused for later ones; message 1 stops it before the
     * overlay is hidden.
     */
    private AnimationDrawable splashAnimation;
    /**
     * Chooses between the gold-chip drawables and colours and the alternative set in every seat
     * and in the result dialog.
     */
    private boolean isDefaultMode=true;//默认金币

    /**
     * Stores the game code under the "game.code" key, which onActivityCreated reads back.
     */
    public static DouNiuGameFragment newInstance(String gameCode){
        Bundle bundle = new Bundle();
        bundle.putString("game.code",gameCode);
        DouNiuGameFragment fragment = new DouNiuGameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_douniu,container,false);
        ButterKnife.bind(this,view);
       EventBusHelper.register(this);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gameCode = getArguments().getString("game.code");

        isDefaultMode= gameCode.equals("");
        mLayoutBg.setBackgroundResource(isDefaultMode? R.drawable.bg:R.drawable.d_douniu_bg);

        initHandler();
        setupUsers();
        showStartAnimation();
    }

    /**
     * Messages 0 and 1 drive the comparison replay: 0 clears the overlay and shows the next queued
     * result, showCompare's animation ends by sending 1 after 1200 ms, and 1 marks the loser and
     * sends 0 after another 1200 ms; the loop stops once poll returns null.
     */
    @Override protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);

        switch (msg.what) {
            case 0:
                // Removes the dark cover, loser label and shrinks the cross icons on both sides so
                // the next comparison starts from a blank overlay.
                mIvBpLeft.setImageResource(android.R.color.transparent);
                mTvBpLeft.setVisibility(View.INVISIBLE);
                mIvBpLeftX.setScaleX(0.0f);
                mIvBpLeftX.setScaleY(0.0f);

                mIvBpRight.setImageResource(android.R.color.transparent);
                mTvBpRight.setVisibility(View.INVISIBLE);
                mIvBpRightX.setScaleY(0.0f);
                mIvBpRightX.setScaleX(0.0f);
                final DNCompareResult compareResult = compareQueue.poll();
                if (compareResult != null && getAttachedActivity() != null) {
                    getAttachedActivity().runOnUiThread(new Runnable() {
                        @Override public void run() {
                            // Stops the thinking timer on the initiator's header before the
                            // overlay shows its comparison.
                            headViews.get(compareResult.uid).stop();
                            showCompare(compareResult);
                        }
                    });
                }
                break;
            case 1:
                int loseUid = (int) msg.obj;
                // An opponent's card view shows result state 3; for the local player the card
                // caption is cleared instead, since there is no card view for that uid.
                if (!LoginManager.isCurrentUser(loseUid)) {
                    cardViews.get(loseUid).resultState(3);
                } else {
                    mTvCardme.setVisibility(View.VISIBLE);
                    mTvCardme.setText("");
                    active = true;
                }

                if (splashAnimation != null) splashAnimation.stop();
                mVsView.setVisibility(View.GONE);
                // Continues the chain: after 1200 ms message 0 polls the next comparison.
                handler.sendMessageDelayed(handler.obtainMessage(0), 1200);
                break;
        }
    }

    /**
     * Seats opponents relative to the local player by list order. Players before the local player
     * go to the left seats and players after go to the right, each side filled from the bottom
     * seat up in order of closeness. Example with users [A, B, Me, C, D]: the left stack gets A
     * then B, so B pops to seat 1 (left bottom) and A to seat 2 (left top); the right stack gets D
     * then C, so C pops to seat 4 (right bottom) and D to seat 3 (right top).
     */
    private void setupUsers() {
        List<GameUser> users = QuaneNixApplication.getInstance().getGameStart().arr_user;
        if (users == null) return;

        Stack<GameUser> leftStack = new Stack<>();
        Stack<GameUser> rightStack = new Stack<>();
        GameUser me = null;
        int size = users.size();

        // Walks forward and stops at the local player, so only the players ahead of them land on
        // the left stack.
        for (int i = 0; i < size; i++) {
            GameUser user = users.get(i);
            if (!LoginManager.isCurrentUser(user.uid)) {
                leftStack.push(user);
            } else {
                me = user;
                break;
            }
        }

        // Walks backward from the end and stops at the local player, so only players after them
        // land on the right stack.
        for (int j = size - 1; j >= 0; j--) {
            GameUser user = users.get(j);
            if (!LoginManager.isCurrentUser(user.uid)) {
                rightStack.push(user);
            } else {
                if (me == null) me = user;
                break;
            }
        }


        int leftIdx = 1;
        // Left seats count up from 1 and right seats count down from 4; seatUser has no branch for
        // seat numbers outside 1 to 4, so extra players get no views.
        while (!leftStack.isEmpty())
            seatUser(leftIdx++, leftStack.pop());

        int rightIdx = 4;
        while (!rightStack.isEmpty())
            seatUser(rightIdx--, rightStack.pop());

        if (me != null) {
            int colorBlue=ContextCompat.getColor(getAttachedActivity(), R.color.color_00b4ff);
            int colorGold=ContextCompat.getColor(getAttachedActivity(), R.color.color_fed504);
            mHeadMe.setData(me,isDefaultMode);
            // The local player is put into the gold, header and bet-label maps but not into
            // cardViews, because their cards use the mycard images.
            goldViews.put(me.uid, mGold5);

            headViews.put(me.uid, mHeadMe);
            betTextViews.put(me.uid, mTvTzUserMe);
            mTvTzUserMe.setBackgroundResource(isDefaultMode? R.drawable.icon_bet:R.drawable.ico_mini_zuanshi);
            mGold5.setImageResource(isDefaultMode? R.drawable.icon_chip_gold:R.drawable.ico_zuanshi);
            mTvTzUserMe.setTextColor(isDefaultMode? colorGold:colorBlue);
        }

        mBtnXiazhu.getPaint().setFakeBoldText(true);
        mTotleGoldTv.getPaint().setFakeBoldText(true);
        showRound(1);
    }

    /**
     * Shows the header, card view and bet label for one seat and records all four views under the
     * user's uid. The chip icons are not in seat order: seat 2 uses gold 1, seat 1 uses gold 4,
     * seat 4 uses gold 3 and seat 3 uses gold 2, matching where each seat sits on screen.
     */
    private void seatUser(int seat, GameUser user) {
        int colorBlue=ContextCompat.getColor(getAttachedActivity(), R.color.color_00b4ff);
        int colorGold=ContextCompat.getColor(getAttachedActivity(), R.color.color_fed504);
        if (seat == 2) {
            // left top
            mHeadLeftTop.setVisibility(View.VISIBLE);
            mHeadLeftTop.setData(user,isDefaultMode);
            headViews.put(user.uid, mHeadLeftTop);

            mCardLeftTop.setVisibility(View.VISIBLE);
            cardViews.put(user.uid, mCardLeftTop);

            mTvTzUser1.setVisibility(View.VISIBLE);
            betTextViews.put(user.uid, mTvTzUser1);
            goldViews.put(user.uid, mGold1);
            mTvTzUser1.setBackgroundResource(isDefaultMode? R.drawable.icon_bet:R.drawable.ico_mini_zuanshi);
            mGold1.setImageResource(isDefaultMode? R.drawable.icon_chip_gold:R.drawable.ico_zuanshi);
            mTvTzUser1.setTextColor(isDefaultMode? colorGold:colorBlue);
        }
        if (seat == 1) {
            // left bottom
            mHeadLeftBottom.setVisibility(View.VISIBLE);
            mHeadLeftBottom.setData(user,isDefaultMode);
            headViews.put(user.uid, mHeadLeftBottom);

            mCardLeftBottom.setVisibility(View.VISIBLE);
            cardViews.put(user.uid, mCardLeftBottom);

            mTvTzUser2.setVisibility(View.VISIBLE);
            betTextViews.put(user.uid, mTvTzUser2);
            goldViews.put(user.uid, mGold4);
            mGold4.setImageResource(isDefaultMode? R.drawable.icon_chip_gold:R.drawable.ico_zuanshi);
            mTvTzUser2.setBackgroundResource(isDefaultMode? R.drawable.icon_bet:R.drawable.ico_mini_zuanshi);
            mTvTzUser2.setTextColor(isDefaultMode? colorGold:colorBlue);
        }
        if (seat == 4) {
            mHeadRightBottom.setVisibility(View.VISIBLE);
            mHeadRightBottom.setData(user,isDefaultMode);
            headViews.put(user.uid, mHeadRightBottom);

            mCardRightBottom.setVisibility(View.VISIBLE);
            cardViews.put(user.uid, mCardRightBottom);

            mTvTzUser3.setVisibility(View.VISIBLE);
            betTextViews.put(user.uid, mTvTzUser3);
            goldViews.put(user.uid, mGold3);
            mGold3.setImageResource(isDefaultMode? R.drawable.icon_chip_gold:R.drawable.ico_zuanshi);
            mTvTzUser3.setBackgroundResource(isDefaultMode? R.drawable.icon_bet:R.drawable.ico_mini_zuanshi);
            mTvTzUser3.setTextColor(isDefaultMode? colorGold:colorBlue);
        }

        if (seat == 3) {
            mHeadRightTop.setVisibility(View.VISIBLE);
            mHeadRightTop.setData(user,isDefaultMode);
            headViews.put(user.uid, mHeadRightTop);

            mCardRightTop.setVisibility(View.VISIBLE);
            cardViews.put(user.uid, mCardRightTop);

            mTvTzUser4.setVisibility(View.VISIBLE);
            betTextViews.put(user.uid, mTvTzUser4);
            goldViews.put(user.uid, mGold2);
            mGold2.setImageResource(isDefaultMode? R.drawable.icon_chip_gold:R.drawable.ico_zuanshi);
            mTvTzUser4.setBackgroundResource(isDefaultMode? R.drawable.icon_bet:R.drawable.ico_mini_zuanshi);
            mTvTzUser4.setTextColor(isDefaultMode? colorGold:colorBlue);
        }
    }

    /**
     * Formats the current round into the "of 10" line and prefixes two gold-coloured figures
     * before it, then replaces the round label text.
     */
    private void showRound(int round) {
        String text = String.format("本局下注 第%d/10轮",round);
        int color=getResources().getColor(R.color.color_fed504);
        SpannableStringBuilder builder= SpanTextBuilder.create()
                .append("")
                .appendColor("10",color)
                .append("")
                .appendColor("200\n",color)
                .append(text)
                .getBuilder();
        mTvRound.setText(builder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSocket(Event event) {
        switch (event.type) {
            case "dn_round":
                showRound((Integer) event.subscribe);
                Event.realseEvent(event);
                break;
            case "dn_timer":
                // The server's second count is forwarded to the room title as a countdown and also
                // restarts this fragment's own countdown label.
                int time = (int) event.subscribe;
                EventBusHelper.post(Event.obtainEvent(RoomTitlePresenter.CODE_COUNT_DOWN, TimerModel.obtain(time)));
                cancelTimer();
                startCountdown(time);
                Event.realseEvent(event);
                break;
            case "dn_user_thinking":
                DNThink thinking = (DNThink) event.subscribe;
                // Starts the thinking timer on the header of the player whose turn it is.
                headViews.get(thinking.uid).start(thinking.time);
                Event.realseEvent(event);
                break;

            case "dn_lose":
                DNLose lose = (DNLose) event.subscribe;
                // Plays one of two sound codes chosen by the loser's header, then dims the local
                // cards and hides the action panel if the local player lost, or marks an
                // opponent's card view with the loss reason otherwise.
                sendHeadAction(lose.uid, 1007, 1006);
                if (LoginManager.isCurrentUser(lose.uid)) {
                    mMycardLayout.setAlpha(0.5f);
                    hideOptPanel();
                    active = true;
                } else {
                    cardViews.get(lose.uid).resultState(lose.reason);
                    cardViews.get(lose.uid).optState(0);
                }
                headViews.get(lose.uid).stop();
                // Clears any compare-selection highlights left on the opponents' cards.
                resetOptStates();
                Event.realseEvent(event);

                break;
            case "dn_user_see":
                int seeer = (int) event.subscribe;
                // Marks the looking player's cards as seen; the lookup assumes an opponent uid,
                // since the local player has no entry in cardViews.
                CardGameView cardGameView = cardViews.get(seeer);
                cardGameView.resultState(5);
                cardGameView.optState(0);
                sendHeadAction(seeer, 1009, 1008);
                sendRoundAction(1005);
                Event.realseEvent(event);

                break;
            case "dn_user_total_bet":
                DNBetSync betSync = (DNBetSync) event.subscribe;
                int round = betSync.getRound();
                // Round zero plays its sound once per fragment; later rounds play it on every sync
                // along with a per-player sound.
                if (round == 0 && !firstRoundDone) {
                    sendRoundAction(1004);
                    firstRoundDone = true;
                }

                if (round != 0) {
                    sendRoundAction(1004);
                    int uid = betSync.getUid();
                    sendHeadAction(uid, 1010, 1012);
                }
                // The pot total grows by this sync's user_bet, while the player's label shows
                // their cumulative total_bet.
                totalBet += betSync.getUser_bet();
                mTotleGoldTv.setText(String.valueOf(totalBet));

                int betUid = betSync.getUid();

                betTextViews.get(betUid).setText(String.valueOf(betSync.getTotal_bet()));

                // The coins shown flying equal the drop in the header's gold. Example: header
                // shows 500 and the sync reports 480, so consume is 20 before the header is set to
                // 480.
                int consume = headViews.get(betUid).getCurrentGold() - betSync.getGold();
                headViews.get(betUid).setGold(betSync.getGold());

                GoldAnimator.flyCoinToPanel(goldViews.get(betSync.getUid()), mPanelGold, consume,isDefaultMode);
                headViews.get(betUid).stop();

                if (!LoginManager.isCurrentUser(betUid))
                    cardViews.get(betUid).optState(0);

                Event.realseEvent(event);
                break;
            case "dn_start_bet":
                // Stored before anything else so the button handlers use this turn's bet_key; a
                // null offer ends handling here.
                currentOpt = (DNUserOpt) event.subscribe;
                if (currentOpt == null) return;

                DNHeaderLayout current = headViews.get(LoginManager.getUserId());
                current.start(currentOpt.time);
                showOptPanel();
                // A player who has looked at their cards must bet twice the last bet. Example:
                // last_bet 10 gives a call of 10 if is_see is 0 and 20 if is_see is 1.
                int betAmount = currentOpt.is_see == 0 ? currentOpt.last_bet * 1 : currentOpt.last_bet * 2;
                int hasgold = mHeadMe.getCurrentGold();
                // When the player cannot afford more than the call, the look and raise buttons are
                // disabled; with enough gold only raise is re-enabled here, and the look button
                // stays as it was.
                if (hasgold < betAmount || hasgold == betAmount) {
                    mBtnKanpai.setEnabled(false);
                    mBtnKanpai.setAlpha(0.5f);
                    mBtnMore.setEnabled(false);
                    mBtnMore.setAlpha(0.5f);
                } else {
                    mBtnMore.setEnabled(true);
                    mBtnMore.setAlpha(1.0f);
                }
                mBtnBipai.setEnabled(currentOpt.can_compare == 1);
                mBtnBipai.setAlpha(currentOpt.can_compare == 1 ? 1.0f : 0.5f);
                mBtnXiazhu.setText(String.valueOf(betAmount));
                int[] bet_arr = currentOpt.bet_arr;
                if (bet_arr != null && bet_arr.length != 0) {
                    // Unseen players keep raise options up to their gold and zero out the rest;
                    // seen players have each option doubled, zeroed if the double is over 200 or
                    // over their gold. Example: [10, 50, 120] seen with 150 gold becomes [20, 100,
                    // 0]. If no option survives, raise is disabled.
                    if (currentOpt.is_see == 0) {
                        boolean hasBet = false;
                        for (int i = 0; i < bet_arr.length; i++) {
                            if (bet_arr[i] > hasgold) {
                                bet_arr[i] = 0;
                            } else {
                                hasBet = true;
                            }
                        }
                        if (!hasBet) {
                            mBtnMore.setEnabled(false);
                            mBtnMore.setAlpha(0.5f);
                        }
                    } else {
                        boolean hasBet = false;
                        for (int i = 0; i < bet_arr.length; i++) {
                            int doubleVal = bet_arr[i] * 2;
                            if (doubleVal > 200 || doubleVal > hasgold) {
                                bet_arr[i] = 0;
                            } else {
                                bet_arr[i] = doubleVal;
                                hasBet = true;
                            }
                        }
                        if (!hasBet) {
                            mBtnMore.setEnabled(false);
                            mBtnMore.setAlpha(0.5f);
                        }
                        Event.realseEvent(event);
                    }
                } else {
                    mBtnMore.setEnabled(false);
                    mBtnMore.setAlpha(0.5f);
                }
                break;
            case "dn_user_card":
                DNCardsResult card = (DNCardsResult) event.subscribe;
                // Each card value is shifted down by one before it is passed to flipImageFrame;
                // the array is read as at least five entries.
                int[] cards = card.card_arr;
                GoldAnimator.flipImageFrame(mMycard1, cards[0] - 1);
                GoldAnimator.flipImageFrame(mMycard2, cards[1] - 1);
                GoldAnimator.flipImageFrame(mMycard3, cards[2] - 1);
                GoldAnimator.flipImageFrame(mMycard4, cards[3] - 1);
                GoldAnimator.flipImageFrame(mMycard5, cards[4] - 1);

                hasCards = true;
                mTvCardme.setVisibility(View.VISIBLE);
                mTvCardme.setText(card.card_name);
                // Plays the looked-at sound for the local player only when the server reports they
                // have seen their cards.
                if (card.is_see == 1) {
                    sendHeadAction(LoginManager.getUserId(), 1009,
                            1008);
                }
                sendRoundAction(1005);
                Event.realseEvent(event);
                break;
            case "dn_user_compare_all":

                List<DNCompareResult> results = (List<DNCompareResult>) event.subscribe;
                // Replaces any pending comparisons with this batch and starts the replay chain
                // after 1200 ms.
                compareQueue.clear();
                compareQueue.addAll(results);
                resetOptStates();
                handler.sendMessageDelayed(handler.obtainMessage(0), 1200);
                Event.realseEvent(event);

                break;
            case "dn_end":
                // Stops the turn countdown, which also leaves the tip label visible.
                cancelTimer();
                List<DNGameResult> rs = (List<DNGameResult>) event.subscribe;


                DNGameResult result = null;
                // Keeps the last entry with is_win equal to 1 as the winner, reveals every
                // opponent's cards, and flips the local cards only if no card event already showed
                // them.
                for (DNGameResult r : rs) {
                    if (r.is_win == 1) {
                        result = r;
                    }

                    if (LoginManager.isCurrentUser(r.uid)) {
                        if (!hasCards) {
                            GoldAnimator.flipImageFrame(mMycard1, r.card_arr[0] - 1);
                            GoldAnimator.flipImageFrame(mMycard2, r.card_arr[1] - 1);
                            GoldAnimator.flipImageFrame(mMycard3, r.card_arr[2] - 1);
                            GoldAnimator.flipImageFrame(mMycard4, r.card_arr[3] - 1);
                            GoldAnimator.flipImageFrame(mMycard5, r.card_arr[4] - 1);
                            mTvCardme.setVisibility(View.VISIBLE);
                            mTvCardme.setText(r.card_name);

                        }

                    } else {
                        CardGameView view = cardViews.get(r.uid);
                        view.openCard(r.card_arr);
                        view.setCardName(r.card_name);

                    }
                }
                sendRoundAction(1002);

                final  DNHeaderLayout header = headViews.get(result.uid);

                final int gold = result.gold;
                // Flies the pot panel to the winner's header and only adds the won gold once that
                // move stops, so the number changes as the coins land.
                GoldAnimator.moveViewToTarget(mPanelGold, header, new AnimationListener.Stop() {
                        @Override public void onStop() {
                            int newGold = header.getCurrentGold() + gold;
                            header.setGold(newGold);
                            header.addNum(gold);

                        }
                    });

                final DNResultDialog dialog = new DNResultDialog(getAttachedActivity());
                dialog.setData(result,isDefaultMode);
                // Shows the result dialog 3000 ms later, skipped if the activity is gone or
                // finishing by then.
                handler.postDelayed(new Runnable() {
                    @Override public void run() {
                        if (getAttachedActivity() == null || getAttachedActivity().isFinishing()) return;
                        dialog.show();
                        sendRoundAction(1003);
                    }
                }, 3000);
                Event.realseEvent(event);

                break;
        }
    }

    /**
     * Makes the panel visible as the fade-in starts so the alpha animation is seen.
     */
    private void showOptPanel() {
        ViewAnimator.animate(mLayoutMyopt)
                .fadeIn()
                .duration(300)
                .onStart(new AnimationListener.Start() {
                    @Override public void onStart() {
                        mLayoutMyopt.setVisibility(View.VISIBLE);

                    }
                })
                .start();
    }

    /**
     * The panel is set invisible when the fade-out starts, so the hide takes effect immediately.
     */
    private void hideOptPanel() {
        ViewAnimator.animate(mLayoutMyopt)
                .fadeOut()
                .onStart(new AnimationListener.Start() {
                    @Override public void onStart() {
                        mLayoutMyopt.setVisibility(View.INVISIBLE);
                    }
                })
                .duration(300)
                .start();
    }

    /**
     * Sets every opponent card view back to operation state 0.
     */
    private void resetOptStates() {
        for (int i = 0; i < cardViews.size(); i++) {
            cardViews.valueAt(i).optState(0);
        }
    }

    /**
     * Besides stopping the timer, shows the tip label again so a following countdown is seen after
     * onFinish hid it.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mGameTpTv.setVisibility(View.VISIBLE);
    }

    /**
     * Counts down from the given seconds in one-second ticks, showing whole seconds remaining by
     * integer division, and hides the label when it reaches zero.
     */
    private void startCountdown(int time) {
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                String format = String.format("剩余等待操作时间 %ds", (int) millisUntilFinished / 1000);
                mGameTpTv.setText(format);
            }

            @Override public void onFinish() {
                mGameTpTv.setText("");
                mGameTpTv.setVisibility(View.INVISIBLE);
            }
        };
        countDownTimer.start();
    }

    /**
     * Tells the server the player looked at their cards, then doubles the call on the bet button
     * and the raise options in currentOpt.bet_arr using the same 200 and gold limits as the
     * start-bet event. The look button is disabled by its click handler first, so this runs at
     * most once per offer.
     */
    private void doubleBet() {
        if (currentOpt != null)
            PublicChatConnection.getInstance().sendPackets(new PSDnSee(currentOpt.bet_key, gameCode));
        int currentGold = mHeadMe.getCurrentGold();
        int bet = Integer.valueOf(mBtnXiazhu.getText().toString());
        mBtnXiazhu.setText(String.valueOf(bet * 2));
        int[] bet_arr = currentOpt.bet_arr;
        if (bet_arr == null || bet_arr.length == 0) return;
        for (int i = 0; i < bet_arr.length; i++) {
            int doubleVal = bet_arr[i] * 2;
            if (doubleVal > 200 || doubleVal > currentGold) {
                bet_arr[i] = 0;
            } else {
                bet_arr[i] = doubleVal;
            }
        }
    }

    /**
     * Puts every opponent still in play into selectable state 1; tapping one sends a compare
     * request against that uid and returns all selectable views to state 0. The uid comes from
     * keyAt at the same index, so it matches the card view.
     */
    private void enableCompare() {
        final List<CardGameView> clickable = new ArrayList<>();
        for (int i = 0; i < cardViews.size(); i++) {

            final CardGameView cardGameView = cardViews.valueAt(i);
            if (!cardGameView.isOver()) {
                cardGameView.optState(1);
                clickable.add(cardGameView);

                final int uid = cardViews.keyAt(i);
                cardGameView.setClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        PublicChatConnection.getInstance()
                                .sendPackets(new PSDnCompare(currentOpt.bet_key, uid, gameCode));
                        for (CardGameView cgv : clickable) {
                            cgv.optState(0);
                        }
                    }
                });
            }
        }
    }

    /**
     * Each action reads currentOpt at tap time; bet, give-up and compare hide the action panel
     * before acting.
     */
    @OnClick({ R.id.btn_more, R.id.btn_kanpai, R.id.btn_xiazhu, R.id.btn_giveup, R.id.btn_bipai })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                if (currentOpt == null) return;
                int[] bet_arr = currentOpt.bet_arr;

                // The raise popup is created once and reused; its listener reads the currentOpt
                // field when chosen, so it always uses the latest offer.
                if (morePopup == null) {
                    morePopup = new DNPopMore(getAttachedActivity(), R.drawable.btn_dn_blue_selector);
                    morePopup.setMoreListener(new DNPopMore.OnMoreListener() {
                        @Override public void onMore(int bet) {
                            PublicChatConnection.getInstance()
                                    .sendPackets(new PSDnBet(currentOpt.bet_key, bet, gameCode));
                            hideOptPanel();
                        }
                    });
                }
                morePopup.setData(bet_arr);
                // Places the popup directly above the raise button by subtracting its height from
                // the button's screen y.
                int height = morePopup.getHeight();
                int[] xy = new int[] { 0, 0 };
                mBtnMore.getLocationOnScreen(xy);
                morePopup.showAtLocation(mBtnMore, Gravity.NO_GRAVITY, xy[0], xy[1] - height);
                break;
            case R.id.btn_kanpai:
                mBtnKanpai.setEnabled(false);
                mBtnKanpai.setAlpha(0.5f);
                doubleBet();
                break;
            case R.id.btn_xiazhu:
                hideOptPanel();
                // Bets the amount shown on the button, which start-bet set and doubleBet may have
                // doubled.
                int bet = Integer.valueOf(mBtnXiazhu.getText().toString());
                if (currentOpt != null)
                    PublicChatConnection.getInstance().sendPackets(new PSDnBet(currentOpt.bet_key, bet, gameCode));
                break;
            case R.id.btn_giveup:
                hideOptPanel();
                if (currentOpt != null)
                    PublicChatConnection.getInstance().sendPackets(new PSDnGiveUp(currentOpt.bet_key, gameCode));
                break;
            case R.id.btn_bipai:
                hideOptPanel();
                enableCompare();
            default:
                break;
        }
    }

    /**
     * Plays the start sound, slides in the start banner, and hides it after 1800 ms using the
     * handler from initHandler.
     */
    private void showStartAnimation() {
        sendRoundAction(1001);
        mStartView.setVisibility(View.VISIBLE);
        GoldAnimator.slideInPair(mStartLeft, mStartRight, mStartIcon);
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                mStartView.setVisibility(View.GONE);
            }
        }, 1800);
    }

    /**
     * Passes both sound codes with the player's header gender flag, so the sound player picks
     * which one to play.
     */
    public void sendHeadAction(int uid, int left, int right) {
        SoundEffectPlayer.playSoundWithFlag(gameCode, headViews.get(uid).isFemale(), left, right);
    }

    public void sendRoundAction(int action) {
        SoundEffectPlayer.playSound(gameCode, action);
    }

    /**
     * Shows the initiator on the left and the target on the right, starts the splash animation,
     * then darkens the loser's side. leftWin is true when the loser is not the initiator, so the
     * right side is darkened; otherwise the left.
     */
    private void showCompare(final DNCompareResult r) {

        sendHeadAction(r.uid, 1014, 1013);
        mVsView.setVisibility(View.VISIBLE);

        boolean leftWin = r.lose_uid != r.uid;

        String leftPhoto = headViews.get(r.uid).getGameUser().head;
        String rightPhoto = headViews.get(r.to_uid).getGameUser().head;
        Glide.with(getAttachedActivity().getApplicationContext()).load(leftPhoto).into(mBpLeftHead);
        Glide.with(getAttachedActivity().getApplicationContext()).load(rightPhoto).into(mBpRightHead);

        if (splashAnimation == null)
            splashAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.animation_dn_bp);
        mIvSplash.setBackgroundDrawable(splashAnimation);
        splashAnimation.start();

        ViewAnimator.animate()
                .scaleX(1.6f, 0.6f, 1.0f)
                .scaleY(1.6f, 0.6f, 1.0f)
                .startDelay(300)
                .interpolator(new OvershootInterpolator())
                .duration(300)
                .start();

        // the loser's side gets darkened
        if (!leftWin) {
            ViewAnimator.animate()
                    .scaleX(1.6f, 0.6f, 1.0f)
                    .scaleY(1.6f, 0.6f, 1.0f)
                    .startDelay(800)
                    .onStop(new AnimationListener.Stop() {
                        @Override public void onStop() {
                            mIvBpLeft.setImageResource(R.color.color_black80);
                            mTvBpLeft.setVisibility(View.VISIBLE);
                            // Hands the loser uid to message 1 after 1200 ms, which marks them and
                            // continues the replay.
                            handler.sendMessageDelayed(handler.obtainMessage(1, r.lose_uid), 1200);
                        }
                    })
                    .duration(300)
                    .start();
        } else {
            ViewAnimator.animate()
                    .scaleX(1.6f, 0.6f, 1.0f)
                    .scaleY(1.6f, 0.6f, 1.0f)
                    .startDelay(800)
                    .onStop(new AnimationListener.Stop() {
                        @Override public void onStop() {
                            mIvBpRight.setImageResource(R.color.color_black80);
                            mTvBpRight.setVisibility(View.VISIBLE);
                            handler.sendMessageDelayed(handler.obtainMessage(1, r.lose_uid), 1200);
                        }
                    })
                    .duration(300)
                    .start();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters so events after the views are destroyed no longer reach this fragment's
        // bound views.
        super.onDestroyView();
        EventBusHelper.unregister(this);
    }
}
