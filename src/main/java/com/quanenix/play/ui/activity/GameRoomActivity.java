/*
 * Hosts a game room screen built from fragments and swaps them as the room moves through its
 * phases. The chat and title fragments are attached once. The game area shows either a waiting
 * fragment or, when autoReady is set, the game fragment right away. Phase callbacks switch between
 * the game, talk and punish views and set gameFragment to null whenever the game view is dropped;
 * canExit reads that field to decide how leaving works. joinInfo, autoReady and controller are
 * inherited state; background music starts when the window attaches and is stopped and released on
 * destroy.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.common.DanmuInfo;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.controller.chat.packet.receive.wait.PunishInfo;
import com.quanenix.play.controller.audio.MusicPlayer;
import com.quanenix.play.interfs.ActionListener;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.InviteInfo;
import com.quanenix.play.recerver.NetChReceiver;
import com.quanenix.play.ui.fragment.BaseFragment;
import com.quanenix.play.ui.fragment.BaseGameFragment;
import com.quanenix.play.ui.fragment.GameChatFragment;
import com.quanenix.play.ui.fragment.GamePunlishFragment;
import com.quanenix.play.ui.fragment.GameTitleFragment;
import com.quanenix.play.ui.fragment.GameWaitFragment;
import com.quanenix.play.ui.view.TouchHidenLayout;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.emoji.KPSwitchConflictUtil;
import com.quanenix.play.ui.view.emoji.KPSwitchPanelFrameLayout;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.TimeFormatUtils;

import java.util.Date;

public class GameRoomActivity extends BaseGameActivity implements ActionListener {

    @BindView(R.id.game_mid_main_layout)
    TouchHidenLayout mGameMidMainLayout;
    @BindView(R.id.game_main_layout)
    RelativeLayout mGameMainLayout;
    @BindView(R.id.bg_layout)
    LinearLayout mBgImg;

    //聊天窗口
    private GameChatFragment chatFragment;

    /**
     * gameFragment and optFragment are non-null only while a game view is on screen; onTalkStart
     * and onPunish reset both to null.
     */
    private GameWaitFragment waitFragment;
    private BaseGameFragment gameFragment;
    private BaseFragment optFragment;
    private GamePunlishFragment punishFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_room);
        ButterKnife.bind(this);
        setupRoomViews();
    }

    public void setupRoomViews() {
        // This activity becomes the touch-down listener of the middle layout, and the background
        // is chosen from the room's game code. joinInfo must therefore already be set when
        // super.onCreate returns.
        mGameMidMainLayout.setOnTouchDown(this);
        applyBackground(mBgImg, mGameMainLayout, joinInfo.getVo_room().game_code);
    }

    @Override
    protected void initViews() {
        //底部弹出聊天Fragment
        chatFragment = GameChatFragment.newInstance(joinInfo.getVo_room().game_code);
        chatFragment.setActivity(this);
        attachFragment(R.id.game_bottom_chat_layout, chatFragment);

        //顶部标题Fragment
        attachFragment(R.id.game_top_title_layout, GameTitleFragment.newInstance(joinInfo));

        //等待开始Fragment
        if (!autoReady) {
            // Without autoReady, the wait fragment fills the game area until onGameStart.
            // Otherwise the game fragment goes in now and onGameStart does nothing, so optFragment
            // is never created.
            waitFragment = GameWaitFragment.newInstance(joinInfo.getVo_room(), joinInfo.getVo_room().game_code);
            attachFragment(R.id.game_area, waitFragment);
        } else {//直接加载游戏Fragment
            gameFragment = BaseGameFragment.createGameFragment(joinInfo.getVo_room().game_code);
            attachFragment(R.id.game_area, gameFragment);
        }

        inviteFriends();

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        controller.startMusic();
    }

    @Override
    public void onGameStart() {
        // Only the non-autoReady path swaps fragments here. The wait fragment is paused, not
        // removed, so onTalkStart can show it again, and new game and operation fragments are
        // attached on every call.
        if (!autoReady) {
            pauseFragment(waitFragment);
            //创建游戏Fragment
            gameFragment = BaseGameFragment.createGameFragment(joinInfo.getVo_room().game_code);
            attachFragment(R.id.game_area, gameFragment);

            optFragment = BaseGameFragment.createUserFragment(joinInfo.getVo_room().game_code);
            attachFragment(R.id.game_opt, optFragment);
        }

    }

    @Override
    public void onTalkStart() {
        // Dropping both references makes canExit return true until the next onGameStart; the chat
        // panel is shown again for the talk phase.
        hideFragment(gameFragment);
        hideFragment(optFragment);
        pauseFragment(punishFragment);
        gameFragment = null;
        optFragment = null;
        showFragment(waitFragment);
        chatFragment.setChatPanelShown(true);
    }

    @Override
    public void onPunish(PunishInfo punishInfo) {
        hideFragment(gameFragment);
        hideFragment(optFragment);
        gameFragment = null;
        optFragment = null;
        // The punish fragment is built once from the first PunishInfo. Later calls reuse it, clear
        // its list and add the new info, which must be a ChatInfo for the cast to succeed.
        if (punishFragment == null) {
            punishFragment = GamePunlishFragment.newInstance(punishInfo);
            attachFragment(R.id.punish_area, punishFragment);
        } else {
            showFragment(punishFragment);
            punishFragment.clearList();
            punishFragment.addChatInfo((ChatInfo) punishInfo);
        }
        chatFragment.setChatPanelShown(false);
    }

    @Override
    public void onDanmu(final DanmuInfo danmuInfo) {
        showDanmu(mGameMainLayout, R.id.game_top_title_layout, danmuInfo);
    }

    @Override
    public void showMobileTip() {
        // The sure button saves is_open_music as false. The cancel button keeps the music playing
        // and stores the current formatted date under show_alert_date.
        CustomAlert.AlertBuilder.build(this).sure("立即关闭",
                (view, dialog) -> {
                    dialog.dismiss();
                    PrefsUtils.putBoolean("is_open_music", false);
                }
        ).cancle("土豪任性开启", (view, dialog) -> {
            dialog.dismiss();
            controller.playMusic(false);
            PrefsUtils.putString("show_alert_date", TimeFormatUtils.formatDate(new Date()));
        }).setMsg("当前网络环境使用的为数据流量，关闭背景音乐可为您节省流量，是否关闭？").setCanBack(false).create().show();
    }

    @Override
    public void onInvite(InviteInfo inviteInfo) {
        showInviteTip(mGameMainLayout, R.id.game_top_title_layout, inviteInfo);
    }

    @Override
    public void onHeadTips(Config.HeadTips headTips) {
        showHeadTip(mGameMainLayout, R.id.game_top_title_layout, headTips);
    }

    public RelativeLayout getGameMainLayout() {
        return mGameMainLayout;
    }

    @Override
    public void onLeaveRoom(boolean isCanBack) {
        // When going back is allowed, the controller is paused and the activity finishes;
        // otherwise quitRoom receives the result of canExit.
        if (isCanBack) {
            controller.setPaused(true);
            finish();
        } else {
            quitRoom(canExit());
        }
    }

    @Override
    public void onAction() {
        if (chatFragment != null) {
            chatFragment.hideKeyboard();
        }
    }

    private boolean canExit() {
        // Returns true when there is no game fragment; otherwise the fragment's isActive decides.
        if (gameFragment == null)
            return true;
        return gameFragment.isActive();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the controller's music, then releases the shared MusicPlayer instance.
        controller.stopMusic();
        MusicPlayer.getInstance().release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the bottom panel is visible, the back key closes it along with the keyboard and
        // consumes the press; any other key, or back with the panel hidden, gets the default
        // handling.
        KPSwitchPanelFrameLayout panel = chatFragment.getBottomPanel();
        if (panel == null) {
            // Without a bottom panel, the key goes straight to the default handling.
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && panel.getVisibility() == View.VISIBLE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(panel);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
