/*
 * Declares the contract the screens use for ads: SDK setup, per-activity init, banner and
 * interstitial display with an AdListener for callbacks, and release. The default methods are
 * extra names that forward to those calls.
 */
package com.quanenix.play.ads2;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public interface AdHelper {

    void initSdk(Context context);

    void init(Activity activity);

    void showBanner(Activity activity, FrameLayout adContainer, AdListener listener);

    void showInterstitial(Activity activity, AdListener listener);

    void release();

    // The names the screens call for the calls above.
    default void start(Activity activity) { init(activity); }

    /**
     * add and showAd both forward to showInterstitial, so either name gives the same behaviour.
     */
    default void add(Activity activity, AdListener listener) { showInterstitial(activity, listener); }

    default void showAd(Activity activity, AdListener listener) { showInterstitial(activity, listener); }

    default void show(Activity activity, FrameLayout container, AdListener listener) { showBanner(activity, container, listener); }

    default void show() { release(); }

}
