/*
 * Shows a read-only summary of a private room passed in through the intent. It loads the room
 * image once and uses it both as the sharp round avatar and, blurred, as the header background. It
 * then fills the text views and two switches from the room fields and disables the switches so
 * they only display state. The back button finishes the screen.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quanenix.play.R;
import com.quanenix.play.adapter.PrivateRoomAdapter;
import com.quanenix.play.model.PRoomInfo;
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.wasabeef.blurry.Blurry;

public class PrivateRoomInfoActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.iv_head_bg)
    ImageView mIvHeadBg;
    @BindView(R.id.layout_head)
    FrameLayout mLayoutHead;
    @BindView(R.id.set_in_switch)
    SwitchButton mSetInSwitch;
    @BindView(R.id.set_punish_switch)
    SwitchButton mSetPunishSwitch;
    @BindView(R.id.tv_game)
    TextView mTvGame;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_room)
    TextView mTvRoom;
    @BindView(R.id.tv_roomname)
    TextView mTvRoomname;
    @BindView(R.id.tv_roomtime)
    TextView mTvRoomtime;
    /**
     * Set from the intent in loadRoomInfo. It stays null when no room was passed.
     */
    private PRoomInfo roomInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privateroom_info);
        ButterKnife.bind(this);
        loadRoomInfo();
    }

    private void loadRoomInfo() {
        // The room arrives as a Serializable under the "proom" key that start writes. Without it
        // the method returns early and the views keep their layout defaults.
        this.roomInfo = (PRoomInfo) getIntent().getSerializableExtra("proom");
        if (this.roomInfo == null) {
            return;
        }
        // The image is loaded as a bitmap into a SimpleTarget, so one download serves both the
        // blurred background and the avatar.
        Glide.with(this).load(this.roomInfo.getRoom_img()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                Blurry.with(PrivateRoomInfoActivity.this).from(resource).into(PrivateRoomInfoActivity.this.mIvHeadBg);
                PrivateRoomInfoActivity.this.mIvHead.setImageBitmap(resource);
            }
        });
        this.mTvNickname.setText(this.roomInfo.getNickname());
        this.mTvGame.setText(this.roomInfo.getGame_name());
        this.mTvLevel.setText("等级" + this.roomInfo.getJoin_lv());
        this.mTvRoom.setText(this.roomInfo.getId() + "房间");
        // The remaining time is formatted by the same helper that the room list adapter uses.
        this.mTvRoomtime.setText("剩" + PrivateRoomAdapter.formatLeftTime(this.roomInfo.getLive_time()));
        // The entry switch is on when is_private is anything other than 1. The punish switch is on
        // only when is_punish is exactly 1.
        this.mSetInSwitch.setChecked(this.roomInfo.getIs_private() != 1);
        this.mSetPunishSwitch.setChecked(this.roomInfo.getIs_punish() == 1);
        // Both switches are disabled, so the user cannot change room settings from this screen.
        this.mSetPunishSwitch.setEnabled(false);
        this.mSetInSwitch.setEnabled(false);
    }

    /**
     * Pairs with loadRoomInfo: the room must go under the "proom" key for the screen to show
     * anything.
     */
    public static void start(Context context, PRoomInfo roomInfo) {
        Intent intent = new Intent(context, PrivateRoomInfoActivity.class);
        intent.putExtra("proom", roomInfo);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                return;
            default:
                return;
        }
    }
}
