/*
 * Bottom-anchored, full-width dialog where the player types an answer. The sure button trims the
 * text, sends it as a PSDrawAnswer packet over the shared PublicChatConnection, hides the keyboard
 * and dismisses. Dismissing by any route clears the input, so the next show starts empty.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.send.PSDrawAnswer;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.utils.KeyboardUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;

public class DrawInputDialog extends Dialog {
    @BindView(R.id.input_answer_et)
    EditText inputAnswerEt;
    @BindView(R.id.btn_sure)
    Button btnSure;

    private Context mContext;
    private int mGameId;

    public DrawInputDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        setContentView(R.layout.dialog_game_input_answer);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        // The width is read from ScreenUtils.screenWidth, so the dialog spans whatever that value
        // holds at construction time.
        wmlp.width = ScreenUtils.screenWidth;//设置长度
        wmlp.gravity = Gravity.BOTTOM;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs for every dismissal, whether from the button, the back key or an outside
                // touch, since all three are enabled above.
                inputAnswerEt.setText("");
            }
        });
    }

    @OnClick(R.id.btn_sure)
    public void onClick() {
        // Whitespace-only input trims to empty and is rejected with a toast. The dialog then stays
        // open and no packet is sent.
        String answerStr = inputAnswerEt.getText().toString().trim();
        if(TextUtils.isEmpty(answerStr)) {
            ToastUtils.showToast(mContext, "");
            return;
        }
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDrawAnswer(answerStr)});
        KeyboardUtils.hideKeyboard(mContext, inputAnswerEt);
        dismiss();
    }

    /**
     * Records the given game id in mGameId, then shows through the plain Dialog.show().
     */
    public void show(int mGameId) {
        this.mGameId = mGameId;
        show();
    }
}
