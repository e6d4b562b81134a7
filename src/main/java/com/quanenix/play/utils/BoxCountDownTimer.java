package com.quanenix.play.utils;

import android.os.CountDownTimer;

/** A countdown whose ticks and end the caller writes; total and interval in ms. */
public abstract class BoxCountDownTimer extends CountDownTimer {

    public BoxCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
