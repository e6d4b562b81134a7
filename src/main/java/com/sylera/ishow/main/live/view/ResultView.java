/*
 * Adds a single boxed Boolean result callback to LoadingToastView, so the value can be null.
 */
package com.sylera.ishow.main.live.view;

import com.sylera.ishow.callback.LoadingToastView;

public interface ResultView extends LoadingToastView{

    void showResult(Boolean result);

}
