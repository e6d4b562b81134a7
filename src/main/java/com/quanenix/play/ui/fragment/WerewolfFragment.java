/*
 * Drives the werewolf game screen from socket events delivered through EventBus. onEventSocket
 * switches on the event type string, updates the seat nodes, opens countdown dialogs and plays
 * phase sounds. The ten seats are fixed in nodeByPosition (keys 1 to 10) when the view is created.
 * bindPlayers rebuilds nodeByUid from each user sync so that later events, which are keyed by uid,
 * find their seat. Round state is shared across handlers and reset by talk_start or the clear
 * helpers: the GameStart, the killed uids, the role, the host uid, the last WKDayNight, and the
 * wolf-pick and speaking uid sets. WkNodeManager holds the selectable seats.
 */
package com.quanenix.play.ui.fragment;

import android.graphics.Path;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.adapter.ChatLeftDelegate;
import com.quanenix.play.adapter.ChatMiddleDelegate;
import com.quanenix.play.adapter.ChatRightDelegate;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.audio.MusicPlayer;
import com.quanenix.play.controller.audio.SoundEffectPlayer;
import com.quanenix.play.controller.chat.ChatClient;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.common.ChatLink;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawGift;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.controller.chat.packet.receive.wait.GameStart;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUserState;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKDayNight;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKEnd;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKEndTalk;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKGameUser;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKInitRole;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKKillSel;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKKillUser;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKSeerCheck;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKSeerCheckStart;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKStartHunterKill;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKStartKill;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKStartVoice;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKStartVote;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKUserSync;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKVoiceStatus;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKVoteResult;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKWitchSkill;
import com.quanenix.play.controller.chat.packet.send.PSWKSkillSelf;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.listener.WolfGameListener;
import com.quanenix.play.interfs.OnSeatSelectListener;
import com.quanenix.play.interfs.WkNodeView;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.presenter.WkNodeManager;
import com.quanenix.play.ui.activity.WerewolfKillActivity;
import com.quanenix.play.ui.view.WolfTipView;
import com.quanenix.play.ui.view.dialog.WolfFinallyDialog;
import com.quanenix.play.ui.view.dialog.WolfNoKillDialog;
import com.quanenix.play.ui.view.dialog.WolfResult2Dialog;
import com.quanenix.play.ui.view.dialog.WolfResultDialog;
import com.quanenix.play.ui.view.dialog.WolfRoleDialog;
import com.quanenix.play.ui.view.dialog.WolfRoleRobDialog;
import com.quanenix.play.ui.view.dialog.WolfVoteResultDialog;
import com.quanenix.play.ui.view.werewolf.VoiceProgressView;
import com.quanenix.play.ui.view.werewolf.WWUserLayout;
import com.quanenix.play.ui.view.werewolf.WkNode;
import com.quanenix.play.utils.DensityUtils;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SoundPathManager;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.ValueFormatUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements WolfGameListener and is attached to a WkNodeManager as its view in onActivityCreated.
 */
public class WerewolfFragment extends BaseGameFragment implements WolfGameListener {
    /**
     * Holds the last killer_time_change packet. updateCountTip reads its round number and day flag
     * and lowers its good and bad counts in place, so kill events rely on a time-change packet
     * having arrived first.
     */
    WKDayNight dayNight;
    @BindView(R.id.iv_day) ImageView mIvDay;
    @BindView(R.id.tv_tip_title) TextView mTvTipTitle;
    @BindView(R.id.tv_tip_content) TextView mTvTipContent;
    @BindView(R.id.chat_rv) RecyclerView mChatRv;
    /**
     * Each seat pairs a WWUserLayout with a label that shows which seat a wolf picked; WkNode
     * wraps both.
     */
    @BindView(R.id.ww_user1) WWUserLayout mWwUser1;
    @BindView(R.id.tv_kill_sel1) TextView mTvKillSel1;
    @BindView(R.id.ww_user2) WWUserLayout mWwUser2;
    @BindView(R.id.tv_kill_sel2) TextView mTvKillSel2;
    @BindView(R.id.ww_user3) WWUserLayout mWwUser3;
    @BindView(R.id.tv_kill_sel3) TextView mTvKillSel3;
    @BindView(R.id.ww_user4) WWUserLayout mWwUser4;
    @BindView(R.id.tv_kill_sel4) TextView mTvKillSel4;
    @BindView(R.id.ww_user5) WWUserLayout mWwUser5;
    @BindView(R.id.tv_kill_sel5) TextView mTvKillSel5;
    @BindView(R.id.ww_user6) WWUserLayout mWwUser6;
    @BindView(R.id.tv_kill_sel6) TextView mTvKillSel6;
    @BindView(R.id.ww_user7) WWUserLayout mWwUser7;
    @BindView(R.id.tv_kill_sel7) TextView mTvKillSel7;
    @BindView(R.id.ww_user8) WWUserLayout mWwUser8;
    @BindView(R.id.tv_kill_sel8) TextView mTvKillSel8;
    @BindView(R.id.ww_user9) WWUserLayout mWwUser9;
    @BindView(R.id.tv_kill_sel9) TextView mTvKillSel9;
    @BindView(R.id.ww_user10) WWUserLayout mWwUser10;
    @BindView(R.id.tv_kill_sel10) TextView mTvKillSel10;
    @BindView(R.id.layout_chat) RelativeLayout mLayoutChat;
    @BindView(R.id.layout_tip) LinearLayout mLayoutTip;
    @BindView(R.id.wk_main_layout) RelativeLayout mWkMainLayout;
    @BindView(R.id.btn_killself) Button mBtnKillself;
    @BindView(R.id.bg_black_opt) View mBgBlackOpt;

