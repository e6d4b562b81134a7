/*
 * Full-screen dice prompt for the undercover game. refreshUI must be called with the roll-start
 * packet before the button does anything. A click then sends a roll packet over the public chat
 * connection, carrying that packet's roll key and game id, and closes the dialog.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiRollStart;
import com.quanenix.play.controller.chat.packet.send.PSWodiRoll;
import com.quanenix.play.controller.chat.packet.send.Packet;

public class WodiRollDialog extends Dialog {

    private Context mContext;

    @BindView(R.id.roll_icon)
    ImageView rollIcon;

    @BindView(R.id.btn_roll_action)
    Button btnRollAction;

    public WodiRollDialog(Context context) {
        super(context, R.style.dialog_fullscreen);
        mContext = context;
        setContentView(R.layout.dialog_sswd_roll);
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    /**
     * Set by refreshUI; while it is null, clicks are ignored.
     */
    private WodiRollStart mWodiRollStart;
    @OnClick(R.id.btn_roll_action)
    public void onClick(){
        if(null == mWodiRollStart){
            return;
        }
        PSWodiRoll psWodiRoll = new PSWodiRoll(mWodiRollStart.roll_key,mWodiRollStart.game_id);
        PublicChatConnection.getInstance().sendPackets(new Packet[]{psWodiRoll});
        // Disabled so further taps can't send a second roll; refreshUI enables it again for the
        // next round.
        btnRollAction.setEnabled(false);
        WodiRollDialog.this.dismiss();
    }

    public void refreshUI(WodiRollStart wodiRollStart){
        mWodiRollStart = wodiRollStart;
        // Resets the die image to its first face each round.
        rollIcon.setBackgroundResource(R.drawable.dice_1);
        btnRollAction.setEnabled(true);
    }
}
