package com.quanenix.play.ui.view.lotteryview.interf;

import com.quanenix.play.ui.view.lotteryview.view.WheelView;

/**
 * Told when a WheelView starts and stops a scroll.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
