/*
 * Shows a dialog-styled screen whose title comes from the push_msg extra and which keeps the
 * room_user_id extra. Cancel closes it. Confirm opens the live room for that user in view mode and
 * closes the dialog. Opening and closing both use fade animations.
 */
package com.sylera.ishow.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseActivity;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;

public class ActivityDialog extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String roomUserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //设置窗体出现的渐显动画
        overridePendingTransition(R.anim.solnotor_fade_in, -1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_solnotor);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it writes to tvTitle.
        loadIntentData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the running instance receives a new intent, the title and room id are replaced the
        // same way loadIntentData sets them.
        String pushMsg = intent.getStringExtra("push_msg");
        roomUserId = intent.getStringExtra("room_user_id");
        tvTitle.setText(pushMsg);
    }

    private void loadIntentData() {
        String pushMsg = getIntent().getStringExtra("push_msg");
        roomUserId = getIntent().getStringExtra("room_user_id");
        tvTitle.setText(pushMsg);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns false to opt this screen out of the event bus registration that BaseActivity
        // controls through this flag.
        return false;
    }


    @OnClick({R.id.btn_cancle, R.id.btn_makesure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                finish();
                break;
            case R.id.btn_makesure:
                // Only user_id is filled in; every other anchor field keeps its default.
                HomeAnchor anchor = new HomeAnchor();
                anchor.user_id = roomUserId;
                // The room id may be null if the intent had no room_user_id extra.
                LiveRoomActivity.start(this, anchor, "view");
                this.finish();
                break;
        }
    }

    @Override
    public void finish() {
        // The fade-out is set after super.finish so it applies to this closing transition.
        super.finish();
        //设置窗体关闭的渐隐动画
        overridePendingTransition(-1, R.anim.solnotor_fade_out);
    }
}
