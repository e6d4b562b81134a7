/*
 * Drives a seven-seat poker table screen from socket events. onEventSocket receives each Event on
 * the main thread, switches on its type and updates seats, community cards, pots, blinds and the
 * local player's controls. Seats are DZNode objects: bindSeats links six of them into a chain that
 * two cursors walk, and syncPlayers lays a server player list onto that chain around the separate
 * local-player seat, indexing players in nodesByUid and empty seats in freeNodes. The pot total is
 * shared state: applyBet adds each bet to it, and updatePotTotal replaces it from the server's pot
 * list.
 */
package com.quanenix.play.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.controller.audio.SoundEffectPlayer;
import com.quanenix.play.controller.chat.packet.receive.douniu.DNThink;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZCardMeName;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZCardsMe;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZEnd;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZGameUser;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZInit;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZOptStart;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZPotNum;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZRoundOneCards;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZSyncAll;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZUserBet;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.TimerModel;
import com.quanenix.play.ui.view.dzpk.DZBetLayout;
import com.quanenix.play.ui.view.dzpk.DZCardMeLayout;
import com.quanenix.play.ui.view.dzpk.DZCommonCards;
import com.quanenix.play.ui.view.dzpk.DZGoldContainer;
import com.quanenix.play.ui.view.dzpk.DZMeBet;
import com.quanenix.play.ui.view.dzpk.DZNode;
import com.quanenix.play.ui.view.dzpk.DZOptLayout;
import com.quanenix.play.ui.view.dzpk.DZPotLayout;
import com.quanenix.play.ui.view.dzpk.DZUserLayout;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.CountdownTextTimer;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ValueFormatUtils;
import com.quanenix.play.utils.anim.CardChipAnimator;
import com.quanenix.play.presenter.RoomTitlePresenter;

import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Poker game fragment
 */
public class DZGameFragment extends BaseGameFragment {
    /**
     * Root container. It is passed as the parent to every card and chip animation, and its
     * background depends on the game code.
     */
    @BindView(R.id.layout_main_dz)
    RelativeLayout mLayoutMainDz;

    /**
     * Action controls for the local player. They are disabled in initBoard, then shown, reset or
     * hidden as game_start, turns, folds and the end of a hand arrive.
     */
    @BindView(R.id.layout_opt)
    DZOptLayout mLayoutOpt;

    /**
     * Blind label, written by applyBet and dz_init_all and set back to 0/0 when a hand ends.
     */
    @BindView(R.id.tv_mz_num)
    TextView mTvMzNum;
    @BindView(R.id.layout_comm_cards)
    DZCommonCards mLayoutCommCards;

    @BindView(R.id.layout_gold)
    DZPotLayout mLayoutGold;
    /**
     * Shared by the ready countdown, the local player's turn countdown and the gamein notice, so
     * whichever writes last is what shows.
     */
    @BindView(R.id.tv_me_tip)
    TextView mTvMeTip;

    /**
     * Pot total label, kept equal to potTotal by updatePotTotal and applyBet.
     */
    @BindView(R.id.tv_dichi_num)
    TextView mTvDichiNum;
    @BindView(R.id.poker_me)
    DZCardMeLayout mPokerMe;

    @BindView(R.id.iv_start)
    ImageView mIvStart;

    @BindView(R.id.iv_me_win)
    ImageView mIvMeWin;
    @BindView(R.id.dz_user1)
    DZUserLayout mDzUser1;
    @BindView(R.id.dz_user2)
    DZUserLayout mDzUser2;
    @BindView(R.id.dz_user3)
    DZUserLayout mDzUser3;
    @BindView(R.id.dz_user4)
    DZUserLayout mDzUser4;
    @BindView(R.id.dz_user5)
    DZUserLayout mDzUser5;
    @BindView(R.id.dz_user6)
    DZUserLayout mDzUser6;
    /**
     * Users 1 to 6 make up the opponent chain built in bindSeats; user 7 is always the local
     * player's seat.
     */
    @BindView(R.id.dz_user7)
    DZUserLayout mDzUser7;


