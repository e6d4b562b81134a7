/*
 * Runs the animal chess game as three fragments stacked in one container: home, match and game.
 * Exactly one is visible at a time, and currentFragment tracks it. startMatch, showGameFragment
 * and showHomeFragment each pause the other two before showing theirs. Danmu is stopped while the
 * activity lives and started again on destroy, and the danmu, invite and head-tip callbacks are
 * left empty so those events are dropped here.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.common.DanmuInfo;
import com.quanenix.play.controller.chat.packet.send.PSDSJoin;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.InviteInfo;
import com.quanenix.play.ui.fragment.AnimalChessGameFragment;
import com.quanenix.play.ui.fragment.AnimalChessHomeFragment;
import com.quanenix.play.ui.fragment.AnimalChessMatchFragment;
import com.quanenix.play.ui.fragment.BaseFragment;
import com.quanenix.play.utils.AppUtils;

/**
 * 动物棋子
 */

public class AnimalChessActivity extends BaseGameActivity {

    /**
     * Tracks which of the three fragments is shown. onLeaveRoom relies on it.
     */
    private BaseFragment currentFragment;
    private AnimalChessGameFragment gameFragment;
    private AnimalChessHomeFragment homeFragment;
    private AnimalChessMatchFragment matchFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_animalchess);
        initViews2();
        // Paired with startDanmu in onDestroy, so danmu is off only while this activity exists.
        AppUtils.stopDanmu(this);
    }


    @Override
    protected void initViews() {
        // All three fragments go into the same container. Game and match are paused straight after
        // attaching, so only home, attached last, starts visible.
        gameFragment = AnimalChessGameFragment.newInstance(joinInfo);
        attachFragment(R.id.layout_animal_main, gameFragment);
        pauseFragment(gameFragment);
        matchFragment = AnimalChessMatchFragment.newInstance(joinInfo);
        attachFragment(R.id.layout_animal_main, matchFragment);
        pauseFragment(matchFragment);
        homeFragment = AnimalChessHomeFragment.newInstance(joinInfo);
        attachFragment(R.id.layout_animal_main, homeFragment);
        currentFragment = homeFragment;
    }

    /**
     * Sends the join packet after the match fragment is shown and before startMatching, with
     * currentFragment updated last.
     */
    public void startMatch() {
        pauseFragment(homeFragment);
        pauseFragment(gameFragment);
        showFragment(matchFragment);
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDSJoin()});
        matchFragment.startMatching();
        currentFragment = matchFragment;
    }

    /**
     * Called when play begins; it switches to the game fragment without sending any packet.
     */
    public void showGameFragment() {
        pauseFragment(matchFragment);
        pauseFragment(homeFragment);
        showFragment(gameFragment);
        currentFragment = gameFragment;
    }

    public void showHomeFragment() {
        pauseFragment(matchFragment);
        pauseFragment(gameFragment);
        showFragment(homeFragment);
        currentFragment = homeFragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //开启弹幕
        AppUtils.startDanmu(this);
    }

    @Override
    public void onDanmu(DanmuInfo info) {

    }

    /**
     * A leave request only closes the activity from the home screen; during matching or play it is
     * ignored.
     */
    @Override
    public void onLeaveRoom(boolean force) {
        if (currentFragment != null && currentFragment == homeFragment)
            finish();
    }

    /**
     * Called from onCreate but has an empty body.
     */
    public void initViews2() {
    }

    @Override
    public void onInvite(InviteInfo info) {

    }

    @Override
    public void onHeadTips(Config.HeadTips headTips) {

    }

}