    private MultiItemTypeAdapter chatAdapter;
    /**
     * Backs the chat adapter. Every append is followed by notifyItemInserted for the new last
     * index and a scroll to it.
     */
    private List<ChatInfo> chatList = new ArrayList<>();
    /**
     * Set on game_start and cleared on talk_start. While it is null, the suicide button does
     * nothing and updateCountTip stops after setting the title.
     */
    private GameStart gameStart;
    private WkNodeManager presenter;
    /**
     * Maps seat number 1..10 to its WkNode. It is filled once in onViewCreated and never changed
     * afterwards.
     */
    private SparseArray<WkNode> nodeByPosition = new SparseArray<>();
    /**
     * Maps player uid to seat node. It is rebuilt by bindPlayers on every user sync and handed to
     * the presenter in onActivityCreated.
     */
    private SparseArray<WkNode> nodeByUid = new SparseArray<>();
    /**
     * Uids of wolves whose kill-choice label is showing. clearSelectMarks hides those labels and
     * empties the set.
     */
    private Set<Integer> selectedWolfUids = new HashSet<>();
    /**
     * Uids with an open mic indicator, added and removed on killer_mic_status. The talk timer's
     * end callback stops an indicator only if its uid is still here.
     */
    private Set<Integer> voiceUids = new HashSet<>();
    /**
     * Whether the current user is the host. It is pushed to every seat when the host changes and
     * to each seat bound afterwards.
     */
    private boolean isMeHost;

    /**
     * Uid from the last killer_sys_user event, 0 until one arrives. bindPlayers compares against
     * it to flag the host seat.
     */
    private int hostUid;//警长,
    /**
     * Uids killed this round. Kill, suicide, hunter and vote events append to it, and talk_start
     * clears it. It separates a dead player leaving from a disconnect, and decides whether a wolf
     * sees the suicide button by day.
     */
    private List<Integer> killedUids = new ArrayList<>();

