/*
 * Shows actions for a user tapped in a room: open that user's profile, or send a kick-out packet
 * for them over the public chat connection. Every button, close included, dismisses the dialog
 * first and then performs its action.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.controller.chat.packet.send.PSKitOut;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.ui.activity.UserInfoActivity;

public class CRHeadSelectDialog extends BaseDialog {
    @BindView(R.id.tv_creatroom_nick)
    TextView tvCreatroomNick;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.userinfo_into_btn)
    Button userinfoIntoBtn;
    @BindView(R.id.kicktout_room_btn)
    Button kicktoutRoomBtn;
    private Context mContext;
    private GameUser mGameUser;

    public CRHeadSelectDialog(Context context, GameUser user) {
        super(context);
        // Binding against the dialog itself finds views in its window, so the layout from getView
        // must already be set by the time super returns, or the required lookups fail.
        ButterKnife.bind(this);
        this.mContext = context;
        this.mGameUser = user;
        // The user must be non-null: its nickname is read here and its uid on each click.
        tvCreatroomNick.setText(mGameUser.nickname);
    }

    @OnClick({R.id.btn_close, R.id.userinfo_into_btn, R.id.kicktout_room_btn})
    public void onClick(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.userinfo_into_btn:
                UserInfoActivity.startUserInfo(mContext,String.valueOf(mGameUser.uid));
                break;
            case R.id.kicktout_room_btn:
                // The uid goes out in a one-element packet array through the shared connection
                // instance, and nothing here waits for a result.
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSKitOut(mGameUser.uid)});
                break;
        }
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_createroom_touch_head, null);
    }
}
