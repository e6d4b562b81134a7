/*
 * Keeps a room's title, subtitle and countdown display in step with events that carry this class's
 * three codes. One example is the countdown posted by GameRoomPresenter. It owns at most one
 * CountDownTimer: starting a countdown cancels the old timer, and a null payload or detach cancels
 * it and shows "0". It can also post a title and subtitle pair to the server and toast the result.
 */
package com.quanenix.play.presenter;

import android.os.CountDownTimer;

import com.quanenix.play.controller.request.AddDrawQuestion;
import com.quanenix.play.view.RoomTitleView;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.TimerModel;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomTitlePresenter extends BasePresenter<RoomTitleView> {

    public static final int CODE_UPDATE_TITLE = 2000;
    public static final int CODE_UPDATE_SUBTITLE = 2001;
    public static final int CODE_COUNT_DOWN = 2002;

    private CountDownTimer countDownTimer;

    /**
     * Every Event post reaches this method, so it filters by code and ignores other codes. A null
     * title or subtitle is shown as an empty string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoomTitle(Event e) {
        switch (e.code) {
            case CODE_UPDATE_TITLE://更新标题
                if (getView() != null) {
                    getView().showTitle(e.subscribe == null ? "" : (String) e.subscribe);
                }
                break;
            case CODE_UPDATE_SUBTITLE://更新副标题
                if (getView() != null) {
                    getView().showSubtitle(e.subscribe == null ? "" : (String) e.subscribe);
                }
                break;
            case CODE_COUNT_DOWN://倒计时
                // A null TimerModel means stop, not start.
                if (e.subscribe == null) {
                    stopCountdown();
                    break;
                }
                startCountdown((TimerModel) e.subscribe);
                break;
        }
    }

    public void updateRoomTitle(String title,String sub_title){
        ResultListener callback = new ResultListener() {
            @Override
            public void onSuccess(Response data) {
                ToastUtils.showToast(data.getInfo());
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        };

        AddDrawQuestion request = new AddDrawQuestion(callback);
        request.post(title,sub_title);
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * Cancels any existing timer first, so at most one runs. The total is the given seconds times
     * 1000, and the timer ticks every second. The view shows whole seconds by integer division, so
     * 9500 ms left shows "9". On natural completion the view shows "0" and then actionFinish runs.
     * A cancelled CountDownTimer never reaches onFinish, so its actionFinish is skipped.
     */
    private void startCountdown(final TimerModel timer) {
        stopCountdown();
        countDownTimer = new CountDownTimer(timer.getTime() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (getView() != null) {
                    getView().showCountdown(String.valueOf(millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().showCountdown("0");
                }
                timer.actionFinish();
            }
        };
        countDownTimer.start();
    }

    /**
     * Shows "0" even when no timer was running, which also clears the display for a null countdown
     * event.
     */
    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (getView() != null) {
            getView().showCountdown("0");
        }
    }

    /**
     * Cancelling on detach stops ticks once the view is gone. Because of this cancel, that timer's
     * actionFinish never runs.
     */
    @Override
    public void detach() {
        super.detach();
        stopCountdown();
    }
}