    @BindView(R.id.dz_bet1)
    DZBetLayout mDzBet1;
    @BindView(R.id.dz_bet2)
    DZBetLayout mDzBet2;
    @BindView(R.id.dz_bet3)
    DZBetLayout mDzBet3;
    @BindView(R.id.dz_bet4)
    DZBetLayout mDzBet4;
    @BindView(R.id.dz_bet5)
    DZBetLayout mDzBet5;
    @BindView(R.id.dz_bet6)
    DZBetLayout mDzBet6;
    /**
     * Wrapped together with the local hand view in DZMeBet rather than given to a DZNode directly.
     */
    @BindView(R.id.dz_bet7)
    DZBetLayout mDzBet7;


    @BindView(R.id.dz_container_1)
    DZGoldContainer mDzContainer1;
    @BindView(R.id.dz_container_2)
    DZGoldContainer mDzContainer2;
    @BindView(R.id.dz_container_3)
    DZGoldContainer mDzContainer3;
    @BindView(R.id.dz_container_4)
    DZGoldContainer mDzContainer4;
    @BindView(R.id.dz_container_5)
    DZGoldContainer mDzContainer5;
    @BindView(R.id.dz_container_6)
    DZGoldContainer mDzContainer6;


    private CountdownTextTimer countDownTimer;//准备倒计时

    /**
     * Read from the "game.code" argument in initBoard. "dz" selects the gold theme and any other
     * value the alternative theme; it is also passed to SoundEffectPlayer with every sound.
     */
    private String gameCode;

    /**
     * 盲注 小/大
     */
    private int smallBlind;

    /**
     * Set only by bet_type 2 in applyBet. Both blinds start at 0 and are not cleared at the end of
     * a hand, although the label is.
     */
    private int bigBlind;

    /**
     * 底池
     */
    private int potTotal;

    /**
     * Loaded on the first showMeWin and reused after that.
     */
    private AnimationDrawable winAnimation;


    private final int baseValue = 1;

    private DZNode meNode;//我自己

    private DZNode startNode;//左游标
    private DZNode endNode;//右游标

    /**
     * Next unused seat walking forward from startNode along next. After syncPlayers it sits just
     * past the last seat filled from that side, and talk_join takes it when no free seat is
     * queued.
     */
    DZNode leftCursor;
    /**
     * Next unused seat walking back from endNode along front; only syncPlayers moves it.
     */
    DZNode rightCursor;

    private SparseArray<DZNode> nodesByUid;//已落座玩家

    private LinkedBlockingQueue<DZNode> freeNodes;//空座位

    /**
     * Stays true until initBoard compares the game code. Bet and pot cases pass it on so chip
     * graphics match the theme.
     */
    private boolean isDzGame = true;

    /**
     * A what=1 message carries a seat's card view queued by dz_my_cards. Each message flies one
     * card to that view, so the deal animation is spread out by the send delays.
     */
    @Override
    protected void onHandleMessage(Message message) {
        super.onHandleMessage(message);
        if(message.what==1){
            CardChipAnimator.flyPokerToView(mLayoutMainDz,(View) message.obj);
        }
    }

    /**
     * Creates only the empty seat lookup and free-seat queue; the seat nodes are built later in
     * bindSeats, once the views are bound.
     */
    public DZGameFragment(){
        nodesByUid=new SparseArray<>();
        freeNodes=new LinkedBlockingQueue<>();
        leftCursor=startNode;
        rightCursor=endNode;
    }

