/*
 * Callbacks through which an ad implementation reports open, close, completion and reward events.
 */
package com.quanenix.play.ads2;

public interface AdListener {


    void onTencentSign();

    void onTencentAward();

    void onClosed();

    void onOpened();

    void onCompleted();

    void onReward();
}
