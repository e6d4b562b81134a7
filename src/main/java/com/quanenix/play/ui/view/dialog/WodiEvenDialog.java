/*
 * Shows a full-screen layout that closes itself three seconds after each show. show starts the
 * countdown and the dismiss listener cancels it, so a dialog the user closes early gets no late
 * dismiss.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;

import com.quanenix.play.R;

public class WodiEvenDialog extends Dialog implements DialogInterface.OnDismissListener {

    /**
     * Runs 3000 ms in total with 1000 ms ticks. Only onFinish acts, and it dismisses the dialog
     * only if it is still showing.
     */
    private CountDownTimer mDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished 剩余时间
        }

        @Override
        public void onFinish() {
            if (isShowing()) {
                WodiEvenDialog.this.dismiss();
            }
        }
    };

    public WodiEvenDialog(Context context) {
        super(context, R.style.dialog_fullscreen);
        setContentView(R.layout.dialog_sswd_even);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);
    }


    @Override
    public void show() {
        super.show();
        mDownTimer.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mDownTimer.cancel();

    }
}
