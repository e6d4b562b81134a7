/*
 * Drives the in-game chat panel of a werewolf room: text sent as public or danmu packets, a
 * hold-to-talk voice button, ready and start, invite, and the current speaker's mute and end-turn
 * controls. Touches, clicks and the server-message handlers tagged with @MethodType all change the
 * same flags (dead, isHost, voiceStarted, talkKey, gameStartInfo). They send packets through the
 * shared PublicChatConnection and switch the microphone through AudioController. A game_start
 * message stores gameStartInfo, whose game id later voice and mute packets read, and talk_start
 * clears it again along with the dead state. Releasing the voice button does not close the
 * microphone at once: a VoiceStopTask posted one second later does, unless a new press cancels it
 * first.
 */
package com.quanenix.play.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.audio.AudioController;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.wait.GameStart;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUserState;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKEndTalk;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKGameUser;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKStartVoice;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKUserSync;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKVoiceStatus;
import com.quanenix.play.controller.chat.packet.send.PSDanmu;
import com.quanenix.play.controller.chat.packet.send.PSPublic;
import com.quanenix.play.controller.chat.packet.send.PSReady;
import com.quanenix.play.controller.chat.packet.send.PSWKBanVoice;
import com.quanenix.play.controller.chat.packet.send.PSWKStart;
import com.quanenix.play.controller.chat.packet.send.PSWKVoice;
import com.quanenix.play.controller.chat.packet.send.PSWolfEndVoice;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.model.MethodType;
import com.quanenix.play.ui.view.TipPopWindow;
import com.quanenix.play.ui.view.VoiceRecodePpw;
import com.quanenix.play.ui.view.VoiceStylePpw;
import com.quanenix.play.ui.view.animal.ChatInputView;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ValueFormatUtils;

