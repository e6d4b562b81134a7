package com.quanenix.play.model;

import com.quanenix.play.utils.EventBusHelper;

/**
 * A countdown handed on through the event bus: seconds to count, and the event code posted when
 * the countdown completes (0 for none).
 */
public class TimerModel {

    private final int time;
    private final int action;

    public TimerModel(int time, int action) {
        this.time = time;
        this.action = action;
    }

    public static TimerModel obtain(int time) {
        return new TimerModel(time, 0);
    }

    public int getTime() {
        return time;
    }

    public void actionFinish() {
        if (action != 0) {
            EventBusHelper.post(action, this);
        }
    }
}
