/*
 * Runs a question-and-answer game room. initViews fills three fixed areas with a chat fragment, a
 * title fragment and a prepare fragment. Process and success fragments are layered over the main
 * layout, and the show and hide methods swap them by pausing the other one. A touch-down on the
 * game area calls onAction, which hides the chat keyboard. On destroy, the activity sends an
 * answer-out packet, stops the controller's music and releases the shared music player.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.controller.audio.MusicPlayer;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.common.DanmuInfo;
import com.quanenix.play.controller.chat.packet.send.PSAnswerOut;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.interfs.ActionListener;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.InviteInfo;
import com.quanenix.play.ui.fragment.AQuestionTitleFragment;
import com.quanenix.play.ui.fragment.AnswerPrepareFragment;
import com.quanenix.play.ui.fragment.AnswerProcessFragment;
import com.quanenix.play.ui.fragment.AnswerSuccessFragment;
import com.quanenix.play.ui.fragment.BaseFragment;
import com.quanenix.play.ui.fragment.GameChatFragment;
import com.quanenix.play.ui.view.TouchHidenFrameLayout;
import com.quanenix.play.ui.view.emoji.KPSwitchConflictUtil;
import com.quanenix.play.ui.view.emoji.KPSwitchPanelFrameLayout;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.SoundPathManager;

public class AQuestionActivity extends BaseGameActivity implements ActionListener {

    @BindView(R.id.main_layout)
    RelativeLayout mMainLayout;

    @BindView(R.id.layout_game_area)
    TouchHidenFrameLayout mLayoutGameArea;

    private GameChatFragment chatFragment;
    private AQuestionTitleFragment titleFragment;
    private AnswerProcessFragment processFragment;
    private AnswerSuccessFragment successFragment;
    /**
     * Written only by startTipCountdown and read back through getStatus; nothing else in this
     * class interprets the value.
     */
    private int status;
    /**
     * Starts true so the first onResume after creation leaves the controller alone; onPause sets
     * it false, and the next onResume unpauses the controller and sets it back to true.
     */
    private boolean shouldResume = true;

    @Override
    public void onAction() {   //隐藏键盘
        if (chatFragment != null) {
            chatFragment.hideKeyboard();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_question);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because setupTouchListener dereferences
        // mLayoutGameArea, which is null until binding.
        setupTouchListener();
    }

    @Override
    protected void initViews() {
        // joinInfo comes from the base class and must already be set here; its room's game_code
        // selects the chat fragment's game.
        chatFragment = GameChatFragment.newInstance(joinInfo.getVo_room().game_code);
        chatFragment.setActivity(this);
        attachFragment(R.id.layout_chat_area, chatFragment);
        titleFragment = AQuestionTitleFragment.newInstance(joinInfo);
        attachFragment(R.id.layout_title_area, titleFragment);
        attachFragment(R.id.layout_game_area, AnswerPrepareFragment.newInstance(joinInfo));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        controller.startMusic();
    }

    public void startTipCountdown(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The first call attaches the given fragment into main_layout; later calls use showFragment
     * instead of attaching again. The field is then replaced by the argument.
     */
    public void showProcessFragment(AnswerProcessFragment processFragment) {
        if (successFragment != null)
            pauseFragment((BaseFragment) successFragment);
        // This checks the field before it is overwritten, so it decides between first attach and
        // re-show.
        if (this.processFragment == null)
            attachFragment(R.id.main_layout, processFragment);
        else
            showFragment(processFragment);
        this.processFragment = processFragment;
    }

    public void showSuccessFragment(AnswerSuccessFragment successFragment) {
        if (processFragment != null)
            pauseFragment((BaseFragment) processFragment);
        // The same first-attach versus re-show rule as showProcessFragment, keyed on the
        // successFragment field.
        if (this.successFragment == null)
            attachFragment(R.id.main_layout, successFragment);
        else
            showFragment(successFragment);
        this.successFragment = successFragment;
    }

    public void hideSuccessFragment() {
        if (successFragment != null)
            pauseFragment((BaseFragment) successFragment);
    }

    public void hideProcessFragment() {
        if (processFragment != null)
            pauseFragment((BaseFragment) processFragment);
    }

    public void setupTouchListener() {
        mLayoutGameArea.setOnTouchDown(this);
    }

    @Override
    public void onLeaveRoom(boolean force) {
        // A forced leave pauses the controller before finishing; a normal leave posts event 4002
        // and asks the player to confirm through the quit dialog.
        if (force) {
            controller.setPaused(true);
            finish();
        } else {
            EventBusHelper.post(4002);
            showQuitDialog(true, "英雄请留步，确定要结束本次冒险？");
        }
    }

    @Override
    public void onDanmu(DanmuInfo info) {
        showDanmu(mMainLayout, R.id.layout_title_area, info);
    }

    @Override
    public void onInvite(InviteInfo info) {
        showInviteTip(mMainLayout, R.id.layout_title_area, info);
    }

    @Override
    public void onHeadTips(Config.HeadTips tips) {
        showHeadTip(mMainLayout, R.id.layout_title_area, tips);
    }

    public void sendGameCommand(int code) {
        // Resolves a sound path from the command code and plays it for this room's game code
        // through MusicPlayer's enabled check.
        MusicPlayer.playSoundIfEnabled(joinInfo.getVo_room().game_code, SoundPathManager.getSoundPath(code));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, so a leave by any path notifies the server that the player left
        // the answer game.
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSAnswerOut()}); //主动退出了游戏
        controller.stopMusic();
        MusicPlayer.getInstance().release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // only resume the controller when coming back from a pause
        if (!shouldResume && controller != null) {
            controller.setPaused(false);
            shouldResume = true;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        shouldResume = false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // chatFragment must be non-null by now; a null panel falls back to the default key
        // handling.
        KPSwitchPanelFrameLayout panelFrameLayout = chatFragment.getBottomPanel();
        if (panelFrameLayout == null) {
            return super.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK && panelFrameLayout.getVisibility() == View.VISIBLE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(panelFrameLayout);
            return true;
        } else return super.onKeyDown(keyCode, event);
    }

}