public class WerewolfChatFragment extends Game2Fragment implements View.OnTouchListener, ChatInputView
        .OnSendMsgListener {
    /**
     * Set to true by showDeadState for either image and back to false only by wolfGameWait; while
     * true, showVoiceLayout and setVoiceEnabled leave the voice layout hidden.
     */
    private boolean dead = false;
    @BindView(R.id.iv_exchange_chat)
    ImageView mIvExchangeChat;
    @BindView(R.id.btn_chat_voice)
    Button mBtnChatVoice;
    @BindView(R.id.layout_voice)
    RelativeLayout mLayoutVoice;
    @BindView(R.id.iv_dead)
    ImageView mIvDead;
    @BindView(R.id.btn_ready)
    Button mBtnReady;
    @BindView(R.id.tv_invite)
    TextView mTvInvite;
    @BindView(R.id.btn_bin_qvoice)
    Button mBtnBinQvoice;
    @BindView(R.id.btn_finish_voice)
    Button mBtnFinishVoice;
    @BindView(R.id.layout_voice_opt)
    LinearLayout mLayoutVoiceOpt;
    @BindView(R.id.iv_bg_black)
    ImageView mIvBgBlack;
    @BindView(R.id.chat_input_view)
    ChatInputView mChatInputView;
    @BindView(R.id.fl_root)
    FrameLayout mFlRoot;
    /**
     * Created on the first plain click of the voice button and then reused; its callbacks persist
     * the chosen pitch under voice_style.
     */
    private VoiceRecodePpw voiceRecordPpw;

    private JoinInfo joinInfo;
    private GameStart gameStartInfo;
    /**
     * Non-null only while the current user holds the floor: set by wolfVoiceStart for the own uid
     * and cleared once the finish button has sent it back.
     */
    private String talkKey;
    private TipPopWindow tipPopWindow;
    /**
     * True from a touch-down that opened the microphone until the delayed stop runs or a
     * game_start arrives.
     */
    private boolean voiceStarted = false;
    /**
     * Set from killer_sys_user; decides whether the ready button sends a start packet or a ready
     * packet.
     */
    private boolean isHost = false;
    /**
     * Touch-down time in milliseconds, compared on release to tell a long press from a tap.
     */
    private long lastTouchTime;
    /**
     * Stop scheduled by the last release; while non-null, the next touch-down cancels it instead
     * of sending a new voice-on packet.
     */
    private VoiceStopTask voiceStopTask;
    /**
     * Set on release after a press longer than 300 ms so that the click which follows is ignored;
     * reset on every touch-down.
     */
    private boolean isLongPressed = false;

    public WerewolfChatFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wolf_chat, container, false);
        // Fills every @BindView field; the rest of the fragment uses these views without null
        // checks, except the voice button in setVoiceEnabled.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PrefsUtils.getBoolean("set.danmu", false);
        mBtnChatVoice.setOnTouchListener(this);
        // Reads the JoinInfo that newInstance stored, so the fragment must be created through
        // newInstance for the arguments to hold it.
        joinInfo = (JoinInfo) getArguments().getSerializable("game.joininfo");
        // A stored value of -1 turns pitch shifting off; any other value is applied as the pitch,
        // and the same value picks the button background.
        int pitchType = PrefsUtils.getInt("voice_style");
        if (pitchType == -1) {
            AudioController.getInstance().disablePitch();
        } else {
            AudioController.getInstance().setPitch((float) pitchType);
        }
        setVoiceButtonStyle(pitchType);

        initHandler();
        initChatInput();
    }

    private void initChatInput() {
        mChatInputView.setOnSendMsgListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After one second, shows the voice tip only if the activity is still attached and not
        // finishing, since the user may have left during the delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getAttachedActivity() == null || getAttachedActivity().isFinishing()) {
                    return;
                }
                showVoiceTip();
            }
        }, 1000);
    }

    public static WerewolfChatFragment newInstance(JoinInfo joinInfo) {
        // Passes joinInfo through the arguments bundle, which the framework restores when it
        // recreates the fragment, under the key onViewCreated reads.
        WerewolfChatFragment fragment = new WerewolfChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("game.joininfo", joinInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The parameter only chooses the image; dead becomes true either way, so both cases hide the
     * voice layout until talk_start resets it.
     */
    private void showDeadState(boolean dead) {
        setInputVisible(false);
        mLayoutVoice.setVisibility(View.GONE);
        mIvDead.setVisibility(View.VISIBLE);
        mIvDead.setImageResource(dead ? R.drawable.pic_niyisiwang : R.drawable.pic_weiguanzhuangtai);
        this.dead = true;
    }

    /**
     * Shows the text input together with the keyboard, or hides both; callers pass false to make
     * room for the voice layout.
     */
    public void setInputVisible(boolean visible) {
        if (visible) {
            mChatInputView.setVisibility(View.VISIBLE);
            mChatInputView.showKeyboard();
        } else {
            mChatInputView.setVisibility(View.GONE);
            mChatInputView.hidenKeyboard();
        }
    }

    @OnClick({R.id.iv_exchange_chat, R.id.btn_chat_voice, R.id.btn_ready, R.id.tv_invite, R.id.btn_bin_qvoice, R
            .id.btn_finish_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_exchange_chat:
                setInputVisible(true);
                dismissTip();
                mLayoutVoice.setVisibility(View.GONE);
                break;
            case R.id.btn_chat_voice:
                // a long press was a voice recording, not a click
                if (isLongPressed) {
                    return;
                }
                // Built once; choosing a style applies the pitch, saves it and restyles the
                // button, while closing the style saves -1, matching what onViewCreated reads on
                // the next start.
                if (voiceRecordPpw == null) {
                    voiceRecordPpw = new VoiceRecodePpw(getAttachedActivity(), new VoiceStylePpw
                            .OnVoiceChooseListener() {
                        @Override
                        public void openVoiceStyle(int type) {
                            AudioController.getInstance().setPitch(type);
                            PrefsUtils.putInt("voice_style", type);
                            setVoiceButtonStyle(type);
                        }

                        @Override
                        public void closeVoiceStyle() {
                            AudioController.getInstance().disablePitch();
                            PrefsUtils.putInt("voice_style", -1);
                            setVoiceButtonStyle(-1);
                        }
                    });
                }
                voiceRecordPpw.reset();
                voiceRecordPpw.show();
                break;
            case R.id.btn_ready:
                // Nothing is sent while the application holds no sign value.
                if (TextUtils.isEmpty(QuaneNixApplication.getInstance().getSign())) {
                    return;
                }
                if (isHost) {
                    PublicChatConnection.getInstance().sendPackets(new PSWKStart());
                } else {
                    // Sends 1 to ask for ready when the button is not selected and 0 to cancel
                    // when it is; the button itself changes only when the user_ready message
                    // reaches wolfReady.
                    PublicChatConnection.getInstance().sendPackets(new PSReady(!mBtnReady.isSelected() ? 1 : 0));
                }
                break;
            case R.id.tv_invite:
                shareToFriends(joinInfo.getVo_room().game_code, joinInfo.getVo_room().id);
                break;
            case R.id.btn_bin_qvoice:
                // Muting needs a running game, since gameStartInfo supplies the game id.
                if (gameStartInfo == null) {
                    return;
                }
                // Toggles locally first and sends the inverse: unselected to selected sends 0,
                // selected to unselected sends 1.
                mBtnBinQvoice.setSelected(!mBtnBinQvoice.isSelected());
                mBtnBinQvoice.setText(mBtnBinQvoice.isSelected() ? "取消" : "禁麦");
                PublicChatConnection.getInstance().sendPackets(new PSWKBanVoice(gameStartInfo.game_id, !mBtnBinQvoice
                        .isSelected() ? 1 : 0));
                break;
            case R.id.btn_finish_voice:
                // Only the current speaker has a talkKey; clearing it after sending makes a second
                // press do nothing.
                if (TextUtils.isEmpty(talkKey)) {
                    return;
                }
                mLayoutVoiceOpt.setVisibility(View.GONE);
                PublicChatConnection.getInstance().sendPackets(new PSWolfEndVoice(talkKey));
                talkKey = null;
                setVoiceEnabled(false);
                AudioController.getInstance().disableMic();
                break;
        }
    }

    /**
     * Maps a stored pitch type to a background; a type outside the five listed cases leaves the
     * background as it was.
     */
    private void setVoiceButtonStyle(int type) {
        switch (type) {
            case 8:
                mBtnChatVoice.setBackgroundResource(R.drawable.btn_speakvoice_yellow);
                break;
            case 5:
                mBtnChatVoice.setBackgroundResource(R.drawable.btn_speakvoice_spoof);
                break;
            case 3:
                mBtnChatVoice.setBackgroundResource(R.drawable.btn_speakvoice_fun);
                break;
            case -3:
                mBtnChatVoice.setBackgroundResource(R.drawable.btn_speakvoice_fat);
                break;
            case -1:
                mBtnChatVoice.setBackgroundResource(R.drawable.btn_speakvoice_selector);
                break;
        }
    }

    /**
     * The keyboard is always hidden, but the voice layout replaces the text input only for a
     * living player.
     */
    public void showVoiceLayout() {
        mChatInputView.hidenKeyboard();
        if (!dead) {
            setInputVisible(false);
            mLayoutVoice.setVisibility(View.VISIBLE);
        }
    }

    public void setVoiceEnabled(boolean enabled) {
        // Changes the voice button only when the requested state differs from its current one.
        if (mBtnChatVoice != null && enabled != mBtnChatVoice.isEnabled()) {
            mBtnChatVoice.setEnabled(enabled);
            mBtnChatVoice.setClickable(enabled);
        }
        mIvExchangeChat.setEnabled(enabled);

        // Disabling also switches a living player from text input back to the voice layout.
        if (!enabled && !dead) {
            setInputVisible(false);
            mLayoutVoice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                dismissTip();
                isLongPressed = false;
                lastTouchTime = System.currentTimeMillis();
                // a pending stop is cancelled so the microphone stays open
                if (voiceStopTask != null) {
                    voiceStopTask.setCancelled(true);
                    handler.removeCallbacks(voiceStopTask);
                    break;
                }
                voiceStarted = true;
                // Tells the server the user started talking with flag 1; the game id is 0 when no
                // game_start has been seen.
                PublicChatConnection.getInstance().sendPackets(new PSWKVoice(gameStartInfo == null ? 0 : gameStartInfo
                        .game_id, 1));
                AudioController.getInstance().enableMic();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Example: down at 0 ms and up at 450 ms gives 450 > 300, so isLongPressed is set
                // and the click that arrives after this touch returns early in onViewClicked.
                if (System.currentTimeMillis() - lastTouchTime > 300) {
                    isLongPressed = true;
                }
                // the microphone is closed one second after release
                voiceStopTask = new VoiceStopTask();
                // Trace: down at 0 opens the mic, up at 200 posts a stop for 1200, down at 700
                // cancels it and keeps the mic open without a new packet, up at 900 posts a new
                // stop that sends flag 0 at 1900.
                handler.postDelayed(voiceStopTask, 1000);
                break;
            }

        }
        // Returning false leaves the touch unconsumed, so the button's click handling still runs
        // after it.
        return false;
    }

    @MethodType("killer_user_sync")
    public void wolfSync(WKUserSync sync) {
        WKGameUser gameUser = WerewolfFragment.findSelfUser(sync.players);
        // Syncs for a game that is not running are ignored; a user not playing gets the false
        // image, and a playing user who is dead gets the true image.
        if (sync.is_running != 1) {
            return;
        } else if (gameUser.is_playing == 0) {
            showDeadState(false);
        } else {
            // Clears the inherited active flag for every playing user, alive or dead.
            active = false;
            if (gameUser.is_dead == 1) {
                showDeadState(true);
            }
        }
    }

    @MethodType("game_start")
    public void wolfGameStart(GameStart gameStart) {
        // Kept for the game id that mute and voice packets use, until talk_start clears it.
        gameStartInfo = gameStart;
        setVoiceEnabled(false);
        // The host gets an unselected button with the start label and others a selected one with
        // the cancel label, though both are hidden for the game.
        mBtnReady.setSelected(!isHost);
        mBtnReady.setText(isHost ? "开局" : "取消");
        mBtnReady.setVisibility(View.GONE);
        mTvInvite.setVisibility(View.GONE);
        dismissTip();
        // A press still open when the game starts has its mic closed here, and the stop reference
        // is dropped so the next touch-down sends a fresh voice-on packet.
        if (voiceStarted) {
            AudioController.getInstance().disableMic();
            voiceStopTask = null;
            voiceStarted = false;
        }
    }

    @MethodType("talk_start")
    public void wolfGameWait() {
        // Back to the waiting phase: clears the game info, re-enables voice, restores the ready
        // and invite buttons and revives the player.
        gameStartInfo = null;
        setVoiceEnabled(true);
        mLayoutVoice.setVisibility(View.VISIBLE);
        mIvDead.setVisibility(View.GONE);
        setInputVisible(false);
        mBtnReady.setVisibility(View.VISIBLE);
        mTvInvite.setVisibility(View.VISIBLE);
        mLayoutVoiceOpt.setVisibility(View.GONE);
        dead = false;
    }

    @MethodType("killer_talk_status")
    public void wolfVoiceStatus(WKVoiceStatus status) {
        // The user's own status messages are ignored; status 1 lets the user talk, and any other
        // value disables the button and closes the mic.
        if (LoginManager.isCurrentUser(status.uid)) {
            return;
        }
        if (status.status == 1) {
            setVoiceEnabled(true);
        } else {
            setVoiceEnabled(false);
            AudioController.getInstance().disableMic();
        }
    }

    @MethodType("killer_start_talk")
    public void wolfVoiceStart(WKStartVoice startVoice) {
        // When the current user is the speaker, shows the speaker controls, resets mute to
        // unselected and keeps talk_key for the finish button.
        if (LoginManager.isCurrentUser(startVoice.talk_uid)) {
            setVoiceEnabled(true);
            mLayoutVoiceOpt.setVisibility(View.VISIBLE);
            mBtnBinQvoice.setSelected(false);
            mBtnBinQvoice.setText("禁麦");
            talkKey = startVoice.talk_key;
            return;
        }
        // Other users may talk only if their id is in can_join; otherwise voice is disabled and
        // the mic closed.
        if (!ValueFormatUtils.containsInt(startVoice.can_join, LoginManager.getUserId())) {
            setVoiceEnabled(false);
            AudioController.getInstance().disableMic();
            return;
        }
        setVoiceEnabled(true);
    }


    @MethodType("user_ready")
    public void wolfReady(GameUserState state) {
        // Only the user's own ready state updates the button: is_ready 1 selects it, and any other
        // value unselects it.
        if (LoginManager.isCurrentUser(state.uid)) {
            mBtnReady.setSelected(state.is_ready == 1);
            mBtnReady.setText(state.is_ready == 1 ? "取消" : "准备");
        }
    }

    @MethodType("killer_start_vote")
    public void wolfVoteStart() {
        // Voting ends talking: hides the speaker controls, disables voice and closes the mic.
        mLayoutVoiceOpt.setVisibility(View.GONE);
        setVoiceEnabled(false);
        AudioController.getInstance().disableMic();
    }


    @MethodType("killer_end_talk")
    public void wolfVoiceEnd(WKEndTalk endTalk) {
        // Only the end of the user's own turn matters; if is_dead is 1, the death image replaces
        // the voice controls.
        if (LoginManager.isCurrentUser(endTalk.uid)) {
            if (endTalk.is_dead == 1) {
                showDeadState(true);
                AudioController.getInstance().disableMic();
            }
            mLayoutVoiceOpt.setVisibility(View.GONE);
        }
    }

    @MethodType("killer_sys_user")
    public void sysHostUser(int uid) {
        // The result leaves the ready button selected exactly when the user is not the host: the
        // host's is unselected, everyone else's selected.
        isHost = LoginManager.isCurrentUser(uid);
        if (mBtnReady.isSelected() == isHost) {
            mBtnReady.setSelected(!isHost);
        }
        mBtnReady.setText(isHost ? "开局" : "取消");
    }

    @MethodType("showblackBg")
    public void showBlackBg(boolean isShowBLackBg) {
        mIvBgBlack.setVisibility(isShowBLackBg ? View.VISIBLE : View.GONE);
    }

    @Override
    public void sendMsg(String msg, boolean isDanmu) {
        // isDanmu only chooses the packet type; the text is sent as given.
        if (isDanmu) {
            PublicChatConnection.getInstance().sendPackets(new PSDanmu(msg));
        } else {
            PublicChatConnection.getInstance().sendPackets(new PSPublic(msg));
        }
    }

    @Override
    public boolean isSocketEnabled() {
        return true;
    }

    private void showVoiceTip() {
        if (tipPopWindow == null) {
            tipPopWindow = new TipPopWindow(getAttachedActivity());
        }
        // Example: a button at x 100 with width 80 and a tip 200 wide gives x = 100 - (200 - 80) /
        // 2 = 40; y puts the tip's bottom edge at the button's top.
        int[] location = new int[2];
        mBtnChatVoice.getLocationInWindow(location);
        View view = tipPopWindow.getContentView();
        // measure(0, 0) measures with an unspecified size, so the tip reports its natural width
        // and height before it is shown.
        view.measure(0, 0);
        // centred horizontally above the voice button
        int x = location[0] - (view.getMeasuredWidth() - mBtnChatVoice.getWidth()) / 2;
        int y = location[1] - view.getMeasuredHeight();
        tipPopWindow.showAtLocation(mFlRoot, Gravity.LEFT | Gravity.TOP, x, y);
    }

    private void dismissTip() {
        // Does nothing if the tip was never created or is already closed.
        if (tipPopWindow != null && tipPopWindow.isShowing()) {
            tipPopWindow.dismiss();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissTip();
        // Runs a pending stop at once so the voice-off packet is sent and the mic closed as the
        // view goes; a cancelled task does nothing.
        if (voiceStopTask != null) {
            voiceStopTask.run();
        }
    }

    /**
     * The delayed mic-off step that onTouch schedules; cancelling only sets a flag, so run checks
     * it before doing anything.
     */
    class VoiceStopTask implements Runnable {
        private boolean cancelled = false;

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        @Override
        public void run() {
            if (!cancelled) {
                PublicChatConnection.getInstance().sendPackets(new PSWKVoice(gameStartInfo == null ? 0 :
                        gameStartInfo.game_id, 0));
                AudioController.getInstance().disableMic();
                voiceStopTask = null;
                voiceStarted = false;
                // Marks itself done so that a second run, from the handler after onDestroyView
                // already ran it, sends nothing.
                cancelled = true;
            }
        }
    }

}