    /**
     * Dialogs are created lazily on first use and then reused. Each show path sets the data,
     * restarts the countdown, and calls show only if the dialog is not already showing.
     */
    private WolfRoleRobDialog roleRobDialog;
    private WolfRoleDialog roleDialog;
    private WolfTipView tipView;
    private WolfResultDialog resultDialog;
    private WolfResult2Dialog result2Dialog;
    private WolfNoKillDialog noKillDialog;
    private WolfFinallyDialog finallyDialog;
    private WolfVoteResultDialog voteResultDialog;
    /**
     * Read from the arguments in onViewCreated. Its room game_code is passed along with every
     * phase sound and state tip.
     */
    private JoinInfo joinInfo;
    /**
     * Pre-incremented as seats are registered, so the first seat gets key 1, which matches the i +
     * 1 lookup in bindPlayers.
     */
    private int nodeCounter = 0;
    /**
     * The current user's role from killer_init, compared against WKInitRole constants for night
     * sounds and the suicide button.
     */
    private int role;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers for EventBus here and unregisters in onDestroyView, so the subscription
        // follows the view's lifetime.
        View inflate = inflater.inflate(R.layout.fragment_werewolf, container, false);
        EventBusHelper.register(this);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Stores the JoinInfo under the "game.joininfo" key that onViewCreated reads back, so the
     * fragment must be created through this method.
     */
    public static WerewolfFragment newInstance(JoinInfo joinInfo) {
        WerewolfFragment fragment = new WerewolfFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("game.joininfo", joinInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        joinInfo = (JoinInfo) getArguments().getSerializable("game.joininfo");
        // Registers the ten seats in layout order; nodeCounter ends at 10.
        nodeByPosition.put(++nodeCounter, new WkNode(mWwUser1, mTvKillSel1));
        nodeByPosition.put(++nodeCounter, new WkNode(mWwUser2, mTvKillSel2));
        nodeByPosition.put(++nodeCounter, new WkNode(mWwUser3, mTvKillSel3));
        nodeByPosition.put(++nodeCounter, new WkNode(mWwUser4, mTvKillSel4));
        nodeByPosition.put(++nodeCounter, new WkNode(mWwUser5, mTvKillSel5));
        nodeByPosition.put(++nodeCounter, new WkNode(mWwUser6, mTvKillSel6));
        nodeByPosition.put(++nodeCounter, new WkNode(mWwUser7, mTvKillSel7));
        nodeByPosition.put(++nodeCounter, new WkNode(mWwUser8, mTvKillSel8));
        nodeByPosition.put(++nodeCounter, new WkNode(mWwUser9, mTvKillSel9));
        nodeByPosition.put(++nodeCounter, new WkNode(mWwUser10, mTvKillSel10));
        // Setting fake bold on the paint bolds the tip title without needing a bold typeface.
        mTvTipTitle.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created once the views exist. It receives this fragment and the uid map
        // it reads seats from.
        presenter = new WkNodeManager();
        presenter.attach(this);
        presenter.setNodeViews(nodeByUid);
        initHandler();
        setupChat();
        // active is a base-class flag. This fragment sets it false when the user joins a starting
        // game, and back to true when the user dies or the round ends.
        active = true;
    }

    /**
     * The adapter shares chatList with this fragment, so items are added to chatList and then
     * announced. Rows are rendered by the left, right and middle delegates.
     */
    private void setupChat() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachedActivity());
        mChatRv.setLayoutManager(layoutManager);
        chatAdapter = new MultiItemTypeAdapter<>(getAttachedActivity(), chatList);
        chatAdapter.addItemViewDelegate(new ChatLeftDelegate(getAttachedActivity()));
        chatAdapter.addItemViewDelegate(new ChatRightDelegate(getAttachedActivity()));
        chatAdapter.addItemViewDelegate(new ChatMiddleDelegate());
        mChatRv.setAdapter(chatAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSocket(Event event) {
        switch (event.type) {
            case "msg_public"://ChatInfo公聊
                ChatInfo chatInfo = (ChatInfo) event.subscribe;
                // Stamps the sender's seat index on the message, or 0 when the sender has no seat,
                // before appending it.
                WkNode node = nodeByUid.get(chatInfo.uid);
                boolean isMatch = node != null;
                chatInfo.pos = isMatch ? node.mIWKNodeViews.getLocIndex() : 0;
                chatList.add(chatInfo);
                chatAdapter.notifyItemInserted(chatList.size() - 1);
                // Scrolling to the new last index keeps the newest message in view.
                mChatRv.smoothScrollToPosition(chatList.size() - 1);
                break;

            case "link_msg"://ChatLink
                ChatLink link = (ChatLink) event.subscribe;
                // A link message is wrapped in a new ChatInfo with the sender's name, avatar and a
                // span-built message, then appended like public chat.
                ChatInfo chatLink = new ChatInfo();
                chatLink.nickname = link.getNickname();
                chatLink.head = link.getHead();
                chatLink.msg = SpanTextBuilder.buildChatLink(getAttachedActivity(), link);
                chatList.add(chatLink);
                chatAdapter.notifyItemInserted(chatList.size() - 1);
                mChatRv.smoothScrollToPosition(chatList.size() - 1);
                break;

            case "talk_out"://GameUser
                GameUser user = (GameUser) event.subscribe;
                WkNode wkNode = nodeByUid.get(user.uid);
                // A user without a seat is ignored.
                if (wkNode == null) return;
                // A player in the running game keeps the seat. If already killed, nothing changes;
                // otherwise the seat goes to state 4 and its voice timer stops. Anyone else is
                // unseated and removed from nodeByUid.
                if (gameStart != null && containsUser(gameStart.arr_user, user.uid)) {
                    if (killedUids.contains(user.uid)) {
                        //被杀,不处理
                        //不被杀,掉线
                    } else {
                        wkNode.mIWKNodeViews.setState(4);
                        wkNode.mIWKNodeViews.stopVoiceTimer();
                    }
                } else {
                    wkNode.mIWKNodeViews.reset();
                    nodeByUid.remove(user.uid);
                }
                break;

            case "killer_user_sync"://WKUserSync 同步用户
                WKUserSync userSync = (WKUserSync) event.subscribe;
                // The full player list replaces the uid map; see bindPlayers.
                bindPlayers(userSync.players);
                break;

            case "user_ready"://GameUserState 准备
                GameUserState userState = (GameUserState) event.subscribe;
                WkNode readyNode = nodeByUid.get(userState.uid);
                if (readyNode != null) {
                    // is_ready 1 maps to seat state 0, and any other value maps to -1.
                    readyNode.mIWKNodeViews.setState(userState.is_ready == 1 ? 0 : -1);
                }
                break;

            case "game_start"://GameStart 开始游戏
                // Puts every seated node into state -1 and shows the mark on every seat except the
                // current user's.
                for (int i = 0, len = nodeByUid.size(); i < len; i++) {
                    WkNodeView wkNodeView = nodeByUid.valueAt(i).mIWKNodeViews;
                    wkNodeView.setState(-1);
                    if (!LoginManager.isCurrentUser(nodeByUid.keyAt(i))) {
                        wkNodeView.setShowMark(true);
                    }
                }
                gameStart = (GameStart) event.subscribe;
                // The rob dialog is built once, with a flag taken from comparing game_code to a
                // literal. Its 5-second countdown restarts on each game start.
                if (roleRobDialog == null) {
                    roleRobDialog = new WolfRoleRobDialog(getAttachedActivity(), TextUtils.equals("", gameStart.game_code));
                }
                roleRobDialog.startCountDown(5, gameStart.game_id);
                DialogUtils.show(roleRobDialog);
                mTvTipTitle.setText("");
                // The same game_code comparison picks the tip text. In that branch only 9- or
                // 10-player games set the text and mark it selected; other sizes leave the
                // previous text in place.
                boolean nhwc = TextUtils.equals("", gameStart.game_code);
                if (nhwc) {
                    int size = gameStart.arr_user.size();
                    if (size == 9) {
                        mTvTipContent.setText("");
                        mTvTipContent.setSelected(true);
                    }
                    if (size == 10) {
                        mTvTipContent.setText("");
                        mTvTipContent.setSelected(true);
                    }
                } else {
                    mTvTipContent.setText("");
                }

                //清空
                clearVoiceStatus();
                // active becomes false only when the current user is among this game's players, so
                // spectators stay active.
                boolean included = containsUser(gameStart.arr_user, LoginManager.getUserId());
                active = !included;
                // Plays the sound that SoundPathManager maps to phase 3021. Every numeric phase
                // below works the same way.
                sendPhase(3021);
                break;

            case "talk_start"://开始发言
                // Round end: closes the final dialog, clears the tips, and drops gameStart and
                // killedUids so the next round starts fresh.
                if (finallyDialog != null && finallyDialog.isShowing()) {
                    finallyDialog.dismiss();
                }
                mTvTipTitle.setText("");
                mTvTipContent.setText("");
                gameStart = null;
                killedUids.clear();
                active = true;
                break;

            case "killer_init"://WKInitRole  身份
                // Closes the rob dialog and shows the role dialog with a show_time countdown.
                sendPhase(3022);
                WKInitRole initRole = (WKInitRole) event.subscribe;
                if (roleDialog == null) roleDialog = new WolfRoleDialog(getAttachedActivity());
                roleDialog.setRole(initRole.role);
                roleDialog.startCountDown(initRole.show_time);
                if (roleRobDialog != null && roleRobDialog.isShowing())
                    roleRobDialog.dismiss();
                if (!roleDialog.isShowing())
                    roleDialog.show();
                WkNode selfNode = nodeByUid.get(LoginManager.getUserId());
                // role is stored before the seat check, so it is kept even when the current user
                // has no seat.
                role = initRole.role;
                if (selfNode == null) return;
                selfNode.mIWKNodeViews.setRole(initRole.role);
                // Each uid in all_wolf is shown with the role just received and has its mark
                // hidden. A null or empty array skips this step.
                if (initRole.all_wolf != null && initRole.all_wolf.length != 0) {
                    for (int wolfUid : initRole.all_wolf) {
                        WkNodeView wkNodeView = nodeByUid.get(wolfUid).mIWKNodeViews;
                        wkNodeView.setRole(initRole.role);
                        wkNodeView.setShowMark(false);
                    }
                }
                break;

            case "killer_start_kill"://WKStartKill 开始狼人杀人
                WKStartKill startKill = (WKStartKill) event.subscribe;
                // Opens seat selection over can_sel with option type 0 and the server's kill_key,
                // then shows the type-1 tip for kill_time.
                presenter.setOpts(startKill.can_sel, 0, startKill.kill_key);
                showTipTimed(1, startKill.kill_time);
                break;

            case "killer_wolf_sel"://WKKillSel 狼人选择要杀的人
                WKKillSel killSel = (WKKillSel) event.subscribe;
                WkNode wolfNode = nodeByUid.get(killSel.wolf_uid);
                // Shows the wolf's label with the target's seat index and records the wolf so
                // clearSelectMarks can hide it later. A repeated pick overwrites the label text.
                if (wolfNode.mSelectTv.getVisibility() != View.VISIBLE) {
                    wolfNode.mSelectTv.setVisibility(View.VISIBLE);
                }
                WkNode chooseNode = nodeByUid.get(killSel.kill_uid);
                wolfNode.mSelectTv.setText("" + chooseNode.mIWKNodeViews.getLocIndex() + "]");
                selectedWolfUids.add(killSel.wolf_uid);
                break;

            case "killer_witch_doing"://婆婆请吃药
                // Closes any open selection while another role acts.
                presenter.clearOpts();
                ToastUtils.showToast("女巫开始使用技能");
                break;

            case "killer_witch_skill"://女巫技能 WKWitchSkill
                WKWitchSkill witchSkill = (WKWitchSkill) event.subscribe;
                // applyOpts receives two uid lists with option types 5 and 4 and the skill key.
                // The tip shows the server's tips text as its title.
                presenter.applyOpts(witchSkill.help_arr, 5, witchSkill.kill_arr, 4, witchSkill.skill_key);
                showTip(6, witchSkill.skill_time, witchSkill.tips);
                break;

            case "killer_start_check"://开始查杀
                WKSeerCheckStart checkStart = (WKSeerCheckStart) event.subscribe;
                // Same flow as the kill start, with option type 1 and tip type 2.
                presenter.setOpts(checkStart.can_sel, 1, checkStart.check_key);
                showTipTimed(2, checkStart.check_time);
                break;

            case "killer_check_rs"://查杀结果
                // Stops the running effect, plays state tip 3023, shows the checked player's role,
                // and reveals it on that seat with mark 0.
                SoundEffectPlayer.getInstance().stopSound();
                sendStateTip(3023);
                hideTip();
                WKSeerCheck check = (WKSeerCheck) event.subscribe;
                showResultDialog("", check.check_uid, check.pos, check.role_name, check.show_time);
                presenter.clearOpts();
                WkNode seerNode = nodeByUid.get(check.check_uid);
                if (seerNode != null) {
                    seerNode.mIWKNodeViews.setRole(check.role);
                    seerNode.mIWKNodeViews.setMark(0);
                }
                break;

            case "killer_time_change"://dayNight
                dayNight = (WKDayNight) event.subscribe;
                // Night, by game_code comparison. Roles other than wolf and seer get 3026 when a
                // seer lives, otherwise 3024; under the other game_code they get 3051. A wolf then
                // plays 3024 and a seer 3025. The suicide button hides every night.
                if (dayNight.is_day == 0) {
                    //夜晚
                    if (TextUtils.equals("", joinInfo.getVo_room().game_code)){
                        if (role!= WKInitRole.ROLE_WOLF&&role!= WKInitRole.ROLE_SEER){
                            if (dayNight.lived_seer_num>0){
                                sendPhase(3026);
                            }else {
                                sendPhase(3024);
                            }
                        }
                    }else {
                        if (role!= WKInitRole.ROLE_WOLF&&role!= WKInitRole.ROLE_SEER){
                            sendPhase(3051);
                        }
                    }
                    if (role == WKInitRole.ROLE_WOLF) {
                        sendPhase(3024);
                    }else if (role==WKInitRole.ROLE_SEER){
                        sendPhase(3025);
                    }
                    mBtnKillself.setVisibility(View.GONE);
                } else if (dayNight.is_day == 1) {
                    //白天
                    sendPhase(3039);
                    // Day: after sound 3039, a wolf who is not in killedUids sees the suicide
                    // button.
                    boolean killed = killedUids.contains(LoginManager.getUserId());
                    if (!killed&&role==WKInitRole.ROLE_WOLF){
                        mBtnKillself.setVisibility(View.VISIBLE);
                    }
                }
                // Animates the sun or moon, swaps the activity background between day and night,
                // then refreshes the round title.
                animateDayNight(dayNight.is_day == 1);
                ((WerewolfKillActivity) getAttachedActivity()).setMainBackground(dayNight.is_day == 1 ? R.drawable.bg_day : R.drawable.bg_night);
                updateCountTip(0);
                break;

            case "killer_wolf_kill"://WKKillUser 杀人
                // Kill: hides the wolf labels and the tip, records the dead uid, and after 1.5 s
                // plays phase 3001 + pos - 1. For example, seat 4 plays 3004.
                clearSelectMarks();
                hideTip();
                final WKKillUser killUser = (WKKillUser) event.subscribe;
                killedUids.add(killUser.kill_uid);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendPhase(3001 + killUser.pos - 1);
                    }
                }, 1500);
                updateCountTip(killUser.role);
                WkNode wolfKill1 = nodeByUid.get(killUser.kill_uid);
                if (wolfKill1 != null) {
                    wolfKill1.mIWKNodeViews.setState(1);
                    wolfKill1.mIWKNodeViews.setRole(killUser.role);
                }
                // A kill_uid2 of 0 means a single death, shown in the one-player dialog. Otherwise
                // the second seat is also marked dead and the two-player dialog opens. Its seat
                // sound is delayed 3 s so it follows the first one at 1.5 s.
                if (killUser.kill_uid2 == 0) {//第二个为空
                    showResultDialog("", killUser.kill_uid, killUser.pos, killUser.role_name, killUser.show_time);
                } else {
                    WkNode wolfKill2 = nodeByUid.get(killUser.kill_uid2);
                    if (wolfKill2 != null) {
                        wolfKill2.mIWKNodeViews.setState(1);
                        wolfKill2.mIWKNodeViews.setRole(killUser.role2);
                    }
                    showKillResultDialog(killUser);
                    killedUids.add(killUser.kill_uid2);
                    updateCountTip(killUser.role2);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendPhase(3001 + killUser.pos2 - 1);
                        }
                    }, 3000);
                }
                // onUserKilled is called for kill_uid2 even when it is 0.
                presenter.clearOpts();
                onUserKilled(killUser.kill_uid);
                onUserKilled(killUser.kill_uid2);
                break;

            case "killer_wolf_suicide":
                WKKillUser suicideUser = (WKKillUser) event.subscribe;
                // The suicide state tip is indexed by seat as 3041 + pos - 1, so seat 1 plays 3041
                // and seat 10 plays 3050.
                sendStateTip(3041 + suicideUser.pos - 1);
                WkNode suicideNode = nodeByUid.get(suicideUser.kill_uid);
                if (suicideNode != null) {
                    suicideNode.mIWKNodeViews.setState(1);
                    suicideNode.mIWKNodeViews.setRole(suicideUser.role);
                }
                showResultDialog("", suicideUser.kill_uid, suicideUser.pos, suicideUser.role_name, suicideUser.show_time);
                killedUids.add(suicideUser.kill_uid);
                onUserKilled(suicideUser.kill_uid);
                updateCountTip(suicideUser.role);
                break;

            case "killer_wolf_nokill"://int 无人死亡
                // No death: sound 3028 plays after 1.5 s, the labels and tip are cleared, and the
                // int payload becomes the dialog countdown.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendPhase(3028);
                    }
                }, 1500);
                clearSelectMarks();
                hideTip();
                int time = (int) event.subscribe;
                if (noKillDialog == null)
                    noKillDialog = new WolfNoKillDialog(getAttachedActivity());
                if (!noKillDialog.isShowing())
                    noKillDialog.show();
                noKillDialog.startCountDown(time);
                break;

            case "killer_hunter_skill"://WKStartHunterKill
                // Sound 3029 plays for everyone. Only the hunter gets selection type 3 and tip
                // type 3.
                sendPhase(3029);
                WKStartHunterKill hunterKill = (WKStartHunterKill) event.subscribe;
                if (LoginManager.isCurrentUser(hunterKill.uid)) {
                    presenter.setOpts(hunterKill.can_sel, 3, hunterKill.skill_key);
                    showTipTimed(3, hunterKill.skill_time);
                }
                break;

            case "killer_hunter_kill"://WKKillUser
                final WKKillUser huntedUser = (WKKillUser) event.subscribe;
                // A hunter's shot follows the single-kill flow: state tip 3030, a delayed seat
                // sound, count update, result dialog, and the seat marked dead with its role.
                sendStateTip(3030);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendPhase(3001 + huntedUser.pos - 1);
                    }
                }, 1500);
                updateCountTip(huntedUser.role);
                hideTip();
                showResultDialog("", huntedUser.kill_uid, huntedUser.pos, huntedUser.role_name, huntedUser.show_time);
                presenter.clearOpts();
                WkNode hunterKillNode = nodeByUid.get(huntedUser.kill_uid);
                killedUids.add(huntedUser.kill_uid);
                if (hunterKillNode != null) {
                    hunterKillNode.mIWKNodeViews.setState(1);
                    hunterKillNode.mIWKNodeViews.setRole(huntedUser.role);
                }
                onUserKilled(huntedUser.kill_uid);
                break;

            case "killer_vote_kill"://投票被投票的人
                // A vote kill first closes the vote result dialog and plays its seat sound at
                // once, not delayed.
                if (voteResultDialog != null && voteResultDialog.isShowing()) {
                    voteResultDialog.dismiss();
                }
                WKKillUser voteKillUser = (WKKillUser) event.subscribe;
                killedUids.add(voteKillUser.kill_uid);
                sendPhase(3001 + voteKillUser.pos - 1);
                showResultDialog("", voteKillUser.kill_uid, voteKillUser.pos, voteKillUser.role_name, voteKillUser.show_time);
                presenter.clearOpts();
                WkNode voteKillNode = nodeByUid.get(voteKillUser.kill_uid);
                if (voteKillNode != null) {
                    voteKillNode.mIWKNodeViews.setState(1);
                    voteKillNode.mIWKNodeViews.setRole(voteKillUser.role);
                }
                onUserKilled(voteKillUser.kill_uid);
                updateCountTip(voteKillUser.role);
                break;

            case "killer_start_talk"://开始WKStartVoice
                final WKStartVoice talk = (WKStartVoice) event.subscribe;
                // For a dead speaker, seat sound 3011 + pos - 1 plays first, so seat 2 plays 3012.
                // The voice timer runs for talk_time. At its end the indicator stops only if the
                // uid can still be removed from voiceUids, which keeps it from stopping twice.
                if (talk.is_dead == 1) {
                    sendPhase(3011 + talk.pos - 1);
                }
                final WkNodeView nodeView = nodeByUid.get(talk.talk_uid).mIWKNodeViews;
                nodeView.startVoiceTimer(talk.talk_time, new VoiceProgressView.OnProgressListener() {
                    @Override
                    public void onReachEnd() {
                        if (voiceUids.remove(talk.talk_uid)) {
                            nodeView.stopVoiceStatus();
                        }
                    }
                });
                // Starting speech dismisses a lingering no-death dialog.
                if (noKillDialog != null && noKillDialog.isShowing()) {
                    noKillDialog.dismiss();
                }
                break;

            case "killer_mic_status"://开关麦WKVoiceStatus
                WKVoiceStatus voiceStatus = (WKVoiceStatus) event.subscribe;
                WkNode statusNode = nodeByUid.get(voiceStatus.uid);
                if (statusNode == null) return;
                // Status 1 turns the indicator on and records the uid; any other value turns it
                // off and forgets the uid.
                if (voiceStatus.status == 1) {//开启麦
                    statusNode.mIWKNodeViews.startVoiceStatus();
                    voiceUids.add(voiceStatus.uid);
                } else {//关闭麦
                    statusNode.mIWKNodeViews.stopVoiceStatus();
                    voiceUids.remove(voiceStatus.uid);
                }
                break;

            case "killer_talk_status"://WKVoiceStatus  是否开麦
                WKVoiceStatus data = (WKVoiceStatus) event.subscribe;
                // Any status other than 1 stops every open indicator.
                if (data.status != 1) {
                    clearVoiceStatus();
                }
                break;

            case "killer_start_vote"://WKStartVote 投票
                // Sound 3035 plays and indicators reset for everyone. Only users whose uid is in
                // can_vote get selection type 2 and tip type 5.
                sendPhase(3035);
                clearVoiceStatus();
                WKStartVote startVote = (WKStartVote) event.subscribe;
                if (ValueFormatUtils.containsInt(startVote.can_vote, QuaneNixApplication.getInstance().getUserInfo().getUid())) {
                    presenter.setOpts(startVote.can_sel, 2, startVote.vote_key);
                    showTipTimed(5, startVote.vote_time);
                }
                break;

            case "killer_vote_rs"://投票结果WKVoteResult
                hideTip();
                presenter.clearOpts();
                presenter.resetStateNodes();
                WKVoteResult voteResult = (WKVoteResult) event.subscribe;
                // vote_status 3 plays 3036 and 4 plays 3033. Status 1 plays 3031 + same_time - 1,
                // so same_time 2 gives 3032, and it marks the same_user seats first when add_icon
                // is 1. Other statuses play nothing, and the dialog is shown in every case.
                if (voteResult.vote_status == 3) {
                    sendPhase(3036);
                } else if (voteResult.vote_status == 4) {
                    sendPhase(3033);
                } else if (voteResult.vote_status == 1) {
                    if (voteResult.add_icon == 1) {
                        presenter.setStateNodes(voteResult.same_user);
                    }
                    sendPhase(3031 + voteResult.same_time - 1);
                }
                if (voteResultDialog == null) {
                    voteResultDialog = new WolfVoteResultDialog(getAttachedActivity());
                }
                voteResultDialog.setData(voteResult);
                voteResultDialog.startCountDown(voteResult.show_time);
                if (!voteResultDialog.isShowing()) {
                    voteResultDialog.show();
                }
                break;

            case "killer_end"://WKEnd
                WKEnd killerEnd = (WKEnd) event.subscribe;
                // is_good_win 1 plays 3038, otherwise 3037. The final dialog gets the room
                // game_code, and the suicide button hides.
                sendPhase(killerEnd.is_good_win == 1 ? 3038 : 3037);
                if (finallyDialog == null)
                    finallyDialog = new WolfFinallyDialog(getAttachedActivity());
                finallyDialog.setData(killerEnd, joinInfo.getVo_room().game_code);
                if (!finallyDialog.isShowing())
                    finallyDialog.show();
                mBtnKillself.setVisibility(View.GONE);
                break;
            // No break: draw_user_cai plays state tip 3040 and then falls into the draw_user_ding
            // handling, where isEgg tells the two apart.
            case "draw_user_cai":
                sendStateTip(3040);
            case "draw_user_ding"://dinggift
                DrawGift gift = (DrawGift) event.subscribe;
                WkNode srcNode = nodeByUid.get(gift.getSend());
                WkNode dstNode = nodeByUid.get(gift.getTo());
                // The item flies only when both the sender and the receiver have seats.
                if (srcNode != null && dstNode != null) {
                    boolean isEgg = event.type.equals("draw_user_cai");
                    flyItemToSeat(isEgg, srcNode.mIWKNodeViews, dstNode.mIWKNodeViews);
                }
                break;

            case "killer_end_talk"://关麦 WKEndTalk
                WKEndTalk endTalk = (WKEndTalk) event.subscribe;
                WkNode endTalkNode = nodeByUid.get(endTalk.uid);
                // Stops the speaker's timer and indicator if the speaker has a seat. Sound 3027
                // plays either way.
                WkNodeView talkNodeView = endTalkNode != null ? endTalkNode.mIWKNodeViews : null;
                if (talkNodeView != null) {
                    talkNodeView.stopVoiceTimer();
                    talkNodeView.stopVoiceStatus();
                }
                sendPhase(3027);
                break;

            case "killer_sys_user"://设置警长
                // The old host seat returns to state 0 and the new one goes to state 3. The uid is
                // also stored on the application, and every seat learns whether the current user
                // is now host.
                if (hostUid != 0) {
                    WkNode previousHostNode = nodeByUid.get(hostUid);
                    if (previousHostNode != null) {
                        previousHostNode.mIWKNodeViews.setState(0);
                    }
                }
                hostUid = (int) event.subscribe;
                QuaneNixApplication.getInstance().setHostUid(hostUid);
                WkNode hostNode = nodeByUid.get(hostUid);
                if (hostNode != null) {
                    hostNode.mIWKNodeViews.setState(3);
                }
                isMeHost = LoginManager.isCurrentUser(hostUid);
                for (int i = 0, len = nodeByUid.size(); i < len; i++) {
                    WkNode seatNode = nodeByUid.valueAt(i);
                    seatNode.mIWKNodeViews.setMeHost(isMeHost);
                }
                break;
        }
    }

    /**
     * Acts only on the current user's death: it marks the fragment active and hides the suicide
     * button for a wolf. Another player's uid changes nothing.
     */
    private void onUserKilled(int killUid) {
        if (LoginManager.isCurrentUser(killUid)) {
            active = true;
            if (role == WKInitRole.ROLE_WOLF) {
                mBtnKillself.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the title from dayNight.num. Outside the game_code branch that shows no counts, it
     * lowers bad_num for a wolf role or good_num for any role above 1, then shows both. Example:
     * good 6 and bad 3 with a role-2 death shows 5 and 3. The counters live on dayNight and
     * persist until the next time-change packet replaces it.
     */
    private void updateCountTip(int role) {
        mTvTipTitle.setText("" + dayNight.num + (dayNight.is_day == 1 ? "" : ""));
        if (gameStart == null) return;
        if (TextUtils.equals("", gameStart.game_code)) {
            //nhwc
        } else {
            if (role == WKInitRole.ROLE_WOLF) {
                dayNight.bad_num--;
            } else if (role > 1) {
                dayNight.good_num--;
            }
            mTvTipContent.setText("" + dayNight.good_num + "" + dayNight.bad_num);
        }
    }

    /**
     * Maps a phase number to a file path through SoundPathManager and hands it, with the room
     * game_code, to MusicPlayer.playSoundIfEnabled.
     */
    public void sendPhase(int phase) {
        String fileName = SoundPathManager.getSoundPath(phase);
        MusicPlayer.playSoundIfEnabled(joinInfo.getVo_room().game_code, fileName);
    }

    /**
     * Short effects go through SoundEffectPlayer by phase number rather than by path.
     */
    private void sendStateTip(int phase) {
        SoundEffectPlayer.playSound(joinInfo.getVo_room().game_code, phase);
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            //PHASE_ITEM
            case 1:
                ImageView targetImageView = (ImageView) msg.obj;
                targetImageView.setImageResource(R.drawable.egg_broken);
                break;

            //REMOVE
            case 2:
                ImageView removeView = (ImageView) msg.obj;
                mWkMainLayout.removeView(removeView);
                break;
        }
    }

    /**
     * Adds a 55 dp image at the sender's location on the main layout, then animates it by the
     * offset to the receiver. The first stage lasts 800 ms with scale, fade, a 360° spin and
     * movement; the second is a 300 ms overshoot pulse. Example: x 100 to x 400 translates by 300.
     * An egg breaks after the first stage.
     */
    private void flyItemToSeat(final boolean isEgg, WkNodeView srcNodeView, WkNodeView dstNodeView) {
        final ImageView flyView = new ImageView(getAttachedActivity());
        flyView.setScaleType(ImageView.ScaleType.FIT_XY);
        flyView.setImageResource(isEgg ? R.drawable.egg_big : R.drawable.candy_big);
        int flySize = DensityUtils.dp2px(getAttachedActivity(), 55f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(flySize, flySize);
        // getLoc values are truncated to whole pixels before being used as margins and offsets.
        int startX = (int) srcNodeView.getLoc()[0];
        int startY = (int) srcNodeView.getLoc()[1];
        params.leftMargin = startX;
        params.topMargin = startY;
        mWkMainLayout.addView(flyView, params);

        //开始动画
        int endX = (int) dstNodeView.getLoc()[0];
        int endY = (int) dstNodeView.getLoc()[1];
        ViewAnimator.animate(new View[]{flyView})
                .scale(0.8f, 1.0f)
                .alpha(0.8f, 1.0f)
                .translationX(0f, endX - startX)
                .translationY(new float[]{0f, endY - startY})
                .rotation(0f, 360f)
                .duration(800L)
                .interpolator(new AccelerateDecelerateInterpolator())
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        if (isEgg) {
                            handler.sendMessage(handler.obtainMessage(PHASE_ITEM, flyView));
                        }
                    }
                })

                .thenAnimate(new View[]{flyView})
                .alpha(0.5f, 1.0f)
                .scale(1f, 1.3f, 1f)
                .interpolator(new OvershootInterpolator())
                .duration(300L)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // The item stays for 3 s after the pulse before REMOVE detaches it.
                        handler.sendMessageDelayed(handler.obtainMessage(REMOVE, flyView), 3000);
                    }
                })
                .start();
    }

    /**
     * Shows a timed tip with an empty title.
     */
    private void showTipTimed(int type, int time) {
        showTip(type, time, "");
    }

    /**
     * Builds the full-screen tip once and adds it to the main layout. Its cancel callback clears
     * selection, hides the backdrop, shows chat and posts showblackBg false, unless the activity
     * is gone. Every call resets the tip data and countdown, shows the backdrop, hides chat and
     * posts showblackBg true, the mirror image of hideTip.
     */
    private void showTip(int type, int time, String title) {
        if (tipView == null) {
            tipView = new WolfTipView(getAttachedActivity());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mWkMainLayout.addView(tipView, params);
            tipView.setOnCancleListener(new WolfTipView.OnCancleListener() {
                @Override
                public void onCancle() {
                    if (getAttachedActivity() == null || getAttachedActivity().isFinishing())
                        return;
                    presenter.clearOpts();
                    mBgBlackOpt.setVisibility(View.GONE);
                    mChatRv.setVisibility(View.VISIBLE);
                    EventBusHelper.post("showblackBg", false);
                }
            });
        }
        tipView.setAllData(type, title);
        if (tipView.getVisibility() != View.VISIBLE) {
            tipView.setVisibility(View.VISIBLE);
        }
        tipView.startCountDown(time);
        mBgBlackOpt.setVisibility(View.VISIBLE);
        EventBusHelper.post("showblackBg", true);
        mChatRv.setVisibility(View.INVISIBLE);
    }


    /**
     * Restores the backdrop, chat and showblackBg state even when the tip was never built, so
     * callers need no check.
     */
    private void hideTip() {
        if (tipView != null && tipView.getVisibility() == View.VISIBLE) {
            tipView.setVisibility(View.GONE);
        }
        mBgBlackOpt.setVisibility(View.GONE);
        mChatRv.setVisibility(View.VISIBLE);
        EventBusHelper.post("showblackBg", false);
    }


    /**
     * Reads the seat's user for nickname and avatar, so showUid must be seated. The dialog is told
     * whether the shown player is the current user.
     */
    private void showResultDialog(String title, int showUid, int showPos, String showRole, int showTime) {
        if (resultDialog == null)
            resultDialog = new WolfResultDialog(getAttachedActivity());
        WKGameUser user = nodeByUid.get(showUid).mIWKNodeViews.getUser();
        resultDialog.setTitle(title);
        resultDialog.setRole(showRole);
        resultDialog.setUserInfo(user.nickname, user.head, showPos, LoginManager.isCurrentUser(showUid));
        resultDialog.startCountDown(showTime);
        if (!resultDialog.isShowing())
            resultDialog.show();
    }

    /**
     * Two-death variant that is given the whole WKKillUser and its show_time.
     */
    private void showKillResultDialog(WKKillUser user) {
        if (result2Dialog == null)
            result2Dialog = new WolfResult2Dialog(getAttachedActivity());
        result2Dialog.setUserInfo(user);
        result2Dialog.startCountDown(user.show_time);
        if (!result2Dialog.isShowing())
            result2Dialog.show();
    }

    //清空狼人选中状态
    private void clearSelectMarks() {
        // Every uid here was seated when killer_wolf_sel added it. Its label is hidden and the set
        // is emptied afterwards.
        for (int uid : selectedWolfUids) {
            WkNode wkNode = nodeByUid.get(uid);
            wkNode.mSelectTv.setVisibility(View.GONE);
        }
        selectedWolfUids.clear();
    }

    //清空的说话状态
    private void clearVoiceStatus() {
        // Returns early on an empty set. Otherwise every recorded indicator stops and the set is
        // emptied, so pending talk timer callbacks find nothing to stop.
        if (voiceUids.isEmpty()) return;
        for (int uid : voiceUids) {
            WkNode wkNode = nodeByUid.get(uid);
            wkNode.mIWKNodeViews.stopVoiceStatus();
        }
        voiceUids.clear();
    }

    /**
     * Scans for the current user's entry and returns the first match, or null when absent.
     */
    public static WKGameUser findSelfUser(List<WKGameUser> users) {
        for (WKGameUser user : users) {
            if (LoginManager.isCurrentUser(user.uid)) {
                return user;
            }
        }
        return null;
    }

    /**
     * List index i fills seat i + 1. A null or empty list leaves the map untouched; otherwise the
     * map is cleared, and a uid of 0 resets its seat as empty. Each filled seat gets its data with
     * a host flag, the host-view state and the shared select listener.
     */
    private void bindPlayers(List<WKGameUser> playerList) {
        if (playerList == null || playerList.isEmpty()) return;
        nodeByUid.clear();
        for (int i = 0, len = playerList.size(); i < len; i++) {
            WKGameUser player = playerList.get(i);
            WkNode node = nodeByPosition.get(i + 1);
            if (player.uid == 0) {
                node.mIWKNodeViews.reset();
                continue;
            }
            node.mIWKNodeViews.setData(player.uid == hostUid,player, joinInfo.getVo_room().game_code);
            node.mIWKNodeViews.setMeHost(isMeHost);
            nodeByUid.put(player.uid, node);
            node.mIWKNodeViews.setSelectListener(selectListener);
        }
    }

    /**
     * Moves the icon along a quadratic curve to the top-left corner by day or the top-right edge
     * by night, fading and shrinking over 1200 ms. Example: a start of (300, 600) by day curves
     * through (150, 400) to (0, 0). On stop it swaps to sun or moon and snaps back. It then drops
     * in from above over 800 ms and flips in 300 ms.
     */
    private void animateDayNight(final boolean isDay) {
        final float startY = mIvDay.getY();
        final float startX = mIvDay.getX();
        Path path = new Path();
        path.moveTo(startX, startY);
        if (isDay) {
            path.quadTo(startX / 2f, 2f * startY / 3f, 0f, 0f);
        } else {
            path.quadTo(1.5f * startX, 2f * startY / 3f, ScreenUtils.screenWidth, 0f);
        }
        ViewAnimator.animate(new View[]{mIvDay})
                .fadeOut()
                .path(path)
                .scale(1f, 0f)
                .duration(1200L)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        // Skips the image swap and position reset once the activity is gone.
                        if (getAttachedActivity() == null || getAttachedActivity().isFinishing()) return;
                        mIvDay.setImageResource(isDay ? R.drawable.bg_day_sun : R.drawable.bg_ninght_moon);
                        mIvDay.setX(startX);
                        mIvDay.setY(startY);
                    }
                })
                .thenAnimate(new View[]{mIvDay})
                .scale(0f, 1f)
                .translationY(new float[]{-mIvDay.getHeight() - startY, 0f})
                .fadeIn()
                .duration(800L)

                .thenAnimate(new View[]{mIvDay})
                .flipHorizontal()
                .duration(300L)
                .start();
    }

    /**
     * Seat tap callback. Option types 1, 3, 4 and 5 end the turn by hiding the tip and clearing
     * selection. Other types, such as 0 and 2 used above, move the presenter's top marker to the
     * tapped position. The previous top node is reset when it differs and is not 0.
     */
    private OnSeatSelectListener selectListener = new OnSeatSelectListener() {
        @Override
        public void onSelect(int position, int optType) {
            if (optType != 3 &&
                    optType != 1 &&
                    optType != 5 &&
                    optType != 4) {
                //目标位置
                int lastPosition = presenter.getTopNodeIndex();
                if (lastPosition != position && lastPosition != 0) {
                    WkNode top = nodeByUid.get(lastPosition);
                    top.mIWKNodeViews.resetTopIv();
                }
                presenter.setTopNodeIndex(position);
            } else {
                hideTip();
                presenter.clearOpts();
            }
        }
    };

    /**
     * Message codes sent by flyItemToSeat; onHandleMessage matches the same values as the literals
     * 1 and 2.
     */
    private final int PHASE_ITEM = 1;
    private final int REMOVE = 2;

    @OnClick({R.id.btn_killself})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_killself:
                //自爆
                if (gameStart == null) return;
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSWKSkillSelf(gameStart.game_id)});
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the music player and unregisters from EventBus, pairing with the registration
        // in onCreateView.
        super.onDestroyView();
        MusicPlayer.getInstance().release();
        EventBusHelper.unregister(this);
    }


}
