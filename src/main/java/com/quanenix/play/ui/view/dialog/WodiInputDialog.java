/*
 * Asks the player to type a description for a shown word within a time limit, and sends it as a
 * packet over the shared chat connection. show(String, WodiDescStart) stores the round data that
 * onClick reads, starts a countdown that shows the remaining seconds and dismisses at zero, and
 * opens the keyboard. Confirming sends the text, hides the keyboard and dismisses. Back presses
 * and outside touches do not close the dialog.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiDescStart;
import com.quanenix.play.controller.chat.packet.send.PSWodiDesc;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.utils.KeyboardUtils;
import com.quanenix.play.utils.ToastUtils;

public class WodiInputDialog extends Dialog implements DialogInterface.OnDismissListener {

    @BindView(R.id.tv_show_word)
    TextView tvShowWord;
    @BindView(R.id.input_desc_et)
    EditText inputDescEt;
    @BindView(R.id.btn_desc_sure)
    Button btnDescSure;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    /**
     * Round data from the last show call; onClick reads its desc_key and game_id.
     */
    private WodiDescStart mWds;
    private CountDownTimer timer;
    private Context mContext;

    public WodiInputDialog(Context context) {
        super(context, R.style.dialog_fullscreen);
        mContext = context;
        setContentView(R.layout.dialog_sswd_descinput);
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 关闭后清空内容,取消计时器
                inputDescEt.setText("");
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });
        setOnDismissListener(this);
    }

    @OnClick(R.id.btn_desc_sure)
    public void onClick() {
        String s = inputDescEt.getText().toString().trim();
        // Input that is blank after trimming is rejected with a toast, and the dialog stays open.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showToast(mContext, "请输入描述");
            return;
        }
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSWodiDesc(mWds.desc_key, mWds.game_id, s)});
        KeyboardUtils.hideKeyboard(mContext, inputDescEt);
        dismiss();
    }

    private void refreshUI(String showWord, WodiDescStart model) {
        mWds = model;
        tvShowWord.setText(showWord);
        // desc_time is in seconds. For example, 30 gives a 30000 ms countdown, and a tick with
        // 29400 ms left shows 29 because the division truncates.
        timer = new CountDownTimer(model.desc_time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCountdown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                cancel();
                if (isShowing()) {
                    dismiss();
                }
            }
        };
        timer.start();
    }

    public void show(String showWord, WodiDescStart model) {
        // super.show() runs first, so the dialog is on screen before the countdown starts and the
        // keyboard is requested.
        super.show();
        refreshUI(showWord, model);
        KeyboardUtils.showKeyboard(mContext, inputDescEt);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clears the input and cancels. The timer reference stays until the next show replaces it.
        inputDescEt.setText("");
        if (timer != null) {
            timer.cancel();
        }
    }
}