    /**
     * The code travels in the arguments bundle so initBoard can read it back after the fragment is
     * created.
     */
    public static DZGameFragment newInstance(String gameCode) {
        Bundle args = new Bundle();
        args.putString("game.code", gameCode);
        DZGameFragment dzGameFragment = new DZGameFragment();
        dzGameFragment.setArguments(args);
        return dzGameFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_dz, container, false);
        // Binding fills the @BindView fields that bindSeats and initBoard rely on. The EventBus
        // registration pairs with the unregister in onDestroyView.
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initHandler prepares the handler that dz_my_cards posts deal messages to. bindSeats then
        // wraps the views bound in onCreateView.
        initHandler();
        bindSeats();
        initBoard();
        active=true;
    }

    /**
     * Builds the local seat from user 7 through DZMeBet, then links the other six seats into a
     * doubly linked chain 3 → 2 → 1 → 4 → 5 → 6 using next and front. startNode is seat 3 and
     * endNode is seat 6; seat 3 has no front and seat 6 has no next, so the chain holds six
     * opponents.
     */
    private void bindSeats() {
        final DZMeBet mDzMeBet = new DZMeBet(mPokerMe, mDzBet7);
        meNode=new DZNode(mDzUser7,mDzMeBet,mLayoutMainDz);
        DZNode dzNode3=new DZNode(mDzUser3,mDzBet3,mLayoutMainDz);
        startNode=dzNode3;
        DZNode dzNode2=new DZNode(mDzUser2,mDzBet2,mLayoutMainDz);
        DZNode dzNode1=new DZNode(mDzUser1,mDzBet1,mLayoutMainDz);
        DZNode dzNode4=new DZNode(mDzUser4,mDzBet4,mLayoutMainDz);
        DZNode dzNode5=new DZNode(mDzUser5,mDzBet5,mLayoutMainDz);
        endNode=new DZNode(mDzUser6,mDzBet6,mLayoutMainDz);
        dzNode3.next=dzNode2;
        dzNode2.front=dzNode3;
        dzNode2.next=dzNode1;
        dzNode1.front=dzNode2;
        dzNode1.next=dzNode4;
        dzNode4.front=dzNode1;
        dzNode4.next=dzNode5;
        dzNode5.front=dzNode4;
        dzNode5.next=endNode;
        endNode.front=dzNode5;
    }

    /**
     * Chooses the theme from the game code. "dz" uses icon_bet chips, the dz_bg background and
     * color_fed504 for user gold text; any other code uses ico_mini_zuanshi, d_dzpoker_bg2 and
     * color_00b4ff.
     */
    private void initBoard() {
        mLayoutOpt.setEnabled(false);
        // Expects the fragment to have been created through newInstance. Without the "game.code"
        // argument gameCode is null and the equals call below throws.
        gameCode = getArguments().getString("game.code");
        mLayoutOpt.setGameCode(gameCode);
        isDzGame = gameCode.equals("dz");
        mDzBet1.setBetBackground(isDzGame ?R.drawable.icon_bet:R.drawable.ico_mini_zuanshi);
        mDzBet2.setBetBackground(isDzGame ?R.drawable.icon_bet:R.drawable.ico_mini_zuanshi);
        mDzBet3.setBetBackground(isDzGame ?R.drawable.icon_bet:R.drawable.ico_mini_zuanshi);
        mDzBet4.setBetBackground(isDzGame ?R.drawable.icon_bet:R.drawable.ico_mini_zuanshi);
        mDzBet5.setBetBackground(isDzGame ?R.drawable.icon_bet:R.drawable.ico_mini_zuanshi);
        mDzBet6.setBetBackground(isDzGame ?R.drawable.icon_bet:R.drawable.ico_mini_zuanshi);
        mDzBet7.setBetBackground(isDzGame ?R.drawable.icon_bet:R.drawable.ico_mini_zuanshi);
        mLayoutMainDz.setBackgroundResource(isDzGame ? R.drawable.dz_bg : R.drawable.d_dzpoker_bg2);
        int colorBlue = ContextCompat.getColor(getAttachedActivity(), R.color.color_00b4ff);
        int colorGold = ContextCompat.getColor(getAttachedActivity(), R.color.color_fed504);
        mDzUser1.setGoldColor(isDzGame ?colorGold:colorBlue);
        mDzUser2.setGoldColor(isDzGame ?colorGold:colorBlue);
        mDzUser3.setGoldColor(isDzGame ?colorGold:colorBlue);
        mDzUser4.setGoldColor(isDzGame ?colorGold:colorBlue);
        mDzUser5.setGoldColor(isDzGame ?colorGold:colorBlue);
        mDzUser6.setGoldColor(isDzGame ?colorGold:colorBlue);
        mDzUser7.setGoldColor(isDzGame ?colorGold:colorBlue);
    }

    /**
     * Shows the user on the node and indexes it by uid. A repeated uid overwrites the earlier
     * lookup entry, but the earlier node is not reset.
     */
    private void seatUser(DZNode view, DZGameUser DZGameUser, boolean allPoker) {
        view.setUserInfo(DZGameUser, allPoker);
        nodesByUid.put(DZGameUser.uid, view);
    }

    /**
     * Rebuilds the table from a server list in which uid 0 marks an empty seat. The list is
     * reversed in place and read front to back: users before the local player go onto a stack, and
     * users after it fill seats from endNode back along front. The stack is then popped onto seats
     * from startNode forward along next. Example: [D, C, Me, B, A] reversed is [A, B, Me, C, D],
     * so C sits at seat 6 and D at seat 5, then B pops to seat 3 and A to seat 2. If the local
     * player is not in the list, every user goes through the stack.
     */
    private void syncPlayers(List<DZGameUser> DZGameUserArray, boolean allPoker) {
        synchronized (this) {
            // Every seat currently in use is reset and hidden first, so seats missing from the new
            // list end up empty.
            for (int i = 0; i < nodesByUid.size(); i++) {
                DZNode nodePlayerView = nodesByUid.valueAt(i);
                nodePlayerView.rest();
                nodePlayerView.setVisable(false);
            }
            nodesByUid.clear();
            freeNodes.clear();
            // Collections.reverse works on the caller's list itself, so the event payload is left
            // in reversed order.
            Collections.reverse(DZGameUserArray);
            LinkedBlockingQueue<DZGameUser> userQueue = new LinkedBlockingQueue<>(DZGameUserArray);
            boolean convert = false;//是否开始座位转换
            // Both cursors restart at the chain ends on every sync, discarding any positions
            // reached through earlier joins.
            leftCursor = startNode;
            rightCursor = endNode;
            // Because the stack is last in, first out, the user just before the local player in
            // the reversed list, which is just after it in the server's order, takes seat 3.
            Stack<DZGameUser> leftPlayerStack = new Stack<>();

            while (!userQueue.isEmpty()) {
                DZGameUser DZGameUser = userQueue.poll();
                if (!LoginManager.isCurrentUser(DZGameUser.uid)) {
                    if (convert) {
                        //开始座位转换
                        if(DZGameUser.uid==0){//空座位
                            // An empty slot still uses up a seat, so later users keep their
                            // relative positions; the seat is queued for talk_join to reuse.
                            freeNodes.offer(rightCursor);
                            rightCursor=rightCursor.front;
                        }else{
                            seatUser(rightCursor, DZGameUser, allPoker);
                            rightCursor=rightCursor.front;
                        }
                    } else {
                        //正常座位 先跳过
                        leftPlayerStack.push(DZGameUser);
                    }
                } else {
                    // Every user read after this point is placed from the right end instead of
                    // stacked.
                    convert = true;
                    seatUser(meNode, DZGameUser, allPoker);
                }
            }
            while(!leftPlayerStack.isEmpty()){
                DZGameUser gameUser=leftPlayerStack.pop();
                if(gameUser.uid==0){
                    freeNodes.offer(leftCursor);
                    leftCursor=leftCursor.next;
                }else{
                    seatUser(leftCursor,gameUser,allPoker);
                    leftCursor=leftCursor.next;
                }

            }
        }
    }

    /**
     * Runs on the main thread and holds the fragment's lock, which syncPlayers also takes, so seat
     * maps are not changed in the middle of an update. Each case casts event.subscribe to the
     * payload type for that event name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSocket(Event event) {
        synchronized (this){
            switch (event.type){
                case "talk_join":
                    GameUser gameUser = (GameUser) event.subscribe;
                    // The local player is placed only by syncPlayers, and a uid already seated is
                    // ignored, so a repeated join never takes a second seat.
                    if (LoginManager.isCurrentUser(gameUser.uid)) {
                        return;
                    }
                    if (nodesByUid.get(gameUser.uid) != null) {
                        return;
                    }
                    // Vacated and empty seats are reused first, in FIFO order. Otherwise the next
                    // unused left seat is taken and leftCursor moves on.
                    DZNode freeNode = freeNodes.poll();
                    if (freeNode == null) {
                        //没有空座位 从左游标选择空座位
                        seatUser(leftCursor, DZGameUser.ex(gameUser), false);
                        leftCursor=leftCursor.next;
                    } else {
                        seatUser(freeNode, DZGameUser.ex(gameUser), false);
                    }
                    Event.realseEvent(event);
                    break;
                case "talk_out":
                    GameUser out = (GameUser) event.subscribe;
                    DZNode dzNode = nodesByUid.get(out.uid);
                    if (dzNode == null) {
                        return;
                    }
                    // A player still in the hand keeps the seat and visible cards until a later
                    // sync clears it.
                    if (dzNode.isPlay()) {
                        return;
                    }
                    dzNode.rest();
                    dzNode.setVisable(false);
                    nodesByUid.remove(out.uid);
                    freeNodes.offer(dzNode);
                    Event.realseEvent(event);
                    break;
                // Reseats everyone with cards hidden and clears the previous hand's result: the
                // win animation, community cards, own hand, tip and hand name.
                case "dz_user_sync":
                    syncPlayers((List<DZGameUser>) event.subscribe, false);
                    hideMeWin();
                    mLayoutCommCards.reset();
                    meNode.mIDZBetInterface.setPokerVisable(false);
                    mTvMeTip.setVisibility(View.GONE);
                    mPokerMe.setCardName("");
                    active = true;
                    Event.realseEvent(event);
                    break;
                case "dz_init_all":
                    // Restores a hand already in progress: seats with cards shown, dealer marker,
                    // community cards, pots, own hand and its name, pot total and blinds. The big
                    // blind is derived as twice blinds, e.g. blinds 10 shows 盲注:10/20.
                    DZSyncAll sync_all = (DZSyncAll) event.subscribe;
                    syncPlayers(sync_all.players, true);
                    //设置庄位
                    DZNode host = nodesByUid.get(sync_all.uid_d);
                    // uid_d must be among the players seated just above; if it is not, host is
                    // null and this line throws.
                    host.mIDZBetInterface.setHostVisable(true);
                    //设置公用牌
                    mLayoutCommCards.setCards(sync_all.com_cards);
                    //设置奖池
                    mLayoutGold.setPots(sync_all.pot_arr,isDzGame);
                    //设置手牌名
                    mPokerMe.setCardName(ValueFormatUtils.nullToEmpty(sync_all.card_name));
                    //设置手牌
                    mPokerMe.setCards(sync_all.my_cards);
                    //更新底池总数
                    updatePotTotal(sync_all.pot_arr);
                    //设置盲注
                    mTvMzNum.setText("盲注:" + sync_all.blinds + "/" + sync_all.blinds * 2);
                    // A local player who is not in the hand sees the gamein tip.
                    if (!meNode.isPlay()) {
                        mTvMeTip.setVisibility(View.VISIBLE);
                        mTvMeTip.setText(getString(R.string.dz_attention_tip_gamein));
                    }
                    Event.realseEvent(event);
                    break;
                // Seats a new hand's players with cards hidden and marks the dealer; like
                // dz_init_all, it expects uid_d to be seated.
                case "dz_init":
                    DZInit init = (DZInit) event.subscribe;
                    syncPlayers(init.players, false);
                    DZNode hostNode = nodesByUid.get(init.uid_d);
                    hostNode.mIDZBetInterface.setHostVisable(true);
                    Event.realseEvent(event);
                    break;
                case "dz_start_bet":
                    DZOptStart optStart = (DZOptStart) event.subscribe;
                    mLayoutOpt.opt(optStart);
                    Event.realseEvent(event);
                    break;
                case "dz_user_bet":
                    DZUserBet bet = (DZUserBet) event.subscribe;
                    // Bets from unseated uids are dropped entirely, so they change neither a seat
                    // nor the pot total.
                    DZNode optNode = nodesByUid.get(bet.uid);
                    if (optNode != null) {
                        optNode.bet(bet, isDzGame);
                        applyBet(bet);
                    }
                    Event.realseEvent(event);
                    break;
                case "dz_user_thinking":
                    DNThink think = (DNThink) event.subscribe;
                    DZNode thinkNode = nodesByUid.get(think.uid);
                    // think.uid is expected to be seated. Only the local player also gets a
                    // countdown written to the tip text.
                    thinkNode.thinking(think.time);
                    if (LoginManager.isCurrentUser(think.uid)) {
                        mLayoutOpt.startOptTimer(new CountdownTextTimer(think.time).setTextView(mTvMeTip));
                    }
                    Event.realseEvent(event);
                    break;
                case "dz_lose":
                    // The payload is the folding player's uid.
                    int lose = (int) event.subscribe;
                    DZNode loseNode = nodesByUid.get(lose);
                    if (loseNode != null) {
                        loseNode.giveUp();
                    }
                    if (LoginManager.isCurrentUser(lose)) {
                        // When the local player folds, its controls are hidden and active is set
                        // back to true, as dz_user_sync does.
                        mLayoutOpt.hiden();
                        active = true;
                    }
                    Event.realseEvent(event);
                    break;
                case "dz_cards_round1":
                    // The three cards are written into community slots 1 to 3 before the
                    // animations; each animation takes both the slot view and the card value.
                    DZRoundOneCards flop = (DZRoundOneCards) event.subscribe;
                    SoundEffectPlayer.playSound(gameCode, 2001);
                    //3张公共拍
                    mLayoutCommCards.putPoker(flop.card1,mLayoutCommCards.getCommonCard1());
                    mLayoutCommCards.putPoker(flop.card2,mLayoutCommCards.getCommonCard2());
                    mLayoutCommCards.putPoker(flop.card3,mLayoutCommCards.getCommonCard3());
                    //发牌飞牌动画
                    CardChipAnimator.flyPokerAndHide(mLayoutMainDz,mLayoutCommCards.getCommonCard1(),flop.card1);
                    CardChipAnimator.flyPokerAndHide(mLayoutMainDz,mLayoutCommCards.getCommonCard2(),flop.card2);
                    CardChipAnimator.flyPokerAndHide(mLayoutMainDz,mLayoutCommCards.getCommonCard3(),flop.card3);
                    Event.realseEvent(event);
                    break;
                case "dz_cards_round2":
                    // The turn card goes to slot 4; the river below uses slot 5 in the same way.
                    int turn = (int) event.subscribe;
                    mLayoutCommCards.putPoker(turn,mLayoutCommCards.getCommonCard4());
                    CardChipAnimator.flyPokerAndHide(mLayoutMainDz,mLayoutCommCards.getCommonCard4(),turn);
                    SoundEffectPlayer.playSound(gameCode, 2002);
                    Event.realseEvent(event);
                    break;
                case "dz_cards_round3":
                    int river = (int) event.subscribe;
                    mLayoutCommCards.putPoker(river,mLayoutCommCards.getCommonCard5());
                    CardChipAnimator.flyPokerAndHide(mLayoutMainDz,mLayoutCommCards.getCommonCard5(),river);
                    SoundEffectPlayer.playSound(gameCode, 2002);
                    Event.realseEvent(event);
                    break;
                // Shows the local hand, then queues one what=1 message per seated node with a
                // delay of index × 200 ms, e.g. four seats animate at 0, 200, 400 and 600 ms.
                case "dz_my_cards":
                    DZCardsMe myCard = (DZCardsMe) event.subscribe;
                    mPokerMe.setCards(myCard.card_arr);
                    //手牌发牌动画
                    for(int i=0;i<nodesByUid.size();i++){
                        handler.sendMessageDelayed(handler.obtainMessage(1,nodesByUid.valueAt(i).mIDZBetInterface.getPokerVew()),i*200);
                    }
                    Event.realseEvent(event);
                    break;
                case "dz_sync_card":
                    // Updates only the local seat's hand name.
                    DZCardMeName meName = (DZCardMeName) event.subscribe;
                    meNode.mIDZBetInterface.setCardName(meName.card_name);
                    Event.realseEvent(event);
                    break;
                case "dz_sync_pot":
                    DZPotNum potNum = (DZPotNum) event.subscribe;
                    // An empty or missing pot list leaves bets, pots and totals untouched.
                    if (potNum.pot_arr == null || potNum.pot_arr.length == 0) {
                        return;
                    }
                    SoundEffectPlayer.playSound(gameCode, 1002);
                    // Each seat showing a bet has it hidden and a chip animation started from that
                    // bet's location, collecting the round's bets.
                    for (int i = 0; i < nodesByUid.size(); i++) {
                        DZNode betNode = nodesByUid.valueAt(i);
                        if(betNode.mIDZBetInterface.isBetVisable()){
                            betNode.mIDZBetInterface.setBetVisable(false);
                            CardChipAnimator.flyChipFromPoint(isDzGame,mLayoutMainDz,betNode.mIDZBetInterface.getBetLocation());
                        }
                    }
                    mLayoutGold.setPots(potNum.pot_arr,isDzGame);
                    // Recomputing from pot_arr replaces the running sum that applyBet built during
                    // the round.
                    updatePotTotal(potNum.pot_arr);
                    Event.realseEvent(event);
                    break;
                case "dz_end":
                    // One result per user. A null or empty list means there is nothing to reveal,
                    // so only the reset runs, with the same closing sound.
                    List<DZEnd> dzEnds = (List<DZEnd>) event.subscribe;
                    SoundEffectPlayer.playSound(gameCode, 1002);
                    if (dzEnds == null || dzEnds.isEmpty()) {
                        SoundEffectPlayer.playSound(gameCode, 1003);
                        mLayoutOpt.resetOpt();
                        mLayoutOpt.hiden();
                        mTvDichiNum.setText("底池:0");
                        mTvMzNum.setText("盲注:0/0");
                        mLayoutGold.reset();
                        potTotal = 0;
                        Event.realseEvent(event);
                        return;
                    }
                    DZEnd winEnd = null;
                    int winCount = 0;
                    // Every result reveals that user's cards and hand name. Only entries with
                    // nonzero gold count as winners: they get the win display and receive a chip
                    // from each pot index in win_pots.
                    for (DZEnd dzEnd : dzEnds) {
                        DZNode winNode = nodesByUid.get(dzEnd.uid);
                        if (winNode != null) {
                            winNode.setResCards(dzEnd.user_cards);
                            winNode.mDZUserLayout.setOptTxt(dzEnd.card_name,R.color.color_fed504);
                            if(dzEnd.gold==0){
                                continue;
                            }
                            winCount++;
                            winNode.resultWin(dzEnd.gold, dzEnd.card_name);
                            for (int index : dzEnd.win_pots) {
                                float[] loc = mLayoutGold.getLoc(index);
                                CardChipAnimator.flyChipToUser(mLayoutMainDz, winNode.mDZUserLayout, loc);
                            }
                            if (LoginManager.isCurrentUser(dzEnd.uid)) {
                                showMeWin();
                            }
                            winEnd = dzEnd;
                        }
                    }
                    // Winning cards are highlighted only when there is exactly one winner, and
                    // winEnd is then that winner. With a split or no winner, nothing is
                    // highlighted.
                    if (winCount == 1) {
                        mLayoutCommCards.setwinCards(winEnd.max_cards,winEnd.user_cards);
                        // This lookup cannot miss, because a winner is only counted when its node
                        // was found.
                        nodesByUid.get(winEnd.uid).mDZUserLayout.fadeLoseCard(winEnd.max_cards,winEnd.user_cards);
                    }
                    // Same reset as the empty-result branch: controls hidden, labels zeroed, pots
                    // cleared and potTotal reset.
                    SoundEffectPlayer.playSound(gameCode, 1003);
                    mLayoutOpt.resetOpt();
                    mLayoutOpt.hiden();
                    mTvDichiNum.setText("底池:0");
                    mTvMzNum.setText("盲注:0/0");
                    mLayoutGold.reset();
                    potTotal = 0;
                    Event.realseEvent(event);
                    break;
                case "ready_start":
                    // The payload is the countdown length given to CountdownTextTimer. A running
                    // timer is cancelled first, so two countdowns never write the tip at the same
                    // time.
                    int countDown = (int) event.subscribe;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountdownTextTimer(countDown);
                    countDownTimer.setFormat(getString(R.string.dz_attention_tip_readystart))
                            .setTextView(mTvMeTip)
                            .setHideOnFinish(true)
                            .start();
                    Event.realseEvent(event);

                    break;
                // Plays the start animation, shows the controls and stops the ready countdown.
                // active stays false until the local player folds or the players resync.
                case "game_start":
                    //游戏开始
                    CardChipAnimator.playStartAnimation(mIvStart);
                    SoundEffectPlayer.playSound(gameCode, 1001);
                    mLayoutOpt.show();
                    mLayoutOpt.setDzOptSetVisable();
                    if (countDownTimer != null) {
                        countDownTimer.stop();
                        countDownTimer = null;
                    }
                    active = false;
                    Event.realseEvent(event);
                    break;
                case "dz_timer":
                    int timer = (int) event.subscribe;
                    // Forwards the value to the room title countdown as a TimerModel whose second
                    // field is 0.
                    EventBusHelper.post(RoomTitlePresenter.CODE_COUNT_DOWN, new TimerModel(timer, 0));
                    Event.realseEvent(event);
                    break;
                case "dz_user_pass":
                    // The payload is the passing player's uid. The local player gets its option
                    // set shown again and any extra popup dismissed.
                    int uid_pass = (int) event.subscribe;
                    DZNode passNode = nodesByUid.get(uid_pass);
                    if (passNode != null) {
                        passNode.turn();
                    }
                    if (LoginManager.isCurrentUser(uid_pass)) {
                        mLayoutOpt.setDzOptSetVisable();
                        mLayoutOpt.dismissPopMore();
                    }
                    Event.realseEvent(event);
                    break;
            }
        }
    }



    /**
     * The animation drawable is loaded on the first win and reused for later ones.
     */
    private void showMeWin() {
        mIvMeWin.setVisibility(View.VISIBLE);
        if (winAnimation == null) {
            winAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.animation_dz_win_me);
        }
        mIvMeWin.setBackgroundDrawable(winAnimation);
        winAnimation.start();
    }

    /**
     * Returns early when the view is not visible, so a sync with no earlier win does nothing here.
     */
    private void hideMeWin() {
        if (mIvMeWin.getVisibility() != View.VISIBLE) {
            return;
        }
        if (winAnimation != null) {
            winAnimation.stop();
        }
        mIvMeWin.setVisibility(View.GONE);
    }

    /**
     * Sums every side pot for the label, e.g. [100, 40] shows "底池:140". The sum is stored in the
     * potTotal field that applyBet adds to.
     */
    private void updatePotTotal(int[] potArr) {
        // Starting from zero means repeated calls with the same list give the same total.
        potTotal = 0;
        for (int i : potArr) {
            potTotal += i;
        }
        mTvDichiNum.setText("底池:" + potTotal);
    }

    /**
     * bet_type 1 records the small blind and 2 the big blind, each rewriting the label. Every type
     * then adds user_bet to the running pot, e.g. potTotal 140 plus a 20 bet shows 底池:160.
     */
    private void applyBet(DZUserBet DZUserBet) {
        switch (DZUserBet.bet_type) {
            case 1:
                smallBlind = DZUserBet.user_bet;
                mTvMzNum.setText("盲注:" + smallBlind + "/" + bigBlind);
                break;
            case 2:
                bigBlind = DZUserBet.user_bet;
                mTvMzNum.setText("盲注:" + smallBlind + "/" + bigBlind);
                break;
            default:
                break;
        }
        potTotal += DZUserBet.user_bet;
        mTvDichiNum.setText("底池:" + potTotal);
    }

    /**
     * Unregistering from EventBus stops socket events from reaching the unbound views, and a
     * pending ready countdown is cancelled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
