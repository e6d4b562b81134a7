/*
 * Adds two callbacks to LoadingToastView: one for live start and one for live stop.
 */
package com.sylera.ishow.main.live.view;

import com.sylera.ishow.callback.LoadingToastView;

public interface LiveStateView extends LoadingToastView{

    void showLiveStart();

    void showLiveStop();
}
