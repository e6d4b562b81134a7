/*
 * Full-screen dialog that shows the player's own word for a set time. refreshUI sets the word and
 * starts a countdown of word_show_time seconds that dismisses the dialog. Closing the dialog by
 * any route cancels the countdown.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiStart;

/**
 * desc   :看自己的词组
 *
 */

public class WodiWordDialog extends Dialog implements DialogInterface.OnDismissListener{


    @BindView(R.id.tv_show_word)
    TextView tvShowWord;

    public WodiWordDialog(Context context) {
        super(context, R.style.dialog_fullscreen);
        setContentView(R.layout.dialog_sswd_showword);
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);
    }

    public void refreshUI(WodiStart wodiStart){
        tvShowWord.setText(wodiStart.word);
        // word_show_time is in seconds; for example, 5 gives a 5000 ms countdown. The timer starts
        // here rather than in show, so refreshUI should be called when the dialog is shown.
        mCountDownTimer = new CountDownTimer(wodiStart.word_show_time*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                this.cancel();
                if(WodiWordDialog.this.isShowing()){
                    WodiWordDialog.this.dismiss();
                }
            }
        };

        mCountDownTimer.start();
    }

    /**
     * Null until refreshUI runs, which is why onDismiss checks it.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(null != mCountDownTimer){
            mCountDownTimer.cancel();
        }
    }
}
