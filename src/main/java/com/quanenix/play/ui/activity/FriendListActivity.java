/*
 * Hosts a friend-list fragment in invite mode for a given game code and room. The start method
 * puts both values into the launch intent as extras. initViews reads them back under the same keys
 * and hands them to the fragment before attaching it to fl_area. The return button hides the
 * fragment and keyboard before finishing, and the invite button opens a default share.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.ui.fragment.FriendTabHeadFragment;
import com.quanenix.play.ui.view.emoji.KeyboardUtil;
import com.quanenix.play.utils.ShareHelper2;

public class FriendListActivity extends BaseFragmentActivity {


    @BindView(R.id.fl_area)
    FrameLayout flArea;

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_invite_friend)
    ImageView ivInviteFriend;
    private FriendTabHeadFragment headFragment;
    private String gameCode;

    private String gameRoom;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // Keys must match those written in start; a missing extra leaves the value null, and that
        // null is passed on to the fragment.
        gameCode = getIntent().getStringExtra("game_code");
        gameRoom = getIntent().getStringExtra("game_room");
        headFragment = FriendTabHeadFragment.newInstance(true);
        headFragment.setInviteMode(true);
        headFragment.setGameCode(gameCode);
        headFragment.setGameRoom(gameRoom);
        // The fragment is configured fully before it is attached, so it receives the code and room
        // before it appears in fl_area.
        attachFragment(R.id.fl_area, headFragment);
    }

    public static void start(Context context, String gameCode, String gameRoom) {
        Intent intent = new Intent(context, FriendListActivity.class);
        intent.putExtra("game_code", gameCode);
        intent.putExtra("game_room", gameRoom);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_return, R.id.iv_invite_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // The fragment and keyboard are hidden before finish so neither lingers during the
                // exit transition.
                hideFragment(headFragment);
                KeyboardUtil.hideKeyboard(flArea);
                finish();
                break;
            case R.id.iv_invite_friend:
                ShareHelper2.shareDefault(this);
                break;
        }
    }
}
