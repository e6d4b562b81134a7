/*
 * Touch listener taking x and y coordinates and returning a boolean, plus release.
 */
package com.quanenix.play.ui.view.danmuku.view;

/**
 * DanMuView点击事件监听
 *
 */
public interface OnDanMuViewTouchListener {
    boolean onTouch(float x, float y);
    void release();
}
